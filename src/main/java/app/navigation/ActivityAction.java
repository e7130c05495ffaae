package app.navigation;

import android.content.Intent;
import android.net.Uri;

import com.syrora.MainActivity;
import com.syrora.worker.VodSyncWorker;

import A.d_2;
import M1.L_2;
import M1.m_2;
import W1.h_2;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import app.sync2.SyncPhase;
import app.sync2.SyncState;
import app.sync2.SyncStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import m5.W_2;
import sync.SyncScheduler;

import java.util.concurrent.TimeUnit;

/**
 * Kind 0 opens subscription management, 1 enqueues a manual sync, 2 cancels sync, 3 restarts all
 * syncs, and any other kind opens a JSON document picker.
 */
public final class ActivityAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                // startActivity throws ActivityNotFoundException when no app can handle the VIEW
                // intent.
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?package=" + mainActivity.getPackageName())));
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity2 = this.activity;
                Intrinsics.f("context", mainActivity2);
                SyncScheduler.enqueueManualSync(mainActivity2, null, false);
                return Unit.INSTANCE;
            case 2:
                MainActivity context = this.activity;
                Intrinsics.f("context", context);
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                // The manual sync pipeline and the one_time_sync tag are both cancelled before the
                // state is marked CANCELLED, so the UI changes only after cancellation has been
                // requested.
                workManager.r0("manual_sync_pipeline");
                WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(context);
                m_2 tracer = workManagerImpl.h.m;
                String concat = "CancelWorkByTag_".concat("one_time_sync");
                h_2 serialExecutor = workManagerImpl.j.a;
                Intrinsics.e("workManagerImpl.workTask\u2026ecutor.serialTaskExecutor", serialExecutor);
                L_2.O(tracer, concat, serialExecutor, new d_2(23, workManagerImpl));
                W_2 stateFlow = SyncStateKt.stateFlow;
                Object value;
                // Retry until the cancelled phase is stored without a concurrent update in between.
                while (!stateFlow.h(value = stateFlow.getValue(),
                        SyncState.copy$default((SyncState) value, SyncPhase.CANCELLED, null, 0, 0, 0, null, 0L, null, null, 450))) {}
                return Unit.INSTANCE;
            case 3:
                MainActivity context2 = this.activity;
                Intrinsics.f("context", context2);
                // The channel, EPG and VOD work is cancelled before a fresh manual sync is queued.
                WorkManagerImpl.getInstance(context2).r0("channel_sync");
                WorkManagerImpl.getInstance(context2).r0("epg_sync");
                WorkManagerImpl.getInstance(context2).r0("vod_sync");
                SyncScheduler.enqueueManualSync(context2, null, false);
                // This is followed by a separate one-off VodSyncWorker request built with a
                // 10-minute duration.
                WorkManagerImpl.getInstance(context2).x(((OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(VodSyncWorker.class).e(10L, TimeUnit.MINUTES)).b());
                return Unit.INSTANCE;
            default:
                // The picker is limited to application/json documents.
                this.activity.documentLauncher.launch(new String[]{"application/json"});
                return Unit.INSTANCE;
        }
    }
}
