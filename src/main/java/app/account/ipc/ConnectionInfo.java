/*
 * Parcelable record of nine connection details, written as one header-framed object whose fields
 * carry ids 1 to 9 in declaration order, from kind first to secondaryId last.
 */
package app.account.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import app.tvmaze.ParcelableCreator;
import app.ui.util.AppHelpers;

public final class ConnectionInfo extends I2.a_2 {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ParcelableCreator(5);
    public final int kind;
    public final int status;
    public final int code;
    /**
     * startTime and endTime are the only longs, so they are tagged with width 8 rather than 4 when
     * written.
     */
    public final long startTime;
    public final long endTime;
    public final String name;
    public final String description;
    public final int primaryId;
    public final int secondaryId;

    public ConnectionInfo(int kind, int status, int code, long startTime, long endTime, String name, String description, int primaryId, int secondaryId) {
        this.kind = kind;
        this.status = status;
        this.code = code;
        this.startTime = startTime;
        this.endTime = endTime;
        this.name = name;
        this.description = description;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Before each raw int or long, writeIntPair receives the field id and the value's width, 4
        // for ints and 8 for longs; the two strings instead go through writeStringField, which
        // takes the id itself. Renumbering or reordering an id changes the written layout that any
        // reader of this type depends on.
        int beginObjectHeader = AppHelpers.beginObjectHeader(parcel, 20293);
        AppHelpers.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.kind);
        AppHelpers.writeIntPair(parcel, 2, 4);
        parcel.writeInt(this.status);
        AppHelpers.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.code);
        AppHelpers.writeIntPair(parcel, 4, 8);
        parcel.writeLong(this.startTime);
        AppHelpers.writeIntPair(parcel, 5, 8);
        parcel.writeLong(this.endTime);
        AppHelpers.writeStringField(parcel, 6, this.name);
        AppHelpers.writeStringField(parcel, 7, this.description);
        AppHelpers.writeIntPair(parcel, 8, 4);
        parcel.writeInt(this.primaryId);
        AppHelpers.writeIntPair(parcel, 9, 4);
        parcel.writeInt(this.secondaryId);
        AppHelpers.finishObjectHeader(parcel, beginObjectHeader);
    }
}
