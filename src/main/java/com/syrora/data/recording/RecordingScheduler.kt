package com.syrora.data.recording

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Schedules recordings using AlarmManager.
 *
 * The PendingIntent carries the recordingId as an extra for
 * [RecordingAlarmReceiver].
 */
class RecordingScheduler(private val context: Context) {

    /**
     * Schedule an alarm that fires at [startTimeMs] for [recordingId].
     */
    fun schedule(recordingId: Long, startTimeMs: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, RecordingAlarmReceiver::class.java).apply {
            putExtra(EXTRA_RECORDING_ID, recordingId)
        }
        // The receiver component and request code identify the PendingIntent, and extras are not
        // part of the match. FLAG_UPDATE_CURRENT replaces the id extra when the same recording is
        // rescheduled.
        val pi = PendingIntent.getBroadcast(
            context,
            recordingId.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Use exact alarm on API 31+ if permission granted; fall back to a window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31+, setExact without exact-alarm permission throws SecurityException.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTimeMs, pi)
            } else {
                // Without that permission the alarm may fire up to a minute late.
                alarmManager.setWindow(
                    AlarmManager.RTC_WAKEUP,
                    startTimeMs,
                    60_000L, // 1-minute delivery window starting at startTimeMs
                    pi
                )
            }
        } else {
            // Before API 31 exact alarms need no extra permission.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTimeMs, pi)
        }
    }

    /** Cancel the scheduled alarm for a recording, if one exists. */
    fun cancel(recordingId: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, RecordingAlarmReceiver::class.java)
        // Must match the component and request code used in schedule() or nothing is found.
        val pi = PendingIntent.getBroadcast(
            context,
            recordingId.toInt(),
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // FLAG_NO_CREATE yields null when no alarm was scheduled, so this is a no-op.
        if (pi != null) {
            alarmManager.cancel(pi)
            // Also drops the PendingIntent so later FLAG_NO_CREATE lookups return null.
            pi.cancel()
        }
    }

    companion object {
        /**
         * RecordingAlarmReceiver reads this key, and alarms already set carry it.
         */
        const val EXTRA_RECORDING_ID = "scheduled_recording_id"
    }
}
