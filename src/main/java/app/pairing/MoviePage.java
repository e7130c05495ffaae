/*
 * An immutable value holding one page of movies and a cursor string. equals, hashCode and toString
 * all use both fields, and all three accept a null cursor.
 */
package app.pairing;

import java.util.ArrayList;

public final class MoviePage {
    public final String cursor;
    public final ArrayList movies;

    /**
     * The constructor takes the cursor first and the list second, which is the reverse of the
     * order used by equals and toString.
     */
    public MoviePage(String str, ArrayList list) {
        this.movies = list;
        this.cursor = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoviePage)) {
            return false;
        }
        MoviePage moviePage = (MoviePage) obj;
        if (!this.movies.equals(moviePage.movies)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.cursor, moviePage.cursor);
    }

    @Override
    public int hashCode() {
        int hashCode = this.movies.hashCode() * 31;
        String str = this.cursor;
        // A null cursor adds 0. So a page with an empty list and no cursor hashes to 1 * 31 + 0 =
        // 31, because an empty ArrayList hashes to 1.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MoviePage(movies=");
        sb.append(this.movies);
        sb.append(", cursor=");
        sb.append(this.cursor);
        sb.append(")");
        return sb.toString();
    }
}
