package app.account

/** What the account section shows: the signed-in account, a running phone pairing and the last message. */
data class AccountState(
    val signedIn: Boolean = false,
    val email: String? = null,
    val displayName: String? = null,
    val hasEntitlement: Boolean = false,
    val busy: Boolean = false,
    val message: String? = null,
    val pairingCode: String? = null,
    val pairingUrl: String? = null,
    val pairingExpiresAt: Long? = null
)

/** A started phone pairing: the code shown on the TV and the secret that exchanges it for a session. */
data class PairingTicket(
    val pairingCode: String,
    val exchangeSecret: String,
    val expiresAt: Long
)
