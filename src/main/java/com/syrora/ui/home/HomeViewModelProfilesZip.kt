/*
 * Pairs a profile list with a profile id into one Pair, both unchanged.
 */
package com.syrora.ui.home

import com.syrora.data.db.entity.ProfileEntity

private fun zipProfiles(profiles: List<ProfileEntity>, profileId: String) = Pair(profiles, profileId)
