/*
 * Enqueues WorkManager jobs for channel, EPG and VOD syncing. Periodic schedules require an
 * unmetered network and a battery that is not low. Manual runs chain channels, then EPG, then
 * optionally VOD, under one unique name with any connected network; other calls enqueue separate
 * VOD runs. Most one-time requests share one tag so they can be cancelled together, and the manual
 * and cancel paths also update SyncStateManager.
 */
package com.syrora.worker

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.syrora.data.sync.SyncPhase
import com.syrora.data.sync.SyncStateManager

import java.util.concurrent.TimeUnit

/**
 * The unique work names below must match between scheduling and cancelling, or cancelUniqueWork
 * will miss the work.
 */
object SyncScheduler {
    private const val CHANNEL_SYNC = "channel_sync"
    private const val EPG_SYNC = "epg_sync"
    private const val VOD_SYNC = "vod_sync"
    private const val ONE_TIME_SYNC_TAG = "one_time_sync"
    private const val MANUAL_SYNC_PIPELINE = "manual_sync_pipeline"
    /**
     * Input-data key under which a playlist id is passed to the workers; no value is passed when
     * the call has none.
     */
    private const val KEY_PLAYLIST_ID = "playlist_id"
    
    /**
     * With KEEP, calling this again leaves existing channel and EPG schedules untouched, while
     * UPDATE rewrites an existing VOD schedule with this specification. Only the channel request
     * is marked with run_source "periodic".
     */
    fun schedulePeriodic(context: Context) {
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresBatteryNotLow(true)
            .build()

        // Channel sync every 6 hours
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            CHANNEL_SYNC,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ChannelSyncWorker>(6, TimeUnit.HOURS)
                .setConstraints(networkConstraints)
                .setInitialDelay(6, TimeUnit.HOURS)
                .setInputData(workDataOf("run_source" to "periodic"))
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()
        )

        // EPG sync every 6 hours, first run after 1 hour
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            EPG_SYNC,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<EpgSyncWorker>(6, TimeUnit.HOURS)
                .setConstraints(networkConstraints)
                .setInitialDelay(1, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()
        )

        // VOD library refresh every 12 hours.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            VOD_SYNC,
            ExistingPeriodicWorkPolicy.UPDATE,
            PeriodicWorkRequestBuilder<VodSyncWorker>(12, TimeUnit.HOURS)
                .setConstraints(networkConstraints)
                .setInitialDelay(12, TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.MINUTES)
                .build()
        )
    }

    /**
     * Manual channel and EPG sync, for one playlist or, when playlistId is null, without a
     * playlist id.
     */
    fun syncNow(
        context: Context,
        playlistId: String? = null,
    ) {
        enqueueManualSync(context, includeVod = false, playlistId = playlistId)
    }

    /**
     * Same pipeline as syncNow, with a VOD sync added after EPG.
     */
    fun syncLibraryNow(
        context: Context,
        playlistId: String? = null,
    ) {
        enqueueManualSync(context, includeVod = true, playlistId = playlistId)
    }

    private fun enqueueManualSync(
        context: Context,
        includeVod: Boolean,
        playlistId: String?,
    ) {
        // The Queued status is set before enqueueing, even when KEEP later ignores the request
        // because a pipeline is already pending.
        SyncStateManager.updatePhase(SyncPhase.CHANNELS, "Queued")
        // Manual runs accept any connected network, unlike the unmetered and battery constraints
        // of the periodic jobs.
        val networkConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val channelRequest = OneTimeWorkRequestBuilder<ChannelSyncWorker>()
            .setConstraints(networkConstraints)
            .setInputData(workDataOf("run_source" to "manual", KEY_PLAYLIST_ID to playlistId))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .addTag(ONE_TIME_SYNC_TAG)
            .build()

        val epgRequest = OneTimeWorkRequestBuilder<EpgSyncWorker>()
            .setConstraints(networkConstraints)
            .setInputData(workDataOf(KEY_PLAYLIST_ID to playlistId))
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5, TimeUnit.MINUTES)
            .addTag(ONE_TIME_SYNC_TAG)
            .build()

        // With KEEP, a new manual request is dropped while a pipeline under this name is pending
        // or running. EPG runs only after the channel worker succeeds.
        val chain = WorkManager.getInstance(context)
            .beginUniqueWork(MANUAL_SYNC_PIPELINE, ExistingWorkPolicy.KEEP, channelRequest)
            .then(epgRequest)

        if (includeVod) {
            // then returns a new continuation, so enqueueing that one is what adds the VOD step;
            // enqueueing `chain` would leave VOD out.
            chain.then(
                OneTimeWorkRequestBuilder<VodSyncWorker>()
                    .setConstraints(networkConstraints)
                    .setInputData(workDataOf(KEY_PLAYLIST_ID to playlistId))
                    .addTag(ONE_TIME_SYNC_TAG)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                    .build()
            ).enqueue()
        } else {
            chain.enqueue()
        }
    }

    /**
     * Enqueues a VOD run with no unique name, no constraints and no playlist id, so repeated calls
     * queue separate runs. It does not update SyncStateManager.
     */
    fun syncVodNow(context: Context) {
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<VodSyncWorker>()
                .addTag(ONE_TIME_SYNC_TAG)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()
        )
    }

    /**
     * The unique name is per playlist with REPLACE: a second request for the same playlist
     * replaces the pending or running one, and other playlists are not affected.
     */
    fun syncVodLibraryNow(context: Context, playlistId: String) {
        SyncStateManager.updatePhase(SyncPhase.VOD, "Queued")
        WorkManager.getInstance(context).enqueueUniqueWork(
            "vod_library_${playlistId}",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<VodSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(workDataOf(KEY_PLAYLIST_ID to playlistId))
                .addTag(ONE_TIME_SYNC_TAG)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()
        )
    }

    /**
     * Cancels the three periodic schedules without re-creating them; schedulePeriodic must run
     * again to restore them. The extra VOD run has no tag, constraints or chain link, so it can
     * run alongside the channel and EPG pipeline.
     */
    fun rescanAll(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(CHANNEL_SYNC)
        WorkManager.getInstance(context).cancelUniqueWork(EPG_SYNC)
        WorkManager.getInstance(context).cancelUniqueWork(VOD_SYNC)
        syncNow(context)
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<VodSyncWorker>()
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.MINUTES)
                .build()
        )
    }

    /**
     * Stops the periodic schedules, the manual pipeline and every tagged one-time request, then
     * marks the sync cancelled.
     */
    fun cancelAll(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(CHANNEL_SYNC)
        WorkManager.getInstance(context).cancelUniqueWork(EPG_SYNC)
        WorkManager.getInstance(context).cancelUniqueWork(VOD_SYNC)
        WorkManager.getInstance(context).cancelUniqueWork(MANUAL_SYNC_PIPELINE)
        WorkManager.getInstance(context).cancelAllWorkByTag(ONE_TIME_SYNC_TAG)
        SyncStateManager.cancelled()
    }

    /**
     * Unlike cancelAll, this leaves the periodic schedules in place and stops only the manual
     * pipeline and the tagged one-time work.
     */
    fun cancelActiveSync(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(MANUAL_SYNC_PIPELINE)
        WorkManager.getInstance(context).cancelAllWorkByTag(ONE_TIME_SYNC_TAG)
        SyncStateManager.cancelled()
    }
}
