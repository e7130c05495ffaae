/*
 * Four scrobble action constants, plus a companion holder and a publication-mode lazy value that
 * yields the serializer for this enum.
 */
package trakt.api;

import app.kotlin.LazyFactory;
import app.kotlin.LazyMode;
import app.settings2.LazyValueProvider;

public enum ScrobbleAction {
    START,
    PAUSE,
    STOP,
    SCROBBLE;

    public static final ScrobbleActionCompanion Companion = new ScrobbleActionCompanion();
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new LazyValueProvider(4));
}
