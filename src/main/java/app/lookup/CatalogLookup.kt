/*
 * Filters a manifest's catalogs by type with an exact, case-sensitive match, and gives an empty
 * list when none match.
 */
package app.lookup

import stremio.api.AddonManifest
import stremio.api.CatalogDescriptor

/** The catalogs of a Stremio addon's manifest that list items of one type. */
object CatalogLookup {
    @Suppress("UNCHECKED_CAST")
    fun catalogsOf(manifest: AddonManifest, type: String): List<CatalogDescriptor> =
        (manifest.catalogs as List<CatalogDescriptor>).filter { it.type == type }
}
