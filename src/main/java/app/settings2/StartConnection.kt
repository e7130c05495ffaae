package app.settings2

import app.cloud.CloudSettings

/** Signs out of the cloud settings. */
class StartConnection(
    private val repository: CloudSettings,
) {
    suspend operator fun invoke() {
        // Only signs out. No settings state is changed here.
        repository.signOut()
    }
}
