/*
 * Bundles five list-related callbacks behind one single-argument function chosen by kind. Three
 * fill lazy row, column or grid content, one reacts to an integer code, and one opens a schedule
 * match. Each constructor fixes the kind and scatters its arguments over eight untyped fields
 * whose names fit only some kinds. invoke casts the fields back per kind.
 */
package app.search;

import vod.VodGridItem;
import app.vod.EpisodeListItem;

import app.content.SwitchingLambda;

import app.ui.library.ListIndexAccessor;
import app.ui.library.ValueMapper;

import app.collections.persistent.ComposableLambda;

import app.functions.OneArgFunction;
import app.functions.TwoArgFunction;

import runtime.MutableState;
import runtime.AccountState;

import Y4.Intrinsics;

import core.Unit;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import effects.CodeRunnable;

import focus.CacheRef;

import lazygrid.DefaultGridSpan;
import lazygrid.DefaultGridType;
import lazygrid.LazyGridContent;
import lazygrid.LazyGridInterval;

import lazylist.LazyListContent;

import app.norberex.GameFilterState;
import app.norberex.TalbeMexMatch;
import app.norberex.GameScheduleScreensKt;
import schedule.ScheduleActions;

import trailer.TrailerLoader;

import android.os.Handler;

import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ListContentBuilder implements OneArgFunction {
    /**
     * Kinds are 0 row, 1 episode column, 2 grid, 3 code handler, and 4 match opener. The default
     * branch handles kind 4.
     */
    public final int kind;
    public final Object items;
    public final Object title;
    public final Object onClick;
    public final Object onLongClick;
    public final Object onSelect;
    public final Object state;
    public final Object payload;
    public final Object filters;

    public ListContentBuilder(List list, String str, Set set, CacheRef cacheRef, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, String str2) {
        this.kind = 0;
        this.items = list;
        this.title = str;
        this.filters = set;
        this.state = cacheRef;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.onSelect = oneArgFunction3;
        this.payload = str2;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListContent lazyListContent = (LazyListContent) obj;
                Intrinsics.checkNotNullParameter("$this$LazyRow", lazyListContent);
                // Adds one row entry per list element. The title seeds both the SwitchedCallback
                // behind the SwitchingLambda and every ListItemContent, so each item gets the same
                // title, filter set, cache, callbacks and payload string.
                String str = (String) this.title;
                SwitchedCallback switchedCallback = new SwitchedCallback(str, 0);
                List list = (List) this.items;
                int size = list.size();
                lazyListContent.items(size, new SwitchingLambda(switchedCallback, 10, list), new ListIndexAccessor(10, list), new ComposableLambda(-632812321, new ListItemContent(list, str, (Set) this.filters, (CacheRef) this.state, (OneArgFunction) this.onClick, (OneArgFunction) this.onLongClick, (OneArgFunction) this.onSelect, (String) this.payload), true));
                return Unit.INSTANCE;
            case 1:
                LazyListContent lazyListContent2 = (LazyListContent) obj;
                Intrinsics.checkNotNullParameter("$this$LazyColumn", lazyListContent2);
                // Does the same for a column of episodes. The items list goes to EpisodeListItem
                // twice, once as the rows and once as a later argument, along with the episode in
                // payload and the map in filters.
                lazyListContent2.items(((List) this.items).size(), new SwitchingLambda(new ValueMapper(20), 14, (List) this.items), new ListIndexAccessor(11, (List) this.items), new ComposableLambda(-632812321, new EpisodeListItem((List) this.items, (VodEpisodeEntity) this.payload, (Map) this.filters, (String) this.title, (OneArgFunction) this.onClick, (OneArgFunction) this.onLongClick, (OneArgFunction) this.onSelect, (List) this.items, (CacheRef) this.state), true));
                return Unit.INSTANCE;
            case 2:
                LazyGridContent lazyGridContent = (LazyGridContent) obj;
                Intrinsics.checkNotNullParameter("$this$LazyVerticalGrid", lazyGridContent);
                // Adds a single interval covering all items, with default span and type. Here
                // title holds a VodItemEntity, while payload and filters hold callbacks.
                List list2 = (List) this.items;
                lazyGridContent.intervals.addInterval(list2.size(), new LazyGridInterval(null, DefaultGridSpan.INSTANCE, DefaultGridType.INSTANCE, new ComposableLambda(1972754862, new VodGridItem((List) this.items, (VodItemEntity) this.title, (OneArgFunction) this.onClick, (OneArgFunction) this.onLongClick, (OneArgFunction) this.onSelect, (OneArgFunction) this.payload, (CacheRef) this.state, (OneArgFunction) this.filters), true)));
                return Unit.INSTANCE;
            case 3:
                // A code of 100, 101 or 150 launches TrailerLoader and is also posted. Any other
                // code, such as 200, is only posted to the handler as a CodeRunnable bound to
                // onSelect.
                int intValue = ((Integer) obj).intValue();
                if (intValue == 100 || intValue == 101 || intValue == 150) {
                    // The scope is read from its state at call time, so a replaced scope is used
                    // for the next matching code.
                    CoroutineBuilders.launch((CoroutineScope) ((MutableState) this.items).getValue(), null, null, new TrailerLoader((MutableState) this.filters, (MutableState) this.state, (MutableState) this.onClick, (MutableState) this.onLongClick, (String) this.title, null), 3);
                }
                ((Handler) this.payload).post(new CodeRunnable(intValue, 1, (MutableState) this.onSelect));
                return Unit.INSTANCE;
            default:
                TalbeMexMatch talbeMexMatch = (TalbeMexMatch) obj;
                // The title state is cleared before openChannel receives the filter state,
                // callback, three account states, selection state, schedule actions and the match.
                Intrinsics.checkNotNullParameter("channel", talbeMexMatch);
                ((MutableState) this.title).setValue(null);
                GameScheduleScreensKt.openChannel((GameFilterState) this.payload, (TwoArgFunction) this.filters, (AccountState) this.state, (AccountState) this.onClick, (AccountState) this.onLongClick, (MutableState) this.onSelect, (ScheduleActions) this.items, talbeMexMatch);
                return Unit.INSTANCE;
        }
    }

    /**
     * Field names do not fit this kind: title carries the VodItemEntity, and payload and filters
     * carry the fourth and fifth callbacks.
     */
    public ListContentBuilder(List list, VodItemEntity vodItemEntity, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, OneArgFunction oneArgFunction4, CacheRef cacheRef, OneArgFunction oneArgFunction5) {
        this.kind = 2;
        this.items = list;
        this.title = vodItemEntity;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.onSelect = oneArgFunction3;
        this.payload = oneArgFunction4;
        this.state = cacheRef;
        this.filters = oneArgFunction5;
    }

    public ListContentBuilder(ScheduleActions scheduleActions, MutableState mutableState, GameFilterState gameFilterState, TwoArgFunction twoArgFunction, AccountState accountState, AccountState accountState2, AccountState accountState3, MutableState mutableState2) {
        this.kind = 4;
        this.items = scheduleActions;
        this.title = mutableState;
        this.payload = gameFilterState;
        this.filters = twoArgFunction;
        this.state = accountState;
        this.onClick = accountState2;
        this.onLongClick = accountState3;
        this.onSelect = mutableState2;
    }

    /**
     * items holds the state containing the coroutine scope, and payload holds the handler that
     * receives every code.
     */
    public ListContentBuilder(MutableState mutableState, Handler handler, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, String str, MutableState mutableState6) {
        this.kind = 3;
        this.items = mutableState;
        this.payload = handler;
        this.filters = mutableState2;
        this.state = mutableState3;
        this.onClick = mutableState4;
        this.onLongClick = mutableState5;
        this.title = str;
        this.onSelect = mutableState6;
    }

    /**
     * payload holds the episode and filters holds the map passed to each episode row.
     */
    public ListContentBuilder(List list, VodEpisodeEntity vodEpisodeEntity, Map map, String str, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, CacheRef cacheRef) {
        this.kind = 1;
        this.items = list;
        this.payload = vodEpisodeEntity;
        this.filters = map;
        this.title = str;
        this.onClick = oneArgFunction;
        this.onLongClick = oneArgFunction2;
        this.onSelect = oneArgFunction3;
        this.state = cacheRef;
    }
}
