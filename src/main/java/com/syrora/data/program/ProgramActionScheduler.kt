/*
 * Schedules a program action as a wake-up alarm that broadcasts to ProgramActionReceiver. All
 * request fields except the trigger time go into intent extras keyed by the companion constants.
 * Each program and kind pair maps to one request code, so scheduling the same pair again reuses
 * that pending intent through FLAG_UPDATE_CURRENT and replaces its earlier alarm. Exact alarms are
 * used unless the platform refuses them, in which case a one-minute window is used instead.
 */
package com.syrora.data.program

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

class ProgramActionScheduler(private val context: Context) {
    /**
     * Any failure while scheduling comes back as a failed Result instead of being thrown. Java
     * callers (ReminderResultHandler, ReminderScheduler) reach it under its own name.
     */
    @JvmName("schedule")
    fun schedule(request: ProgramActionRequest): Result<Unit> = runCatching {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val requestCode = requestCode(request)
        val intent = Intent(context, ProgramActionReceiver::class.java).apply {
            putExtra(EXTRA_PROGRAM_ID, request.programId)
            putExtra(EXTRA_PLAYLIST_ID, request.playlistId)
            putExtra(EXTRA_CHANNEL_ID, request.channelId)
            putExtra(EXTRA_CHANNEL_NAME, request.channelName)
            putExtra(EXTRA_PROGRAM_TITLE, request.programTitle)
            putExtra(EXTRA_ACTION_KIND, request.kind.name)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Past or imminent times are clamped to 250 ms from now, so a late request still fires
        // almost at once; a trigger 5 s in the past becomes now + 250 ms.
        val triggerAt = request.triggerTimeMs.coerceAtLeast(System.currentTimeMillis() + 250L)
        // From Android 12, setExactAndAllowWhileIdle throws SecurityException without exact-alarm
        // permission, so this branch falls back to a window in which the alarm may fire anywhere
        // in the minute after triggerAt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setWindow(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                60_000L,
                pendingIntent
            )
        } else {
            // Fires at triggerAt even while the device is idle in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                pendingIntent
            )
        }
    }

    // Mixes the action kind into the id so each kind gets its own pending intent for a program.
    private fun requestCode(request: ProgramActionRequest): Int {
        // The kind ordinal is shifted to bit 28 and XORed into the id; for example, id 5 with
        // AUTO_TUNE (ordinal 1) gives 5 xor 268435456 = 268435461. Long.hashCode then folds the
        // high and low 32 bits into an Int.
        val scopedId = request.programId xor (request.kind.ordinal.toLong() shl 28)
        return scopedId.hashCode()
    }

    /**
     * These are the extra keys written into the alarm intent; whatever reads them must use the
     * same constants.
     */
    companion object {
        const val EXTRA_PROGRAM_ID = "program_action_program_id"
        const val EXTRA_PLAYLIST_ID = "program_action_playlist_id"
        const val EXTRA_CHANNEL_ID = "program_action_channel_id"
        const val EXTRA_CHANNEL_NAME = "program_action_channel_name"
        const val EXTRA_PROGRAM_TITLE = "program_action_program_title"
        const val EXTRA_ACTION_KIND = "program_action_kind"
    }
}
