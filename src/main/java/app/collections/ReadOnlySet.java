package app.collections;

import app.collections.marker.ReadOnlyMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Combines Set with ReadOnlyMarker and declares no methods of its own.
 */
public interface ReadOnlySet extends Set, Collection, ReadOnlyMarker {
}
