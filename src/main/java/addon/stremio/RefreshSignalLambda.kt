/*
 * Emits one empty list and then completes, carrying no items.
 */
package addon.stremio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RefreshSignalLambda {
    operator fun invoke(): Flow<List<Nothing>> = flow {
        emit(emptyList())
    }
}
