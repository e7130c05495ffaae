/*
 * Fills a LazyRow scope with cards for favorite movies when id is 0 and favorite series for any
 * other id. Each branch reads its list from the current HomeUiState, drops later entries that
 * repeat a playlist-and-VOD pair, and hands the item count, a CallbackLambda, a KeyLambda and a
 * VodItemCard factory to lazyRowScope.l. The progress map, click callback, view model, focus state
 * and sectionMap captured at construction go unchanged into every VodItemCard.
 */
package app.home;

import app.channels.KeyLambda;
import app.norberex.CallbackLambda;
import app.pin.TextMapperLambda;
import com.syrora.data.db.entity.VodItemEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VodRowBuilder implements X4.c_2 {

    public final int id;
    public final N.b0_2 uiState;
    public final LinkedHashMap progressById;
    public final X4.c_2 onItemClick;
    public final HomeViewModel viewModel;
    public final N.b0_2 focusedItemState;
    public final Map sectionMap;

    public VodRowBuilder(int id, N.b0_2 uiState, N.b0_2 focusedItemState, X4.c_2 onItemClick, LinkedHashMap progressById, Map sectionMap, HomeViewModel viewModel) {
        this.id = id;
        this.uiState = uiState;
        this.progressById = progressById;
        this.onItemClick = onItemClick;
        this.viewModel = viewModel;
        this.focusedItemState = focusedItemState;
        this.sectionMap = sectionMap;
    }

    @Override // X4.c_2
    public final Object invoke(Object p0) {
        switch (this.id) {
            case 0:
                w.h_2 lazyRowScope = (w.h_2) p0;
                Y4.k_2.f("$this$LazyRow", lazyRowScope);
                // Any id other than 0 takes the default branch and reads favoriteSeries instead.
                Iterable iterable = ((HomeUiState) this.uiState.getValue()).favoriteMovies;
                HashSet hashSet = new HashSet();
                ArrayList list = new ArrayList();
                // keep only the first entry per playlist and VOD id
                for (Object obj : iterable) {
                    // HashSet.add returns false for a key already seen, so for entries (p1, 7),
                    // (p1, 7), (p2, 7) the keys are "p1::7", "p1::7", "p2::7" and list keeps the
                    // first and third, size 2.
                    if (hashSet.add(((VodItemEntity) obj).getPlaylistId() + "::" + ((VodItemEntity) obj).getVodId())) {
                        list.add(obj);
                    }
                }
                TextMapperLambda textMapperLambda = new TextMapperLambda(26);
                // The count is taken after filtering, so it matches the list that CallbackLambda,
                // KeyLambda and VodItemCard are built from.
                int size = list.size();
                // The movie branch passes 26, 6 and 9 to these helpers where the series branch
                // passes 27, 7 and 10, the deduplicated list being the other shared input.
                CallbackLambda callbackLambda = new CallbackLambda(textMapperLambda, 6, list);
                KeyLambda keyLambda = new KeyLambda(9, list);
                LinkedHashMap linkedHashMap = this.progressById;
                X4.c_2 onItemClick = this.onItemClick;
                HomeViewModel viewModel = this.viewModel;
                N.b0_2 focusedItemState = this.focusedItemState;
                Map map = this.sectionMap;
                // The final 0 given to VodItemCard here, against 1 in the series branch, is the
                // only card argument that differs between the two branches.
                lazyRowScope.l(size, callbackLambda, keyLambda, new V.b_2(-632812321, new VodItemCard(list, linkedHashMap, onItemClick, viewModel, focusedItemState, map, 0), true));
                return K4.A_2.a;
            default:
                w.h_2 lazyRowScope2 = (w.h_2) p0;
                Y4.k_2.f("$this$LazyRow", lazyRowScope2);
                Iterable iterable2 = ((HomeUiState) this.uiState.getValue()).favoriteSeries;
                HashSet hashSet2 = new HashSet();
                ArrayList list2 = new ArrayList();
                // Same first-wins filter on "playlistId::vodId" as the movie branch, applied to
                // favoriteSeries.
                for (Object obj2 : iterable2) {
                    if (hashSet2.add(((VodItemEntity) obj2).getPlaylistId() + "::" + ((VodItemEntity) obj2).getVodId())) {
                        list2.add(obj2);
                    }
                }
                TextMapperLambda textMapperLambda2 = new TextMapperLambda(27);
                int size2 = list2.size();
                CallbackLambda callbackLambda2 = new CallbackLambda(textMapperLambda2, 7, list2);
                KeyLambda keyLambda2 = new KeyLambda(10, list2);
                LinkedHashMap linkedHashMap2 = this.progressById;
                X4.c_2 onItemClick2 = this.onItemClick;
                HomeViewModel viewModel2 = this.viewModel;
                N.b0_2 focusedItemState2 = this.focusedItemState;
                Map map2 = this.sectionMap;
                lazyRowScope2.l(size2, callbackLambda2, keyLambda2, new V.b_2(-632812321, new VodItemCard(list2, linkedHashMap2, onItemClick2, viewModel2, focusedItemState2, map2, 1), true));
                return K4.A_2.a;
        }
    }
}
