/*
 * Renders the source switcher entry of the category column. e lays out a full-width row host with
 * a spacing of 8 and fills it with a LazyRowContent built from the captured sources, selection,
 * source map and callbacks. The row content object is kept in the composer between runs and
 * rebuilt only when needed.
 */
package app.ui.channels;

import java.util.List;
import java.util.Map;

import app.diagnostics.CrashReportKt;

public final class SourceSwitcherItem implements X4.f_2 {
    public final e0.p_2 $channelRowContent;
    public final X4.a_2 $onBackToTop;
    public final X4.a_2 $onCategoryOpen;
    public final X4.c_2 $onSourceSelected;
    public final Map $sourceMap;
    public final List $sources;
    public final String $selectedSourceId;

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        w.c_2 $this$item = (w.c_2) obj;
        N.p_2 $composer = (N.p_2) obj2;
        int $changed = ((Number) obj3).intValue();
        Y4.k_2.f("$this$item", $this$item);
        // Uses the same skip rule as the other item lambdas: bit 16 set, bit 1 clear and
        // $composer.B() true means O() runs and nothing is laid out.
        if (($changed & 17) == 16 && $composer.B()) {
            $composer.O();
        } else {
            // The single value 8 is both the gap passed to v.g_2 and the fourth numeric argument
            // of the o call on the full-width modifier.
            float f = 8;
            Z.o_2 it = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.e(Z.l_2.a, 1.0f), 0.0f, 0.0f, 0.0f, f, 7);
            v.b_2 vertical = v.j_2.a;
            v.g_2 spacedArrangement = new v.g_2(f);
            $composer.T(-1076095245);
            // The six results are joined with a non-short-circuit OR, so every check runs. The
            // lists and the map go through h; the selected id and the callbacks go through f.
            boolean invalid$iv = $composer.h(this.$sources) | $composer.f(this.$selectedSourceId) | $composer.f(this.$onSourceSelected) | $composer.h(this.$sourceMap) | $composer.f(this.$onCategoryOpen) | $composer.f(this.$onBackToTop);
            Object it$iv = $composer.K();
            // A new LazyRowContent is built and stored with d0 when any check reported true or K()
            // returned N.l_2.a. Otherwise the stored object is reused as the row content.
            if (invalid$iv || it$iv == N.l_2.a) {
                it$iv = new LazyRowContent(this.$sources, this.$selectedSourceId, this.$onSourceSelected, this.$sourceMap, this.$onCategoryOpen, this.$onBackToTop, this.$channelRowContent);
                $composer.d0(it$iv);
            }
            X4.c_2 rowContent = (X4.c_2) it$iv;
            // The caching step sits between T(-1076095245) and p(false), and both run on every
            // pass that is not skipped.
            $composer.p(false);
            CrashReportKt.ModalSideSheetHost(it, null, null, false, spacedArrangement, null, null, false, rowContent, $composer, 24582, 238);
        }
        return K4.A_2.a;
    }

    public SourceSwitcherItem(List list, String str, X4.c_2 onSourceSelected, Map map, X4.a_2 onCategoryOpen, X4.a_2 onBackToTop, e0.p_2 channelRowContent) {
        this.$sources = list;
        this.$selectedSourceId = str;
        this.$onSourceSelected = onSourceSelected;
        this.$sourceMap = map;
        this.$onCategoryOpen = onCategoryOpen;
        this.$onBackToTop = onBackToTop;
        this.$channelRowContent = channelRowContent;
    }
}
