/*
 * Captures twelve preview inputs and two change masks, and replays them into
 * BrowserScreenKt.PreviewPane when invoked with a composer. It adds no logic beyond adjusting the
 * masks.
 */
package app.ui.channels;

import com.syrora.data.db.model.ChannelBrowserItem;
import app.player.PlayerManager;

public final class CategoryItemContent implements X4.e_2 {
    public final ChannelBrowserItem $item;
    public final PlayerManager $playerManager;
    public final boolean $muted;
    public final String $label;
    public final boolean $showControls;
    public final X4.a_2 $onPlay;
    public final X4.a_2 $onStop;
    public final AspectRatioMode $aspectRatioMode;
    public final X4.a_2 $onAspectRatio;
    public final X4.a_2 $onAudio;
    public final e0.p_2 $previewFocus;
    public final Z.o_2 $overlay;
    /**
     * $changed and $changed1 are stored as given; only the call in f adjusts them.
     */
    public final int $changed;
    public final int $changed1;

    public CategoryItemContent(ChannelBrowserItem channelBrowserItem, PlayerManager playerManager, boolean muted,
            String label, boolean showControls, X4.a_2 onPlay, X4.a_2 onStop, AspectRatioMode aspectRatioMode,
            X4.a_2 onAspectRatio, X4.a_2 onAudio, e0.p_2 previewFocus, Z.o_2 overlay, int changed, int changed1) {
        this.$item = channelBrowserItem;
        this.$playerManager = playerManager;
        this.$muted = muted;
        this.$label = label;
        this.$showControls = showControls;
        this.$onPlay = onPlay;
        this.$onStop = onStop;
        this.$aspectRatioMode = aspectRatioMode;
        this.$onAspectRatio = onAspectRatio;
        this.$onAudio = onAudio;
        this.$previewFocus = previewFocus;
        this.$overlay = overlay;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The second argument is unboxed but its value is not used; the masks come from the stored
        // fields instead.
        N.p_2 $composer = (N.p_2) obj;
        ((Number) obj2).intValue();
        // The low bit of $changed is forced on before N.d_2.d0 is applied, while $changed1 reaches
        // d0 without that bit. For a stored $changed of 6, the value handed to d0 is 7.
        int $changed$iv = N.d_2.d0(this.$changed | 1);
        int $changed1$iv = N.d_2.d0(this.$changed1);
        BrowserScreenKt.PreviewPane(this.$item, this.$playerManager, this.$muted, this.$label, this.$showControls, this.$onPlay, this.$onStop, this.$aspectRatioMode, this.$onAspectRatio, this.$onAudio, this.$previewFocus, this.$overlay, $composer, $changed$iv, $changed1$iv);
        return K4.A_2.a;
    }
}
