/*
 * Exposes a playlist's collections, the children of one selected collection and that collection's
 * title as read-only state flows. Collections load once when the model is created. Selecting a
 * collection starts a children load that replaces any earlier one, and clearing cancels it and
 * resets both title and children to null. Every fetch runs in viewModelScope, and its failures
 * leave state unchanged.
 */
package com.syrora.ui.collections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrora.data.source.PlexContentSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PlexCollectionsViewModel(
    private val playlistId: String,
    private val plexSource: PlexContentSource,
) : ViewModel() {

    private val _collections = MutableStateFlow<List<CollectionRef>>(emptyList())
    val collections: StateFlow<List<CollectionRef>> = _collections.asStateFlow()

    /**
     * Null means nothing is selected or no load has finished yet; an empty list means the load
     * finished with no children.
     */
    private val _children = MutableStateFlow<List<CollectionItem>?>(null)
    val children: StateFlow<List<CollectionItem>?> = _children.asStateFlow()

    private val _selectedTitle = MutableStateFlow<String?>(null)
    val selectedTitle: StateFlow<String?> = _selectedTitle.asStateFlow()

    private var childrenJob: Job? = null

    init {
        viewModelScope.launch {
            // Failures are swallowed; the state simply stays unchanged.
            runCatching {
                _collections.value = plexSource.fetchCollections(playlistId)
                    .map { c -> CollectionRef(c.ratingKey, c.title, c.childCount, c.posterUrl) }
            }
        }
    }

    fun selectCollection(ratingKey: String, title: String) {
        // Children are not reset here, so the previous collection's list stays visible until the
        // new fetch completes.
        _selectedTitle.value = title
        // Cancelling the prior load stops a slower, earlier request from overwriting the children
        // of the newly selected collection.
        childrenJob?.cancel()
        childrenJob = viewModelScope.launch {
            runCatching {
                val children = plexSource.fetchCollectionChildren(playlistId, ratingKey)
                _children.value = children.map {
                    CollectionItem(it.id, it.title, it.year, it.posterUrl, it.isSeries)
                }
            }
        }
    }

    fun clearSelection() {
        childrenJob?.cancel()
        childrenJob = null
        _selectedTitle.value = null
        _children.value = null
    }

    /**
     * onResult runs only when resolution succeeds, and runCatching also swallows any exception
     * thrown by onResult itself.
     */
    fun resolveStreamUrl(child: CollectionItem, onResult: (String) -> Unit) {
        viewModelScope.launch {
            runCatching { onResult(plexSource.resolvePlexStreamUrl(playlistId, child.id)) }
        }
    }
}
