/*
 * Starts a scheduled recording when its alarm broadcast arrives, doing the work in a background
 * coroutine.
 */
package com.syrora.data.recording

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.syrora.SyroRaApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Fired by [RecordingScheduler]'s alarm; starts the scheduled recording on the app's [RecordingManager]. */
class RecordingAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val recordingId = intent.getLongExtra(RecordingScheduler.EXTRA_RECORDING_ID, -1L)
        // An intent without the id extra reads -1 and is ignored.
        if (recordingId < 0) return
        val manager = (context.applicationContext as SyroRaApp).getRecordingManager()
        // goAsync keeps the broadcast open after onReceive returns. Calling finish in the finally
        // block ends it even when the recording fails to start.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                manager.startScheduledRecording(recordingId)
            } finally {
                pending.finish()
            }
        }
    }
}
