/*
 * Implements many small no-argument UI callbacks in one class: each instance carries a receiver
 * and an argument, and invoke dispatches on kind. Most branches forward an ID or entity to a
 * Function1, write a value into a MutableState, or set a HomeViewModel key built from a prefix and
 * an id. Two branches replace a view model's state with compare-and-set loops, and others launch
 * library or collection loading. Kind 1 instead drives an HTTP/2 frame reader until the stream
 * ends and then closes the connection with codes that depend on how reading stopped.
 */
package app.lineup;

import androidx.lifecycle.ViewModelKt;

import catalog.CollectionRef;
import catalog.CollectionsLoader;
import app.collections2.CollectionsViewModel;

import collections.EmptyList;

import com.syrora.data.db.entity.ChannelEntity;
import com.syrora.data.db.entity.PlaylistEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import coroutines.Builders;

import app.channels.state.EpgMatchUiState;
import app.channels.state.EpgMatchViewModel;
import app.channels.state.EpgRow;

import flow.MutableStateFlow;

import app.functions.Function0;
import functions.Function1;

import app.norberex.TalbeMexMatch;
import app.norberex.GameScheduleScreensKt;
import app.norberex.MatchedGameChannel;

import app.download.EpgGuideCandidate;

import home.ChannelItem;
import app.home.HomeViewModel;
import home.MovieItem;
import app.home.PlexCollectionRef;
import app.home.PlexHomeItemRef;
import app.home.ProgressItem;

import http2.Http2Connection;
import http2.Http2Reader;

import ioutil.Util;

import java.io.IOException;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;

import media.LibraryTask;
import app.pairing.LibraryViewModel;
import app.pairing.ServerMovie;
import app.pairing.ServerProfile;

import runtime.MutableState;
import runtime.SnapshotMutableState;

import app.dralafen.DralaFenViewModel;

import sources.SourceRow;

import trakt.api.TraktIds;
import trakt.TraktMovie;
import trakt.TraktRecommendedMovie;
import trakt.api.TraktRecommendedShow;
import trakt.api.TraktShow;

import app.repository.LiveItem;
import userlists.VodItem;

import util.SharedHelpers;

public final class ContentSelectionCallback implements Function0 {
    public final int kind;
    /**
     * The types of argument and receiver depend on kind; invoke casts both for the branch it
     * takes, so a mismatched pair fails with ClassCastException only when invoked.
     */
    public final Object argument;
    public final Object receiver;

