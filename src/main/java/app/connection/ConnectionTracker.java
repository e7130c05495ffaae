/*
 * Wraps binding to and unbinding from an Android service. bindSafely refuses a target whose
 * package carries the stopped flag. Otherwise it binds with the classic flag-based call, or, on
 * API 29 and later when an executor is given, through BindingUtils.bindWithExecutor. unbindSafely
 * swallows the exceptions unbindService raises, for example for a connection that is not bound.
 */
package app.connection;

import app.compat.BindingUtils;

import app.account.ipc.ServiceConnectionWrapper;

import app.startup.ContextHolder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ConnectionTracker {
    public static volatile ConnectionTracker instance;
    public static final Object lock = new Object();

    public final void unbindSafely(Context context, ServiceConnectionWrapper wrapper) {
        try {
            // IllegalArgumentException, IllegalStateException and NoSuchElementException from
            // unbinding are all ignored, so unbinding the same connection twice does not throw.
            context.unbindService(wrapper);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    public final boolean bindSafely(Context context, String tag, Intent intent, ServiceConnectionWrapper wrapper, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // The stopped-package test runs only for intents with an explicit component. If the
            // package is not installed, NameNotFoundException is swallowed and binding is still
            // attempted.
            try {
                // refuse to bind into a package that is in the stopped state
                if ((ContextHolder.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            // This path runs below API 29 or when no executor is supplied; it passes 4225 as the
            // bind flags and returns bindService's own result.
            return context.bindService(intent, wrapper, 4225);
        }
        return BindingUtils.bindWithExecutor(context, intent, executor, wrapper);
    }
}
