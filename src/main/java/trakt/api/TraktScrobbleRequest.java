/*
 * Immutable scrobble request body carrying an optional movie, episode and show, a required
 * progress value, and an optional app version and date. TraktScrobbleRequestSerializer fills the
 * mask constructor after decoding, and that constructor requires progress to be present. The
 * positional constructor builds requests in code, and its last argument clears chosen media
 * fields. equals, hashCode and toString cover all six fields.
 */
package trakt.api;

import app.kotlin.KotlinChecks;
import app.serialization.internal.MissingFields;
import app.util.HashCodes;
import app.util.StringBuilders;

public final class TraktScrobbleRequest {
    public static final TraktScrobbleRequestCompanion Companion = new TraktScrobbleRequestCompanion();
    public final MovieRequest movie;
    public final TraktEpisode episode;
    public final TraktShow show;
    public final float progress;
    public final String appVersion;
    public final String appDate;

    /**
     * Mask bits follow descriptor order: 1 movie, 2 episode, 4 show, 8 progress, 16 app_version,
     * 32 app_date. For example, movie and progress decoded gives 9, which passes the progress
     * check and leaves episode, show and both app strings null.
     */
    public TraktScrobbleRequest(int i, MovieRequest movieRequest, TraktEpisode traktEpisode, TraktShow traktShow, float f, String str, String str2) {
        // Bit 3 ("progress") is required
        if (8 != (i & 8)) {
            MissingFields.throwMissingFieldException(i, 8, TraktScrobbleRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((i & 1) == 0) {
            this.movie = null;
        } else {
            this.movie = movieRequest;
        }
        if ((i & 2) == 0) {
            this.episode = null;
        } else {
            this.episode = traktEpisode;
        }
        if ((i & 4) == 0) {
            this.show = null;
        } else {
            this.show = traktShow;
        }
        this.progress = f;
        if ((i & 16) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = str;
        }
        if ((i & 32) == 0) {
            this.appDate = null;
        } else {
            this.appDate = str2;
        }
    }

    /**
     * appDate is always null here; for example, passing i = 6 keeps movieRequest but drops episode
     * and show even if non-null arguments were given.
     */
    public TraktScrobbleRequest(MovieRequest movieRequest, TraktEpisode traktEpisode, TraktShow traktShow, float f, String str, int i) {
        // Set bits in i leave movie, episode or show at null
        this.movie = (i & 1) != 0 ? null : movieRequest;
        this.episode = (i & 2) != 0 ? null : traktEpisode;
        this.show = (i & 4) != 0 ? null : traktShow;
        this.progress = f;
        this.appVersion = str;
        this.appDate = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return (obj instanceof TraktScrobbleRequest) && KotlinChecks.areEqual(this.movie, ((TraktScrobbleRequest) obj).movie) && KotlinChecks.areEqual(this.episode, ((TraktScrobbleRequest) obj).episode) && KotlinChecks.areEqual(this.show, ((TraktScrobbleRequest) obj).show) && Float.compare(this.progress, ((TraktScrobbleRequest) obj).progress) == 0 && KotlinChecks.areEqual(this.appVersion, ((TraktScrobbleRequest) obj).appVersion) && KotlinChecks.areEqual(this.appDate, ((TraktScrobbleRequest) obj).appDate);
    }

    @Override
    public final int hashCode() {
        MovieRequest movieRequest = this.movie;
        int iHashCode = (movieRequest == null ? 0 : movieRequest.hashCode()) * 31;
        TraktEpisode traktEpisode = this.episode;
        int iHashCode2 = (iHashCode + (traktEpisode == null ? 0 : traktEpisode.hashCode())) * 31;
        TraktShow traktShow = this.show;
        // progress is folded in through HashCodes.addFloat between the show and appVersion terms;
        // null references contribute 0.
        int iA = HashCodes.addFloat(this.progress, (iHashCode2 + (traktShow == null ? 0 : traktShow.hashCode())) * 31, 31);
        String str = this.appVersion;
        int iHashCode3 = (iA + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.appDate;
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TraktScrobbleRequest(movie=");
        sb.append(this.movie);
        sb.append(", episode=");
        sb.append(this.episode);
        sb.append(", show=");
        sb.append(this.show);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", appDate=");
        return StringBuilders.appendAndBuild(sb, this.appDate, ")");
    }
}
