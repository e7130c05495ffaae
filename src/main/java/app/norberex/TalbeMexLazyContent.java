/*
 * Fills the filter column in this order: a sport header and one item per sport, a league header
 * and one item per league, then an availability header and a single toggle item. Lists,
 * selections, callbacks and availableOnly are captured in final fields at construction. A changed
 * selection or toggle value therefore needs a new instance before it shows.
 */
package app.norberex;

import app.pin.TextMapperLambda;
import app.ui.library.ListIndexAccessor;
import app.vod.ListItemContent;
import java.util.ArrayList;
import java.util.List;

public final class TalbeMexLazyContent implements X4.c_2 {
    public final boolean $availableOnly;
    public final List $leagues;
    public final X4.a_2 $onAvailableOnlyChanged;
    public final X4.c_2 $onLeagueSelected;
    public final X4.c_2 $onSportSelected;
    public final String $selectedLeague;
    public final String $selectedSport;
    public final List $sports;

    public TalbeMexLazyContent(List list, List list2, String str, X4.c_2 oneArgFunction, String str2, X4.c_2 oneArgFunction2, boolean z, X4.a_2 function0) {
        this.$sports = list;
        this.$leagues = list2;
        this.$selectedSport = str;
        this.$onSportSelected = oneArgFunction;
        this.$selectedLeague = str2;
        this.$onLeagueSelected = oneArgFunction2;
        this.$availableOnly = z;
        this.$onAvailableOnlyChanged = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        w.h_2 lazyListScope = (w.h_2) obj;
        Y4.k_2.f("$this$LazyColumn", lazyListScope);
        w.h_2.k(lazyListScope, null, ComposableLambdas.sportLabelLambda, 3);
        List<String> list = this.$sports;
        // The "All Sports" entry is not listed as a selectable sport
        ArrayList arrayList = new ArrayList();
        for (Object obj3 : list) {
            if (!Y4.k_2.a((String) obj3, "All Sports")) {
                arrayList.add(obj3);
            }
        }
        TextMapperLambda textMapperLambda = new TextMapperLambda(16);
        // The count, both per-item builders and the item content all use the filtered list. For
        // example, sports [All Sports, Football, Tennis] give a size of 2, and index 0 maps to
        // Football in each. Building any of them from $sports instead would shift entries by one.
        int size = arrayList.size();
        g0.o_2 listItemKeys = new g0.o_2(textMapperLambda, 29, arrayList);
        G.J_2 captionTrackItem = new G.J_2(7, arrayList);
        String str = this.$selectedSport;
        X4.c_2 oneArgFunction = this.$onSportSelected;
        ListItemContent listItemContent = new ListItemContent(arrayList, str, oneArgFunction, 3);
        lazyListScope.l(size, listItemKeys, captionTrackItem, new V.b_2(-632812321, listItemContent, true));
        w.h_2.k(lazyListScope, null, ComposableLambdas.leagueLabelLambda, 3);
        TextMapperLambda textMapperLambda2 = new TextMapperLambda(17);
        // Leagues are passed unfiltered. If the list holds an "All Leagues" entry, it appears as a
        // selectable item, unlike "All Sports".
        List list3 = this.$leagues;
        int size2 = list3.size();
        CallbackLambda listItemKeys2 = new CallbackLambda(textMapperLambda2, 0, list3);
        ListIndexAccessor listItemContentType = new ListIndexAccessor(26, list3);
        lazyListScope.l(size2, listItemKeys2, listItemContentType, new V.b_2(-632812321, new ListItemContent(list3, this.$selectedLeague, this.$onLeagueSelected, 4), true));
        w.h_2.k(lazyListScope, null, ComposableLambdas.availabilityLabelLambda, 3);
        // The toggle gets the captured availableOnly value and the change callback, and is added
        // as one item after the availability header.
        ButtonLabelContent buttonLabelContent = new ButtonLabelContent(0, this.$onAvailableOnlyChanged, this.$availableOnly);
        w.h_2.k(lazyListScope, null, new V.b_2(2105280681, buttonLabelContent, true), 3);
        return K4.A_2.a;
    }
}
