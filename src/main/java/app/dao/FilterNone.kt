package app.dao

/** The origin (HTTPS address) of a paired Surge Server, as its credential stores it. */
class FilterNone(@JvmField val value: String) {
    override fun toString() = value
}
