/*
 * Builds one row of an indexed list, with kind choosing the row type: 0 draws a channel browser
 * item, 1 a program search result, and any other value (the second constructor sets 2) a
 * continue-watching card. Each call takes a scope, a row index, a composer and an int of flags,
 * and reads entries at that index. It then derives texts, a key and click callbacks and hands them
 * to J0_2.r or HomeScreenKt.ContinueWatchingCard. The Object fields hold different types per kind,
 * so kind, constructor and entry type must agree for the casts in invoke to hold.
 */
package app.search;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.google.android.gms.internal.play_billing.J0_2;
import com.syrora.data.db.entity.ChannelGroupEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.cache.CacheRef;
import com.syrora.data.db.model.ChannelBrowserItem;
import com.syrora.data.db.model.ProgramSearchResult;
import app.functions.FourArgFunction;
import app.functions.Function0;
import app.functions.OneArgFunction;
import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.lineup.ContentSelectionCallback;
import app.ui.home.HomeScreenKt;

public final class ItemListContent extends Y4.l_2 implements FourArgFunction {
    /**
     * Set to 0 or 1 by the first constructor's last argument, and always to 2 by the second
     * constructor.
     */
    public final int kind;
    /**
     * Holds ChannelBrowserItem rows for kind 0, ProgramSearchResult rows for kind 1, and
     * WatchProgressEntity rows otherwise.
     */
    public final List entries;
    /**
     * For kinds 0 and 1 this is the play callback. Otherwise it is the Map that
     * HomeScreenKt.refFor searches for each card's CacheRef.
     */
    public final Object onPlayClick;
    /**
     * For kinds 0 and 1 this is the secondary callback. Otherwise it is the N.b0_2 handed to the
     * ContentSelectionCallback built with 13.
     */
    public final Object onSecondaryClick;
    public final OneArgFunction onItemClick;
    /**
     * For kinds 0 and 1 this is a String compared with each row's key. Otherwise it is an N.b0_2
     * whose value is a HomeUiState.
     */
    public final Object selectedKey;
    /**
     * For kinds 0 and 1 this is the CacheRef given only to the selected row. Otherwise it is the
     * HomeViewModel.
     */
    public final Object source;

    public ItemListContent(List list, CacheRef cacheRef, OneArgFunction oneArgFunction, OneArgFunction oneArgFunction2, OneArgFunction oneArgFunction3, String str, int i) {
        super(4);
        this.kind = i;
        this.entries = list;
        this.source = cacheRef;
        this.onItemClick = oneArgFunction;
        this.onSecondaryClick = oneArgFunction2;
        this.onPlayClick = oneArgFunction3;
        this.selectedKey = str;
    }

    /**
     * Always sets kind 2, so instances made here only ever reach the default branch.
     */
    public ItemListContent(ArrayList arrayList, OneArgFunction oneArgFunction, HomeViewModel homeViewModel, N.b0_2 mutableState, Map map, N.b0_2 mutableState2) {
        super(4);
        this.kind = 2;
        this.entries = arrayList;
        this.onItemClick = oneArgFunction;
        this.source = homeViewModel;
        this.onSecondaryClick = mutableState;
        this.onPlayClick = map;
        this.selectedKey = mutableState2;
    }

