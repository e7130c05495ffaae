/*
 * Turns a program-action broadcast into an in-app event or a high-priority notification. The
 * program id, playlist, channel and kind extras must all be present and valid, or the broadcast is
 * dropped. A tap on the notification opens MainActivity with the playlist and channel ids.
 */
package com.syrora.data.program

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.syrora.MainActivity
import com.syrora.R

class ProgramActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing id reads as -1, which the check below rejects.
        val id = intent.getLongExtra("program_action_program_id", -1L)
        val playlistId = intent.getStringExtra("program_action_playlist_id") ?: return
        val channelId = intent.getStringExtra("program_action_channel_id") ?: return
        // An unknown kind name makes valueOf throw; runCatching turns that into null, so the
        // broadcast is ignored.
        val kind = intent.getStringExtra("program_action_kind")
            ?.let { raw -> runCatching { ProgramActionKind.valueOf(raw) }.getOrNull() }
            ?: return
        if (id < 0) return
        val action = ProgramActionRequest(
            programId = id,
            playlistId = playlistId,
            channelId = channelId,
            channelName = intent.getStringExtra("program_action_channel_name").orEmpty(),
            programTitle = intent.getStringExtra("program_action_program_title").orEmpty(),
            triggerTimeMs = System.currentTimeMillis(),
            kind = kind
        )
        // While the app is visible, auto-tune actions go to ProgramActionEvents and no notification
        // is posted.
        if (action.kind == ProgramActionKind.AUTO_TUNE && ProgramActionEvents.appIsVisible) {
            ProgramActionEvents.send(action)
            return
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs on every broadcast so the channel exists before notify; repeating it for an
        // existing id does not add a second channel.
        manager.createNotificationChannel(
            NotificationChannel(
                "program_alerts",
                "Program reminders",
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        val playIntent = Intent(context, MainActivity::class.java).apply {
            // With both flags, a running MainActivity at the top is reused and gets this intent
            // through onNewIntent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("program_action_playlist_id", action.playlistId)
            putExtra("program_action_channel_id", action.channelId)
        }
        // Long.hashCode folds the id to an Int, so id 5 gives request code 5; with
        // FLAG_UPDATE_CURRENT, a later action for the same program replaces the extras.
        val contentIntent = PendingIntent.getActivity(
            context,
            action.programId.hashCode(),
            playIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val prefix = if (action.kind == ProgramActionKind.AUTO_TUNE) "Ready to tune" else "Starting now"
        val notification: Notification = NotificationCompat.Builder(context, "program_alerts")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle("$prefix: ${action.programTitle}")
            .setContentText(action.channelName)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        // The id matches the request code, so a repeat for the same program replaces its earlier
        // notification.
        manager.notify(action.programId.hashCode(), notification)
    }
}
