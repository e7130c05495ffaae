/*
 * A suspend lambda that stores the given profile's id under the key "profile" in the view model's
 * preference store, the same key that ProfileNameLoader reads. With no store set, it writes
 * nothing and returns null instead of Unit.
 */
package app.pairing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


public final class ProfileSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServerProfile $profile;
    public final LibraryViewModel $this_with;

    public ProfileSaver(LibraryViewModel libraryViewModel, ServerProfile serverProfile, Continuation completion) {
        super(2, completion);
        this.$this_with = libraryViewModel;
        this.$profile = serverProfile;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The fresh instance captures both the view model and the profile.
        return new ProfileSaver(this.$this_with, this.$profile, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileSaver) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ServerPreferenceStore serverPreferenceStore;
        ResultKt.throwOnFailure(obj);
        serverPreferenceStore = this.$this_with.preferenceStore;
        if (serverPreferenceStore != null) {
            String id = this.$profile.id;
            // commit writes synchronously and returns false if the write fails. That case throws
            // IllegalStateException, so Unit is returned only after the id is saved.
            android.content.SharedPreferences.Editor preferencesEditor = serverPreferenceStore.preferences.edit();
            preferencesEditor.putString("profile", id);
            if (!preferencesEditor.commit()) {
                throw new IllegalStateException("Check failed.");
            }
            return Unit.INSTANCE;
        }
        return null;
    }
}
