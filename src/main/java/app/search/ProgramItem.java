/*
 * Wraps a program search result as a DisplayItem titled by the result's title field. Equality,
 * hash and text all delegate to that result.
 */
package app.search;

import com.syrora.data.db.model.ProgramSearchResult;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramItem implements DisplayItem {
    public final ProgramSearchResult item;

    public ProgramItem(ProgramSearchResult programSearchResult) {
        Intrinsics.checkNotNullParameter(programSearchResult, "item");
        this.item = programSearchResult;
    }

    @Override // app.search.DisplayItem
    public final String getTitle() {
        return this.item.title;
    }

    /**
     * Equal only to another ProgramItem with an equal result, consistent with hashCode. Sets and
     * maps therefore treat wrappers of equal results as one entry.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramItem)) {
            return false;
        }
        ProgramItem programItem = (ProgramItem) obj;
        if (!Intrinsics.areEqual(this.item, programItem.item)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "Program(item=" + this.item + ")";
    }
}
