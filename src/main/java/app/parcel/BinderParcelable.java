/*
 * Parcelable whose only payload is a binder. The binder is created lazily from a c_2 wrapping this
 * object, and onEvent is an empty hook.
 */
package app.parcel;

import E2.j_2;

import app.parcel.b_2;
import app.parcel.c_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderParcelable implements Parcelable {

    public b_2 binder;

    public void onEvent(int resultCode, Bundle data) {
    }

    public static final Creator<BinderParcelable> CREATOR = new j_2(18);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final synchronized void writeToParcel(Parcel out, int flags) {
        // The method is synchronized, so concurrent writes create at most one binder and every
        // parcel carries the same one.
        if (binder == null) {
            binder = new c_2(this);
        }
        out.writeStrongBinder(binder.asBinder());
    }
}
