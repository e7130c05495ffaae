/*
 * Click handler that selects its collection in the view model by rating key and title.
 */
package com.syrora.ui.collections

internal class PlexCollectionSelectAction(
    private val viewModel: PlexCollectionsViewModel,
    private val collection: CollectionRef,
) : () -> Unit {
    override fun invoke(): Unit = viewModel.selectCollection(collection.ratingKey, collection.title)
}
