/*
 * Immutable pairing of a UserListEntity with a list of items, compared through Y4.k_2.a on each
 * field and hashed as the list's hash times 31 plus the items' hash.
 */
package app.repository;

import com.syrora.data.db.entity.UserListEntity;

import java.util.List;

public final class UserListPreview {
    public final List items;
    public final UserListEntity list;

    public UserListPreview(UserListEntity userListEntity, List list) {
        this.list = userListEntity;
        this.items = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserListPreview)) {
            return false;
        }
        UserListPreview userListPreview = (UserListPreview) other;
        return Y4.k_2.a(this.list, userListPreview.list) && Y4.k_2.a(this.items, userListPreview.items);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so a null list or null items throws
        // NullPointerException.
        return this.items.hashCode() + (this.list.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserListPreview(list=" + this.list + ", items=" + this.items + ")";
    }
}
