package app.settings2

import app.recording.BrowserChannelDaoImpl
import kotlinx.coroutines.flow.update

class UpdateStateLambda(private val owner: AccountViewModel,private val source: BrowserChannelDaoImpl) {
    suspend fun invoke() {
        // update may rerun this lambda on contention, calling fetchDevices again.
        owner.uiState.update { current ->
            current.copy(devices = source.fetchDevices())
        }
    }
}
