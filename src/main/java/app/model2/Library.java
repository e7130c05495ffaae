/*
 * Immutable description of a library with an integer key, a title and a type. equals and hashCode
 * use all three fields.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import app.settings.HashCombiner;

public final class Library {
    public final int key;
    public final String title;
    public final String type;

    /**
     * The parameters arrive as title, type, key, which differs from the field order that toString
     * and equals follow.
     */
    public Library(String title, String type, int key) {
        this.key = key;
        this.title = title;
        this.type = type;
    }

    public String toString() {
        return "Library(key=" + key + ", title=" + title + ", type=" + type + ")";
    }

    public int hashCode() {
        // Integer.hashCode(key) is the key itself. key times 31 and title go, with 31, into
        // HashCombiner.combine, and type's hash is added directly.
        return type.hashCode() +
                HashCombiner.combine(Integer.hashCode(key) * 31, 31, title);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Library)) {
            return false;
        }
        Library library = (Library) other;
        // The key is a primitive and is compared first; title and type are then compared
        // null-safely.
        if (key != library.key) {
            return false;
        }
        if (!Intrinsics.areEqual(title, library.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, library.type)) {
            return false;
        }
        return true;
    }
}
