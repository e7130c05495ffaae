/*
 * Callback that collects the playable channel ids from the current list of browser items. It
 * passes them, together with the playlist id and the selected item's playable id, to a
 * three-argument apply function. When the category id is -4, an empty list is passed instead. Both
 * kinds perform the same collection and the same call.
 */
package app.ui.channels;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.syrora.data.db.model.ChannelBrowserItem;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CollectionIdsAction implements Function0 {
    public final int kind;
    public final String $playlistId;
    public final Function3 $onApply;
    public final Long $categoryId;
    /**
     * $categoriesFlow holds the list of ChannelBrowserItem and $selectedFlow holds the selected
     * item or null. Both are read at each invoke, not at construction.
     */
    public final MutableState $categoriesFlow;
    public final MutableState $selectedFlow;

    public CollectionIdsAction(String str, Function3 threeArgFunction, Long l, MutableState animatedValue, MutableState animatedValue2, int i) {
        this.kind = i;
        this.$playlistId = str;
        this.$onApply = threeArgFunction;
        this.$categoryId = l;
        this.$categoriesFlow = animatedValue;
        this.$selectedFlow = animatedValue2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function3 threeArgFunction = this.$onApply;
        State selectedFlow = this.$selectedFlow;
        State categoriesFlow = this.$categoriesFlow;
        // This starts as the shared empty list and is replaced by a new ArrayList only when the
        // category is not -4. A null category id counts as not -4.
        Object channelIds = EmptyList.INSTANCE;
        Long l = this.$categoryId;
        String str = this.$playlistId;
        ArrayList arrayList;
        switch (this.kind) {
            case 0: {
                if (l == null || l.longValue() != -4L) {
                    Iterable list = (List) categoriesFlow.getValue();
                    arrayList = new ArrayList();
                    channelIds = arrayList;
                    for (ChannelBrowserItem item : (Iterable<ChannelBrowserItem>) list) {
                        // Items without a playable channel id are skipped. For example, items with
                        // ids x, null and y give [x, y].
                        String str2 = item.playableChannelId;
                        if (str2 != null) {
                            arrayList.add(str2);
                        }
                    }
                }
                ChannelBrowserItem channelBrowserItem = (ChannelBrowserItem) selectedFlow.getValue();
                // Because the state values are read at click time, the call sees the latest list
                // and selection. A null selection passes null as the third argument.
                threeArgFunction.invoke(str, channelIds, channelBrowserItem != null ? channelBrowserItem.playableChannelId : null);
                return unit;
            }
            default: {
                if (l == null || l.longValue() != -4L) {
                    int flags = BrowserScreenKt.browserFlags;
                    Iterable list2 = (List) categoriesFlow.getValue();
                    arrayList = new ArrayList();
                    channelIds = arrayList;
                    for (ChannelBrowserItem item : (Iterable<ChannelBrowserItem>) list2) {
                        String str4 = item.playableChannelId;
                        if (str4 != null) {
                            arrayList.add(str4);
                        }
                    }
                }
                int flags = BrowserScreenKt.browserFlags;
                ChannelBrowserItem channelBrowserItem2 = (ChannelBrowserItem) selectedFlow.getValue();
                threeArgFunction.invoke(str, channelIds, channelBrowserItem2 != null ? channelBrowserItem2.playableChannelId : null);
                return unit;
            }
        }
    }
}
