/*
 * Packs up to five captured values and a changed mask into one two-argument callback that, when
 * invoked with a Composer and an integer, replays a composable call chosen by variant. Variant 0
 * hands two strings and two opaque values to a ComposableLambda. Variant 1 forwards a VodRef,
 * Modifier, search result, playback state and content lambda to a static composable. Any other
 * variant calls ComposableHost.render. Each branch recomputes flags from the stored changed mask
 * and returns Unit.INSTANCE.
 */
package app.collections.persistent;

import app.content.SwitchingLambda;
import app.functions.Function0;
import app.functions.TwoArgFunction;
import app.layout.VodRef;

import core.Unit;

import runtime.Composer;
import runtime.ComposerUtils;

import Y4.LambdaBase;

import ui.Modifier;

import motion.PlaybackState;
import motion.VodSearchResult;

import host.ComposableHost;
import host.HostContent;
import host.HostScope;

public final class ComposeLambda extends LambdaBase implements TwoArgFunction {
    /**
     * Selects the branch of invoke2; any value other than 0 or 1 takes the ComposableHost.render
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Builds the variant-1 shape: content goes into first and the four call arguments into second
     * through fifth, the same slots that branch reads back.
     */
    public ComposeLambda(VodRef vodRef, Modifier modifier, VodSearchResult searchResult, PlaybackState playbackState, ComposableLambda content, int changed) {
        super(2);
        this.variant = 1;
        this.second = vodRef;
        this.third = modifier;
        this.fourth = searchResult;
        this.fifth = playbackState;
        this.first = content;
        this.changed = changed;
    }

    @Override // app.functions.TwoArgFunction
    public final Object invoke2(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Here bit 1 is set on the result of updateChangedFlags, while the other two
                // branches set it on the mask before the call.
                int flags = ComposerUtils.updateChangedFlags(this.changed) | 1;
                Object fourth = this.fourth;
                Object fifth = this.fifth;
                String second = (String) this.second;
                String third = (String) this.third;
                ((ComposableLambda) this.first).invoke(second, third, fourth, fifth, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableLambda content = (ComposableLambda) this.first;
                androidx.compose.animation.a_2.c((VodRef) this.second, (Modifier) this.third, (VodSearchResult) this.fourth, (PlaybackState) this.fifth, content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
                SwitchingLambda switching = (SwitchingLambda) this.fifth;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                ComposableHost.render((HostScope) this.first, function0, modifier, (HostContent) this.fourth, switching, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
