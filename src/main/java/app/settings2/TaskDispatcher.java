/*
 * Holds a kind index and a target object, and each call to invoke casts the target to the type
 * that kind expects and runs one small task on it. The tasks cover several areas: reading UI state
 * values, rescheduling background jobs, decoding an image into a drawable, launching view-model
 * coroutines, building serialization descriptors, and recreating idle media players. The longest
 * task decodes an image in three passes over one buffered source: bounds, EXIF orientation, then
 * the full decode. It sizes that decode with sample size and density scaling, then flips and
 * rotates the pixels. Any Throwable, checked ones included, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.settings2;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.work.impl.WorkDatabase;

import com.syrora.SyroRaApp;
import com.syrora.surgeserver.SurgeServerActivity;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import app.collections.MapsKt;
import app.core.Pair;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.flow.MutableStateFlow;
import app.di.AppModule;
import app.recording2.AppRepository;
import app.diagnostics.DiagnosticsUiState;
import app.diagnostics.DiagnosticsViewModel;
import app.errors.MissingBranchException;
import app.exif.ExifReader;
import app.exif.ExifTag;
import app.functions.Function0;
import app.image.ImageLoaderImpl;
import app.image.decode.BitmapDecoder;
import app.image.decode.CapturingSource;
import app.image.decode.DecodeOutcome;
import app.image.decode.DecodeUtils;
import app.image.decode.ExifInfo;
import app.image.decode.ExifStream;
import app.image.decode.ExifSupport;
import app.image.decode.ImageInput;
import app.image.decode.ResourceSourceMetadata;
import app.image.request.DecodeOptions;
import app.image.request.RequestService;
import app.image.size.ScaleMode;
import app.image.size.TargetSize;
import app.image.source.SourceBase;
import app.image.util.Dimensions;
import Y4.Intrinsics;
import app.io.CloseableKt;
import app.jobs.JobSchedulerCompat;
import app.jobs.SystemJobHelper;
import app.ui.library.SwitchLambda;
import app.levels.LevelState;
import app.math.MathKt;
import app.okio.BufferedByteSource;
import app.okio.ByteSource;
import app.okio.PeekingSource;
import app.okio.SourceInputStream;
import app.player.PlayerManager;
import app.serial.builders.DescriptorBuilders;
import app.serial.descriptors.DescriptorImpl;
import app.serial.descriptors.SerialDescriptor;
import app.serial.descriptors.StructureKind;
import app.serial.internal.DescriptorHashing;
import app.serial.internal.SerialObjectHolder;
import app.state.SnapshotState;
import app.ui.format.DateFormats;
import app.ui.home.CredentialViewModel;
import app.ui.home.SaveCredentialsCoroutine;
import app.widget.ChannelHolder;
import app.work.SchedulerRegistry;
import app.work.WorkCleanupTask;
import app.work.WorkManagerCore;
import app.work.utils.WorkTaskRunner;

/**
 * Runs one of several small tasks, selected by {@code kind}, on {@code target}.
 */
