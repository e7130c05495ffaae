/*
 * A list entry that shows a section title. Equality and hash use only the title, so two headers
 * with the same text compare equal.
 */
package app.multiview;

import Y0.a_2;

import Y4.Intrinsics;

public final class SectionHeader extends ListItem {
    public final String title;

    public SectionHeader(String str) {
        this.title = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionHeader)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((SectionHeader) obj).title);
    }

    @Override
    public final int hashCode() {
        // Dereferences title directly, unlike ChannelItem's null-tolerant playlist name.
        return this.title.hashCode();
    }

    @Override
    public final String toString() {
        return a_2.q(new StringBuilder("SectionHeader(title="), this.title, ")");
    }
}