    @Override // app.functions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                w.c_2 itemScope = (w.c_2) obj;
                int intValue = ((Number) obj2).intValue();
                N.p_2 composer = (N.p_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // Bits already set in 6 or 48 are kept. If none are set, f adds 2 or 4 and d adds
                // 16 or 32.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer.f(itemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.d(intValue) ? 32 : 16;
                }
                // The row is skipped only when flags & 147 equals 146 and B() returns true. For
                // example, a caller value of 128 with both checks false gives 128|2|16 = 146, so
                // B() decides. A caller value of 0 gives 18, which always draws the row.
                if ((intValue2 & 147) != 146 || !composer.B()) {
                    ChannelBrowserItem item = (ChannelBrowserItem) this.entries.get(intValue);
                    composer.T(2018648547);
                    String key = o.I.i("live_", item.group.getGroupId());
                    ChannelGroupEntity group = item.group;
                    String displayName = group.getDisplayName();
                    StringBuilder builder = new StringBuilder("Live channel");
                    // The category joins the subtitle only when g5.n_2.D0 returns false for it,
                    // giving e.g. "Live channel  /  News".
                    if (!g5.n_2.D0(item.categoryName())) {
                        builder.append("  /  ".concat(item.categoryName()));
                    }
                    String subtitle = builder.toString();
                    // Hidden is tested first, so a group that is both hidden and favorite shows
                    // "Hidden". A group that is neither gets a null badge.
                    String badge = group.isHidden() ? "Hidden" : group.isFavorite() ? "Favorite" : null;
                    String logoUrl = group.getLogoUrl();
                    String logoName = group.getDisplayName();
                    // Only the row for which Y4.k_2.a(selectedKey, key) returns true receives the
                    // CacheRef; every other row passes null.
                    CacheRef ref = Y4.k_2.a((String) this.selectedKey, key) ? (CacheRef) this.source : null;
                    composer.T(1173523243);
                    OneArgFunction secondaryCallback = (OneArgFunction) this.onSecondaryClick;
                    boolean secondaryChanged = composer.f(secondaryCallback) | composer.f(item);
                    Object rememberedSecondary = composer.K();
                    N.V_2 empty = N.l_2.a;
                    // A new callback is built and stored with d0 only when either f check reports
                    // true or K() returned N.l_2.a. Otherwise the earlier object is reused.
                    if (secondaryChanged || rememberedSecondary == empty) {
                        rememberedSecondary = new ItemActionCallback(secondaryCallback, item, 0);
                        composer.d0(rememberedSecondary);
                    }
                    Function0 secondaryAction = (Function0) rememberedSecondary;
                    composer.p(false);
                    composer.T(1173525040);
                    OneArgFunction playCallback = (OneArgFunction) this.onPlayClick;
                    boolean playChanged = composer.f(playCallback) | composer.f(item);
                    Object rememberedPlay = composer.K();
                    if (playChanged || rememberedPlay == empty) {
                        rememberedPlay = new ItemActionCallback(playCallback, item, 1);
                        composer.d0(rememberedPlay);
                    }
                    Function0 playAction = (Function0) rememberedPlay;
                    composer.p(false);
                    J0_2.r(displayName, subtitle, badge, logoUrl, logoName, key, ref, this.onItemClick, secondaryAction, playAction, composer, 0);
                    composer.p(false);
                    return K4.A_2.a;
                }
                composer.O();
                return K4.A_2.a;
            }
            case 1: {
                w.c_2 itemScope2 = (w.c_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                N.p_2 composer2 = (N.p_2) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer2.f(itemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.d(intValue3) ? 32 : 16;
                }
                if ((intValue4 & 147) != 146 || !composer2.B()) {
                    ProgramSearchResult program = (ProgramSearchResult) this.entries.get(intValue3);
                    composer2.T(2021161717);
                    // The key is built from program.channelId, the "program_" and "_" strings and
                    // program.programId. As in kind 0, it decides which single row gets the
                    // CacheRef.
                    String key = C.o_2.n(program.channelId, "program_", "_").append(program.programId).toString();
                    composer2.T(-2005862849);
                    // The Context feeds DateFormat.getTimeFormat, whose pattern follows the
                    // device's 12- or 24-hour setting.
                    Context context = (Context) composer2.k(AndroidCompositionLocals_androidKt.b);
                    composer2.T(-777653629);
                    long startMillis = program.startMillis;
                    boolean startChanged = composer2.e(startMillis);
                    Object rememberedDay = composer2.K();
                    N.V_2 empty = N.l_2.a;
                    if (startChanged || rememberedDay == empty) {
                        // "EEE" gives the abbreviated weekday in the default locale, e.g. "Tue".
                        // It is reformatted only when e(startMillis) reports true or K() returned
                        // N.l_2.a.
                        rememberedDay = new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(startMillis));
                        composer2.d0(rememberedDay);
                    }
                    String day = (String) rememberedDay;
                    composer2.p(false);
                    composer2.T(-777650175);
                    // The time text depends on both the start and the Context, so a change
                    // reported for either rebuilds it.
                    boolean timeChanged = composer2.e(startMillis) | composer2.f(context);
                    Object rememberedTime = composer2.K();
                    if (timeChanged || rememberedTime == empty) {
                        rememberedTime = DateFormat.getTimeFormat(context).format(new Date(startMillis));
                        composer2.d0(rememberedTime);
                    }
                    String time = (String) rememberedTime;
                    composer2.p(false);
                    // For example, "Tue" and "8:30 PM" give "Tue 8:30 PM", and the subtitle
                    // becomes the channel name, then "  /  ", then that text.
                    String when = day + " " + time;
                    composer2.p(false);
                    String subtitle = program.channelName + "  /  " + when;
                    // Only the start is compared with the clock: a start at or before now shows
                    // "NOW", and a later start shows "UP NEXT". The badge is recomputed on every
                    // pass.
                    String badge = startMillis <= System.currentTimeMillis() ? "NOW" : "UP NEXT";
                    CacheRef ref = Y4.k_2.a((String) this.selectedKey, key) ? (CacheRef) this.source : null;
                    composer2.T(1173597397);
                    OneArgFunction secondaryCallback = (OneArgFunction) this.onSecondaryClick;
                    boolean secondaryChanged = composer2.f(secondaryCallback) | composer2.f(program);
                    Object rememberedSecondary = composer2.K();
                    if (secondaryChanged || rememberedSecondary == empty) {
                        // Uses the same rebuild rule as kind 0, wrapping the program in a
                        // ProgramActionCallback with tag 0 here and tag 1 for play.
                        rememberedSecondary = new ProgramActionCallback(secondaryCallback, program, 0);
                        composer2.d0(rememberedSecondary);
                    }
                    Function0 secondaryAction = (Function0) rememberedSecondary;
                    composer2.p(false);
                    composer2.T(1173599507);
                    OneArgFunction playCallback = (OneArgFunction) this.onPlayClick;
                    boolean playChanged = composer2.f(playCallback) | composer2.f(program);
                    Object rememberedPlay = composer2.K();
                    if (playChanged || rememberedPlay == empty) {
                        rememberedPlay = new ProgramActionCallback(playCallback, program, 1);
                        composer2.d0(rememberedPlay);
                    }
                    Function0 playAction = (Function0) rememberedPlay;
                    composer2.p(false);
                    J0_2.r(program.title, subtitle, badge, program.logoUrl, program.channelName, key, ref, this.onItemClick, secondaryAction, playAction, composer2, 0);
                    composer2.p(false);
                    return K4.A_2.a;
                }
                composer2.O();
                return K4.A_2.a;
            }
            default: {
                w.c_2 itemScope3 = (w.c_2) obj;
                int intValue5 = ((Number) obj2).intValue();
                N.p_2 composer3 = (N.p_2) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= composer3.f(itemScope3) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= composer3.d(intValue5) ? 32 : 16;
                }
                if ((intValue6 & 147) != 146 || !composer3.B()) {
                    WatchProgressEntity entity = (WatchProgressEntity) ((ArrayList) this.entries).get(intValue5);
                    composer3.T(409663832);
                    composer3.T(844500346);
                    OneArgFunction itemCallback = this.onItemClick;
                    boolean itemChanged = composer3.f(itemCallback) | composer3.f(entity);
                    Object rememberedItem = composer3.K();
                    N.V_2 empty = N.l_2.a;
                    if (itemChanged || rememberedItem == empty) {
                        rememberedItem = new ContentSelectionCallback(itemCallback, 12, entity);
                        composer3.d0(rememberedItem);
                    }
                    Function0 itemAction = (Function0) rememberedItem;
                    composer3.p(false);
                    composer3.T(844501382);
                    // Only the entity is checked here, so the stored callback keeps the N.b0_2 it
                    // was built with until that check reports true.
                    boolean entityChanged = composer3.f(entity);
                    Object rememberedState = composer3.K();
                    if (entityChanged || rememberedState == empty) {
                        rememberedState = new ContentSelectionCallback(entity, 13, (N.b0_2) this.onSecondaryClick);
                        composer3.d0(rememberedState);
                    }
                    Function0 stateAction = (Function0) rememberedState;
                    composer3.p(false);
                    // The lookup key is formed from "progress:" and the entity's item id, and it
                    // is searched in the Map held in onPlayClick.
                    CacheRef ref = HomeScreenKt.refFor(Y0.a_2.E("progress:", entity.getItemId()), (Map) this.onPlayClick);
                    composer3.T(844506460);
                    HomeViewModel viewModel = (HomeViewModel) this.source;
                    boolean viewModelChanged = composer3.h(viewModel) | composer3.f(entity);
                    Object rememberedViewModel = composer3.K();
                    if (viewModelChanged || rememberedViewModel == empty) {
                        rememberedViewModel = new ContentSelectionCallback(viewModel, 14, entity);
                        composer3.d0(rememberedViewModel);
                    }
                    Function0 viewModelAction = (Function0) rememberedViewModel;
                    composer3.p(false);
                    // The VOD item comes from the current HomeUiState's vodItemsById, keyed by
                    // item id. Map.get yields null for an absent id, and the card receives that
                    // null.
                    HomeScreenKt.ContinueWatchingCard(0, composer3, itemAction, stateAction, viewModelAction,
                            (VodItemEntity) ((HomeUiState) ((N.b0_2) this.selectedKey).getValue()).vodItemsById.get(entity.getItemId()), entity, ref);
                    composer3.p(false);
                    return K4.A_2.a;
                }
                composer3.O();
                return K4.A_2.a;
            }
        }
    }
}
