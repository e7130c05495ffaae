/*
 * Yields the elements of slots whose control byte has its high bit clear, reading eight bytes per
 * metadata word and leaving the final word unread.
 */
package collections.groups

internal class GroupIterator(private val section: Section) {

    // Yields each element whose control byte marks a used slot
    suspend fun SequenceScope<Any?>.collectSlots() {
        val cs = section.items
        val slots = cs.elements
        val lastStride = cs.metadata.size - 2

        if (lastStride >= 0) {
            for (stride in 0..lastStride) {
                val statusMask = cs.metadata[stride]
                // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                val segment = (statusMask.inv() shl 7) and statusMask and -0x7f7f7f7f7f7f7f80L
                // Skips words whose eight bytes all have the high bit set and bit 0 clear.
                if (segment == -0x7f7f7f7f7f7f7f80L) continue

                var strideOff = 0

                // The bound is 7 on the last visited word and 8 elsewhere: stride equal to
                // lastStride inverts to -1, and ushr 31 gives 1.
                while (strideOff < 8 - ((stride - lastStride).inv() ushr 31)) {
                    val b = (statusMask shr (strideOff shl 3)) and 0xFF
                    if (b < 128) { yield(slots[(stride shl 3) + strideOff]) }
                    strideOff++
                }
            }
        }
    }
}
