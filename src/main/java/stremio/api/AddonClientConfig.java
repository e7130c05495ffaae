/*
 * Holds a fixed set of addon client limits. The only constructor sets both item counts to 100 and
 * tracking to true, and the fields are final, so every instance compares equal to every other and
 * they all share one hash code. equals, hashCode and toString all cover the same three fields in
 * the same order.
 */
package stremio.api;

import app.layout.IntComparator;

public final class AddonClientConfig {
    public final int maxCatalogItems;
    public final int catalogPageSize;
    public final boolean appendTracking;

    public AddonClientConfig() {
        this.maxCatalogItems = 100;
        this.catalogPageSize = 100;
        this.appendTracking = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddonClientConfig)) {
            return false;
        }
        AddonClientConfig addonClientConfig = (AddonClientConfig) o;
        if (this.maxCatalogItems != addonClientConfig.maxCatalogItems) {
            return false;
        }
        if (this.catalogPageSize != addonClientConfig.catalogPageSize) {
            return false;
        }
        return this.appendTracking == addonClientConfig.appendTracking;
    }

    @Override
    public final int hashCode() {
        // The boolean's hash is added to a value that IntComparator.combineInt builds from the
        // page size and the item count's hash times 31.
        return Boolean.hashCode(this.appendTracking) + IntComparator.combineInt(this.catalogPageSize, Integer.hashCode(this.maxCatalogItems) * 31, 31);
    }

    @Override
    public final String toString() {
        return "AddonClientConfig(maxCatalogItems=" + this.maxCatalogItems + ", catalogPageSize=" + this.catalogPageSize + ", appendTracking=" + this.appendTracking + ")";
    }
}
