/*
 * Forwards a profile, its id and the kids flag to the profile repository's updateProfile in one
 * suspending call.
 */
package app.home

import com.syrora.data.db.entity.ProfileEntity

class ProfileUpdateAction(private val repository: HomeViewModel, private val profile: ProfileEntity, private val profileId: String, private val kids: Boolean) {
    suspend fun run() {
        repository.profileRepository.updateProfile(profile, profileId, kids)
    }
}
