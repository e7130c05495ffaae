/*
 * Abstract registration record tying a client to a version and an extras bundle; subclasses
 * implement deliver and hasChanged, and unregister takes the record back out of the client's k
 * collection.
 */
package app.account.ipc;

import android.os.Bundle;

import app.tvmaze.ResultCallback;

public abstract class ConnectionHolder {
    /**
     * The constructor sets client and connected to the same object.
     */
    public final com.google.android.gms.common.internal.a_2 client;

    public final com.google.android.gms.common.internal.a_2 connected;

    public Boolean active;

    public boolean handled;
    public final int clientVersion;
    public final Bundle extras;

    public abstract void deliver(ResultCallback callback);

    public abstract boolean hasChanged();

    public ConnectionHolder(com.google.android.gms.common.internal.a_2 client, int clientVersion, Bundle extras) {
        this.client = client;
        this.connected = client;
        this.active = Boolean.TRUE;
        this.handled = false;
        this.clientVersion = clientVersion;
        this.extras = extras;
    }

    /**
     * Clears active under this holder's lock, then removes the holder from connected.k under that
     * collection's lock; the two locks are taken one after the other, never nested.
     */
    public final void unregister() {
        synchronized (this) {
            this.active = null;
        }
        synchronized (this.connected.k) {
            this.connected.k.remove(this);
        }
    }
}
