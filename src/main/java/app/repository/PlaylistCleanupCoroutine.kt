/*
 * Repository and view-model extensions for removing a profile's data, replacing a playlist's EPG
 * channel rows, and pairing a device. Pairing builds an API client from the server URL and trimmed
 * MAC, pairs using the trimmed upper-case code, saves the credentials on the IO dispatcher,
 * attaches the session, and then loads profiles.
 */
package app.repository

import app.network.ApiClient
import app.pairing.CredentialSaver
import app.pairing.LibraryViewModel
import app.pairing.SurgeRepository
import app.util.Adapter
import com.syrora.data.db.entity.EpgChannelEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun PlaylistRepository.deleteProfileData(profileId: String) {
    // The count covers every profile, so deleting while only one remains throws before anything is
    // removed.
    if (database.profileDao().getAll().size <= 1) {
        throw IllegalArgumentException("At least one profile must remain")
    }
    database.userListDao().getLists(profileId).forEach { list ->
        database.userListDao().deleteItemsForList(list.listId)
        database.userListDao().deleteList(list.listId)
    }
    database.watchProgressDao().deleteForProfile(profileId)
    database.profileDao().delete(profileId)
}

private suspend fun PlaylistRepository.replaceEpgEntries(
    playlistId: String,
    programs: List<EpgChannelEntity>,
) {
    // Old rows are deleted before the new ones are inserted. Partial windows are kept, so 1201
    // entries go in as batches of 500, 500 and 201.
    database.epgChannelDao().deleteForPlaylist(playlistId)
    // Insert in batches of 500
    programs.windowed(500, 500, true).forEach { batch ->
        database.epgChannelDao().insertAll(batch)
    }
}

private suspend fun LibraryViewModel.pairAndLoadProfiles(
    serverUrl: String,
    mac: String,
    pairingCode: String,
) {
    // Step 1 — pair the device
    val api = ApiClient(Adapter(serverUrl, mac.trim()))
    isPlaybackReady.value = true
    try {
        val pairingRepo = SurgeRepository(api)
        val credentials = pairingRepo.pairDevice(pairingCode.trim().uppercase()) { statusMessage ->
            loadingStatus = statusMessage
        }

        // Step 2 — save credentials
        withContext(Dispatchers.IO) {
            CredentialSaver(
                application = getApplication(),
                backendUrl  = credentials.backendUrl,
                jwt         = credentials.jwt,
                macIdentity = credentials.macIdentity,
            ).save()
        }

        // Step 3 — attach the session and load profiles
        attachSession(credentials)
        isRefreshing = false
    } finally {
        // The pairing flag ends with the pairing, whether it succeeded or failed.
        isPlaybackReady.value = false
    }
    // This line runs only if the try block finished; an exception propagates after the finally
    // block and skips it.
    loadProfiles()
}
