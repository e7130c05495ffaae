/*
 * Combines Set and Collection with the Kotlin mapped-collection marker, and declares no members of
 * its own.
 */
package app.collections;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

public interface ReadOnlySet extends Set, Collection, KMappedMarker {
}
