/*
 * Gives one Parcelable.Creator class five roles, chosen by the number a passed to its constructor.
 * createFromParcel builds that type from a Parcel, and newArray makes an array of the same type.
 * Both switch on a in the same way, so one instance always produces matching objects and arrays.
 * Any value of a other than 0 to 3 falls through to PlaybackStateCompat.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class a_2 implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Case 0 wraps a ResultReceiver read with the platform creator, case 1 a QueueItem, case 2
        // a Token, case 3 a ParcelableVolumeInfo, and any other value a PlaybackStateCompat.
        switch (this.a) {
            case 0:
                MediaSessionCompat$ResultReceiverWrapper resultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                resultReceiverWrapper.d = ResultReceiver.CREATOR.createFromParcel(parcel);
                return resultReceiverWrapper;
            case 1:
                return new MediaSessionCompat$QueueItem(parcel);
            case 2:
                // The nested parcelable is read with a null class loader, so the framework's
                // default loader resolves its class.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 3:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                // Parcel reads are positional, so the five ints must be read in the order d, f, g,
                // h, e in which they sit in the parcel.
                parcelableVolumeInfo.d = parcel.readInt();
                parcelableVolumeInfo.f = parcel.readInt();
                parcelableVolumeInfo.g = parcel.readInt();
                parcelableVolumeInfo.h = parcel.readInt();
                parcelableVolumeInfo.e = parcel.readInt();
                return parcelableVolumeInfo;
            default:
                return new PlaybackStateCompat(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.a) {
            case 0:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 1:
                return new MediaSessionCompat$QueueItem[i];
            case 2:
                return new MediaSessionCompat$Token[i];
            case 3:
                return new ParcelableVolumeInfo[i];
            default:
                return new PlaybackStateCompat[i];
        }
    }
}
