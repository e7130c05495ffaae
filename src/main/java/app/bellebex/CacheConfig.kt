package app.bellebex

/** Whether resolved links are kept, and for how long (one hour, as the host list). */
class CacheConfig(val enabled: Boolean = true, val ttlMillis: Long = 3_600_000L)
