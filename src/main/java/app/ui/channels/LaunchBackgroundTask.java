/*
 * When invoked, launches one of two collector coroutines on the captured scope:
 * DelayedRunCollector for kind 0 and AltDelayedRunCollector for any other kind.
 */
package app.ui.channels;

public final class LaunchBackgroundTask implements X4.a_2 {
    public final int kind;
    public final j5.z_2 $this_with;
    /**
     * Despite its name, holds the ChannelListViewModel, while $viewModel holds the e0.p_2 value;
     * both go to the collector in that order.
     */
    public final ChannelListViewModel categoryId;
    public final e0.p_2 $viewModel;

    public LaunchBackgroundTask(j5.z_2 coroutineScope, ChannelListViewModel channelListViewModel, e0.p_2 focusRequester, int i) {
        this.kind = i;
        this.$this_with = coroutineScope;
        this.categoryId = channelListViewModel;
        this.$viewModel = focusRequester;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Each invocation launches another collector through j5.B_2.w.
                j5.B_2.w(this.$this_with, null, null, new DelayedRunCollector(this.categoryId, this.$viewModel, null), 3);
                return K4.A_2.a;
            default:
                j5.B_2.w(this.$this_with, null, null, new AltDelayedRunCollector(this.categoryId, this.$viewModel, null), 3);
                return K4.A_2.a;
        }
    }
}
