/*
 * Implements a one-argument callback whose behaviour depends on which constructor built it, as
 * recorded in variant. Variant 0 receives a ChannelEntity. When the string read from
 * channelsSource equals query, it hands that entity and nine stored collaborators to
 * android.support.v4.media.session.b_2.u. Variant 1 receives a LazyColumn receiver and fills it
 * from a SearchUiState with up to four sections: live channels, movies, series and programs. Each
 * section gets a header and is skipped when its list is empty, and both variants return K4.A_2.a.
 */
package app.ui.library;

import app.content.SwitchingLambda;
import com.syrora.data.prefs.AppPreferences;
import app.repository.PlaylistRepository;
import app.search.ItemListContent;
import app.search.SearchUiState;
import app.search.SectionHeaderItems;
import app.search.VodSectionItems;

import com.syrora.data.db.entity.ChannelEntity;

import java.util.List;

/**
 * Every field is typed Object because the two constructors store different kinds of values in the
 * same fields. invoke casts each field according to variant, so a field only ever holds the type
 * that its variant's branch expects.
 */
public final class GuideListBuilder implements X4.c_2 {
    /**
     * Set to 1 by the SearchUiState constructor and to 0 by the String-first one. Any value other
     * than 0 takes the default, section-building branch of invoke.
     */
    public final int variant;
    public final Object channelsSource;
    public final Object favoritesSource;
    public final Object onChannelClick;
    public final Object onFavoriteClick;
    public final Object onRecordClick;
    public final String query;
    public final Object onMovieClick;
    public final Object onSeriesClick;
    public final Object onEpisodeClick;
    public final Object onProgramClick;
    public final Object onCategoryClick;

    /**
     * Builds variant 1. channelsSource is the SearchUiState whose four lists decide which sections
     * appear, and favoritesSource is an e0.p_2. The X4.c_2 values are forwarded to the item and
     * section classes, and query is passed to each of them as the text argument.
     */
    public GuideListBuilder(SearchUiState channelsSource, e0.p_2 favoritesSource, X4.c_2 onChannelClick,
            X4.c_2 onFavoriteClick, X4.c_2 onRecordClick, String query, X4.c_2 onMovieClick, X4.c_2 onSeriesClick,
            X4.c_2 onEpisodeClick, X4.c_2 onProgramClick, X4.c_2 onCategoryClick) {
        this.variant = 1;
        this.channelsSource = channelsSource;
        this.favoritesSource = favoritesSource;
        this.onChannelClick = onChannelClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onRecordClick = onRecordClick;
        this.query = query;
        this.onMovieClick = onMovieClick;
        this.onSeriesClick = onSeriesClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onProgramClick = onProgramClick;
        this.onCategoryClick = onCategoryClick;
    }

