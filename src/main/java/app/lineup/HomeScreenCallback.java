/*
 * Acts as a one-argument callback for the home, lineup and pairing screens, with the action chosen
 * by a variant number. The actions are: toggling a regional channel, reacting to a keyboard
 * action, registering a lifecycle listener inside a disposable effect, filling a lazy column or
 * row, and launching coroutines that resume watch progress or open a playlist. The five slots are
 * untyped Objects that each branch casts to the types it expects, so the slot contents must match
 * the variant. The three typed constructors fix variants 2, 4 and 3 and place their arguments into
 * the slots those branches read. Every branch returns VoidResult.INSTANCE except variant 2, which
 * returns a cleanup object.
 */
package app.lineup;

import androidx.lifecycle.LifecycleOwner;

import cache.CacheRef;
import cache.ScrollAnchor;
import cache.ScrollController;

import app.norberex.CallbackLambda;

import app.search.ItemListContent;

import channels.ChannelIndexAccessor;

import checks.NullChecks;

import collections.ListUtils;

import composition.ContentLambda;

import core.VoidResult;

import coroutines.CoroutineBuilders;

import focus.FocusControl;
import focus.FocusHandle;

import app.functions.OneArgFunction;

import app.home.HomeUiState;
import app.home.HomeViewModel;

import image.ImageLoaderBuilder;

import keyboard.KeyboardActionContext;

import lazylist.ListBuilderScope;

import app.ui.library.CleanupEffect;

import app.navigation.OpenPlaylist;
import app.navigation.ResumeWatchProgressAction;

import app.pairing.LibraryViewModel;
import app.pairing.PairingLambdas;
import app.pairing.PairingStatusItem;
import app.pairing.ScreenContentLambda;
import app.pairing.VerifiedNoticeItem;

import app.pin.TextMapperLambda;

import app.regional.RegionalChannel;

import runtime.DisposeScope;
import runtime.ValueDelegate;

import scope.AppScope;

import scroll.ScrollStateHolder;

import settings.LifecycleListener;

import text.TextUtils;

import app.ui.util.AppHelpers;

