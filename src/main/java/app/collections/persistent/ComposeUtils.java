/*
 * Shared composition helpers: a sentinel object, an empty trie node, bit packing for per-slot
 * flags, a remember-and-update cache for ComposableLambda, and a test for whether one scope record
 * may replace another.
 */
package app.collections.persistent;

import core.Block;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ScopeUpdateRecord;

import support.Checks;

public abstract class ComposeUtils {
    public static final Object MARKER = new Object();
    public static final BitmapIndexedNode EMPTY_NODE = new BitmapIndexedNode(0, new long[0], new Object[0]);

    // Shifts the given bits into the three-bit group that belongs to the slot.
    public static final int bitsForSlot(int bits, int slot) {
        // Example: slot 12 gives 12 % 10 = 2 and a shift of 7, so bits 1 becomes 128; slots 2 and
        // 12 land in the same group.
        return bits << ((slot % 10) * 3 + 1);
    }

    /**
     * The instance is created once and stored in the composer; every call then passes the current
     * block to update, so callers keep one object while its body follows the latest block.
     */
    public static final ComposableLambda rememberLambda(int key, Block block, Composer composer) {
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == ComposerCompanion.Empty) {
            rememberedValue = new ComposableLambda(key, block, true);
            composer.updateRememberedValue(rememberedValue);
        }
        ComposableLambda composableLambda = (ComposableLambda) rememberedValue;
        composableLambda.update(block);
        return composableLambda;
    }

    public static final boolean canReplace(ScopeUpdateRecord scope, ScopeUpdateRecord other) {
        return scope == null || ((scope instanceof ScopeUpdateRecord) && (!scope.isValid() || scope.equals(other) || Checks.areEqual(scope.anchor, other.anchor)));
    }
}
