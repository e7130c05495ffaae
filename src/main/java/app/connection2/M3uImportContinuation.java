/*
 * Copies a playlist picked through a content Uri into app storage and checks that it looks like
 * M3U, running as a coroutine body. invokeSuspend asks the ContentResolver for the display name,
 * sanitises and shortens it, and then streams the content into a UUID-prefixed file in the
 * surge-m3u-imports folder under the files directory. The copy stops above 100 MB and rejects
 * empty input. The copy is then reopened, up to its first 64 KB is decoded as UTF-8, and it must
 * start with #EXTM3U or #EXTINF. Success returns an ImportResult. Once the target file is chosen,
 * a failure deletes it and rethrows.
 */
package app.connection2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.regex.Pattern;

import app.coroutine.internal.SuspendLambda;
import app.charset.Charsets;
import app.charset.StringUtils;
import app.coroutine.base.Continuation;
import app.functions.TwoArgFunction;
import app.io.closeable.DbQueryUtil;
import app.coroutine.scope.CoroutineScope;
import app.lang.ResultKt;
import app.lang.Unit;
import app.playlist.ImportResult;
import Y4.Intrinsics;

public final class M3uImportContinuation extends SuspendLambda implements TwoArgFunction {
    public final Context context;
    public final Uri uri;

    public M3uImportContinuation(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Object invoke2(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Builds a fresh instance bound to the completion and runs its body directly, returning
        // the ImportResult or throwing.
        return ((M3uImportContinuation) create((Continuation) completion, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new M3uImportContinuation(context, uri, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Context context = this.context;
            Intrinsics.checkNotNullParameter("context", context);
            Uri uri = this.uri;
            Intrinsics.checkNotNullParameter("uri", uri);
            ContentResolver contentResolver = context.getContentResolver();
            // Only the display name column is requested. A null cursor, an empty cursor, a null
            // value or a blank value all fall back to imported-playlist.m3u.
            Cursor cursor = contentResolver.query(uri, new String[]{"_display_name"}, null, null, null);
            String defaultName = "imported-playlist.m3u";
            String fileName;
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        fileName = cursor.getString(0);
                    } else {
                        fileName = null;
                    }
                } catch (Throwable error) {
                    // On a read failure the cursor is closed in the finally block, with the error
                    // handed to closeFinally, while the same error propagates.
                    try {
                        throw error;
                    } finally {
                        DbQueryUtil.closeFinally(cursor, error);
                    }
                }
                // On success the cursor is closed before the name is examined, so a later failure
                // does not leave it open.
                DbQueryUtil.closeFinally(cursor, null);
                if (fileName != null) {
                    if (StringUtils.isBlank(fileName)) {
                        fileName = null;
                    }
                    if (fileName == null) {
                        fileName = defaultName;
                    }
                } else {
                    fileName = defaultName;
                }
            } else {
                fileName = defaultName;
            }
            // Any character that is not a letter, digit, dot, underscore or hyphen becomes an
            // underscore, so "My List (1).m3u" becomes "My_List__1_.m3u".
            Pattern pattern = Pattern.compile("[^A-Za-z0-9._-]");
            Intrinsics.checkNotNullExpressionValue("compile(...)", pattern);
            String sanitized = pattern.matcher(fileName).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue("replaceAll(...)", sanitized);
            // For a 100-character name the substring starts at index 20 and keeps 80 characters.
            // Names of 80 characters or fewer start at 0 and are kept whole.
            int length = sanitized.length();
            // Keep at most the last 80 characters of the sanitized name
            String truncated = sanitized.substring(length - (80 > length ? length : 80));
            Intrinsics.checkNotNullExpressionValue("substring(...)", truncated);
            String safeName = !StringUtils.isBlank(truncated) ? truncated : defaultName;
            File filesDir = context.getFilesDir();
            File importsDir = new File(filesDir, "surge-m3u-imports");
            importsDir.mkdirs();
            // The random UUID prefix gives each import its own file, so importing the same name
            // twice does not overwrite the earlier copy.
            String uniqueName = UUID.randomUUID() + "_" + safeName;
            File targetFile = new File(importsDir, uniqueName);
            InputStream inputStream;
            Throwable failure;
            try {
                // A null stream is turned into an IllegalStateException. Any open failure deletes
                // the not-yet-written target path before rethrowing.
                inputStream = contentResolver.openInputStream(uri);
                if (inputStream == null) {
                    throw new IllegalStateException("The selected file could not be opened");
                }
            } catch (Throwable openError) {
                failure = openError;
                targetFile.delete();
                throw failure;
            }
            Throwable copyError;
            // If creating, writing or closing the output fails, this labelled block exits with
            // copyError set. The code after the block then closes the input stream with that
            // error, deletes the partial file and rethrows.
            copyBlock: {
                BufferedOutputStream output;
                try {
                    FileOutputStream fileOut = new FileOutputStream(targetFile);
                    output = new BufferedOutputStream(fileOut, 8192);
                } catch (Throwable error) {
                    copyError = error;
                    break copyBlock;
                }
                try {
                    byte[] buffer = new byte[8192];
                    long total = 0L;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        total += (long) read;
                        // The running total is checked after each read and before the write. A
                        // source one byte over 104857600 therefore fails on the read that crosses
                        // the limit, and that chunk is never written.
                        if (total > 104857600L) {
                            throw new IllegalArgumentException("The selected playlist is larger than 100 MB");
                        }
                        output.write(buffer, 0, read);
                    }
                    // A source that reports end of data on the first read leaves total at 0 and is
                    // rejected as empty.
                    if (total <= 0L) {
                        throw new IllegalArgumentException("The selected playlist is empty");
                    }
                } catch (Throwable writeError) {
                    // writeError is rethrown into a nested catch so the output can be closed with
                    // it before it leaves the block as copyError. If the close itself throws, that
                    // error becomes copyError instead.
                    try {
                        throw writeError;
                    } catch (Throwable rethrown) {
                        try {
                            DbQueryUtil.closeFinally(output, writeError);
                            throw rethrown;
                        } catch (Throwable closeError) {
                            copyError = closeError;
                            break copyBlock;
                        }
                    }
                }
                try {
                    // The output is closed before the copy is reopened, so the buffered bytes are
                    // flushed to the file before the header is read.
                    DbQueryUtil.closeFinally(output, null);
                } catch (Throwable outputCloseError) {
                    copyError = outputCloseError;
                    break copyBlock;
                }
                InputStream bufferedIn;
                try {
                    // On this success path the source stream is closed here; on copy failures the
                    // code after the block closes it.
                    DbQueryUtil.closeFinally(inputStream, null);
                    FileInputStream fileIn = new FileInputStream(targetFile);
                    bufferedIn = new BufferedInputStream(fileIn, 8192);
                } catch (Throwable inputOpenError) {
                    failure = inputOpenError;
                    targetFile.delete();
                    throw failure;
                }
                String content;
                try {
                    // Only the start of the copied file is needed to check the header
                    byte[] header = new byte[65536];
                    // A single read fills at most 65536 bytes and may return fewer. End of data
                    // gives an empty string, which then fails the header check.
                    int read = bufferedIn.read(header);
                    if (read > 0) {
                        Charset charset = Charsets.UTF_8;
                        content = new String(header, 0, read, charset);
                    } else {
                        content = "";
                    }
                } catch (Throwable readError) {
                    try {
                        throw readError;
                    } catch (Throwable rethrownRead) {
                        try {
                            // The reader is closed with the read error attached, and the copied
                            // file is deleted before the error leaves.
                            DbQueryUtil.closeFinally(bufferedIn, readError);
                            throw rethrownRead;
                        } catch (Throwable closeReadError) {
                            failure = closeReadError;
                            targetFile.delete();
                            throw failure;
                        }
                    }
                }
                try {
                    DbQueryUtil.closeFinally(bufferedIn, null);
                    // Either marker is accepted regardless of case, but it must open the decoded
                    // text. Text that begins with anything else is rejected.
                    if (!StringUtils.startsWith(content, "#EXTM3U", true) && !StringUtils.startsWith(content, "#EXTINF", true)) {
                        throw new IllegalArgumentException("The selected file does not appear to be an M3U playlist");
                    }
                    String absolutePath = targetFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue("getAbsolutePath(...)", absolutePath);
                    // The second value is fileName, the name before sanitising and shortening, not
                    // the name of the stored file.
                    return new ImportResult(absolutePath, fileName);
                } catch (Throwable validationError) {
                    failure = validationError;
                    targetFile.delete();
                    throw failure;
                }
            }
            try {
                throw copyError;
            } catch (Throwable copyFailure) {
                try {
                    // Closing the source with copyError attached; if that close throws, its error
                    // is the one rethrown after the delete.
                    DbQueryUtil.closeFinally(inputStream, copyError);
                    throw copyFailure;
                } catch (Throwable closeFailure) {
                    failure = closeFailure;
                }
            }
            targetFile.delete();
            throw failure;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, passes through rethrow unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without a throws clause on
        // the caller. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
