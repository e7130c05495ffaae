/*
 * Packs eleven click and effect handlers into one no-argument function. The kind field picks the
 * branch that invoke runs. Each constructor fixes or receives a kind and spreads its arguments
 * over six untyped fields. invoke casts those fields back to the types its branch expects, so a
 * field's meaning depends on the kind. Most branches update MutableState holders, launch
 * coroutines or call screen helpers, and return Unit. The list-reload branch returns a Boolean
 * instead.
 */
package app.search;

import app.settings2.AccountViewModel;
import app.settings2.Defaults;
import settings.SettingsUiState;

import app.vod.DeleteEpisodeProgress;
import app.vod.FocusArea;
import app.vod.SaveEpisodeProgress;
import app.vod.VodCategoryBucket;
import vod.VodViewModel;

import runtime.MutableState;

import app.functions.Function0;

import Y4.Intrinsics;

import com.google.android.gms.internal.play_billing.J0_2;

import com.syrora.data.db.entity.ProfileEntity;
import com.syrora.data.db.entity.VodEpisodeEntity;
import com.syrora.data.db.entity.VodItemEntity;
import com.syrora.data.db.entity.WatchProgressEntity;

import core.Unit;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import ui.epg.EpgComposablesKt;

import flows.MutableStateFlow;

import focus.CacheRef;
import focus.LoadTarget;
import focus.LoadTrigger;

import java.time.format.DateTimeFormatter;
import java.util.List;

import app.home.HomeUiState;
import app.home.HomeViewModel;
import app.home.ProfileUpdateAction;
import app.home.EditProfile;
import app.home.ProfileAction2;

import lazylist.LazyListState;

import app.work.ChannelMapper;

import com.syrora.data.prefs.AppPreferences;

import app.norberex.TalbeMexUiState;
import app.norberex.GameScheduleScreensKt;
import app.norberex.ReloadCoroutine;

import app.ui.home.HomeScreenKt;

import app.charset.StringUtils;

import app.textinput2.FocusManager;
import textinput.FocusHandle;

public final class EffectAction implements Function0 {
    /**
     * Set by the constructor, either fixed or passed in as the last argument. If the kind does not
     * fit the argument layout, invoke's casts throw ClassCastException.
     */
    public final int kind;
    public final Object source;
    public final Object target;
    public final MutableState state;
    public final Object value;
    public final Object extra;

