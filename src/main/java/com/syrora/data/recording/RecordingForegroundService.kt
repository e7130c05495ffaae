/*
 * Runs as a foreground service while recordings are active, showing a silent ongoing notification
 * with either a single title or a count, and holding a partial wake lock. Callers drive it through
 * the companion: start must come first, because it uses startForegroundService and onStartCommand
 * then promotes the service with startForeground. After that, update sends a new count to the
 * running service, which rebuilds its notification. Finally, stop ends it. A missing intent or a
 * zero count makes the service stop itself. The wake lock is acquired on each promotion and
 * released in onDestroy.
 */
package com.syrora.data.recording

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.syrora.R

class RecordingForegroundService : Service() {
    companion object {
        private const val NOTIFICATION_ID = 1001
        private const val CHANNEL_ID = "recording_service"

        const val EXTRA_RECORDING_COUNT = "recording_count"
        const val EXTRA_RECORDING_TITLE = "recording_title"

        fun start(context: android.content.Context, count: Int, title: String? = null) {
            val intent = Intent(context, RecordingForegroundService::class.java).apply {
                putExtra(EXTRA_RECORDING_COUNT, count)
                title?.let { putExtra(EXTRA_RECORDING_TITLE, it) }
            }
            // After startForegroundService, the platform expects onStartCommand to call
            // startForeground promptly.
            context.startForegroundService(intent)
        }

        fun update(context: android.content.Context, count: Int, title: String? = null) {
            val intent = Intent(context, RecordingForegroundService::class.java).apply {
                putExtra(EXTRA_RECORDING_COUNT, count)
                title?.let { putExtra(EXTRA_RECORDING_TITLE, it) }
            }
            // A plain startService delivers the new extras to onStartCommand; a count of 0 there
            // stops the service.
            context.startService(intent)
        }

        fun stop(context: android.content.Context) {
            context.stopService(Intent(context, RecordingForegroundService::class.java))
        }
    }

    /**
     * Held from the first nonzero command until onDestroy, and null whenever it is not held.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        // Created before any startForeground needs it; creating an existing channel again only
        // updates its name and description.
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val count = intent?.getIntExtra(EXTRA_RECORDING_COUNT, 0) ?: 0
        val title = intent?.getStringExtra(EXTRA_RECORDING_TITLE)

        // A zero count, which is also the default when the extra is missing, means nothing is
        // recording, so the service stops itself.
        if (intent == null || count == 0) {
            stopSelf()
            return START_NOT_STICKY
        }

        val notification = buildNotification(count, title)
        // Reusing NOTIFICATION_ID means each command replaces the previous notification rather
        // than adding another.
        startForeground(NOTIFICATION_ID, notification)
        acquireWakeLock()

        // NOT_STICKY means the system does not recreate the service if the process is killed.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        releaseWakeLock()
        super.onDestroy()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.notification_channel_recording),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = getString(R.string.notification_channel_recording_desc)
            setShowBadge(false)
        }
        getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(channel)
    }

    private fun buildNotification(count: Int, title: String?): Notification {
        // A count of 1 shows the title or a generic line; a count of 3 formats the plural string
        // with 3.
        val text = if (count <= 1) {
            title ?: getString(R.string.notification_recording_single)
        } else {
            getString(R.string.notification_recording_multiple, count)
        }

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.notification_recording_title))
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_recording)
            .setOngoing(true)
            .setSilent(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()
    }

    private fun acquireWakeLock() {
        // An already-held lock is kept, so repeated updates don't stack acquisitions; an unheld
        // leftover is cleared first.
        if (wakeLock?.isHeld == true) return
        releaseWakeLock()
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Acquired with no timeout, so only releaseWakeLock frees it.
        wakeLock = pm.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "SyroRa:RecordingWakeLock"
        ).apply { acquire() }
    }

    private fun releaseWakeLock() {
        // Releasing a lock that is not held throws, hence the isHeld check.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
        wakeLock = null
    }
}
