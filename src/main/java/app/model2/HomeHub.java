/*
 * Keyed, titled group that holds an ArrayList of items. The key must be non-null. equals and
 * hashCode both depend on the key, the title and the full contents of the list.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

import java.util.ArrayList;

public final class HomeHub {
    public final String key;
    public final String title;
    public final ArrayList items;

    public HomeHub(String key, String title, ArrayList items) {
        // Throws at once on a null key, so hashCode can call key.hashCode without a guard.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.title = title;
        // The list is stored as passed, so changes made through the caller's reference alter this
        // object's hash and equality.
        this.items = items;
    }

    public String toString() {
        return "HomeHub(key=" + key + ", title=" + title + ", items=" + items + ")";
    }

    public int hashCode() {
        // key's hash times 31 and title go, with 31, into HashCombiner.combine, and the list's
        // hash is added. ArrayList.hashCode depends on every element in order.
        return items.hashCode() +
                HashCombiner.combine(key.hashCode() * 31, 31, title);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeHub)) {
            return false;
        }
        HomeHub homeHub = (HomeHub) other;
        if (!Intrinsics.areEqual(key, homeHub.key)) {
            return false;
        }
        if (!title.equals(homeHub.title)) {
            return false;
        }
        if (!items.equals(homeHub.items)) {
            return false;
        }
        return true;
    }
}
