package app.navigation;

import android.content.Intent;
import android.net.Uri;

import com.syrora.MainActivity;
import com.syrora.worker.SyncScheduler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                SyncScheduler.INSTANCE.syncNow(this.activity, null);
                return Unit.INSTANCE;
            case 2:
                // The manual sync pipeline and the one_time_sync work are cancelled before the
                // state is marked cancelled.
                SyncScheduler.INSTANCE.cancelActiveSync(this.activity);
                return Unit.INSTANCE;
            case 3:
                // The channel, EPG and VOD work is cancelled before a fresh manual sync and a
                // one-off VOD sync are queued.
                SyncScheduler.INSTANCE.rescanAll(this.activity);
                return Unit.INSTANCE;
            default:
                // The picker is limited to application/json documents.
                this.activity.documentLauncher.launch(new String[]{"application/json"});
                return Unit.INSTANCE;
        }
    }
}
