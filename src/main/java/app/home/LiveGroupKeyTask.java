/*
 * Builds a tag from an index-chosen prefix and the group id of the held ChannelBrowserItem's
 * group. It passes that tag to the held HomeViewModel's cancelKeyedTask. All three fields are set
 * once in the constructor and read on each invoke.
 */
package app.home;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.functions.NoArgFunction;
import app.lang.UnitResult;

public final class LiveGroupKeyTask implements NoArgFunction {
    public final int index;
    public final HomeViewModel groupViewModel;
    public final ChannelBrowserItem groupSource;

    public LiveGroupKeyTask(HomeViewModel homeViewModel, ChannelBrowserItem channelBrowserItem, int i) {
        this.index = i;
        this.groupViewModel = homeViewModel;
        this.groupSource = channelBrowserItem;
    }

    @Override
    public final Object invoke() {
        // Index 0 gives "live:", 1 gives "recent-live:", and 2 or any other value, negatives
        // included, gives "region-live:". With group id 42 and index 1 the tag is
        // "recent-live:42".
        switch (this.index) {
            case 0: {
                String tag = "live:" + this.groupSource.group.getGroupId();
                this.groupViewModel.cancelKeyedTask(tag);
                return UnitResult.INSTANCE;
            }
            case 1: {
                String tag = "recent-live:" + this.groupSource.group.getGroupId();
                this.groupViewModel.cancelKeyedTask(tag);
                return UnitResult.INSTANCE;
            }
            default: {
                String tag = "region-live:" + this.groupSource.group.getGroupId();
                this.groupViewModel.cancelKeyedTask(tag);
                return UnitResult.INSTANCE;
            }
        }
    }
}
