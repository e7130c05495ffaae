/*
 * Deletes a profile by running a PlaylistCleanupCoroutine for its id through
 * FlowUtils.runInTransaction on the repository's database. If the deleted profile was active,
 * another profile is made active. Then the profile's VOD and live favorite keys are removed from
 * shared preferences, and the rest of its settings data is cleared.
 */
package app.home

import com.syrora.data.db.entity.ProfileEntity
import app.io.closeable.FlowUtils
import app.account.ipc.CredentialHelper
import app.repository.PlaylistCleanupCoroutine

// The last remaining profile is never deleted.
suspend fun profileDeleteJob(viewModel: HomeViewModel, profile: ProfileEntity) {
  if (viewModel.uiState.value.profiles.size <= 1) {
    return
  }
  // This profile is picked before the cleanup runs. It is the first profile, in list order, whose
  // id differs from the deleted one.
  val nextProfile = viewModel.uiState.value.profiles.firstOrNull { it.profileId != profile.profileId }
  val repository = viewModel.repository
  FlowUtils.runInTransaction(repository.database, PlaylistCleanupCoroutine(null, repository, profile.profileId))
  val isActiveProfile = viewModel.uiState.value.activeProfileId == profile.profileId
  if (isActiveProfile && nextProfile != null) {
    viewModel.settings.setActiveProfileId(nextProfile.profileId)
  }
  viewModel.settings.prefs.edit().remove(CredentialHelper.vodFavoriteKey(profile.profileId)).apply()
  viewModel.settings.prefs.edit().remove(CredentialHelper.liveFavoriteGroupKey(profile.profileId)).remove(CredentialHelper.liveFavoriteChannelKey(profile.profileId)).apply()
  viewModel.settings.clearProfileData(profile.profileId)
}
