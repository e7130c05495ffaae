package belrenix.api

import kotlinx.serialization.Serializable

/** An unrestricted link (`/unrestrict/link`): download is the direct URL to play. */
@Serializable
class RdJsonResult(val download: String)
