/*
 * A named server entry with an address and an optional ID. Equality covers name, address and id,
 * and hashCode treats a null id as 0 but needs a non-null name. Read-only accessors expose name
 * and address.
 */
package app.model;

import app.settings.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.billing.PlayBillingHelpers;

public final class Server {
    public final String address;
    public final String id;
    public final String name;

    /**
     * Nothing is validated. hashCode calls name.hashCode() directly, so a null name fails only
     * when the object is hashed.
     */
    public Server(String name, String address, String id) {
        this.name = name;
        this.address = address;
        this.id = id;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Server)) {
            return false;
        }
        Server server = (Server) obj;
        if (!Intrinsics.areEqual(this.name, server.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, server.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, server.id)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // name times 31 is combined with address, then id is added, counting as 0 when null.
        int iCombine = HashCombiner.combine(this.name.hashCode() * 31, 31, this.address);
        String id = this.id;
        return iCombine + (id == null ? 0 : id.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Server(name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", id=");
        return PlayBillingHelpers.appendTwo(sb, this.id, ")");
    }
}
