/*
 * A suspend lambda that reads the saved profile id string under the key "profile" from the view
 * model's preference store. It returns null when no store is set or when nothing is saved under
 * that key.
 */
package app.pairing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


public final class ProfileNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LibraryViewModel $this_with;

    public ProfileNameLoader(LibraryViewModel libraryViewModel, Continuation completion) {
        super(2, completion);
        this.$this_with = libraryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a fresh instance holding the same view model, and invoke starts that copy
        // with Unit.
        return new ProfileNameLoader(this.$this_with, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileNameLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ServerPreferenceStore serverPreferenceStore;
        // Rethrows any failure carried in by the resumption before it reads preferences.
        ResultKt.throwOnFailure(obj);
        serverPreferenceStore = this.$this_with.preferenceStore;
        return serverPreferenceStore != null ? serverPreferenceStore.preferences.getString("profile", null) : null;
    }
}
