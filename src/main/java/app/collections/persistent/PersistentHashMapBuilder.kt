/*
 * Wraps a persistent hash map so it can be changed in place, keeping a trie root, an entry count
 * and the last map handed out by build. Each write passes the builder itself into the trie call
 * and stores the root that call returns. put and removeImpl clear oldValue before that call and
 * return it afterwards. build hands back the cached snapshot while the root is unchanged, and
 * otherwise wraps the current root and size in a new map.
 */
package app.collections.persistent

import S.f_2
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import app.collections.values.PersistentValues
import app.counter.DeltaCounter
import app.counter.OwnershipToken
import java.util.AbstractMap

internal class PersistentHashMapBuilder<K, V>(
    map: PersistentHashMap<K, V>
) : AbstractMap<K, V>(), MutableMap<K, V> {

    /**
     * Last map handed out; build compares its node with root to decide whether a new map is
     * needed.
     */
    var snapshot: PersistentHashMap<K, V> = map

    var root: TrieNode<K, V> = map.node

    var sizeCount = map.size

    var modCount = 0

    var ownership = OwnershipToken()

    // Written by the trie while it puts or removes an entry
    var oldValue: V? = null

    // View kind 0 exposes the entries, kind 1 the keys
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = f_2(0, this)

    override val keys: MutableSet<K>
        get() = f_2(1, this)

    override fun get(key: K): V? = getValueImpl(key)

    override fun containsKey(key: K): Boolean = containsKeyImpl(key)

    override fun containsValue(value: V): Boolean = super<AbstractMap>.containsValue(value)

    /**
     * Uses the key's hash code and starts the trie lookup at depth 0.
     */
    fun containsKeyImpl(key: K): Boolean = root.d(key.hashCode(), 0, key)

    fun getValueImpl(key: K): V? = root.g(key.hashCode(), 0, key)

    override fun put(key: K, value: V): V? {
        oldValue = null
        root = root.l(key.hashCode(), key, value, 0, this)
        return oldValue
    }

    override fun remove(key: K, value: V): Boolean {
        val before = sizeCount
        // The result is true only if sizeCount changed during the trie call, so the trie must
        // update the size through this builder. A null root from the trie becomes the empty node.
        root = root.o(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return (sizeCount != before)
    }

    override fun remove(key: K): V? = removeImpl(key)

    override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        // Bumps modCount even when the map was already empty.
        updateSize(0)
    }

    override val values: MutableCollection<V>
        get() = PersistentValues(this)

    override fun getOrDefault(key: K, defaultValue: V): V = super<AbstractMap>.getOrDefault(key, defaultValue)

    override fun putAll(from: Map<out K, V>) {
        // Another builder is first turned into a map with build, so both can go through the trie
        // merge.
        val p = from as? PersistentHashMap<K, V>
            ?: (from as? PersistentHashMapBuilder<K, V>)?.build()

        if (p != null) {
            // The counter collects how many keys both maps share
            val counter = DeltaCounter()
            val before = sizeCount

            root = root.m(p.node, 0, counter, this)

            // With 5 entries here, 3 in p and 1 key in both, the new size is 5 - 1 + 3 = 7.
            val newSize = before - counter.count + p.size
            if (before != newSize) {
                updateSize(newSize)
            }
        } else {
            super.putAll(from)
        }
    }

    fun removeImpl(key: K): V? {
        oldValue = null
        val newRoot = root.n(key.hashCode(), key, 0, this)
        root = newRoot ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldValue
    }

    fun build(): PersistentHashMap<K, V> {
        if (root === snapshot.node) return snapshot
        // A fresh ownership token is taken before the new map shares the current root.
        ownership = OwnershipToken()
        val snap = PersistentHashMap(root, sizeCount)
        snapshot = snap
        return snap
    }

    /**
     * Every recorded size change also advances modCount.
     */
    fun updateSize(newSize: Int) {
        sizeCount = newSize
        modCount++
    }

    override val size: Int
        get() = sizeCount
}