    public ContentSelectionCallback(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind 1 and stores the connection as argument and the reader as receiver, which is the
     * order the kind 1 branch casts them back in.
     */
    public ContentSelectionCallback(Http2Connection connection, Http2Reader reader) {
        this.kind = 1;
        this.argument = connection;
        this.receiver = reader;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                {
                    LineupViewModel viewModel = (LineupViewModel) receiver;
                    String timezone = (String) argument;
                    MutableStateFlow state;
                    Object value;
                    // Compare-and-set loop: reads the current state, builds a copy with the new
                    // timezone, and retries if another writer replaced the value in between, so
                    // that writer's other changes are not lost.
                    do {
                        state = viewModel.state;
                    } while (!state.compareAndSet(value = state.getValue(),
                            RegionalLineupState.copy((RegionalLineupState) value, false, null, null, timezone, null, null,
                                    false, null, null, null, false, 8159)));
                    return unit;
                }
            case 1:
                {
                    Http2Connection connection = (Http2Connection) argument;
                    Http2Reader reader = (Http2Reader) receiver;
                    // Reads frames until the stream ends, then closes the connection with the matching codes
                    try {
                        // The first read passes true and must succeed, otherwise the missing
                        // preface is raised as an IOException and handled by the catch below.
                        if (!reader.nextFrame(true, this)) {
                            throw new IOException("Required SETTINGS preface not received");
                        }
                        // Each call handles one frame and returns false when there is nothing more
                        // to read, which ends the loop.
                        while (reader.nextFrame(false, this)) {}
                    } catch (IOException e) {
                        connection.close(2, 2, e);
                        Util.closeQuietly(reader);
                        return unit;
                    } catch (Throwable e) {
                        connection.close(3, 3, null);
                        Util.closeQuietly(reader);
                        throw e;
                    }
                    // Reached only when the frame loop ends without an exception.
                    connection.close(1, 9, null);
                    Util.closeQuietly(reader);
                    return unit;
                }
            case 2:
                {
                    ServerProfile profile = (ServerProfile) argument;
                    LibraryViewModel viewModel = (LibraryViewModel) receiver;
                    // Starts a LibraryTask for the given profile through the view model's own
                    // launch.
                    viewModel.launch(new LibraryTask(viewModel, profile, null, 2));
                    return unit;
                }
            case 3:
                {
                    LibraryViewModel viewModel = (LibraryViewModel) receiver;
                    ServerMovie movie = (ServerMovie) argument;
                    // Selecting a movie is ignored while the view model reports it is busy, so a
                    // tap during loading has no effect.
                    if (!viewModel.isBusy()) {
                        viewModel.select(movie);
                    }
                    return unit;
                }
            case 4:
                {
                    // Forwards only the playlist id, not the entity, to the receiving callback.
                    String playlistId = ((PlaylistEntity) argument).getPlaylistId();
                    ((Function1) receiver).invoke(playlistId);
                    return unit;
                }
            case 5:
                {
                    CollectionRef collection = (CollectionRef) argument;
                    String collectionId = collection.id;
                    CollectionsViewModel viewModel = (CollectionsViewModel) receiver;
                    String title = collection.title;
                    MutableStateFlow selectedTitle = viewModel.selectedTitle;
                    // The title is set before loading starts, so it is in place while the
                    // collection's items are still loading.
                    selectedTitle.updateState(null, title);
                    // The loader runs in the view model's scope and stops with it.
                    Builders.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new CollectionsLoader(viewModel, collectionId, null), 3);
                    return unit;
                }
            case 6:
                {
                    ((Function1) receiver).invoke((EpgRow) argument);
                    return unit;
                }
            case 7:
                {
                    String candidateId = ((EpgGuideCandidate) argument).id;
                    ((Function1) receiver).invoke(candidateId);
                    return unit;
                }
            case 8:
                {
                    EpgMatchViewModel viewModel = (EpgMatchViewModel) receiver;
                    ChannelEntity entity = (ChannelEntity) argument;
                    MutableStateFlow state;
                    Object current;
                    EpgMatchUiState uiState;
                    EmptyList emptyList;
                    // Compare-and-set loop that picks the given channel and resets the match
                    // state: text becomes "", both lists become empty, the numeric fields 0 and
                    // the flags false.
                    do {
                        state = viewModel.state;
                        Object value;
                        current = value = state.getValue();
                        uiState = (EpgMatchUiState) value;
                        emptyList = EmptyList.INSTANCE;
                    } while (!state.compareAndSet(current,
                            EpgMatchUiState.copy(uiState, null, entity, null, "", emptyList, emptyList, 0, false, 0,
                                    false, false, null, null, 16261)));
                    return unit;
                }
            case 9:
                {
                    ((Function1) receiver).invoke((TalbeMexMatch) argument);
                    return unit;
                }
            case 10:
                {
                    String channelId = ((MatchedGameChannel) receiver).id;
                    DateTimeFormatter formatter = GameScheduleScreensKt.TIME_FORMATTER;
                    ((MutableState) argument).setValue(channelId);
                    return unit;
                }
            case 11:
                {
                    String channelId = ((MatchedGameChannel) receiver).id;
                    DateTimeFormatter formatter = GameScheduleScreensKt.TIME_FORMATTER;
                    ((SnapshotMutableState) argument).setValue(channelId);
                    return unit;
                }
            case 12:
                {
                    ((Function1) receiver).invoke((WatchProgressEntity) argument);
                    return unit;
                }
            case 13:
                {
                    // Wraps the captured progress entity in a ProgressItem and stores it in the
                    // given state.
                    ProgressItem item = new ProgressItem((WatchProgressEntity) receiver);
                    ((MutableState) argument).setValue(item);
                    return unit;
                }
            case 14:
                {
                    // For an item id "42" the key becomes "progress:42".
                    String key = SharedHelpers.concat("progress:", ((WatchProgressEntity) argument).getItemId());
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            case 15:
                {
                    // Wraps the browser item held by the LiveItem in a ChannelItem before storing
                    // it.
                    ChannelItem item = new ChannelItem(((LiveItem) receiver).item);
                    ((MutableState) argument).setValue(item);
                    return unit;
                }
            case 16:
                {
                    VodItemEntity vod = ((VodItem) argument).vod;
                    ((Function1) receiver).invoke(vod);
                    return unit;
                }
            case 17:
                {
                    MovieItem item = new MovieItem(((VodItem) receiver).vod);
                    ((MutableState) argument).setValue(item);
                    return unit;
                }
            case 18:
                {
                    TraktMovie movie = ((TraktRecommendedMovie) argument).movie;
                    TraktIds ids = movie.ids;
                    String slug;
                    // The Trakt slug is used when present; if ids or the slug is null the title is
                    // used, so a slug "the-matrix" gives "trakt:the-matrix" and a missing one
                    // gives "trakt:" plus the title.
                    if (ids == null || (slug = ids.slug) == null) {
                        slug = movie.title;
                    }
                    String key = SharedHelpers.concat("trakt:", slug);
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            case 19:
                {
                    TraktShow show = ((TraktRecommendedShow) argument).show;
                    TraktIds ids = show.ids;
                    String slug;
                    // Same fallback as for movies, under a "trakt-series:" prefix so shows and
                    // movies do not share keys.
                    if (ids == null || (slug = ids.slug) == null) {
                        slug = show.title;
                    }
                    String key = SharedHelpers.concat("trakt-series:", slug);
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            case 20:
                {
                    // Forwards the VOD entity held by the Plex item reference.
                    VodItemEntity vod = ((PlexHomeItemRef) argument).item;
                    ((Function1) receiver).invoke(vod);
                    return unit;
                }
            case 21:
                {
                    MovieItem item = new MovieItem(((PlexHomeItemRef) receiver).item);
                    ((MutableState) argument).setValue(item);
                    return unit;
                }
            case 22:
                {
                    String collectionId = ((PlexCollectionRef) argument).id;
                    ((Function1) receiver).invoke(collectionId);
                    return unit;
                }
            case 23:
                {
                    // Builds the key from the collection's key field, while the branch above
                    // forwards its id.
                    String key = SharedHelpers.concat("plex:", ((PlexCollectionRef) argument).key);
                    ((HomeViewModel) receiver).setKey(key);
                    return unit;
                }
            case 24:
                ((DralaFenViewModel) receiver).select((String) argument);
                return unit;
            default:
                {
                    // Any kind not listed above lands here and expects a SourceRow, whose entry id
                    // is forwarded.
                    String id = ((SourceRow) argument).entry.getId();
                    ((Function1) receiver).invoke(id);
                    return unit;
                }
        }
    }
}
