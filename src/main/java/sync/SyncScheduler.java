/*
 * Schedules the app's channel, EPG and VOD sync workers with WorkManager. enqueueManualSync chains
 * channel sync, then EPG sync, then, if asked, VOD sync under one unique name, so each step waits
 * for the one before it. scheduleBackgroundSync registers three separate unique periodic jobs.
 * enqueueVodLibrarySync queues one VOD run under a name built from the playlist id. Every request
 * built here carries a network constraint, and each one-time request is expedited while the
 * periodic ones are not.
 */
package sync;

import app.chain.DataBuilder;
import Y4.Intrinsics;
import collections.CollectionUtils;
import flow.MutableStateFlow;
import impl.WorkContinuationImpl;
import impl.WorkManagerImpl;
import lang.Pair;
import network.NetworkRequestCompat;
import app.sync2.SyncPhase;
import status.SyncStatus;
import app.work.Constraints;
import app.work.Data;
import app.work.OneTimeWorkRequest;
import work.OneTimeWorkRequestBuilder;
import work.PeriodicWorkRequest;
import app.work.PeriodicWorkRequestBuilder;
import work.WorkManager;
import app.work.WorkRequestBuilder;

import android.content.Context;

import com.syrora.SyroRaApp;
import com.syrora.worker.ChannelSyncWorker;
import com.syrora.worker.EpgSyncWorker;
import com.syrora.worker.VodSyncWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class SyncScheduler {
    public static void enqueueManualSync(Context context, String playlistId, boolean includeVod) {
        MutableStateFlow mutableStateFlow = SyncStatus.state;
        // The status moves to CHANNELS "Queued" before anything is enqueued, because channel sync
        // is the first step of the chain.
        SyncStatus.setPhase(SyncPhase.CHANNELS, "Queued");
        Object defaultNetworkRequest = NetworkRequestCompat.DEFAULT;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(contentUriTriggers);
        // One constraints object is shared by every step of the manual chain, so all steps wait
        // for the same network condition.
        Constraints constraints = new Constraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggers);
        WorkRequestBuilder channelBuilder = new OneTimeWorkRequestBuilder(ChannelSyncWorker.class);
        channelBuilder.workSpec.constraints = constraints;
        Pair[] channelInput = {new Pair("run_source", "manual"), new Pair("playlist_id", playlistId)};
        DataBuilder channelData = new DataBuilder(1);
        // The bound of 2 matches the two pairs above. Only the channel step gets run_source, set
        // to "manual" here and to "periodic" by the background job.
        for (int i = 0; i < 2; i++) {
            Pair pair = channelInput[i];
            channelData.put((String) pair.first, pair.second);
        }
        Data channelInputData = channelData.build();
        channelBuilder.workSpec.input = channelInputData;
        TimeUnit minutes = TimeUnit.MINUTES;
        // Channel and EPG retries back off from 5 minutes; the manual VOD step uses 10.
        OneTimeWorkRequest channelRequest = (OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) ((OneTimeWorkRequestBuilder) channelBuilder.setBackoffDelay(5L, minutes)).setExpedited()).build();
        WorkRequestBuilder epgBuilder = new OneTimeWorkRequestBuilder(EpgSyncWorker.class);
        epgBuilder.workSpec.constraints = constraints;
        Pair[] epgInput = {new Pair("playlist_id", playlistId)};
        DataBuilder epgData = new DataBuilder(1);
        Pair epgPair = epgInput[0];
        epgData.put((String) epgPair.first, epgPair.second);
        Data epgInputData = epgData.build();
        epgBuilder.workSpec.input = epgInputData;
        OneTimeWorkRequest epgRequest = (OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) ((OneTimeWorkRequestBuilder) epgBuilder.setBackoffDelay(5L, minutes)).setExpedited()).build();
        Intrinsics.requireParam("context", context);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        List channelRequests = WorkManager.listOf(channelRequest);
        if (channelRequests.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // Every link of the chain shares this unique name and policy code 2, so a later manual
        // sync for any playlist runs into the same named chain.
        WorkContinuationImpl work = new WorkContinuationImpl(workManager, "manual_sync_pipeline", 2, channelRequests, null);
        List singletonList = Collections.singletonList(epgRequest);
        if (!singletonList.isEmpty()) {
            List singletonList2 = Collections.singletonList(work);
            // The EPG link takes the channel link as its parent, so EPG sync starts only after
            // channel sync has finished.
            work = new WorkContinuationImpl(workManager, "manual_sync_pipeline", 2, singletonList, singletonList2);
        }
        if (includeVod) {
            WorkRequestBuilder vodBuilder = new OneTimeWorkRequestBuilder(VodSyncWorker.class);
            vodBuilder.workSpec.constraints = constraints;
            Pair[] vodInput = {new Pair("playlist_id", playlistId)};
            DataBuilder vodData = new DataBuilder(1);
            Pair vodPair = vodInput[0];
            vodData.put((String) vodPair.first, vodPair.second);
            Data vodInputData = vodData.build();
            vodBuilder.workSpec.input = vodInputData;
            List singletonList3 = Collections.singletonList((OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) ((OneTimeWorkRequestBuilder) vodBuilder.setExpedited()).setBackoffDelay(10L, minutes)).build());
            if (!singletonList3.isEmpty()) {
                List singletonList4 = Collections.singletonList(work);
                // The VOD link reuses the current tail's name and manager so that it joins the
                // same unique chain after EPG.
                String name = work.name;
                WorkManagerImpl manager = work.workManager;
                work = new WorkContinuationImpl(manager, name, 2, singletonList3, singletonList4);
            }
            // Only the tail is enqueued; enqueueing a continuation also enqueues the parent links
            // it was built on.
            work.enqueue();
        } else {
            work.enqueue();
        }
    }

    public static void scheduleBackgroundSync(SyroRaApp syroRaApp) {
        Object defaultNetworkRequest = NetworkRequestCompat.DEFAULT;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(contentUriTriggers);
        // The background constraints differ from the manual ones in network code (3 instead of 2)
        // and in one flag that is set to true.
        Constraints constraints = new Constraints(networkRequest, 3, false, false, true, false, -1L, -1L, triggers);
        WorkManagerImpl channelManager = WorkManagerImpl.getInstance(syroRaApp);
        Class<ChannelSyncWorker> workerClass = ChannelSyncWorker.class;
        TimeUnit hours = TimeUnit.HOURS;
        WorkRequestBuilder channelBuilder = new PeriodicWorkRequestBuilder(workerClass, 6L, hours);
        channelBuilder.workSpec.constraints = constraints;
        // The initial delay equals the 6-hour period, so the first channel run comes no sooner
        // than one period after scheduling. EPG waits only 1 hour and VOD a full 12.
        WorkRequestBuilder delayedChannelBuilder = (PeriodicWorkRequestBuilder) channelBuilder.setInitialDelay(6L, hours);
        Pair[] channelInput = {new Pair("run_source", "periodic")};
        DataBuilder channelData = new DataBuilder(1);
        Pair pair = channelInput[0];
        channelData.put((String) pair.first, pair.second);
        Data channelInputData = channelData.build();
        delayedChannelBuilder.workSpec.input = channelInputData;
        TimeUnit minutes = TimeUnit.MINUTES;
        // Under the fixed name "channel_sync", a repeat call meets the job already there, and
        // policy code 2 decides what happens to it.
        channelManager.enqueueUniquePeriodicWork("channel_sync", 2, (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) delayedChannelBuilder.setBackoffDelay(10L, minutes)).build());
        WorkManagerImpl epgManager = WorkManagerImpl.getInstance(syroRaApp);
        WorkRequestBuilder epgBuilder = new PeriodicWorkRequestBuilder(EpgSyncWorker.class, 6L, hours);
        epgBuilder.workSpec.constraints = constraints;
        // The periodic EPG job gets no input data, so unlike the manual EPG step it carries no
        // playlist_id.
        epgManager.enqueueUniquePeriodicWork("epg_sync", 2, (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) ((PeriodicWorkRequestBuilder) epgBuilder.setInitialDelay(1L, hours)).setBackoffDelay(10L, minutes)).build());
        WorkManagerImpl vodManager = WorkManagerImpl.getInstance(syroRaApp);
        WorkRequestBuilder vodBuilder = new PeriodicWorkRequestBuilder(VodSyncWorker.class, 12L, hours);
        vodBuilder.workSpec.constraints = constraints;
        // VOD differs from the other two jobs: a 12-hour period, a 15-minute backoff and policy
        // code 3.
        vodManager.enqueueUniquePeriodicWork("vod_sync", 3, (PeriodicWorkRequest) ((PeriodicWorkRequestBuilder) ((PeriodicWorkRequestBuilder) vodBuilder.setInitialDelay(12L, hours)).setBackoffDelay(15L, minutes)).build());
    }

    public static void enqueueVodLibrarySync(Context context, String playlistId) {
        Intrinsics.requireParam("context", context);
        Intrinsics.requireParam("playlistId", playlistId);
        MutableStateFlow mutableStateFlow = SyncStatus.state;
        SyncStatus.setPhase(SyncPhase.VOD, "Queued");
        WorkManager workManager = WorkManagerImpl.getInstance(context);
        // For example, playlist "abc" gives "vod_library_abc". Each playlist therefore gets its
        // own unique slot, and different playlists queue independently.
        String uniqueName = "vod_library_" + playlistId;
        WorkRequestBuilder vodBuilder = new OneTimeWorkRequestBuilder(VodSyncWorker.class);
        Object defaultNetworkRequest = NetworkRequestCompat.DEFAULT;
        LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
        NetworkRequestCompat networkRequest = new NetworkRequestCompat(null);
        Set triggers = CollectionUtils.toSet(contentUriTriggers);
        Constraints constraints = new Constraints(networkRequest, 2, false, false, false, false, -1L, -1L, triggers);
        vodBuilder.workSpec.constraints = constraints;
        Pair[] vodInput = {new Pair("playlist_id", playlistId)};
        DataBuilder vodData = new DataBuilder(1);
        Pair pair = vodInput[0];
        vodData.put((String) pair.first, pair.second);
        Data vodInputData = vodData.build();
        vodBuilder.workSpec.input = vodInputData;
        // Policy code 1 decides what happens when work under this playlist's name already exists.
        workManager.enqueueUniqueWork(uniqueName, 1, (OneTimeWorkRequest) ((OneTimeWorkRequestBuilder) ((OneTimeWorkRequestBuilder) vodBuilder.setExpedited()).setBackoffDelay(10L, TimeUnit.MINUTES)).build());
    }
}
