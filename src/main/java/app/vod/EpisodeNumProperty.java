/*
 * Exposes VodEpisodeEntity's episodeNum getter as one shared Kotlin property reference object.
 */
package app.vod;

import com.syrora.data.db.entity.VodEpisodeEntity;

public final class EpisodeNumProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final EpisodeNumProperty INSTANCE = new EpisodeNumProperty(VodEpisodeEntity.class, "episodeNum", "getEpisodeNum()I", 0);

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a VodEpisodeEntity fails the cast, and the int result is boxed.
        return Integer.valueOf(((VodEpisodeEntity) obj).getEpisodeNum());
    }

    public EpisodeNumProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }
}
