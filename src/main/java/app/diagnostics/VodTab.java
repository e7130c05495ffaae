/*
 * Value object for one browser tab's state: a required tab name plus an optional category, a
 * loading flag, and an optional title count and elapsed time. Equality and the hash cover all five
 * fields and handle null for the three nullable ones, and toString prints them under the
 * VodBrowserActivity prefix.
 */
package app.diagnostics;

import app.hash.HashUtil;
import app.runtime.NullChecks;

public final class VodTab {
    public final String category;
    public final Long elapsedMs;
    public final boolean isLoading;
    public final String tab;
    public final Integer titleCount;

    /**
     * Parameter order differs from field order (tab, category, isLoading, titleCount, elapsedMs),
     * and only tab goes through the null check.
     */
    public VodTab(String tab, String category, boolean isLoading, Integer titleCount, Long elapsedMs) {
        NullChecks.checkParameter("tab", tab);
        this.tab = tab;
        this.category = category;
        this.isLoading = isLoading;
        this.titleCount = titleCount;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VodTab)) {
            return false;
        }
        VodTab vodTab = (VodTab) obj;
        if (!NullChecks.areEqual(this.tab, vodTab.tab)) {
            return false;
        }
        if (!NullChecks.areEqual(this.category, vodTab.category)) {
            return false;
        }
        if (this.isLoading != vodTab.isLoading) {
            return false;
        }
        if (!NullChecks.areEqual(this.titleCount, vodTab.titleCount)) {
            return false;
        }
        if (!NullChecks.areEqual(this.elapsedMs, vodTab.elapsedMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int tabHash = this.tab.hashCode() * 31;
        String category = this.category;
        // Each nullable field adds 0 when null; for example, a tab with only a name hashes as
        // combineBoolean(tab hash * 961, 31, isLoading) * 31.
        int withLoading = HashUtil.combineBoolean((tabHash + (category == null ? 0 : category.hashCode())) * 31, 31, this.isLoading);
        Integer titleCount = this.titleCount;
        int withCount = (withLoading + (titleCount == null ? 0 : titleCount.hashCode())) * 31;
        Long elapsedMs = this.elapsedMs;
        return withCount + (elapsedMs != null ? elapsedMs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VodBrowserActivity(tab=" + this.tab + ", category=" + this.category + ", isLoading=" + this.isLoading + ", titleCount=" + this.titleCount + ", elapsedMs=" + this.elapsedMs + ")";
    }
}
