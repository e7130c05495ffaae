/*
 * Immutable scrobble response with a required id, action and progress, plus an optional movie,
 * episode, show and a sharing map of string keys to booleans. TraktScrobbleResponseSerializer
 * decodes into the mask constructor. That is the only constructor here, and it rejects responses
 * missing any required field. The static childSerializers array is built once at class load and
 * shared with the serializer for the action and sharing elements.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.Serializer;
import app.serialization.internal.BooleanSerializer;
import app.serialization.internal.MissingFields;
import app.serialization.internal.StringKeyMapSerializer;
import app.serialization.internal.StringSerializer;
import app.util.HashCodes;
import java.util.Map;

public final class TraktScrobbleResponse {
    public static final TraktScrobbleResponseCompanion Companion = new TraktScrobbleResponseCompanion();
    public static final Serializer[] childSerializers;
    public final long id;
    public final ScrobbleAction action;
    public final float progress;
    public final MovieRequest movie;
    public final TraktEpisode episode;
    public final TraktShow show;
    public final Map sharing;

    static {
        Serializer actionSerializer = ScrobbleAction.Companion.serializer();
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Only index 1 (the action enum serializer) and index 6 (a map with boolean values) are
        // set, and the serializer supplies the rest itself. The action entry is read from the
        // ScrobbleAction lazy value, so loading this class reads that value.
        childSerializers = new Serializer[]{null, actionSerializer, null, null, null, null, new StringKeyMapSerializer(booleanSerializer)};
    }

    /**
     * Mask 7 covers id, action and progress. For example, a response with id and progress but no
     * action has mask 5, and 5 & 7 = 5 ≠ 7, so it throws. Higher bits 8, 16, 32 and 64 gate movie,
     * episode, show and sharing.
     */
    public TraktScrobbleResponse(int i, long j, ScrobbleAction scrobbleAction, float f, MovieRequest movieRequest, TraktEpisode traktEpisode, TraktShow traktShow, Map map) {
        // Bits 0-2 ("id", "action", "progress") are required
        if (7 != (i & 7)) {
            MissingFields.throwMissingFieldException(i, 7, TraktScrobbleResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = j;
        this.action = scrobbleAction;
        this.progress = f;
        if ((i & 8) == 0) {
            this.movie = null;
        } else {
            this.movie = movieRequest;
        }
        if ((i & 16) == 0) {
            this.episode = null;
        } else {
            this.episode = traktEpisode;
        }
        if ((i & 32) == 0) {
            this.show = null;
        } else {
            this.show = traktShow;
        }
        if ((i & 64) == 0) {
            this.sharing = null;
        } else {
            this.sharing = map;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // action uses reference equality, which is exact for enum constants; progress uses
        // Float.compare.
        return (obj instanceof TraktScrobbleResponse) && this.id == ((TraktScrobbleResponse) obj).id && this.action == ((TraktScrobbleResponse) obj).action && Float.compare(this.progress, ((TraktScrobbleResponse) obj).progress) == 0 && KotlinChecks.areEqual(this.movie, ((TraktScrobbleResponse) obj).movie) && KotlinChecks.areEqual(this.episode, ((TraktScrobbleResponse) obj).episode) && KotlinChecks.areEqual(this.show, ((TraktScrobbleResponse) obj).show) && KotlinChecks.areEqual(this.sharing, ((TraktScrobbleResponse) obj).sharing);
    }

    public final int hashCode() {
        // Starts as (Long.hashCode(id) * 31 + action.hashCode()) * 31 before progress is added;
        // each later field is then added and multiplied by 31 in declaration order.
        int iA = HashCodes.addFloat(this.progress, (this.action.hashCode() + (Long.hashCode(this.id) * 31)) * 31, 31);
        MovieRequest movieRequest = this.movie;
        int iHashCode = (iA + (movieRequest == null ? 0 : movieRequest.hashCode())) * 31;
        TraktEpisode traktEpisode = this.episode;
        int iHashCode2 = (iHashCode + (traktEpisode == null ? 0 : traktEpisode.hashCode())) * 31;
        TraktShow traktShow = this.show;
        int iHashCode3 = (iHashCode2 + (traktShow == null ? 0 : traktShow.hashCode())) * 31;
        Map map = this.sharing;
        return iHashCode3 + (map != null ? map.hashCode() : 0);
    }

    public final String toString() {
        return "TraktScrobbleResponse(id=" + this.id + ", action=" + this.action + ", progress=" + this.progress + ", movie=" + this.movie + ", episode=" + this.episode + ", show=" + this.show + ", sharing=" + this.sharing + ')';
    }
}