    public EffectAction(FocusManager focusManager, LoadTarget loadTarget, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.source = focusManager;
        this.extra = loadTarget;
        this.target = function0;
        this.state = mutableState;
        this.value = mutableState2;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        boolean z = true;
        FocusArea focusArea = FocusArea.CATEGORY;
        Unit unit = Unit.INSTANCE;
        Object obj = this.source;
        Object obj2 = this.target;
        Object obj3 = this.value;
        Object obj4 = this.extra;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                // When J0_2.x accepts the state, four steps run: the flag is cleared, focus is
                // cancelled, a load is triggered, and the value flag is raised. Otherwise only the
                // fallback callback in target runs.
                if (J0_2.x(mutableState)) {
                    mutableState.setValue(Boolean.FALSE);
                    FocusManager focusManager = (FocusManager) obj;
                    // A null manager just skips the cancel. A non-null one must also be a
                    // FocusHandle at run time.
                    if (focusManager != null) {
                        ((FocusHandle) focusManager).cancel();
                    }
                    ((LoadTrigger) ((LoadTarget) obj4)).run(true, 8, true);
                    ((MutableState) obj3).setValue(Boolean.TRUE);
                } else {
                    ((Function0) obj2).invoke();
                }
                return unit;
            case 1:
                List list = Defaults.options;
                // The client id comes from state and the secret from value. Both go through
                // StringUtils.trim before storing, and the commit finishes before the UI state is
                // rebuilt.
                String str = (String) mutableState.getValue();
                String str2 = (String) ((MutableState) obj3).getValue();
                AccountViewModel accountViewModel = (AccountViewModel) obj;
                Intrinsics.checkNotNullParameter("clientId", str);
                Intrinsics.checkNotNullParameter("clientSecret", str2);
                AppPreferences appPreferences = accountViewModel.settings;
                appPreferences.getClass();
                appPreferences.prefs.edit().putString("trakt_client_id", StringUtils.trim(str).toString()).putString("trakt_client_secret", StringUtils.trim(str2).toString()).commit();
                MutableStateFlow mutableStateFlow;
                Object current;
                // Retry until the settings state is swapped without a concurrent change.
                do {
                    // Each attempt builds a copy of the current state. The copy carries the id and
                    // secret read back from appPreferences plus the hasTraktKeys and
                    // traktKeysMissing results. After a failed compareAndSet, the loop rereads the
                    // value and rebuilds the copy from it.
                    mutableStateFlow = accountViewModel.uiState;
                } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                        SettingsUiState.copy((SettingsUiState) current, 0.0f, 0.0f, 0, 0, false, null, false, false, null, null, false, false,
                        false, false, false, false, false, false, false, false, false, false, null, false, false,
                        false, null, null, 0, false, false, false, null, false, false, appPreferences.getTraktClientId(), appPreferences.getTraktClientSecret(), accountViewModel.hasTraktKeys(),
                        accountViewModel.traktKeysMissing(), false, false, null, null, null, null, null, null, false, false, null, false, null,
                        null, null, false, null, null, null, false, false, null, -1, 1073741583)));
                ((Function0) obj2).invoke();
                ((MutableState) obj4).setValue(Boolean.FALSE);
                return unit;
            case 2:
                // Toggles an episode. A completed progress record leads to a delete. A null or
                // unfinished record leads to saving progress for the episode and its VOD item.
                VodViewModel vodViewModel = (VodViewModel) obj4;
                VodEpisodeEntity vodEpisodeEntity = (VodEpisodeEntity) obj2;
                WatchProgressEntity watchProgressEntity = (WatchProgressEntity) obj;
                if (watchProgressEntity != null && watchProgressEntity.isCompleted()) {
                    CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(vodViewModel), null, null, new DeleteEpisodeProgress(vodViewModel, vodEpisodeEntity, null), 3);
                } else {
                    CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(vodViewModel), null, null, new SaveEpisodeProgress(vodEpisodeEntity, vodViewModel, (VodItemEntity) obj3, null), 3);
                }
                // Cleared on both paths once the launch call returns.
                mutableState.setValue(null);
                return unit;
            case 3:
                // Selects a category filter in four steps: clear state, put the raw key in value,
                // put a prefixed tag in extra, and move focus to CATEGORY. For example, a bucket
                // key "movies" gives value "movies" and extra "bucket:movies".
                mutableState.setValue(null);
                VodCategoryBucket vodCategoryBucket = (VodCategoryBucket) obj;
                ((MutableState) obj3).setValue(vodCategoryBucket.key);
                ((MutableState) obj4).setValue("bucket:" + vodCategoryBucket.key);
                ((MutableState) obj2).setValue(focusArea);
                return unit;
            // Prefetches first, then resets the selection to "all" and moves focus to the category
            // area. Kind 4 uses the bucket's category list; kind 6 parses its list from the extra
            // string.
            case 4:
                List list2 = ((VodCategoryBucket) obj4).categories;
                ((VodViewModel) obj).prefetchItems(list2);
                mutableState.setValue(null);
                ((MutableState) obj3).setValue("all");
                ((MutableState) obj2).setValue(focusArea);
                return unit;
            case 5:
                mutableState.setValue(null);
                // Same steps as kind 3, but with a plain string and the prefix "category:". For
                // example, "news" becomes "category:news".
                String str3 = (String) obj;
                ((MutableState) obj3).setValue(str3);
                ((MutableState) obj4).setValue("category:" + str3);
                ((MutableState) obj2).setValue(focusArea);
                return unit;
            case 6:
                List list3 = ChannelMapper.parseList((String) obj4);
                ((VodViewModel) obj).prefetchItems(list3);
                mutableState.setValue(null);
                ((MutableState) obj3).setValue("all");
                ((MutableState) obj2).setValue(focusArea);
                return unit;
            case 7:
                // The kind 7 constructor stores its third, fourth and fifth arguments in source,
                // extra and target. Reading them in this order hands resetStates the constructor
                // arguments in their original order.
                EpgComposablesKt.resetStates(mutableState, (MutableState) obj3, (MutableState) obj, (MutableState) obj4, (MutableState) obj2);
                return unit;
            case 8:
                // Returns true only when the list is non-empty and the current TalbeMexUiState is
                // enabled; only then is ReloadCoroutine launched with the list state and cache. An
                // empty list returns false without reading the state.
                if (!((List) obj).isEmpty()) {
                    DateTimeFormatter dateTimeFormatter = GameScheduleScreensKt.TIME_FORMAT;
                    if (!((TalbeMexUiState) mutableState.getValue()).enabled) {
                        z = false;
                    } else {
                        CoroutineBuilders.launch((CoroutineScope) obj4, null, null, new ReloadCoroutine((LazyListState) obj2, (CacheRef) obj3, null), 3);
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 9:
                // The action must be an EditProfile at run time. The new name and the boolean flag
                // are read from state and value when the handler runs.
                EditProfile editProfile = (EditProfile) ((ProfileAction2) obj4);
                String str4 = (String) mutableState.getValue();
                boolean booleanValue = ((Boolean) ((MutableState) obj3).getValue()).booleanValue();
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                ProfileEntity profileEntity = editProfile.profile;
                Intrinsics.checkNotNullParameter("profile", profileEntity);
                Intrinsics.checkNotNullParameter("name", str4);
                CoroutineBuilders.launch(androidx.lifecycle.Q_2.i(homeViewModel), null, null, new ProfileUpdateAction(homeViewModel, profileEntity, str4, booleanValue, null), 3);
                ((MutableState) obj2).setValue(null);
                return unit;
            default:
                // Covers kind 10 and any unmatched kind. With no playlist, runAction gets target,
                // the first constructor callback. Once playlistId is set, it gets source, the
                // second.
                if (((HomeUiState) mutableState.getValue()).playlistId == null) {
                    HomeScreenKt.runAction((HomeViewModel) obj4, (MutableState) obj3, (Function0) obj2);
                    return unit;
                }
                HomeScreenKt.runAction((HomeViewModel) obj4, (MutableState) obj3, (Function0) obj);
                return unit;
        }
    }

    /**
     * The object goes to source, and the four holders go to state, value, extra and target in
     * order. This is the layout kinds 3 and 5 read.
     */
    public EffectAction(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.source = obj;
        this.state = mutableState;
        this.value = mutableState2;
        this.extra = mutableState3;
        this.target = mutableState4;
    }

    public EffectAction(List list, CoroutineScope coroutineScope, MutableState mutableState, LazyListState lazyListState, CacheRef cacheRef) {
        this.kind = 8;
        this.source = list;
        this.extra = coroutineScope;
        this.state = mutableState;
        this.target = lazyListState;
        this.value = cacheRef;
    }

    /**
     * The view model goes to source and the extra object to extra. This fits kinds 4, 6 and 9,
     * which read extra as a bucket, a string or a profile action.
     */
    public EffectAction(androidx.lifecycle.X_2 viewModel, Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.source = viewModel;
        this.extra = obj;
        this.state = mutableState;
        this.value = mutableState2;
        this.target = mutableState3;
    }

    /**
     * state and value hold the id and secret text. extra is the flag cleared after saving, and
     * target is the callback run after the state update.
     */
    public EffectAction(AccountViewModel accountViewModel, Function0 function0, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 1;
        this.source = accountViewModel;
        this.target = function0;
        this.state = mutableState;
        this.value = mutableState2;
        this.extra = mutableState3;
    }

    public EffectAction(WatchProgressEntity watchProgressEntity, VodViewModel vodViewModel, VodEpisodeEntity vodEpisodeEntity, VodItemEntity vodItemEntity, MutableState mutableState) {
        this.kind = 2;
        this.source = watchProgressEntity;
        this.extra = vodViewModel;
        this.target = vodEpisodeEntity;
        this.value = vodItemEntity;
        this.state = mutableState;
    }

    public EffectAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 7;
        this.state = mutableState;
        this.value = mutableState2;
        this.source = mutableState3;
        this.extra = mutableState4;
        this.target = mutableState5;
    }

    /**
     * The first callback lands in target and the second in source, the reverse of their parameter
     * order.
     */
    public EffectAction(Function0 function0, Function0 function02, MutableState mutableState, HomeViewModel homeViewModel, MutableState mutableState2) {
        this.kind = 10;
        this.target = function0;
        this.source = function02;
        this.state = mutableState;
        this.extra = homeViewModel;
        this.value = mutableState2;
    }
}
