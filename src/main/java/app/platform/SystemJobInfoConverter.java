/*
 * Holds the inputs for building platform jobs: the work configuration, a ComponentName for
 * SystemJobService resolved from the application context, and whether metered networks are
 * allowed.
 */
package app.platform;

import app.work.Logger2;
import app.work.WorkConfiguration;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    /**
     * The log tag is built once through Logger2.tagFor and shared by all instances.
     */
    public static final String TAG = Logger2.tagFor("SystemJobInfoConverter");
    public final WorkConfiguration workConfig;
    public final ComponentName component;
    public final boolean allowMetered;

    public SystemJobInfoConverter(Context context, WorkConfiguration clock, boolean allowMetered) {

        // The parameter named clock is what gets stored as workConfig.
        this.workConfig = clock;
        // The application context supplies the package for the ComponentName, whatever kind of
        // context the caller passed in.
        Context applicationContext = context.getApplicationContext();
        this.component = new ComponentName(applicationContext, SystemJobService.class);
        this.allowMetered = allowMetered;
    }
}
