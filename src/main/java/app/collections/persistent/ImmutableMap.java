/*
 * A persistent trie map that rejects foreign key and value types up front: a key that is not a
 * CompositionKey, or a searched value that is not a CompositionValue, gets false, null or the
 * given default without reaching PersistentMap.
 */
package app.collections.persistent;

import runtime.CompositionContext;
import runtime.CompositionKey;
import runtime.CompositionValue;

import immutable.PersistentMap;
import immutable.TrieNode;

public final class ImmutableMap extends PersistentMap implements CompositionContext {
    /**
     * Shared empty instance built on TrieNode.EMPTY_NODE with size 0.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(TrieNode.EMPTY_NODE, 0);

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof CompositionKey)) {
            return false;
        }
        return super.containsKey((CompositionKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof CompositionValue)) {
            return false;
        }
        return super.containsValue((CompositionValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof CompositionKey)) {
            return null;
        }
        return (CompositionValue) super.get((CompositionKey) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof CompositionKey)) {
            return obj2;
        }
        // The default is cast to CompositionValue before the lookup, so it must be null or of that
        // type even when the key is present.
        return (CompositionValue) super.getOrDefault((CompositionKey) obj, (CompositionValue) obj2);
    }

    public ImmutableMap(TrieNode node, int size) {
        super(node, size);
    }
}
