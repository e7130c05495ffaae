/*
 * Immutable record of an account's username, status, optional expiry value and two connection
 * counts, compared, hashed and printed over all five fields.
 */
package app.xtream;

public final class XtreamUserInfo {
    public final String username;
    public final String status;
    public final Long expDate;
    public final int activeConnections;
    public final int maxConnections;

    public XtreamUserInfo(String username, String status, Long expDate, int activeConnections, int maxConnections) {
        this.username = username;
        this.status = status;
        this.expDate = expDate;
        this.activeConnections = activeConnections;
        this.maxConnections = maxConnections;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XtreamUserInfo)) {
            return false;
        }
        XtreamUserInfo other = (XtreamUserInfo) obj;
        // The three object fields go through Y4.k_2.a and the two int counts compare directly with
        // ==.
        return Y4.k_2.a(this.username, other.username) && Y4.k_2.a(this.status, other.status) && Y4.k_2.a(this.expDate, other.expDate) && this.activeConnections == other.activeConnections && this.maxConnections == other.maxConnections;
    }

    @Override
    public final int hashCode() {
        // username.hashCode() is called without a null check, so a null username throws here,
        // while a null expDate below adds 0.
        int hashCode = C.o_2.a(this.username.hashCode() * 31, 31, this.status);
        Long expDate = this.expDate;
        int hashCode2 = (hashCode + (expDate == null ? 0 : expDate.hashCode())) * 31;
        return Integer.hashCode(this.maxConnections) + p.h_2.a(this.activeConnections, hashCode2, 31);
    }

    @Override
    public final String toString() {
        // Produces text such as XtreamUserInfo(username=..., maxConnections=2), with the last
        // count and closing bracket appended by C.o_2.l.
        StringBuilder sb = new StringBuilder("XtreamUserInfo(username=");
        sb.append(this.username);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", expDate=");
        sb.append(this.expDate);
        sb.append(", activeConnections=");
        sb.append(this.activeConnections);
        sb.append(", maxConnections=");
        return C.o_2.l(sb, this.maxConnections, ")");
    }
}