    /**
     * Builds variant 0, where the field names do not match their contents. onEpisodeClick holds a
     * PlaylistRepository, onProgramClick holds AppPreferences, onSeriesClick a j5.z_2 and
     * onCategoryClick an N.f0_2, and the rest hold N.b0_2 values. channelsSource is the value read
     * as a String and compared with query.
     */
    public GuideListBuilder(String query, N.b0_2 channelsSource, j5.z_2 onSeriesClick, N.b0_2 favoritesSource,
            N.b0_2 onChannelClick, N.b0_2 onFavoriteClick, PlaylistRepository onEpisodeClick,
            AppPreferences onProgramClick, N.b0_2 onRecordClick, N.f0_2 onCategoryClick, N.b0_2 onMovieClick) {
        this.variant = 0;
        this.query = query;
        this.channelsSource = channelsSource;
        this.onSeriesClick = onSeriesClick;
        this.favoritesSource = favoritesSource;
        this.onChannelClick = onChannelClick;
        this.onFavoriteClick = onFavoriteClick;
        this.onEpisodeClick = onEpisodeClick;
        this.onProgramClick = onProgramClick;
        this.onRecordClick = onRecordClick;
        this.onCategoryClick = onCategoryClick;
        this.onMovieClick = onMovieClick;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    ChannelEntity entity = (ChannelEntity) obj;
                    // Only acts while the selected value still matches the one captured for this list
                    if (Y4.k_2.a((String) ((N.b0_2) this.channelsSource).getValue(), this.query)) {
                        N.f0_2 categoryState = (N.f0_2) this.onCategoryClick;
                        N.b0_2 movieState = (N.b0_2) this.onMovieClick;
                        // The nine collaborators are passed in a fixed order, followed by the
                        // entity. Several of them share the N.b0_2 type, so swapping two would
                        // still compile; keep this order matched to b_2.u's parameters.
                        android.support.v4.media.session.b_2.u((j5.z_2) this.onSeriesClick,
                                (N.b0_2) this.favoritesSource, (N.b0_2) this.onChannelClick,
                                (N.b0_2) onFavoriteClick, (PlaylistRepository) onEpisodeClick,
                                (AppPreferences) onProgramClick, (N.b0_2) onRecordClick, categoryState, movieState,
                                entity);
                    }
                    // Returned whether or not the comparison matched, so the caller cannot tell
                    // whether b_2.u ran.
                    return K4.A_2.a;
                }
            default:
                {
                    // Sections are appended in the order live, movies, series, programs, and the
                    // columns show them in that order. Each section first adds its
                    // SectionHeaderItems, using index 0 to 3 in the same order.
                    w.h_2 lazyColumn = (w.h_2) obj;
                    Y4.k_2.f("$this$LazyColumn", lazyColumn);
                    SearchUiState searchUiState = (SearchUiState) this.channelsSource;
                    boolean noLiveChannels = searchUiState.liveChannels.isEmpty();
                    e0.p_2 favorites = (e0.p_2) this.favoritesSource;
                    X4.c_2 channelClick = (X4.c_2) this.onChannelClick;
                    String text = this.query;
                    // The live list is passed to lazyColumn.l together with its size. ValueMapper
                    // variant 10 is wrapped with the list in SwitchingLambda variant 8, and
                    // ListIndexAccessor variant 8 also wraps that list. Variant 10 builds keys
                    // from the prefix live_ and each channel's group id.
                    if (!noLiveChannels) {
                        SectionHeaderItems header = new SectionHeaderItems(searchUiState, 0);
                        w.h_2.k(lazyColumn, "heading_live", new V.b_2(-30349306, header, true), 2);
                        ValueMapper keyMapper = new ValueMapper(10);
                        List list = searchUiState.liveChannels;
                        int size = list.size();
                        SwitchingLambda keys = new SwitchingLambda(keyMapper, 8, list);
                        ListIndexAccessor contentTypes = new ListIndexAccessor(8, list);
                        // ItemListContent mode 0 receives onFavoriteClick and onRecordClick. The
                        // programs section reuses the class in mode 1 and passes onProgramClick
                        // and onCategoryClick in those two positions instead.
                        ItemListContent content = new ItemListContent(list, favorites, channelClick,
                                (X4.c_2) onFavoriteClick, (X4.c_2) onRecordClick, text, 0);
                        lazyColumn.l(size, keys, contentTypes, new V.b_2(-632812321, content, true));
                    }
                    // Movies and series are each added through a single w.h_2.k call keyed
                    // movie_cards or series_cards. Live channels and programs, by contrast, pass
                    // their list size to lazyColumn.l. Both VOD sections share channelClick and
                    // seriesClick.
                    boolean noMovies = searchUiState.movies.isEmpty();
                    X4.c_2 seriesClick = (X4.c_2) this.onSeriesClick;
                    if (!noMovies) {
                        SectionHeaderItems header = new SectionHeaderItems(searchUiState, 1);
                        w.h_2.k(lazyColumn, "heading_movies", new V.b_2(232100157, header, true), 2);
                        // VodSectionItems mode 0 takes onMovieClick. The series section below uses
                        // mode 1 and puts onEpisodeClick in the same position.
                        VodSectionItems cards = new VodSectionItems(searchUiState, text, favorites, channelClick,
                                (X4.c_2) this.onMovieClick, seriesClick, 0);
                        w.h_2.k(lazyColumn, "movie_cards", new V.b_2(270490292, cards, true), 2);
                    }
                    if (!searchUiState.series.isEmpty()) {
                        SectionHeaderItems header = new SectionHeaderItems(searchUiState, 2);
                        w.h_2.k(lazyColumn, "heading_series", new V.b_2(290082430, header, true), 2);
                        VodSectionItems cards = new VodSectionItems(searchUiState, text, favorites, channelClick,
                                (X4.c_2) onEpisodeClick, seriesClick, 1);
                        w.h_2.k(lazyColumn, "series_cards", new V.b_2(328472565, cards, true), 2);
                    }
                    // Program keys come from ValueMapper variant 11 as program_, then the channel
                    // id, an underscore and the start time. For example, channel 7 starting at
                    // 1700 gives program_7_1700, so keys stay distinct only while no two results
                    // share both values.
                    List list2 = searchUiState.programs;
                    if (!list2.isEmpty()) {
                        SectionHeaderItems header = new SectionHeaderItems(searchUiState, 3);
                        w.h_2.k(lazyColumn, "heading_programs", new V.b_2(348064703, header, true), 2);
                        ValueMapper keyMapper = new ValueMapper(11);
                        int size = list2.size();
                        SwitchingLambda keys = new SwitchingLambda(keyMapper, 9, list2);
                        ListIndexAccessor contentTypes = new ListIndexAccessor(9, list2);
                        ItemListContent content = new ItemListContent(list2, favorites, channelClick,
                                (X4.c_2) onProgramClick, (X4.c_2) this.onCategoryClick, text, 1);
                        lazyColumn.l(size, keys, contentTypes, new V.b_2(-632812321, content, true));
                    }
                    // When all four lists are empty, nothing is added to the column.
                    return K4.A_2.a;
                }
        }
    }
}
