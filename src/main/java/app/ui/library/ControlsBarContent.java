/*
 * Captures every argument of one VodUiHelpers.PlayerControlButton call so the button can be
 * composed again later. invoke takes the Composer and an Integer, recomputes the two flag masks
 * from the stored ones, and repeats the call with the same control, states, labels, position and
 * modifier. The stored fields are final, so each invocation requests the button exactly as first
 * described.
 */
package app.ui.library;

import app.compose.ComposeFlags;
import app.compose.Composer;
import app.core.Unit;
import app.functions.TwoArgFunction;
import app.startup.VodUiHelpers;
import app.ui.modifier.Modifier;

public final class ControlsBarContent implements TwoArgFunction {
    public final PlayerControl control;
    public final boolean focused;
    public final boolean playing;
    public final boolean favorite;
    public final boolean recording;
    public final boolean catchupAvailable;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final boolean highlighted;
    public final int index;
    public final int count;
    public final Modifier modifier;
    /**
     * Flag mask from the original call. invoke sets its low bit before passing it through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changed;
    public final int defaults;

    public ControlsBarContent(PlayerControl control, boolean focused, boolean playing, boolean favorite, boolean recording, boolean catchupAvailable, String primaryLabel, String secondaryLabel, boolean highlighted, int index, int count, Modifier modifier, int changed, int defaults) {
        this.control = control;
        this.focused = focused;
        this.playing = playing;
        this.favorite = favorite;
        this.recording = recording;
        this.catchupAvailable = catchupAvailable;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.highlighted = highlighted;
        this.index = index;
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = ComposeFlags.updateChangedFlags(this.changed | 1);
        int defaultFlags = ComposeFlags.updateChangedFlags(this.defaults);
        int count = this.count;
        Modifier modifier = this.modifier;
        VodUiHelpers.PlayerControlButton(this.control, this.focused, this.playing, this.favorite, this.recording, this.catchupAvailable, this.primaryLabel, this.secondaryLabel, this.highlighted, this.index, count, modifier, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
