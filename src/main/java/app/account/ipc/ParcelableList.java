/*
 * Parcelable that pairs a version with a list of Parcelables, written as one header-framed object:
 * field 1 holds the version, and a nested header with id 2 holds the count followed by each
 * element.
 */
package app.account.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.tvmaze.ParcelableCreator;
import app.ui.util.AppHelpers;

public final class ParcelableList extends I2.a_2 {
    public static final Parcelable.Creator<ParcelableList> CREATOR = new ParcelableCreator(4);

    public List items;
    public final int version;

    public ParcelableList(int version, List items) {
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = AppHelpers.beginObjectHeader(parcel, 20293);
        AppHelpers.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.version);
        List list = this.items;
        // A null list writes no field 2 at all, while an empty list writes a count of 0.
        if (list != null) {
            int beginObjectHeader2 = AppHelpers.beginObjectHeader(parcel, 2);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                // Every element must implement Parcelable, or the cast throws ClassCastException.
                Parcelable parcelable = (Parcelable) list.get(i2);
                // A null element takes up a single int, 0.
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // Writes a presence flag, then back-fills the element's byte length before its data.
                    int dataPosition = parcel.dataPosition();
                    parcel.writeInt(1);
                    int dataPosition2 = parcel.dataPosition();
                    parcelable.writeToParcel(parcel, 0);
                    int dataPosition3 = parcel.dataPosition();
                    // The slot that held 1 is overwritten with the length, so the length itself
                    // serves as the non-null marker; e.g. with the slot at 100 and the element's
                    // bytes from 104 to 124, the slot becomes 20 and writing resumes at 124.
                    parcel.setDataPosition(dataPosition);
                    parcel.writeInt(dataPosition3 - dataPosition2);
                    parcel.setDataPosition(dataPosition3);
                }
            }
            AppHelpers.finishObjectHeader(parcel, beginObjectHeader2);
        }
        AppHelpers.finishObjectHeader(parcel, beginObjectHeader);
    }
}
