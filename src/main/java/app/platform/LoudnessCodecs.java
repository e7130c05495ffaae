/*
 * Static wrappers over two framework calls: creating a LoudnessCodecController for an audio
 * session, and setting a trace tag on a job builder.
 */
package app.platform;

import app.concurrent.DirectExecutor;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;
import android.media.LoudnessCodecController.OnLoudnessCodecUpdateListener;

public abstract class LoudnessCodecs {
    public static LoudnessCodecController createLoudnessController(int audioSession, OnLoudnessCodecUpdateListener listener) {
        // Update callbacks for the listener are dispatched through DirectExecutor.INSTANCE.
        return LoudnessCodecController.create(audioSession, DirectExecutor.INSTANCE, listener);
    }

    public static void setJobTraceTag(JobInfo.Builder builder, String traceTag) {
        // Sets the tag on the builder as given and returns nothing.
        builder.setTraceTag(traceTag);
    }
}
