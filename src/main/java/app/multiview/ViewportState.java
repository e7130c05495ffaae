package app.multiview;

import o.I;

import Y0.a_2;

import Y4.Intrinsics;

/**
 * A snapshot of one viewport: the channel it shows, its name, whether it is loading and an error
 * text. Equality and hash use all four fields. The mask constructor fills defaults, and
 * copy$default swaps the error while clearing the loading flag.
 */
public final class ViewportState {
    public final String channelId;
    public final String channelName;
    public final String error;
    public final boolean isLoading;

    /**
     * The parameter order is id, name, error, loading, which differs from the field order.
     */
    public ViewportState(String str, String str2, String str3, boolean z) {
        this.channelId = str;
        this.channelName = str2;
        this.isLoading = z;
        this.error = str3;
    }

    /**
     * Bit 8 of the mask keeps the old error; otherwise str is used. The id and name are always
     * kept and isLoading is always false. For example, copy$default(v, "timeout", 0) gives error
     * "timeout" and isLoading false.
     */
    public static /* synthetic */ ViewportState copy$default(ViewportState viewportState, String str, int i) {
        if ((i & 8) != 0) {
            str = viewportState.error;
        }
        // Throws NullPointerException when viewportState is null.
        viewportState.getClass();
        return new ViewportState(viewportState.channelId, viewportState.channelName, str, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewportState)) {
            return false;
        }
        ViewportState viewportState = (ViewportState) obj;
        return Intrinsics.areEqual(this.channelId, viewportState.channelId) && Intrinsics.areEqual(this.channelName, viewportState.channelName) && this.isLoading == viewportState.isLoading && Intrinsics.areEqual(this.error, viewportState.error);
    }

    @Override
    public final int hashCode() {
        String str = this.channelId;
        // A null id, name or error each contributes 0 to the hash.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.channelName;
        int iHashBool = I.b((iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.isLoading);
        String str3 = this.error;
        return iHashBool + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return a_2.q(new StringBuilder("ViewportState(channelId=").append(this.channelId).append(", channelName=").append(this.channelName).append(", isLoading=").append(this.isLoading).append(", error="), this.error, ")");
    }

    public ViewportState(int i, String str, String str2, boolean z) {
        // Bits 1, 2 and 4 replace id, name and loading with null, null and false, and the error is
        // always null. For example, mask 15 yields an empty viewport, while mask 8 keeps all three
        // given values.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, null, (i & 4) != 0 ? false : z);
    }
}
