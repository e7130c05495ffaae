/*
 * Coroutine body that performs one update check against the controller's manifest URL and
 * publishes the result into the controller's state flow. It does nothing when updates are disabled
 * or the URL is blank. Otherwise it sets Checking, fetches the manifest over HTTPS with a blocking
 * OkHttp call, and validates the package name and the APK link. It then records the check time in
 * preferences and sets Available or Current. Any exception in that sequence is caught and turned
 * into an Error state with a short message.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import app.functions.TwoArgFunction;
import kotlin.io.CloseableKt;
import app.ui.util.AppHelpers;

import kotlin.ResultKt;
import kotlin.Unit;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateCheckJob extends SuspendLambda implements TwoArgFunction {
    /**
     * Set by create from its first argument before invokeSuspend runs; invoke() leaves it null,
     * which the cast in invokeSuspend accepts.
     */
    public Object scope;
    public final UpdateController controller;

    public UpdateCheckJob(UpdateController updateController, Continuation continuation) {
        super(2, continuation);
        this.controller = updateController;
    }

    /** One check, run by DailyCheckRunner on its own dispatcher; the body never suspends. */
    public UpdateCheckJob(UpdateController updateController) {
        this(updateController, null);
    }

    /**
     * Runs the body directly, with no scope or continuation, and returns its Unit result.
     */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateCheckJob updateCheckJob = new UpdateCheckJob(this.controller, continuation);
        updateCheckJob.scope = obj;
        return updateCheckJob;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        ((UpdateCheckJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String url;
        Object outcome;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        if (this.controller.enabled) {
            url = this.controller.updateUrl;
            if (!StringsKt.isBlank(url)) {
                // Checking is published before any network work, so observers see it even when the
                // request fails at once.
                this.controller.state.setValue(Checking.INSTANCE);
                final UpdateController updateController = this.controller;
                try {
                    // The scheme comparison ignores case, so HTTPS passes; a URL without a scheme
                    // gives a null scheme, which fails the comparison.
                    if (!StringsKt.equals(Uri.parse(url).getScheme(), "https", true)) {
                        throw new IllegalArgumentException("Update links must use HTTPS.");
                    }
                    Request.Builder builder = new Request.Builder();
                    builder.url(url);
                    // no-cache asks caches on the path to revalidate, so a stale manifest is not
                    // served.
                    builder.header("Cache-Control", "no-cache");
                    Response response = updateController.httpClient.newCall(builder.build()).execute();
                    String string;
                    // This is a hand-expanded use block: the response is closed whether reading
                    // succeeds or throws, and a failure while closing is attached to the original
                    // error.
                    try {
                        if (!response.isSuccessful()) {
                            throw new IllegalStateException(("Update check returned HTTP " + response.code() + ".").toString());
                        }
                        ResponseBody responseBody = response.body();
                        if (responseBody == null) {
                            throw new IllegalStateException("The update response was empty.");
                        }
                        string = responseBody.string();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(response, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(response, null);
                    UpdateManifest updateManifest = AppHelpers.parseUpdateManifest(string);
                    // Rejects a manifest meant for another package name, so this build is never
                    // offered another edition's APK.
                    if (!updateManifest.packageName.equals(updateController.packageName)) {
                        throw new IllegalArgumentException("The update is for a different Nimbus Viewer edition.");
                    }
                    // The APK link gets its own HTTPS check because the manifest can point it
                    // anywhere, independent of where the manifest itself came from.
                    if (!StringsKt.equals(Uri.parse(updateManifest.apkUrl).getScheme(), "https", true)) {
                        throw new IllegalArgumentException("Update links must use HTTPS.");
                    }
                    // last_check is written only after the manifest has passed every check, so a
                    // failed check is not recorded as a check.
                    updateController.preferences.edit().putLong("last_check", System.currentTimeMillis()).apply();
                    // The comparison is strict. With currentVersionCode 169, a manifest
                    // versionCode of 170 yields Available, while 169 or lower yields Current.
                    if (updateManifest.versionCode > updateController.currentVersionCode) {
                        updateController.state.setValue(new Available(updateManifest));
                    } else {
                        updateController.state.setValue(new Current(updateController.currentVersionName));
                    }
                    outcome = Unit.INSTANCE;
                } catch (Throwable th3) {
                    outcome = ResultKt.createFailure(th3);
                }
                Throwable failure = Result.exceptionOrNull(outcome);
                if (failure != null) {
                    // The message is cut to 180 characters. A null or blank message falls back to
                    // the generic text, so an exception with no message shows "Could not check for
                    // updates."
                    MutableStateFlow<ChannelSession> mutableStateFlow = updateController.state;
                    String message = failure.getMessage();
                    if (message != null) {
                        if (StringsKt.isBlank(message)) {
                            message = null;
                        }
                    } else {
                        message = null;
                    }
                    if (message != null) {
                        message = StringsKt.take(message, 180);
                    }
                    if (message == null) {
                        message = "Could not check for updates.";
                    }
                    mutableStateFlow.setValue(new Error(message));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
