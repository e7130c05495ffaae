/*
 * Renders one user list as a profile card titled with the list's name. A header action, a
 * DispatchTask with code 21 bound to the list and to the rename and delete states, is cached
 * through the composer. The card body is a CollectionsContent built from the captured items,
 * progress map, click handler, renderer, scroll state and view model. When changedArg masked by 17
 * equals 16 and composer.B() is true, composer.O() runs instead.
 */
package app.home;

import java.util.LinkedHashMap;
import java.util.Map;

import app.collections2.CollectionsContent;
import app.ui.library.DispatchTask;
import app.ui.home.HomeScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.repository.UserListPreview;

public final class PlaylistSection implements Function3 {
    public final UserListPreview playlist;
    public final N.b0_2 onRename;
    public final N.b0_2 onDelete;
    public final Function2 itemsRenderer;
    public final Map progressMap;
    public final AppViewModel listener;
    public final LinkedHashMap items;
    public final Function1 onItemClick;
    public final N.b0_2 scrollState;

    public PlaylistSection(UserListPreview playlist, N.b0_2 onRename, N.b0_2 onDelete, Function2 itemsRenderer, Map progressMap, AppViewModel listener, LinkedHashMap items, Function1 onItemClick, N.b0_2 scrollState) {
        this.playlist = playlist;
        this.onRename = onRename;
        this.onDelete = onDelete;
        this.itemsRenderer = itemsRenderer;
        this.progressMap = progressMap;
        this.listener = listener;
        this.items = items;
        this.onItemClick = onItemClick;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        w.c_2 itemScope = (w.c_2) scopeArg;
        N.p_2 composer = (N.p_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Y4.k_2.f("$this$item", itemScope);

        if ((intValue & 17) != 16 || !composer.B()) {
            UserListPreview playlistPreview = this.playlist;
            // The title is read before the cache check, so it always comes from the current
            // playlist field and never from a cached value.
            String headerTitle = playlistPreview.userList.getName();

            composer.T(273242905);
            // The cache depends on the list alone; onRename and onDelete are read only when a new
            // DispatchTask is built.
            boolean needsHeaderReset = composer.h(playlistPreview);
            Object headerAction = composer.K();
            N.V_2 emptyComposer = N.l_2.a;

            // A new DispatchTask is built and passed to d0 when h reported a change or K returned
            // the N.l_2.a marker. Otherwise the value from K is reused as the header action.
            if (needsHeaderReset || headerAction == emptyComposer) {
                N.b0_2 onRenameState = this.onRename;
                N.b0_2 onDeleteState = this.onDelete;
                headerAction = new DispatchTask(playlistPreview, onRenameState, onDeleteState, 21);
                composer.d0(headerAction);
            }
            Function0 onHeaderAction = (Function0) headerAction;
            // Closes the group opened by T(273242905), which holds only the header-action lookup.
            composer.p(false);

            AppViewModel listenerRef = this.listener;
            LinkedHashMap linkedMap = this.items;
            Function1 onCardClick = this.onItemClick;
            N.b0_2 scrollStateRef = this.scrollState;
            Function2 renderItems = this.itemsRenderer;
            Map mapRef = this.progressMap;

            // Unlike the header action, the CollectionsContent is built anew on every pass that
            // renders. It receives the scroll state first and the view model last.
            HomeScreenKt.profileCard(headerTitle, onHeaderAction,
                    V.c_2.b(373050370,
                            new CollectionsContent(
                                    scrollStateRef,
                                    playlistPreview,
                                    onCardClick,
                                    renderItems,
                                    linkedMap,
                                    mapRef,
                                    listenerRef
                            ), composer), composer, 384, 0);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
