/*
 * Parcelable bundle of a nested ConnectionFlags, two booleans, an int and two optional int arrays,
 * written as one header-framed object with field ids 1 to 6 in declaration order.
 */
package app.account.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import app.tvmaze.ParcelableCreator;
import app.ui.util.AppHelpers;

public final class ParcelableRequestParams extends I2.a_2 {
    public static final Parcelable.Creator<ParcelableRequestParams> CREATOR = new ParcelableCreator(8);
    public final ConnectionFlags flags;
    public final boolean firstEnabled;
    public final boolean secondEnabled;
    public final int[] firstValues;
    public final int value;
    public final int[] secondValues;

    public ParcelableRequestParams(ConnectionFlags flags, boolean firstEnabled, boolean secondEnabled, int[] firstValues, int value, int[] secondValues) {
        this.flags = flags;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
        this.firstValues = firstValues;
        this.value = value;
        this.secondValues = secondValues;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = AppHelpers.beginObjectHeader(parcel, 20293);
        // Only this field receives the caller's flags i, which are passed to
        // AppHelpers.writeParcelable along with the nested object.
        AppHelpers.writeParcelable(parcel, 1, this.flags, i);
        AppHelpers.writeIntPair(parcel, 2, 4);
        // Both booleans are written as the ints 1 or 0.
        parcel.writeInt(this.firstEnabled ? 1 : 0);
        AppHelpers.writeIntPair(parcel, 3, 4);
        parcel.writeInt(this.secondEnabled ? 1 : 0);
        // Each array gets its own begin and finish header pair carrying its id, 4 or 6. A null
        // array writes nothing for that id, so the arrays are optional while the booleans and
        // value are always written.
        int[] firstArray = this.firstValues;
        if (firstArray != null) {
            int beginObjectHeader2 = AppHelpers.beginObjectHeader(parcel, 4);
            parcel.writeIntArray(firstArray);
            AppHelpers.finishObjectHeader(parcel, beginObjectHeader2);
        }
        AppHelpers.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.value);
        int[] secondArray = this.secondValues;
        if (secondArray != null) {
            int beginObjectHeader3 = AppHelpers.beginObjectHeader(parcel, 6);
            parcel.writeIntArray(secondArray);
            AppHelpers.finishObjectHeader(parcel, beginObjectHeader3);
        }
        // Each finishObjectHeader takes the value its own beginObjectHeader returned, so the
        // nested pairs for ids 4 and 6 must close before this outer pair closes.
        AppHelpers.finishObjectHeader(parcel, beginObjectHeader);
    }
}
