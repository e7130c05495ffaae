/*
 * Clears the results, then searches programs off the main thread, but only when a title is set and
 * the trimmed search text has at least two characters.
 */
package app.norberex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DebouncedSearchTask(
    private val container: AppContainer,
    private val titleState: MutableState<String?>,
    private val searchState: MutableState<String>,
    private val resultsState: MutableState<List<*>>,
) {
    suspend fun run() {
        resultsState.value = emptyList<Any?>()
        val requestTitle = titleState.value
        if (requestTitle != null && searchState.value.trim().length >= 2) {
            delay(200)
            // The text is read again after the 200 ms wait, so typing "ab" then "abc" during the
            // wait searches "abc".
            val query = searchState.value
            resultsState.value = withContext(Dispatchers.Default) {
                app.talbemex.searchProgramsFor(query, container)
            }
        }
    }
}
