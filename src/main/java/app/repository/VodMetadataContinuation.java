/*
 * Holds the resume state for PlaylistRepository.loadBrowserItems, saving a VOD id, an item
 * collection, an iterator, the current entry, a metadata object and a ChannelWithOverrides.
 */
package app.repository;

import com.syrora.data.db.model.ChannelWithOverrides;

import java.util.Collection;
import java.util.Iterator;

public final class VodMetadataContinuation extends Q4.c_2 {
    public String vodId;
    public Collection items;
    public Iterator iterator;
    public Object entry;
    public PlaylistRepository savedRepository;
    public Object metadata;
    public ChannelWithOverrides channel;
    public Object result;
    public int label;
    public final PlaylistRepository repository;

    public VodMetadataContinuation(PlaylistRepository repository, Q4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object p(Object invokeResult) {
        this.result = invokeResult;
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are null, so only this object carries state into the re-entered
        // loadBrowserItems call.
        return this.repository.loadBrowserItems(null, null, this);
    }
}
