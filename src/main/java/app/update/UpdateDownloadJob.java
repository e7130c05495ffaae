/*
 * Coroutine body that downloads the APK named by the current manifest into the app cache and
 * verifies it before publishing it. It starts only from an Available or PermissionRequired state
 * and takes the manifest from that state. It streams the file to a .part name while publishing
 * Downloading progress. After the stream ends it checks the SHA-256 against the manifest, runs
 * UpdateController.verifyApk, renames the file and publishes Ready. Any exception along the way
 * becomes an Error state.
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
import kotlin.ranges.RangesKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class UpdateDownloadJob extends SuspendLambda implements TwoArgFunction {
    public Object scope;
    public final UpdateController controller;

    public UpdateDownloadJob(UpdateController updateController, Continuation continuation) {
        super(2, continuation);
        this.controller = updateController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        UpdateController updateController = this.controller;
        MutableStateFlow<ChannelSession> state = updateController.state;
        // Only Available and PermissionRequired carry a manifest to download; any other current
        // state ends the job with no change.
        ChannelSession value = state.getValue();
        UpdateManifest manifest;
        if (value instanceof Available) {
            manifest = ((Available) value).manifest;
        } else {
            if (!(value instanceof PermissionRequired)) {
                return Unit.INSTANCE;
            }
            manifest = ((PermissionRequired) value).manifest;
        }
        Object outcome;
        try {
            long versionCode = manifest.versionCode;
            // Files are named by version code: versionCode 170 gives nimbus-170.apk.part while
            // writing and nimbus-170.apk once verified.
            File updatesDir = new File(updateController.context.getCacheDir(), "updates");
            updatesDir.mkdirs();
            File partialApk = new File(updatesDir, "nimbus-" + versionCode + ".apk.part");
            File apk = new File(updatesDir, "nimbus-" + versionCode + ".apk");
            // Leftovers from an earlier attempt at this version are removed first, so neither name
            // can be mistaken for this download's result.
            partialApk.delete();
            apk.delete();
            // A null percent shows progress as unknown until bytes arrive.
            state.setValue(new Downloading(manifest, null));
            Request.Builder builder = new Request.Builder();
            builder.url(manifest.apkUrl);
            Response response = updateController.httpClient.newCall(builder.build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException(("Download returned HTTP " + response.code() + ".").toString());
                }
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    throw new IllegalStateException("The update download was empty.");
                }
                // A non-positive length means the server did not report one
                Long contentLength = Long.valueOf(responseBody.contentLength());
                if (contentLength.longValue() <= 0L) {
                    contentLength = null;
                }
                // A reported size above 262144000 bytes fails before any byte is written.
                if (contentLength != null && contentLength > 262144000L) {
                    throw new IllegalArgumentException("The update file is unexpectedly large.");
                }
                // The body is copied in 8192-byte chunks, so memory use stays fixed whatever the
                // file size.
                InputStream stream = responseBody.source().inputStream();
                try {
                    BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(partialApk), 8192);
                    try {
                        byte[] buffer = new byte[8192];
                        long total = 0L;
                        while (true) {
                            int read = stream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            total += (long) read;
                            // The running total is checked too, because the declared length can be
                            // missing or wrong.
                            if (total > 262144000L) {
                                throw new IllegalArgumentException("The update file is unexpectedly large.");
                            }
                            output.write(buffer, 0, read);
                            Integer percent;
                            if (contentLength != null) {
                                // Example: contentLength 4000000 and total 1000000 give 25; if
                                // more bytes arrive than were declared, the value is clamped to
                                // 100.
                                percent = Integer.valueOf(RangesKt.coerceIn((int) (100 * total / contentLength.longValue()), 0, 100));
                            } else {
                                percent = null;
                            }
                            // A new Downloading value is published after each chunk; a state flow
                            // does not re-emit a value equal to the current one, so repeated
                            // percentages cause no new emission.
                            state.setValue(new Downloading(manifest, percent));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(output, th);
                            throw th2;
                        }
                    }
                    CloseableKt.closeFinally(output, null);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(stream, th);
                        throw th2;
                    }
                }
                CloseableKt.closeFinally(stream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(response, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(response, null);
            // Hex case is ignored, so an uppercase sha256 in the manifest still matches.
            if (!AppHelpers.sha256Hex(partialApk).equalsIgnoreCase(manifest.sha256)) {
                throw new IllegalArgumentException("The downloaded update failed its integrity check.");
            }
            // verifyApk reads the .part file, so the final name is given only to a file that
            // passed both checks.
            UpdateController.verifyApk(updateController, partialApk, manifest);
            if (!partialApk.renameTo(apk)) {
                throw new IllegalArgumentException("Could not prepare the downloaded update.");
            }
            state.setValue(new Ready(manifest, apk));
            outcome = Unit.INSTANCE;
        } catch (Throwable th3) {
            outcome = ResultKt.createFailure(th3);
        }
        // Same message handling as the check job: cut to 180 characters, with a generic fallback
        // when the message is null or blank.
        Throwable failure = Result.exceptionOrNull(outcome);
        if (failure != null) {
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
                message = "Could not download the update.";
            }
            state.setValue(new Error(message));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateDownloadJob updateDownloadJob = new UpdateDownloadJob(this.controller, continuation);
        updateDownloadJob.scope = obj;
        return updateDownloadJob;
    }

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        ((UpdateDownloadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
