/*
 * Builds list content and handles messages for the library screen, picked by kind. Kind 0 fills a
 * LazyColumn scope with one item per profile. Kind 1 adds one item per movie and, when details
 * exist, a trailing details item. Kind 2 takes a status string, and the default branch takes a
 * Throwable; each writes text back into the view model.
 */
package app.pairing;

import app.billing.PlayBillingHelpers;
import android.support.v4.media.session.PlaybackHelpers;
import app.charset.NumberUtils;
import app.collections.persistent.ComposableLambda;
import app.functions.OneArgFunction;
import app.graphics2.ListItemLambda;
import app.lineup.ContentLambda;
import app.playlist.PlaylistMapper;
import app.ui.library.ListIndexAccessor;
import K4.Unit;
import w.LazyListScope;
import Y4.Intrinsics;
import java.util.List;

public final class PairingListBuilder implements OneArgFunction {
    public final int kind;
    public final LibraryViewModel viewModel;

    public PairingListBuilder(LibraryViewModel libraryViewModel, int kind) {
        this.kind = kind;
        this.viewModel = libraryViewModel;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) p0;
                Intrinsics.f("$this$LazyColumn", lazyListScope);
                LibraryViewModel libraryViewModel = this.viewModel;
                // The profile list is read once per run, so the item count is fixed at the size it
                // has at that moment.
                List list = (List) libraryViewModel.profiles.getValue();
                PlaylistMapper playlistMapper = new PlaylistMapper(14);
                int size = list.size();
                // The row lambda gets flag 0 here and flag 1 in the movie list, and both share the
                // same composable key. Each item's row reads from the list captured here.
                lazyListScope.l(size, new ListItemLambda(playlistMapper, 2, list), new ListIndexAccessor(15, list), new ComposableLambda(-632812321, new ProfileListLambda(list, libraryViewModel, 0), true));
                return Unit.INSTANCE;
            case 1:
                LazyListScope lazyListScope2 = (LazyListScope) p0;
                Intrinsics.f("$this$LazyColumn", lazyListScope2);
                LibraryViewModel libraryViewModel2 = this.viewModel;
                List moviesList = libraryViewModel2.getMovies();
                PlaylistMapper playlistMapper2 = new PlaylistMapper(15);
                int size2 = moviesList.size();
                lazyListScope2.l(size2, new ListItemLambda(playlistMapper2, 3, moviesList), new ListIndexAccessor(16, moviesList), new ComposableLambda(-632812321, new ProfileListLambda(moviesList, libraryViewModel2, 1), true));
                // The details item is added only when details is non-null. An empty string still
                // adds it.
                if (((String) libraryViewModel2.details.getValue()) != null) {
                    ContentLambda contentLambda = new ContentLambda(8, libraryViewModel2);
                    LazyListScope.k(lazyListScope2, null, new ComposableLambda(-1998535291, contentLambda, true), 3);
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) p0;
                LibraryViewModel libraryViewModel3 = this.viewModel;
                // Every message is stored as the status first, whatever its text.
                libraryViewModel3.setStatusMessage(str);
                // Only messages beginning with "Approved." also set isPlaybackReady to false. For
                // example, "Approved. Saved" clears the flag, while "Pending" leaves it as it was.
                if (NumberUtils.startsWith(str, "Approved.", false)) {
                    Boolean bool = Boolean.FALSE;
                    libraryViewModel3.isPlaybackReady.setValue(bool);
                }
                return Unit.INSTANCE;
            default:
                // The argument must be a Throwable, or the cast throws. The described error is
                // prefixed with "Progress was NOT saved. " and written to searchQuery, not to the
                // status message.
                String strConcatPair = PlayBillingHelpers.concatPair("Progress was NOT saved. ", PlaybackHelpers.describeError((Throwable) p0));
                this.viewModel.searchQuery.setValue(strConcatPair);
                return Unit.INSTANCE;
        }
    }
}
