/*
 * Wraps an integer pointer type. Two instances are equal only when both are exactly this class and
 * have the same type, and the hash code is the type itself.
 */
package s0

/** Pointer icon identified by an Android pointer type constant. */
class AndroidPointerIconType(@JvmField val type: Int) : n_2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (AndroidPointerIconType::class.java != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String =
        "AndroidPointerIcon(type="+type+")"
}
