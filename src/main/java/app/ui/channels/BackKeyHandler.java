/*
 * Handles one key event for the channel browser screen and returns whether it consumed it. Only
 * events whose type matches q0.a_2.b are consumed, and only for two key classes. For class 2, a
 * repeating key can raise the menu. For class 1, handleSurfaceChannel runs while the menu is
 * shown; otherwise the current Section picks an exit prompt, backFromSearch, refreshChannels or
 * backFromChannels, and the menu is then hidden. Class 2 events of any other type only bump a
 * counter and are not consumed. All state lives in the captured state holders and callbacks, which
 * are shared with BrowserScreenKt.
 */
package app.ui.channels;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.List;

public final class BackKeyHandler implements X4.c_2 {
    /**
     * Counts key class 2 events whose type is not q0.a_2.b; nothing in this class reads the count
     * back.
     */
    public final N.b0_2 $backPressCount;
    public final List $categories;
    public final Long $categoryId;
    public final Context $context;
    public final e0.p_2 $focusRequester;
    public final e0.p_2 $focusRequesterAlt;
    public final N.b0_2 $focusedItem;
    public final X4.f_2 $groupContent;
    public final N.b0_2 $isBusy;
    public final N.b0_2 $isCategoryOpen;
    public final N.b0_2 $isEditing;
    public final N.b0_2 $isFiltering;
    public final N.b0_2 $isMenuVisible;
    public final N.b0_2 $isPendingExit;
    public final N.b0_2 $isSearching;
    public final N.b0_2 $isSorting;
    public final List $items;
    public final N.b0_2 $lastBackPressTime;
    /**
     * Time in milliseconds of the last first-Section press that showed the exit toast; a press
     * less than 2000 ms later finishes the activity.
     */
    public final N.b0_2 $lastBackTime;
    public final e0.p_2 $onBack;
    public final X4.e_2 $onGroupPicked;
    public final e0.p_2 $onExit;
    public final e0.p_2 $onScrollRequest;
    public final N.b0_2 $pageState;
    public final String $playlistId;
    public final N.b0_2 $pendingItem;
    public final N.b0_2 $screenState;
    public final N.b0_2 $searchState;
    public final N.b0_2 $selectedItem;
    public final ChannelListViewModel $viewModel;
    public final j5.z_2 scope;

