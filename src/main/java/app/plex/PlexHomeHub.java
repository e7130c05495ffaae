/*
 * Immutable value for one home hub: a required key, a title and its list of items, compared and
 * hashed field by field.
 */
package app.plex;

import app.settings.HashCombiner;
import Y4.Intrinsics;

import java.util.List;

public final class PlexHomeHub {
    public final String key;
    public final String title;
    public final List items;

    public PlexHomeHub(String str, String str2, List list) {
        // key and items are checked at construction, so hashCode can call hashCode on both without
        // a null test; title is left unchecked.
        Intrinsics.checkNotNullParameter("key", str);
        Intrinsics.checkNotNullParameter("items", list);
        this.key = str;
        this.title = str2;
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlexHomeHub)) {
            return false;
        }
        PlexHomeHub plexHomeHub = (PlexHomeHub) obj;
        String str = plexHomeHub.key;
        // items compare through the list's own equals, so two hubs match only when their items are
        // equal in the same order.
        return Intrinsics.areEqual(this.key, str) && Intrinsics.areEqual(this.title, plexHomeHub.title) && Intrinsics.areEqual(this.items, plexHomeHub.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode() + HashCombiner.combine(this.key.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        return "PlexHomeHub(key=" + this.key + ", title=" + this.title + ", items=" + this.items + ")";
    }
}
