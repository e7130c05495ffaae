/*
 * Draws one source's collections as a list and, once one is open, lists its items instead, reading
 * three flows from a view model. A non-null children value is what switches the list. A non-null
 * selectedTitle is what makes back close the collection before leaving the screen. Row clicks go
 * through remembered action objects that call into the view model, and the play action also
 * receives the shared loading flag and onPlayItem.
 */
package com.syrora.ui.collections

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrora.data.source.PlexContentSource

/**
 * The Plex collections of one source; choosing a collection lists its movies and series, and
 * choosing one of those resolves its stream and plays it. Back leaves the open collection first.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PlexCollectionsScreen(
    playlistId: String,
    plexSource: PlexContentSource,
    onPlayItem: (url: String, title: String, isSeries: Boolean) -> Unit,
    onBack: () -> Unit,
) {
    // The key ties one view model to each playlistId, so another playlist gets its own instance
    // instead of the cached one; the factory builds it from this call's arguments.
    val viewModel: PlexCollectionsViewModel = viewModel(
        key = "plex_collections_$playlistId",
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PlexCollectionsViewModel(playlistId, plexSource) as T
        },
    )
    val collections by viewModel.collections.collectAsState()
    val children by viewModel.children.collectAsState()
    val title by viewModel.selectedTitle.collectAsState()
    // Only PlexItemPlayAction receives this flag, so it alone can turn on the "Opening…" label
    // here.
    val loading = remember { mutableStateOf(false) }
    val back = { if (title != null) viewModel.clearSelection() else onBack() }
    BackHandler(onBack = back)
    Column(Modifier.fillMaxSize().padding(32.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = back, content = ComposableSingletonsPlexCollectionsScreen.lambda_1)
            Text(title ?: "Collections")
            if (loading.value) Text("Opening…", Modifier.padding(start = 16.dp))
        }
        // A local copy lets the null check below smart-cast, which a delegated property does not
        // allow. A non-null empty list shows no rows at all.
        val items = children
        Column(Modifier.verticalScroll(rememberScrollState())) {
            if (items != null) {
                // Each action is remembered against its keys, so it is rebuilt only when the view
                // model, the item or onPlayItem changes.
                items.forEach { item ->
                    PlexCollectionItemRow(item, remember(viewModel, item, onPlayItem) { PlexItemPlayAction(viewModel, item, loading, onPlayItem) })
                }
            } else {
                collections.forEach { collection ->
                    PlexCollectionRow(collection, remember(viewModel, collection) { PlexCollectionSelectAction(viewModel, collection) })
                }
            }
        }
    }
}

@Composable
internal fun PlexCollectionRow(collection: CollectionRef, onClick: () -> Unit) {
    Text("${collection.title} (${collection.childCount})", Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp))
}

@Composable
internal fun PlexCollectionItemRow(item: CollectionItem, onClick: () -> Unit) {
    // Joins title and year with " · ", or shows the title alone when year is null.
    Text(listOfNotNull(item.title, item.year?.toString()).joinToString(" · "), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp))
}
