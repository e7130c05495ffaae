/*
 * Holds the resume state for PlaylistRepository.loadUserListEntries, keeping a list name, item and
 * source collections, an iterator, a batch list, a UserListEntity and an existing entry. p stores
 * the resume value, sets bit 31 of label and re-enters with two nulls and itself.
 */
package app.repository;

import com.syrora.data.db.entity.UserListEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class UserListSaveContinuation extends Q4.c_2 {
    public String listName;
    public Collection items;
    public Iterator iterator;
    public List batch;
    public UserListEntity list;
    public Object existing;
    public Collection sources;
    public PlaylistRepository savedRepository;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public UserListSaveContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object invokeResult) {
        this.result = invokeResult;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadUserListEntries(null, null, this);
    }
}
