package scan

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value of every occupied slot in the table, storing the slot's
 * index in [cursor] right before it is emitted.
 */
internal class SlotScanner(
    private val control: SlotControl,
    private val cursor: SlotCursor
) {
    /**
     * The final entry of control.words is never scanned, and a table with fewer than two words
     * emits nothing.
     */
    suspend fun scan(collector: FlowCollector<Any>) {
        val controlWords = control.words
        val lastWordIndex = controlWords.size - 2
        if (lastWordIndex < 0) return

        for (wordIndex in 0..lastWordIndex) {
            val controlWord = controlWords[wordIndex]

            // A byte with its high bit set and its low bit clear marks a slot
            // that holds nothing; when every byte of the word looks like that,
            // the whole word is skipped at once.
            val allBitValuesAreZero =
                ((controlWord.inv() shl 7) and controlWord and 0x8080_8080_8080_8080uL.toLong()) ==
                    0x8080_8080_8080_8080uL.toLong()
            if (allBitValuesAreZero) continue

            // Only seven bytes of the last word are checked.
            val bitsToCheck = if (wordIndex == lastWordIndex) 7 else 8
            var bitValues = controlWord
            for (bitOffset in 0 until bitsToCheck) {
                // Each byte of the word describes one slot; a value below 128
                // marks an occupied slot.
                val byteValue = bitValues and 0xFF
                if (byteValue < 128) {
                    // Eight slots per word, so byte 3 of word 2 is slot 2 * 8 + 3 = 19.
                    val slot = (wordIndex shl 3) + bitOffset
                    // Set before the emit so the collector can read the index of the value it is
                    // receiving.
                    cursor.position = slot
                    collector.emit(control.table[slot])
                }
                // Moves the next slot's byte to the bottom; the 0xFF mask drops any sign bits the
                // arithmetic shift brings in.
                bitValues = bitValues shr 8
            }
        }
    }
}