    /**
     * Stores each argument unchanged, but the parameter order does not follow the field order, so
     * match arguments by position: for example the 18th and 19th arguments land in $onBack and
     * $onExit.
     */
    public BackKeyHandler(N.b0_2 mutableState, String str, ChannelListViewModel channelListViewModel, X4.f_2 threeArgFunction, X4.e_2 twoArgFunction, N.b0_2 mutableState2, N.b0_2 mutableState3, N.b0_2 mutableState4, N.b0_2 mutableState5, N.b0_2 mutableState6, N.b0_2 mutableState7, N.b0_2 mutableState8, N.b0_2 mutableState9, Context context, N.b0_2 mutableState10, j5.z_2 coroutineScope, N.b0_2 mutableState11, e0.p_2 focusRequester, e0.p_2 focusRequester2, N.b0_2 mutableState12, List list, Long l, N.b0_2 mutableState13, N.b0_2 mutableState14, List list2, e0.p_2 focusRequester3, e0.p_2 focusRequester4, N.b0_2 mutableState15, e0.p_2 focusRequester5, N.b0_2 mutableState16, N.b0_2 mutableState17) {
        this.$isMenuVisible = mutableState;
        this.$playlistId = str;
        this.$viewModel = channelListViewModel;
        this.$groupContent = threeArgFunction;
        this.$onGroupPicked = twoArgFunction;
        this.$selectedItem = mutableState2;
        this.$pendingItem = mutableState3;
        this.$focusedItem = mutableState4;
        this.$isSearching = mutableState5;
        this.$isCategoryOpen = mutableState6;
        this.$isEditing = mutableState7;
        this.$isSorting = mutableState8;
        this.$isFiltering = mutableState9;
        this.$context = context;
        this.$screenState = mutableState10;
        this.scope = coroutineScope;
        this.$searchState = mutableState11;
        this.$onBack = focusRequester;
        this.$onExit = focusRequester2;
        this.$pageState = mutableState12;
        this.$categories = list;
        this.$categoryId = l;
        this.$isBusy = mutableState13;
        this.$isPendingExit = mutableState14;
        this.$items = list2;
        this.$focusRequester = focusRequester3;
        this.$focusRequesterAlt = focusRequester4;
        this.$lastBackPressTime = mutableState15;
        this.$onScrollRequest = focusRequester5;
        this.$lastBackTime = mutableState16;
        this.$backPressCount = mutableState17;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a q0.b_2 wrapper; its a field is the raw Android KeyEvent used for
        // the type check, the key code and the repeat count.
        KeyEvent keyEvent = ((q0.b_2) obj).a;
        boolean z = false;
        if (q0.a_2.a(o.I.d(keyEvent, "event"), q0.a_2.b)) {
            int keyCode = q0.c_2.v(keyEvent);
            // For key class 2, the first event of a press only consumes the event. A later
            // repeated event (repeat count above zero) shows the menu once, and nothing changes if
            // the menu is already visible.
            if (android.support.v4.media.session.b_2.I(keyCode, 2)) {
                // Holding the key down opens the menu
                if (keyEvent.getRepeatCount() > 0 && !((Boolean) this.$isMenuVisible.getValue()).booleanValue()) {
                    this.$isMenuVisible.setValue(Boolean.TRUE);
                }
                z = true;
            } else if (android.support.v4.media.session.b_2.I(keyCode, 1)) {
                // While the menu is visible, the press goes to handleSurfaceChannel and the
                // Section dispatch below is skipped.
                if (((Boolean) this.$isMenuVisible.getValue()).booleanValue()) {
                    BrowserScreenKt.handleSurfaceChannel(this.$playlistId, this.$viewModel, this.$groupContent, this.$onGroupPicked, this.$selectedItem, this.$pendingItem, this.$focusedItem, this.$isSearching, this.$isCategoryOpen, this.$isEditing, this.$isSorting, this.$isFiltering);
                } else {
                    // Dispatch depends on the declaration order of the Section constants, so
                    // reordering them changes which action runs; ordinals 0 to 3 are handled and
                    // any other throws.
                    int ordinal = ((Section) this.$screenState.getValue()).ordinal();
                    if (ordinal == 0) {
                        // A second release within two seconds closes the activity
                        long currentTimeMillis = System.currentTimeMillis();
                        N.b0_2 mutableState = this.$lastBackTime;
                        // Example: with 10000 stored and 11500 now, the gap is 1500 < 2000, so the
                        // activity finishes. At 12500 the gap is 2500, so 12500 is stored and the
                        // toast is shown.
                        if (currentTimeMillis - ((Number) mutableState.getValue()).longValue() < 2000) {
                            Context context = this.$context;
                            // If the Context is not an Activity, this press does nothing here and
                            // the stored time stays the same, so the next press inside the window
                            // also does nothing.
                            Activity activity = context instanceof Activity ? (Activity) context : null;
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            mutableState.setValue(Long.valueOf(currentTimeMillis));
                            Toast.makeText(this.$context, "Press Back again to exit", 0).show();
                        }
                    } else if (ordinal == 1) {
                        BrowserScreenKt.backFromSearch(this.scope, this.$searchState, this.$onScrollRequest, this.$screenState);
                    } else if (ordinal == 2) {
                        // Same thirteen-argument refresh that MoveToCategoriesAction runs, here
                        // with this screen's state holders.
                        BrowserScreenKt.refreshChannels(this.scope, this.$searchState, this.$pageState, this.$viewModel, this.$categories, this.$categoryId, this.$isBusy, this.$isPendingExit, this.$items, this.$focusRequester, this.$focusRequesterAlt, this.$lastBackPressTime, this.$screenState);
                    } else if (ordinal == 3) {
                        BrowserScreenKt.backFromChannels(this.scope, this.$isCategoryOpen, this.$searchState, this.$viewModel, this.$isSearching, this.$onBack, this.$onExit, this.$screenState);
                    } else {
                        throw new D0.e_2(0, 0);
                    }
                }
                // Runs after either path of key class 1, so the menu is hidden even when
                // handleSurfaceChannel ran or the activity was just asked to finish.
                this.$isMenuVisible.setValue(Boolean.FALSE);
                z = true;
            }
        } else if (android.support.v4.media.session.b_2.I(q0.c_2.v(keyEvent), 2)) {
            N.b0_2 mutableState2 = this.$backPressCount;
            mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
        }
        // True only for the two handled key classes with the matching event type.
        return Boolean.valueOf(z);
    }
}
