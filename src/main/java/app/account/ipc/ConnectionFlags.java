/*
 * Parcelable holding five connection settings, written as one object framed by AppHelpers header
 * calls, with each field tagged by an id.
 */
package app.account.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import app.tvmaze.ParcelableCreator;
import app.ui.util.AppHelpers;

public final class ConnectionFlags extends I2.a_2 {
    public static final Parcelable.Creator<ConnectionFlags> CREATOR = new ParcelableCreator(6);

    public final boolean enabled;

    public final boolean secure;
    public final int timeoutMs;
    public final int maxRetries;
    public final int version;

    public ConnectionFlags(int version, int maxRetries, int timeoutMs, boolean enabled, boolean secure) {
        this.version = version;
        this.enabled = enabled;
        this.secure = secure;
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = AppHelpers.beginObjectHeader(parcel, 20293);
        AppHelpers.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.version);
        AppHelpers.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        AppHelpers.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        AppHelpers.writeIntPair(parcel, 4, 4);
        parcel.writeInt(this.maxRetries);
        AppHelpers.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.timeoutMs);
        AppHelpers.finishObjectHeader(parcel, beginObjectHeader);
    }
}
