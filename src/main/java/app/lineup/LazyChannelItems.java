/*
 * Draws one lazy-list item by index, selected by kind. Kinds 0 and 1 show a RegionalChannel
 * through OutlinedChannelButton and read details as a map; other kinds show an EpgGuideCandidate
 * through ButtonContentLambda and read details as a list. Each branch first merges the change bits
 * for the item scope and the index, then either takes the composer.O() path or builds the item.
 * The click callback is kept in the composer and rebuilt only when onClick or the item changes, or
 * when nothing was stored yet. The item that matches an element taken from focusSource gets
 * focusRequester attached.
 */
package app.lineup;

import app.settings2.Defaults;

import app.download.EpgGuideCandidate;
import app.regional.RegionalChannel;

import K.L0_2;

import java.util.List;
import java.util.Map;

public final class LazyChannelItems extends Y4.l_2 implements X4.g_2 {
    public final int kind;
    public final List items;
    public final X4.c_2 onClick;
    // decides which item is bound to the focus requester
    public final Object focusSource;
    public final e0.p_2 focusRequester;
    public final Object details;

    public LazyChannelItems(List items, X4.c_2 onClick, Object focusSource, e0.p_2 focusRequester, Object details, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.onClick = onClick;
        this.focusSource = focusSource;
        this.focusRequester = focusRequester;
        this.details = details;
    }

    @Override public final Object m(Object p0, Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                w.c_2 itemScope = (w.c_2) p0;
                int index = ((Number) p1).intValue();
                N.p_2 composer = (N.p_2) p2;
                int changed = ((Number) p3).intValue();
                int dirty;
                // Bits 6 describe the item scope: when the caller left them clear, 4 or 2 is set
                // from composer.f(itemScope). Bits 0x30 are filled the same way for the index,
                // with 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Worked case: changed 0 with both checks false gives dirty 2 | 16 = 18, and 18 &
                // 0x93 is 18, not 146, so the item is built; the skip test needs bit 128 from the
                // caller plus bits 16 and 2, with bit 1 clear.
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.O();
                } else {
                    RegionalChannel channel = (RegionalChannel) items.get(index);
                    composer.T(1560730447);
                    composer.T(743083232);
                    X4.c_2 onClick = this.onClick;
                    // The non-short-circuit | means composer.f is called for both onClick and
                    // channel, even when the first check already reports a change.
                    boolean invalid = composer.f(onClick) | composer.f(channel);
                    Object remembered = composer.K();
                    // A new ItemClickAction is stored when invalid is true or the slot holds
                    // N.l_2.a; otherwise the stored one is reused, so the same click object lasts
                    // across recompositions.
                    if (invalid || remembered == N.l_2.a) {
                        remembered = new ItemClickAction(onClick, channel, 0);
                        composer.d0(remembered);
                    }
                    X4.a_2 click = (X4.a_2) remembered;
                    composer.p(false);
                    Z.o_2 modifier = Z.l_2.a;
                    // Only a channel equal to the element L4.n_2.M0 takes from focusSource gets
                    // focusRequester; any item not equal to it gets the bare modifier.
                    L0_2.g(click,
                            Defaults.focusStyle(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
                                    .j(Y4.k_2.a(channel, L4.n_2.M0((List) focusSource)) ? androidx.compose.ui.focus.a_2.b(modifier, focusRequester) : modifier)),
                            false, null, null, null, null, null, null,
                            V.c_2.b(-731147909, new OutlinedChannelButton(channel, (Map) this.details, 0), composer), composer, 805306368, 508);
                    composer.p(false);
                }
                return K4.A_2.a;
            }
            case 1: {
                w.c_2 itemScope = (w.c_2) p0;
                int index = ((Number) p1).intValue();
                N.p_2 composer = (N.p_2) p2;
                int changed = ((Number) p3).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.O();
                } else {
                    RegionalChannel channel = (RegionalChannel) items.get(index);
                    composer.T(1050199789);
                    composer.T(1696445431);
                    X4.c_2 onClick = this.onClick;
                    boolean invalid = composer.f(onClick) | composer.f(channel);
                    Object remembered = composer.K();
                    if (invalid || remembered == N.l_2.a) {
                        // Kind 1 builds ItemClickAction with kind 1, which runs the same click
                        // path as kind 0.
                        remembered = new ItemClickAction(onClick, channel, 1);
                        composer.d0(remembered);
                    }
                    X4.a_2 click = (X4.a_2) remembered;
                    composer.p(false);
                    Z.o_2 modifier = Z.l_2.a;
                    // Here focusSource is a RegionalRow, and matching compares ids against the
                    // element taken from its candidates, so a different RegionalChannel object
                    // with the same id still receives focusRequester.
                    L0_2.g(click,
                            Defaults.focusStyle(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
                                    .j(Y4.k_2.a(channel.id, ((RegionalChannel) L4.n_2.M0(((RegionalRow) focusSource).candidates)).id)
                                            ? androidx.compose.ui.focus.a_2.b(modifier, focusRequester) : modifier)),
                            false, null, null, null, null, null, null,
                            V.c_2.b(-1221397797, new OutlinedChannelButton(channel, (Map) this.details, 1), composer), composer, 805306368, 508);
                    composer.p(false);
                }
                return K4.A_2.a;
            }
            default: {
                w.c_2 itemScope = (w.c_2) p0;
                int index = ((Number) p1).intValue();
                N.p_2 composer = (N.p_2) p2;
                int changed = ((Number) p3).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.B()) {
                    composer.O();
                } else {
                    // This branch holds EpgGuideCandidate items and wraps clicks in ArgClickAction
                    // with kind 7.
                    EpgGuideCandidate candidate = (EpgGuideCandidate) items.get(index);
                    composer.T(-545685370);
                    composer.T(-1125980717);
                    X4.c_2 onClick = this.onClick;
                    boolean invalid = composer.f(onClick) | composer.f(candidate);
                    Object remembered = composer.K();
                    if (invalid || remembered == N.l_2.a) {
                        remembered = new ArgClickAction(onClick, 7, candidate);
                        composer.d0(remembered);
                    }
                    X4.a_2 click = (X4.a_2) remembered;
                    composer.p(false);
                    Z.o_2 modifier = Z.l_2.a;
                    // Unlike kinds 0 and 1, this modifier skips Defaults.focusStyle, and details
                    // is read as a List rather than a Map.
                    L0_2.g(click,
                            androidx.compose.foundation.layout.c_2.e(modifier, 1.0F)
                                    .j(Y4.k_2.a(candidate, L4.n_2.M0((List) focusSource)) ? androidx.compose.ui.focus.a_2.b(modifier, focusRequester) : modifier),
                            false, null, null, null, null, null, null,
                            V.c_2.b(-1913026199, new ButtonContentLambda(candidate, 5, (List) this.details), composer), composer, 805306368, 508);
                    composer.p(false);
                }
                return K4.A_2.a;
            }
        }
    }
}
