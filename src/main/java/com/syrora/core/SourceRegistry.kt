package com.syrora.core

/**
 * Registry of available source providers.
 */
class SourceRegistry {
    /**
     * Keyed by source id, one source per id; mutableMapOf keeps insertion order, so getAll and
     * getFirstBySourceType follow registration order.
     */
    private val sources = mutableMapOf<String, ContentSource>()

    /** Register a source provider. Throws if a provider with the same id is already registered. */
    fun register(source: ContentSource) {
        // putIfAbsent keeps the existing entry, so a duplicate id throws without overwriting the
        // first registration.
        if (sources.putIfAbsent(source.id, source) != null) {
            throw DuplicateProviderException(source.id)
        }
    }

    /** Always replaces an existing provider. */
    fun replace(source: ContentSource) {
        // Inserts when the id is absent, so this also works as an unconditional register.
        sources[source.id] = source
    }

    /** Returns the source provider registered for [id]; throws [ProviderNotFoundException] when absent. */
    fun get(id: String): ContentSource =
        sources[id] ?: throw ProviderNotFoundException(id)

    /** Returns the source provider or null if not found. */
    fun getOrNull(id: String): ContentSource? = sources[id]

    /** Returns all sources whose [ContentSource.sourceType] matches [type]. */
    fun getBySourceType(type: SourceType): List<ContentSource> =
        sources.values.filter { it.sourceType == type }

    /** Returns the first source matching [type], or throws if none found. */
    @Throws(ProviderNotFoundException::class)
    fun getFirstBySourceType(type: SourceType): ContentSource =
        getBySourceType(type).firstOrNull()
            ?: throw ProviderNotFoundException(type.name)

    /** Removes a source provider. */
    fun unregister(id: String) {
        // Removing an unknown id does nothing.
        sources.remove(id)
    }

    /** Returns all registered source types (distinct). */
    fun getRegisteredTypes(): Set<SourceType> =
        sources.values.map { it.sourceType }.toSet()

    /** Returns all registered sources. */
    fun getAll(): List<ContentSource> = sources.values.toList()

    /** Clears all registered sources. */
    fun clear() {
        sources.clear()
    }
}
