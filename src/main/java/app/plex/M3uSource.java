/*
 * Serves an M3U playlist as a ContentSource offering live channels and EPG only.
 * streamLiveChannels and streamEpgPrograms hand this source and the playlist id to M3uLoader and
 * EpgLoader inside a GuardedFlow. streamVod and streamSeries wrap lambdas that throw
 * ConnectionException when run, and fetchSeries throws at once. openStream picks the playlist's
 * input, and database keeps the PlaylistRepository given at construction.
 */
package app.plex;

import app.vod.GuardedFlow;
import app.repository.PlaylistRepository;
import app.chain.CatalogCapabilities;
import app.chain.ConnectionException;
import app.chain.ContentSource;
import app.chain.ContentType;
import app.chain.VodItemDto;
import app.coroutine.base.Continuation;
import app.charset.StringUtils;
import app.dao.HttpClient;
import app.collections.CollectionsKt;
import Y4.Intrinsics;
import app.stream.StreamOpener;
import com.syrora.data.db.entity.PlaylistEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

public final class M3uSource implements ContentSource {
    public final PlaylistRepository database;
    public final CatalogCapabilities capabilities;

    public M3uSource(PlaylistRepository playlistRepository) {
        this.database = playlistRepository;
        // Built once per source, with LIVE_CHANNELS and EPG as the listed content types.
        capabilities = new CatalogCapabilities(CollectionsKt.listOf(new ContentType[]{ContentType.LIVE_CHANNELS, ContentType.EPG}), false, 29);
    }

    // Opens the playlist from its URL, else from its local file; null when neither is set.
    public static final InputStream openStream(M3uSource surgeLiveSource, PlaylistEntity playlistEntity) throws FileNotFoundException {
        // A null source fails here with NullPointerException; the source is not used otherwise.
        surgeLiveSource.getClass();
        String m3uUrl = playlistEntity.getM3uUrl();
        // Blank counts as unset: an entity whose URL is only spaces and whose local path is set is
        // read from the file.
        if (m3uUrl == null || StringUtils.isBlank(m3uUrl)) {
            String localFilePath = playlistEntity.getLocalFilePath();
            if (localFilePath == null || StringUtils.isBlank(localFilePath)) {
                return null;
            }
            HttpClient httpClient = StreamOpener.client;
            String localFilePath2 = playlistEntity.getLocalFilePath();
            Intrinsics.checkNotNullParameter("path", localFilePath2);
            // A missing file throws FileNotFoundException, which this method declares.
            return new FileInputStream(new File(localFilePath2));
        }
        HttpClient httpClient2 = StreamOpener.client;
        return StreamOpener.open(playlistEntity.getM3uUrl());
    }

    @Override
    public final CatalogCapabilities getCapabilities() {
        return capabilities;
    }

    @Override
    public final GuardedFlow streamVod(String playlistId, long rev, Set ids, int limit) {
        Intrinsics.checkNotNullParameter("playlistId", playlistId);
        VodNotSupportedLambda vodNotSupportedLambda = new VodNotSupportedLambda(2, null);
        return new GuardedFlow(vodNotSupportedLambda);
    }

    @Override
    public final GuardedFlow streamLiveChannels(String playlistId, long rev, Set ids, int limit) {
        Intrinsics.checkNotNullParameter("playlistId", playlistId);
        // rev and limit are not passed on; only the id set reaches the loader.
        M3uLoader M3uLoader = new M3uLoader(this, playlistId, ids, null);
        return new GuardedFlow(M3uLoader);
    }

    @Override
    public final GuardedFlow streamEpgPrograms(String playlistId, Map channelEpgIds, int daysAhead) {
        Intrinsics.checkNotNullParameter("playlistId", playlistId);
        Intrinsics.checkNotNullParameter("channelEpgIds", channelEpgIds);
        // channelEpgIds is checked for null but, like daysAhead, is not passed to EpgLoader.
        EpgLoader EpgLoader = new EpgLoader(this, playlistId, null);
        return new GuardedFlow(EpgLoader);
    }

    @Override
    public final String getSourceType() {
        return "m3u";
    }

    @Override
    public final GuardedFlow streamSeries(String playlistId, long rev, Set ids, int limit) {
        Intrinsics.checkNotNullParameter("playlistId", playlistId);
        SeriesNotSupportedLambda seriesNotSupportedLambda = new SeriesNotSupportedLambda(2, null);
        return new GuardedFlow(seriesNotSupportedLambda);
    }

    @Override
    public final Object fetchSeries(String playlistId, VodItemDto item, Continuation continuation) {
        try {
            // This throws before any value is returned; the catch rethrows the same exception
            // unchecked, so the method needs no throws clause.
            throw new ConnectionException("M3U source does not support series");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
