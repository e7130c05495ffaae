/*
 * e picks one of four three-argument steps by kind. It builds a new instance with that kind and
 * capacity 3, stores the first two arguments in L$0 and L$1, and returns whatever p gives. Kind 0
 * pairs the selected playlist and tab from a VodUiState with a title id in a K4.p_2. Kind 1 pairs
 * an item's vodId with an index in a K4.j_2. Kind 2 filters channel groups by the search query of
 * a ChannelListUiState. Any other kind pairs a list with a text in a K4.j_2.
 */
package app.vod;

import com.syrora.data.db.model.ChannelGroupWithSources;
import app.ui.channels.ChannelListUiState;

import com.syrora.data.db.entity.VodItemEntity;

import java.util.ArrayList;
import java.util.List;

/** Three-argument suspend lambdas; {@code kind} selects which one this instance runs. */
public final class VodStepCoroutine extends Q4.i_2 implements X4.f_2 {
    public Object L$0;
    public Object L$1;
    public final int kind;

    /**
     * capacity goes to the superclass unchanged. Every instance that e creates passes 3.
     */
    public VodStepCoroutine(int capacity, O4.d_2 $completion, int kind) {
        super(capacity, $completion);
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Any kind other than 0, 1 or 2 falls through to default, which builds an instance of kind
        // 3.
        switch (kind) {
            case 0: {
                VodUiState uiState = (VodUiState) obj;
                String titleId = (String) obj2;
                O4.d_2 continuation = (O4.d_2) obj3;
                // Working on a fresh instance keeps the arguments in its own L$0 and L$1, so this
                // instance's fields are never written by e.
                VodStepCoroutine $this$invokeSuspend = new VodStepCoroutine(3, continuation, 0);
                $this$invokeSuspend.L$0 = uiState;
                $this$invokeSuspend.L$1 = titleId;
                return $this$invokeSuspend.p(K4.A_2.a);
            }
            case 1: {
                VodItemEntity item = (VodItemEntity) obj;
                Integer index = (Integer) obj2;
                O4.d_2 continuation = (O4.d_2) obj3;
                VodStepCoroutine $this$invokeSuspend = new VodStepCoroutine(3, continuation, 1);
                $this$invokeSuspend.L$0 = item;
                $this$invokeSuspend.L$1 = index;
                return $this$invokeSuspend.p(K4.A_2.a);
            }
            case 2: {
                List groups = (List) obj;
                ChannelListUiState state = (ChannelListUiState) obj2;
                O4.d_2 continuation = (O4.d_2) obj3;
                VodStepCoroutine $this$invokeSuspend = new VodStepCoroutine(3, continuation, 2);
                $this$invokeSuspend.L$0 = groups;
                $this$invokeSuspend.L$1 = state;
                return $this$invokeSuspend.p(K4.A_2.a);
            }
            default: {
                List list = (List) obj;
                String text = (String) obj2;
                O4.d_2 continuation = (O4.d_2) obj3;
                VodStepCoroutine $this$invokeSuspend = new VodStepCoroutine(3, continuation, 3);
                $this$invokeSuspend.L$0 = list;
                $this$invokeSuspend.L$1 = text;
                return $this$invokeSuspend.p(K4.A_2.a);
            }
        }
    }

    @Override
    public final Object p(Object obj) {
        // p switches on kind the same way e does, so it reads L$0 and L$1 with the types that the
        // matching branch of e stored.
        switch (kind) {
            case 0: {
                K4.a_2.e(obj);
                VodUiState cfg = (VodUiState) this.L$0;
                String titleId = (String) this.L$1;
                return new K4.p_2(cfg.selectedPlaylistId, cfg.selectedTab, titleId);
            }
            case 1: {
                K4.a_2.e(obj);
                VodItemEntity item = (VodItemEntity) this.L$0;
                Integer index = (Integer) this.L$1;
                // A null item is allowed and gives a null vodId. The index is passed through as
                // is, including null.
                String vodId = item != null ? item.getVodId() : null;
                return new K4.j_2(vodId, index);
            }
            case 2: {
                K4.a_2.e(obj);
                Iterable groups = (List) this.L$0;
                ChannelListUiState state = (ChannelListUiState) this.L$1;
                String query = state.searchQuery;
                // When g5.n_2.D0 returns true for the query, it becomes null. The filter below is
                // then skipped, and the original groups come back unchanged.
                if (g5.n_2.D0(query)) {
                    query = null;
                }
                // Keep only groups whose display name contains the query, ignoring case.
                if (query != null) {
                    ArrayList filtered = new ArrayList<>();
                    for (Object group : groups) {
                        if (g5.n_2.q0(((ChannelGroupWithSources) group).group.getDisplayName(), query, true)) {
                            filtered.add(group);
                        }
                    }
                    // The filtered list replaces groups, and the input list is left untouched.
                    // Kept groups stay in their original order. For example, query "news" over
                    // "World News" and "Sports" keeps only "World News".
                    groups = filtered;
                }
                return groups;
            }
            default: {
                K4.a_2.e(obj);
                List list = (List) this.L$0;
                String text = (String) this.L$1;
                return new K4.j_2(list, text);
            }
        }
    }
}
