/*
 * Coroutine body that turns on the parental PIN and the kids lock for one profile through the view
 * model's settings. f builds a fresh copy through n with the same pin, profile key and view model,
 * then runs p with Unit on that copy. p does all of its writes in one pass without suspending.
 */
package app.home;

public final class KidsLockCoroutine extends Q4.i_2 implements X4.e_2 {
    public final app.home.HomeViewModel viewModel;
    public final java.lang.String pin;
    public final java.lang.String profileKey;

    public KidsLockCoroutine(O4.d_2 continuation, java.lang.String str, java.lang.String str2, app.home.HomeViewModel homeViewModel) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.pin = str;
        this.profileKey = str2;
    }

    @Override
    public final java.lang.Object f(java.lang.Object obj, java.lang.Object obj2) {
        j5.z_2 scope = (j5.z_2) obj;
        KidsLockCoroutine coroutine = (KidsLockCoroutine) n((O4.d_2) obj2, scope);
        K4.A_2 unit = K4.A_2.a;
        coroutine.p(unit);
        return unit;
    }

    @Override
    public final O4.d_2 n(O4.d_2 continuation, java.lang.Object obj) {
        // The copy carries only the three captured values, so every run works on the same pin and
        // profile key.
        return new KidsLockCoroutine(continuation, this.pin, this.profileKey, this.viewModel);
    }

    // Stores the parental PIN, enables it and marks the profile as kids-locked.
    @Override
    public final java.lang.Object p(java.lang.Object obj) {
        K4.a_2.e(obj);
        app.home.HomeViewModel homeViewModel = this.viewModel;
        java.util.Set keys = com.syrora.data.prefs.AppPreferences.KEYS;
        // p keeps only the string returned by createPinHash, and the raw pin is not written
        // anywhere in this method.
        java.lang.String strHashPin = com.syrora.data.prefs.AppPreferences.Companion.createPinHash(this.pin);
        com.syrora.data.prefs.AppPreferences appPreferences = homeViewModel.settings;
        appPreferences.setParentalPinHash(strHashPin);
        appPreferences.setParentalPinEnabled(true);
        appPreferences.resetPinLockout();
        android.content.SharedPreferences sharedPreferences = appPreferences.prefs;
        // The key is "kids_locked." joined with profileKey, so profile key p1 gives
        // kids_locked.p1. apply updates the preferences in memory at once and writes them to disk
        // in the background, so p returns without waiting for storage.
        sharedPreferences.edit().putBoolean("kids_locked.".concat(this.profileKey), true).apply();
        return K4.A_2.a;
    }
}
