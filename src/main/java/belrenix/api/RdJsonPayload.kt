package belrenix.api

import kotlinx.serialization.Serializable

/** The signed-in account (`/user`): premium is 1 for a premium account, expiration an ISO instant. */
@Serializable
class RdJsonPayload(val username: String, val email: String? = null, val premium: Int = 0, val expiration: String? = null)
