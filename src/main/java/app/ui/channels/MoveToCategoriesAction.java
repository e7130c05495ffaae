/*
 * Zero-argument callback that runs BrowserScreenKt.refreshChannels with thirteen values captured
 * at construction. Both kinds make the identical call with the same arguments, so kind has no
 * effect on what runs. The superclass constructor receives arity 0, Y4.j_2.class, a name and a
 * signature string; nothing in this class reads them back.
 */
package app.ui.channels;

import java.util.List;

public final class MoveToCategoriesAction extends Y4.i_2 implements X4.a_2 {
    public final N.b0_2 $categories;
    public final Long $categoryId;
    public final List $collectionCategories;
    public final e0.p_2 $focusRequester;
    public final e0.p_2 $focusRequesterAlt;
    public final List $isCategoryOpen;
    public final N.b0_2 $isLoading;
    public final N.b0_2 $isSaving;
    public final N.b0_2 $lastRefreshTime;
    public final ChannelListViewModel $viewModel;
    public final N.b0_2 $viewmode;
    public final N.b0_2 $screenState;
    public final int kind;
    public final j5.z_2 $scope;

    /**
     * Arguments are stored in the order refreshChannels expects, so positions, not field names,
     * decide their role. For instance, the List in $isCategoryOpen is passed fifth, where
     * BackKeyHandler passes its categories list.
     */
    public MoveToCategoriesAction(j5.z_2 coroutineScope, N.b0_2 mutableState, N.b0_2 mutableState2, ChannelListViewModel channelListViewModel, List list, Long l, N.b0_2 mutableState3, N.b0_2 mutableState4, List list2, e0.p_2 focusRequester, e0.p_2 focusRequester2, N.b0_2 mutableState5, N.b0_2 mutableState6, int i) {
        super(0, Y4.j_2.class, "moveToCategories", "CategoryBrowserScreen$moveToCategories(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lcom/syrora/ui/channels/ChannelListViewModel;Ljava/util/List;Ljava/lang/Long;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/List;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/ui/focus/FocusRequester;Landroidx/compose/runtime/State;Landroidx/compose/runtime/MutableState;)V", 0);
        this.kind = i;
        this.$scope = coroutineScope;
        this.$categories = mutableState;
        this.$isLoading = mutableState2;
        this.$viewModel = channelListViewModel;
        this.$isCategoryOpen = list;
        this.$categoryId = l;
        this.$lastRefreshTime = mutableState3;
        this.$viewmode = mutableState4;
        this.$collectionCategories = list2;
        this.$focusRequester = focusRequester;
        this.$focusRequesterAlt = focusRequester2;
        this.$isSaving = mutableState5;
        this.$screenState = mutableState6;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Same argument list as BackKeyHandler's refresh call for Section ordinal 2, with
                // this object's own state holders.
                BrowserScreenKt.refreshChannels(this.$scope, this.$categories, this.$isLoading, this.$viewModel, this.$isCategoryOpen, this.$categoryId, this.$lastRefreshTime, this.$viewmode, this.$collectionCategories, this.$focusRequester, this.$focusRequesterAlt, this.$isSaving, this.$screenState);
                return K4.A_2.a;
            default:
                BrowserScreenKt.refreshChannels(this.$scope, this.$categories, this.$isLoading, this.$viewModel, this.$isCategoryOpen, this.$categoryId, this.$lastRefreshTime, this.$viewmode, this.$collectionCategories, this.$focusRequester, this.$focusRequesterAlt, this.$isSaving, this.$screenState);
                return K4.A_2.a;
        }
    }
}
