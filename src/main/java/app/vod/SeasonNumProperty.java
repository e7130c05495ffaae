/*
 * Exposes VodEpisodeEntity's seasonNum getter as one shared Kotlin property reference object.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

public final class SeasonNumProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SeasonNumProperty INSTANCE = new SeasonNumProperty(VodEpisodeEntity.class, "seasonNum", "getSeasonNum()I", 0);

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a VodEpisodeEntity fails the cast, and the int result is boxed.
        return Integer.valueOf(((VodEpisodeEntity) obj).getSeasonNum());
    }

    public SeasonNumProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