public final class TaskDispatcher implements Function0 {
    /**
     * Selects the switch branch in invoke. Values 0 to 12 have their own branch, and any other
     * value runs the player-recreation branch, so the target's type must match what that kind
     * casts it to.
     */
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The image branch throws checked exceptions captured from the source. The catch lets them
        // pass out of invoke, which declares none.
        try {
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (this.kind) {
                case 0:
                    // Turns a whole-number percentage into a fraction, for example 75 becomes
                    // 0.75F.
                    return ((LevelState) target).percent / 100.0F;
                case 1:
                    {
                        ChannelHolder holder = (ChannelHolder) target;
                        // Both bounds are read with current() at call time, so the pair is a
                        // snapshot of the range when invoke runs.
                        Integer start = holder.range.start.current();
                        Integer end = holder.range.end.current();
                        return new Pair(start, end);
                    }
                case 2:
                    {
                        WorkCleanupTask task = (WorkCleanupTask) target;
                        // Runs the cleanup task synchronously on the caller's thread and returns
                        // Unit.
                        WorkTaskRunner.run(task);
                        return unit;
                    }
                case 3:
                    {
                        WorkManagerCore workManager = (WorkManagerCore) target;
                        int sdk = Build.VERSION.SDK_INT;
                        String tag = SystemJobHelper.TAG;
                        Context context = workManager.context;
                        // On API level 34 and above, cancelAll on the compat scheduler runs first.
                        // The jobs still pending are then cancelled one by one.
                        if (sdk >= 34) {
                            JobSchedulerCompat.forContext(context).cancelAll();
                        }
                        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                        ArrayList jobs = SystemJobHelper.getPendingJobs(context, jobScheduler);
                        // A null or empty pending list skips the cancel loop, and the reset and
                        // reschedule steps below still run.
                        if (jobs != null && !jobs.isEmpty()) {
                            for (JobInfo info : (ArrayList<JobInfo>) jobs) {
                                SystemJobHelper.cancelJobById(jobScheduler, info.getId());
                            }
                        }
                        WorkDatabase workDatabase = workManager.workDatabase;
                        // The stored scheduled state is reset before schedule is called. The
                        // reschedule therefore runs against the reset records, not against jobs
                        // that were just cancelled.
                        workDatabase.workSpecDao().resetScheduledState();
                        SchedulerRegistry.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                        return unit;
                    }
                case 4:
                    {
                        SyroRaApp application = ((AppModule) target).application;
                        // A new repository is built on every call, so callers that need one shared
                        // instance must keep the first result.
                        return new AppRepository(application);
                    }
                case 5:
                    // Reading the lazy value builds the request service the first time, and later
                    // calls return that same value.
                    return (RequestService) ((ImageLoaderImpl) target).requestServiceLazy.getValue();
                case 6:
                    {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        BitmapDecoder decoder = (BitmapDecoder) target;
                        ImageInput input = decoder.source;
                        ByteSource rawSource = input.source();
                        // CapturingSource records read failures in its exception field. Each
                        // decode pass below checks that field and rethrows what it holds, so an
                        // I/O error surfaces as itself, not as a missing or empty bitmap.
                        CapturingSource capturingSource = new CapturingSource(rawSource);
                        BufferedByteSource safeSource = SourceBase.buffer(capturingSource);
                        // The first pass only fills outWidth, outHeight, outMimeType and
                        // outConfig. Those values drive the EXIF choice, the config choice and the
                        // sampling below.
                        options.inJustDecodeBounds = true;
                        // This pass reads through a PeekingSource over safeSource, and safeSource
                        // is read again for EXIF and for the full decode.
                        BufferedByteSource boundsSource = SourceBase.buffer(new PeekingSource(safeSource));
                        BitmapFactory.decodeStream(new SourceInputStream(boundsSource, 1), null, options);
                        Exception boundsError = capturingSource.exception;
                        if (boundsError != null) {
                            throw boundsError;
                        }
                        options.inJustDecodeBounds = false;
                        Paint paint = DecodeUtils.paint;
                        String outMimeType = options.outMimeType;
                        Set exifMimeTypes = ExifSupport.supportedMimeTypes;
                        // EXIF policy by ordinal: 0 never reads orientation, 1 reads it only for
                        // MIME types in the supported set, and 2 always reads it. Any other
                        // ordinal throws.
                        int policyOrdinal = decoder.exifPolicy.ordinal();
                        ExifInfo exifInfo;
                        exif: {
                            if (policyOrdinal != 0) {
                                if (policyOrdinal != 1) {
                                    if (policyOrdinal != 2) {
                                        throw new MissingBranchException(0, 0);
                                    }
                                } else if (outMimeType == null || !ExifSupport.supportedMimeTypes.contains(outMimeType)) {
                                    exifInfo = ExifInfo.NONE;
                                    break exif;
                                }
                                boolean exifDebug = ExifReader.DEBUG;
                                BufferedByteSource exifSource = SourceBase.buffer(new PeekingSource(safeSource));
                                SourceInputStream exifInput = new SourceInputStream(exifSource, 1);
                                ExifStream exifStream = new ExifStream(exifInput);
                                ExifReader exifReader = new ExifReader(exifStream);
                                ExifTag flipTag = exifReader.getAttribute("Orientation");
                                int flipOrientation;
                                if (flipTag != null) {
                                    try {
                                        // A tag that cannot be parsed as an integer falls back to
                                        // 1. Value 1 maps to no flip and a rotation of 0.
                                        flipOrientation = flipTag.getIntValue(exifReader.byteOrder);
                                    } catch (NumberFormatException ignored) {
                                        flipOrientation = 1;
                                    }
                                } else {
                                    flipOrientation = 1;
                                }
                                // Orientations 2, 4, 5 and 7 are the mirrored ones. For example, 7
                                // gives isFlipped true, and the switch below maps it to 90
                                // degrees.
                                boolean isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
                                ExifTag rotationTag = exifReader.getAttribute("Orientation");
                                int rotationOrientation;
                                if (rotationTag != null) {
                                    try {
                                        rotationOrientation = rotationTag.getIntValue(exifReader.byteOrder);
                                    } catch (NumberFormatException ignored) {
                                        rotationOrientation = 1;
                                    }
                                } else {
                                    rotationOrientation = 1;
                                }
                                int rotation;
                                // Maps orientation to clockwise degrees: 3 and 4 give 180, 5 and 8
                                // give 270, 6 and 7 give 90, and every other value gives 0.
                                switch (rotationOrientation) {
                                    case 3:
                                    case 4:
                                        rotation = 180;
                                        break;
                                    case 5:
                                    case 8:
                                        rotation = 270;
                                        break;
                                    case 6:
                                    case 7:
                                        rotation = 90;
                                        break;
                                    default:
                                        rotation = 0;
                                        break;
                                }
                                exifInfo = new ExifInfo(isFlipped, rotation);
                            } else {
                                exifInfo = ExifInfo.NONE;
                            }
                        }
                        // The EXIF read can fail inside the source as well, so the capture is
                        // checked again before the full decode.
                        Exception exifError = capturingSource.exception;
                        if (exifError != null) {
                            throw exifError;
                        }
                        options.inMutable = false;
                        DecodeOptions decodeOptions = decoder.options;
                        ColorSpace colorSpace = decodeOptions.colorSpace;
                        if (colorSpace != null) {
                            options.inPreferredColorSpace = colorSpace;
                        }
                        options.inPremultiplied = decodeOptions.premultipliedAlpha;
                        int rotationDegrees = exifInfo.rotationDegrees;
                        Bitmap.Config preferredConfig = decodeOptions.config;
                        boolean flipped = exifInfo.isFlipped;
                        // When the pixels will be flipped or rotated, a missing or HARDWARE config
                        // becomes ARGB_8888. The result is drawn through a software Canvas into a
                        // new bitmap with the same config.
                        if ((flipped || rotationDegrees > 0) && (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE)) {
                            preferredConfig = Bitmap.Config.ARGB_8888;
                        }
                        // RGB_565 replaces ARGB_8888 only for JPEG input and only when
                        // decodeOptions allow it.
                        if (decodeOptions.allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                            preferredConfig = Bitmap.Config.RGB_565;
                        }
                        Bitmap.Config outConfig = options.outConfig;
                        Bitmap.Config f16Config = Bitmap.Config.RGBA_F16;
                        // If the bounds pass reports RGBA_F16, that config is kept unless HARDWARE
                        // was requested.
                        options.inPreferredConfig = outConfig == f16Config && preferredConfig != Bitmap.Config.HARDWARE ? f16Config : preferredConfig;
                        SourceBase metadata = input.metadata();
                        boolean isResource = metadata instanceof ResourceSourceMetadata;
                        Context context = decodeOptions.context;
                        TargetSize size = decodeOptions.size;
                        // An original-size request for a resource image uses BitmapFactory's own
                        // density scaling, from the resource density to the display density, with
                        // no subsampling.
                        if (isResource && Intrinsics.areEqual(size, TargetSize.ORIGINAL)) {
                            options.inSampleSize = 1;
                            options.inScaled = true;
                            options.inDensity = ((ResourceSourceMetadata) metadata).density;
                            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                        } else {
                            // A non-positive width or height from the bounds pass means the size
                            // is unknown. Both else branches then decode at full size with no
                            // scaling.
                            int outWidth = options.outWidth;
                            if (outWidth > 0) {
                                int outHeight = options.outHeight;
                                if (outHeight > 0) {
                                    int srcWidth;
                                    // For 90 and 270 degree rotations the width and height are
                                    // swapped, so the target is compared against the image as it
                                    // will be displayed.
                                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                                        srcWidth = outWidth;
                                    } else {
                                        srcWidth = outHeight;
                                    }
                                    // from here on outWidth holds the source height
                                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                                        outWidth = outHeight;
                                    }
                                    TargetSize original = TargetSize.ORIGINAL;
                                    boolean isOriginal = Intrinsics.areEqual(size, original);
                                    ScaleMode scale = decodeOptions.scale;
                                    int dstWidth;
                                    // An original-size request uses the source dimensions as the
                                    // target, which gives a sample of 1 and a scale factor of 1.0.
                                    if (isOriginal) {
                                        dstWidth = srcWidth;
                                    } else {
                                        dstWidth = Dimensions.toPx(size.width, scale);
                                    }
                                    int dstHeight;
                                    if (Intrinsics.areEqual(size, original)) {
                                        dstHeight = outWidth;
                                    } else {
                                        dstHeight = Dimensions.toPx(size.height, scale);
                                    }
                                    // highestOneBit rounds each ratio down to a power of two. For
                                    // a 4000x3000 source and a 1000x1000 target, that gives
                                    // widthSample 4 and heightSample 2.
                                    int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                    int heightSample = Integer.highestOneBit(outWidth / dstHeight);
                                    int scaleOrdinal = scale.ordinal();
                                    int sampleSize;
                                    // Ordinal 0 takes the smaller sample, so both sides stay at
                                    // least as large as the target; 2 in the example. Ordinal 1
                                    // takes the larger sample, 4. A ratio below 1, which means
                                    // upscaling, yields 0, and the clamp below raises it to 1.
                                    if (scaleOrdinal != 0) {
                                        if (scaleOrdinal != 1) {
                                            throw new MissingBranchException(0, 0);
                                        }
                                        sampleSize = Math.max(widthSample, heightSample);
                                    } else {
                                        sampleSize = Math.min(widthSample, heightSample);
                                    }
                                    if (sampleSize < 1) {
                                        sampleSize = 1;
                                    }
                                    options.inSampleSize = sampleSize;
                                    double sample = sampleSize;
                                    // The ratios compare the target with the subsampled size. In
                                    // the example with sample 2, the ratios are 1000/2000 = 0.5
                                    // and 1000/1500 = 0.667.
                                    double widthRatio = dstWidth / (srcWidth / sample);
                                    double heightRatio = dstHeight / (outWidth / sample);
                                    int fitOrdinal = scale.ordinal();
                                    double scaleFactor;
                                    // Ordinal 0 keeps the larger ratio, 0.667, so the image covers
                                    // the target. Ordinal 1 keeps the smaller ratio; with sample 4
                                    // that is min(1.0, 1.333) = 1.0, so no scaling is needed.
                                    if (fitOrdinal != 0) {
                                        if (fitOrdinal != 1) {
                                            throw new MissingBranchException(0, 0);
                                        }
                                        scaleFactor = Math.min(widthRatio, heightRatio);
                                    } else {
                                        scaleFactor = Math.max(widthRatio, heightRatio);
                                    }
                                    // When inexact sizes are allowed, the decode never upscales
                                    // and leaves that to the caller.
                                    if (decodeOptions.allowInexactSize && scaleFactor > 1.0) {
                                        scaleFactor = 1.0;
                                    }
                                    boolean noScaling;
                                    if (scaleFactor == 1.0) {
                                        noScaling = true;
                                    } else {
                                        noScaling = false;
                                    }
                                    // A factor of exactly 1.0 turns density scaling off, and
                                    // inDensity and inTargetDensity are left unset.
                                    options.inScaled = !noScaling;
                                    if (!noScaling) {
                                        // BitmapFactory scales by inTargetDensity / inDensity.
                                        // Placing Integer.MAX_VALUE on one side keeps the ratio
                                        // precise and both values within int range. For 0.667,
                                        // inDensity is MAX_VALUE and inTargetDensity is about two
                                        // thirds of it.
                                        if (scaleFactor > 1.0) {
                                            options.inDensity = MathKt.roundToInt(Integer.MAX_VALUE / scaleFactor);
                                            options.inTargetDensity = Integer.MAX_VALUE;
                                        } else {
                                            options.inDensity = Integer.MAX_VALUE;
                                            options.inTargetDensity = MathKt.roundToInt(Integer.MAX_VALUE * scaleFactor);
                                        }
                                    }
                                } else {
                                    // The height is unknown here, so the image is decoded at full
                                    // size.
                                    options.inSampleSize = 1;
                                    options.inScaled = false;
                                }
                            } else {
                                // The width is unknown here, so the image is decoded at full size.
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        Bitmap bitmap;
                        // The source is closed whether the decode throws or not. On failure, the
                        // original error is passed to closeFinally and rethrown.
                        try {
                            bitmap = BitmapFactory.decodeStream(new SourceInputStream(safeSource, 1), null, options);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(safeSource, error);
                            }
                        }
                        CloseableKt.closeFinally(safeSource, null);
                        // The third check catches read failures during the full decode, which
                        // BitmapFactory would otherwise report only as a null result.
                        Exception decodeError = capturingSource.exception;
                        if (decodeError != null) {
                            throw decodeError;
                        }
                        // A null bitmap with no captured exception means the bytes were read but
                        // could not be decoded.
                        if (bitmap == null) {
                            throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                        }
                        // The density is set to the display's, so the drawable does not rescale
                        // the bitmap again at draw time.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        // The decoded pixels are redrawn flipped and rotated, so the returned
                        // bitmap already appears upright.
                        if (flipped || rotationDegrees > 0) {
                            Matrix matrix = new Matrix();
                            float centerX = bitmap.getWidth() / 2.0F;
                            float centerY = bitmap.getHeight() / 2.0F;
                            if (flipped) {
                                // The flip is applied before the rotation, both about the bitmap's
                                // center. Reversing the order would give the wrong result for
                                // mirrored orientations such as 5 and 7.
                                matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                            }
                            if (rotationDegrees > 0) {
                                matrix.postRotate(rotationDegrees, centerX, centerY);
                            }
                            float bitmapWidth = bitmap.getWidth();
                            float bitmapHeight = bitmap.getHeight();
                            RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                            // Rotating about the center can move the bounds off the origin. For a
                            // 400x300 bitmap turned 90 degrees, the bounds become x 50 to 350 and
                            // y -50 to 350, and the translation of (-50, 50) moves them to 0..300
                            // by 0..400.
                            matrix.mapRect(bounds);
                            float left = bounds.left;
                            if (left != 0.0F || bounds.top != 0.0F) {
                                matrix.postTranslate(-left, -bounds.top);
                            }
                            Bitmap transformed;
                            // A 180-degree rotation or a plain flip keeps the dimensions, while 90
                            // and 270 need a bitmap with width and height swapped.
                            if (rotationDegrees != 90 && rotationDegrees != 270) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(width, height,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            } else {
                                int height = bitmap.getHeight();
                                int width = bitmap.getWidth();
                                Bitmap.Config bitmapConfig = bitmap.getConfig();
                                transformed = Bitmap.createBitmap(height, width,
                                        bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                            }
                            new Canvas(transformed).drawBitmap(bitmap, matrix, DecodeUtils.paint);
                            // The decoded bitmap is recycled once drawn, and only the transformed
                            // copy is wrapped below.
                            bitmap.recycle();
                            bitmap = transformed;
                        }
                        Resources resources = context.getResources();
                        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                        // The result counts as sampled if it was subsampled or density-scaled,
                        // meaning it is not the source at full resolution.
                        boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                        return new DecodeOutcome(drawable, isSampled);
                    }
                case 7:
                    ((SurgeServerActivity) target).finish();
                    return unit;
                case 8:
                    {
                        CredentialViewModel viewModel = (CredentialViewModel) target;
                        // Starts the save coroutine in the view model's scope and returns at once
                        // without waiting for it.
                        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveCredentialsCoroutine(viewModel, null), 3);
                        return unit;
                    }
                case 9:
                    {
                        DiagnosticsViewModel viewModel = (DiagnosticsViewModel) target;
                        MutableStateFlow state;
                        Object value;
                        // Retries until compareAndSet swaps in a copy of the exact value that was
                        // read. A concurrent update therefore causes a retry instead of being
                        // overwritten.
                        do {
                            state = viewModel.uiState;
                        } while (!state.compareAndSet(value = state.getValue(),
                                DiagnosticsUiState.copy$default((DiagnosticsUiState) value, null, 0L, false, null, null, null, 0, 0, 0L, 0L, 0L, false,
                                null, null, false, null, null, 65535)));
                        return unit;
                    }
                case 10:
                    {
                        DescriptorImpl descriptor = (DescriptorImpl) target;
                        // The hash is computed from the descriptor together with its type
                        // parameter descriptors.
                        return DescriptorHashing.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors);
                    }
                case 11:
                    {
                        SnapshotState toggle = (SnapshotState) target;
                        DateTimeFormatter formatter = DateFormats.formatter;
                        // Inverts the stored boolean in one read-then-write; calling it twice
                        // restores the original value.
                        toggle.setValue(!(Boolean) toggle.getValue());
                        return unit;
                    }
                case 12:
                    {
                        StructureKind kind = StructureKind.OBJECT;
                        SerialDescriptor[] typeParameters = new SerialDescriptor[0];
                        SerialObjectHolder serializer = (SerialObjectHolder) target;
                        // Builds an object-kind descriptor named "kotlin.Unit" with no type
                        // parameters, and passes the serializer holder into the builder lambda.
                        return DescriptorBuilders.buildSerialDescriptor("kotlin.Unit", kind, typeParameters, new SwitchLambda(13, serializer));
                    }
                default:
                    {
                        PlayerManager manager = (PlayerManager) target;
                        LinkedHashMap players = manager.players;
                        // Each entry pairs a player index with its player. Replacements use put
                        // with an existing key, so the keys do not change during the loop.
                        for (Pair entry : (List<Pair>) MapsKt.toList(players)) {
                            int index = ((Number) entry.first).intValue();
                            ExoPlayer player = (ExoPlayer) entry.second;
                            // Playback state 1 is ExoPlayer's idle state. Only idle players are
                            // released and recreated, and the others are left alone.
                            if (player.getPlaybackState() == 1) {
                                try {
                                    player.release();
                                } catch (Exception ignored) {}
                                // A failed release is ignored, so the player's saved state is
                                // still dropped and a new player is still created at the same
                                // index.
                                manager.playerStates.remove(Integer.valueOf(index));
                                players.put(index, manager.createPlayer(index));
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, without wrapping it in another exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of type erasure the cast to T is unchecked, so a checked exception passes through
     * without being declared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)", and the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