import com.syrora.MainActivity;
import com.syrora.SyroRaApp;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public final class HomeScreenCallback implements OneArgFunction {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * General form for variants 0, 1, 5 and the default branch; callers must put each object in
     * the slot that branch casts, or invoke fails with a ClassCastException.
     */
    public HomeScreenCallback(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.variant = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Puts the app scope in second and the value holder in third, the slots case 2 reads when it
     * builds the LifecycleListener.
     */
    public HomeScreenCallback(LifecycleOwner lifecycleOwner, ValueDelegate valueDelegate, AppScope appScope, ScrollStateHolder scrollStateHolder, CacheRef cacheRef) {
        this.variant = 2;
        this.first = lifecycleOwner;
        this.third = valueDelegate;
        this.second = appScope;
        this.fourth = scrollStateHolder;
        this.fifth = cacheRef;
    }

    /**
     * Places the callback, view model, home state, item state and map in the first to fifth slots,
     * which case 4 passes on to ItemListContent.
     */
    public HomeScreenCallback(ValueDelegate homeState, ValueDelegate itemState, OneArgFunction callback, Map map, HomeViewModel homeViewModel) {
        this.variant = 4;
        this.third = homeState;
        this.first = callback;
        this.second = homeViewModel;
        this.fourth = itemState;
        this.fifth = map;
    }

    /**
     * The fourth state lands in second, the slot case 3 reads for its last verified notice and for
     * the final screen content item.
     */
    public HomeScreenCallback(LibraryViewModel libraryViewModel, ValueDelegate firstState, ValueDelegate secondState, ValueDelegate thirdState, ValueDelegate fourthState) {
        this.variant = 3;
        this.first = libraryViewModel;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
        this.second = fourthState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        switch (i) {
            case 0:
                RegionalChannel regionalChannel = (RegionalChannel) obj;
                NullChecks.checkNotNullParameter("it", regionalChannel);
                // The row in second supplies the service to toggle for the channel just passed in.
                RegionalRow regionalRow = (RegionalRow) this.second;
                ((LineupViewModel) this.first).toggleService(regionalRow.service, regionalChannel);
                ValueDelegate activeState = (ValueDelegate) this.third;
                // When the active flag is true, the selection is recomputed from the fourth, fifth
                // and third holders; otherwise the fifth holder is cleared to null.
                if (((Boolean) activeState.getValue()).booleanValue()) {
                    AppHelpers.updateSelectedChannel((ValueDelegate) this.fourth, (ValueDelegate) this.fifth, activeState);
                } else {
                    ((ValueDelegate) this.fifth).setValue(null);
                }
                return VoidResult.INSTANCE;
            case 1:
                NullChecks.checkNotNullParameter("$this$KeyboardActions", (KeyboardActionContext) obj);
                ((ValueDelegate) this.third).setValue(Boolean.FALSE);
                // A null focus control is allowed and just skips clearing focus; the scroll and
                // the two flags are still set.
                FocusControl focusControl = (FocusControl) this.first;
                if (focusControl != null) {
                    ((FocusHandle) focusControl).clearFocus();
                }
                ((ScrollController) ((ScrollAnchor) this.second)).scrollTo(true, 8, true);
                Boolean bool = Boolean.TRUE;
                ((ValueDelegate) this.fourth).setValue(bool);
                ((ValueDelegate) this.fifth).setValue(bool);
                return VoidResult.INSTANCE;
            case 2:
                NullChecks.checkNotNullParameter("$this$DisposableEffect", (DisposeScope) obj);
                // Builds the listener from the other four slots and adds it to the owner's
                // lifecycle each time this effect runs.
                LifecycleListener lifecycleListener = new LifecycleListener((ValueDelegate) this.third, (AppScope) this.second, (ScrollStateHolder) this.fourth, (CacheRef) this.fifth, 0);
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.first;
                lifecycleOwner.getLifecycle().a(lifecycleListener);
                // The returned object gets the same owner and listener instance that were added,
                // which ties the registration to this effect's dispose result.
                return new CleanupEffect(lifecycleOwner, 2, lifecycleListener);
            case 3:
                ListBuilderScope lazyListScope = (ListBuilderScope) obj;
                NullChecks.checkNotNullParameter("$this$LazyColumn", lazyListScope);
                // Items are added in a fixed order: the static pairing note, two status items, two
                // verified notices, then the screen content. fourthState is shared by four of the
                // five built items.
                ListBuilderScope.item$default(lazyListScope, null, PairingLambdas.pairingNoteLambda, 3);
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.first;
                ValueDelegate thirdState = (ValueDelegate) this.third;
                ValueDelegate fourthState = (ValueDelegate) this.fourth;
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(-1070199313, new PairingStatusItem(libraryViewModel, thirdState, fourthState, 0), true), 3);
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(1410975280, new PairingStatusItem(libraryViewModel, (ValueDelegate) this.fifth, fourthState, 1), true), 3);
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(-402817423, new VerifiedNoticeItem(libraryViewModel, fourthState, 0), true), 3);
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(2078357170, new VerifiedNoticeItem(libraryViewModel, (ValueDelegate) this.second, 1), true), 3);
                ListBuilderScope.item$default(lazyListScope, null, new ContentLambda(264564467, new ScreenContentLambda(libraryViewModel, fourthState, (ValueDelegate) this.second, thirdState, (ValueDelegate) this.fifth, 0), true), 3);
                return VoidResult.INSTANCE;
            case 4:
                ListBuilderScope rowScope = (ListBuilderScope) obj;
                NullChecks.checkNotNullParameter("$this$LazyRow", rowScope);
                ValueDelegate homeState = (ValueDelegate) this.third;
                // Movies and series are merged into one list before deduplication, so an id
                // present in both keeps only the entry met first.
                ArrayList combined = ListUtils.combine(((HomeUiState) homeState.getValue()).continueWatchingMovies, ((HomeUiState) homeState.getValue()).continueWatchingSeries);
                // Keep only the first entry for each item id.
                HashSet seenIds = new HashSet();
                ArrayList uniqueItems = new ArrayList();
                // HashSet.add returns false for an id already seen, so combined ids [a, b, a] give
                // uniqueItems [a, b] in encounter order.
                for (Object item : combined) {
                    if (seenIds.add(((WatchProgressEntity) item).getItemId())) {
                        uniqueItems.add(item);
                    }
                }
                // The count, the two per-index lambdas and the content all get the same
                // uniqueItems list, so every index resolves to the same entry in each of them.
                rowScope.items(uniqueItems.size(), new CallbackLambda(new TextMapperLambda(25), 5, uniqueItems), new ChannelIndexAccessor(8, uniqueItems), new ContentLambda(-632812321, new ItemListContent(uniqueItems, (OneArgFunction) this.first, (HomeViewModel) this.second, (ValueDelegate) this.fourth, (Map) this.fifth, homeState), true));
                return VoidResult.INSTANCE;
            case 5:
                WatchProgressEntity watchProgressEntity = (WatchProgressEntity) obj;
                NullChecks.checkNotNullParameter("progress", watchProgressEntity);
                String itemId = watchProgressEntity.getItemId();
                // The key is the text after "::", and the full id is passed as the value to use
                // when there is none: "movie::42" yields "42" and "42" stays "42".
                String key = TextUtils.substringAfter(itemId, "::", itemId);
                // The coroutine runs in the scope held in first and gets both the extracted key
                // and the whole progress entity.
                CoroutineBuilders.launch$default((AppScope) this.first, null, null, new ResumeWatchProgressAction((SyroRaApp) this.second, key, (HomeViewModel) this.third, watchProgressEntity, (MainActivity) this.fourth, (ImageLoaderBuilder) this.fifth, null), 3);
                return VoidResult.INSTANCE;
            default:
                // The argument is only null-checked; the playlist string comes from the fourth
                // slot instead.
                NullChecks.checkNotNullParameter("it", (String) obj);
                CoroutineBuilders.launch$default((AppScope) this.first, null, null, new OpenPlaylist((SyroRaApp) this.third, (String) this.fourth, (MainActivity) this.fifth, null), 3);
                ImageLoaderBuilder imageLoaderBuilder = (ImageLoaderBuilder) this.second;
                // Launching does not wait for the coroutine, so build() runs right after the
                // playlist action is started; its result is not kept.
                imageLoaderBuilder.build();
                return VoidResult.INSTANCE;
        }
    }
}
