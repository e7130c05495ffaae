/*
 * Keeps a growable array of slots and a lazily created subscriber-count buffer. acquireSlot probes
 * for a slot whose allocate accepts this flow, and releaseSlot frees one and resumes the
 * continuations it returns. Both update slots, slotCount and nextIndex under a lock on this
 * object. Both pass the buffer +1 or −1 only after leaving the lock. Subclasses supply the slot
 * and array factories.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

abstract class SlotFlow {

    public var slots: Array<Slot?>? = null
        private set

    public var slotCount: Int = 0
        private set

    public var nextIndex: Int = 0

    private var buffer: SubscriberCountFlow? = null

    public abstract fun createSlot(): Slot

    public abstract fun createSlotArray(): Array<Slot?>

    public fun acquireSlot(): Slot {
        var resultSlot: Slot? = null
        var resultLastEmission: SubscriberCountFlow? = null
        synchronized(this) {
            val currentSlots = slots
            // The array is created on first use and doubled once slotCount reaches its size, so
            // size 2 with two slots taken becomes size 4; copyOf fills the new entries with null,
            // and they are created lazily while probing.
            val allocatedSlots = if (currentSlots == null) {
                createSlotArray().also { slots = it }
            } else if (slotCount >= currentSlots.size) {
                currentSlots.copyOf(currentSlots.size * 2).also { slots = it }
            } else
                currentSlots
            var index = nextIndex
            var collector: Slot
            // Probe from the last position, wrapping around, until a slot accepts this flow
            do {
                collector = allocatedSlots[index]
                    ?: createSlot().also { allocatedSlots[index] = it }
                index++
                if (index >= allocatedSlots.size) index = 0
            } while (!collector.allocate(this))
            nextIndex = index
            slotCount++
            resultLastEmission = buffer
            resultSlot = collector
        }
        // The buffer is read inside the lock but notified outside it, so changed never runs while
        // this object's monitor is held.
        resultLastEmission?.changed(1)
        return resultSlot!!
    }

    public fun releaseSlot(slot: Slot) {
        var resultLastEmission: SubscriberCountFlow? = null
        val resumes: Array<Continuation<Unit>?>
        synchronized(this) {
            slotCount--
            resultLastEmission = buffer
            // Once no slot is held, the next probe starts again from index 0.
            if (slotCount == 0)
                nextIndex = 0
            resumes = slot.free(this)
        }
        // Continuations returned by free are resumed outside the lock, and null entries are
        // skipped.
        resumes.forEach {
            it?.resume(Unit)
        }
        resultLastEmission?.changed(-1)
    }

    public fun getBuffer(): SubscriberCountFlow =
        synchronized(this) {
            // Created on first request and reset with the current slotCount before it is stored;
            // only from then on do acquire and release pass it their changes.
            buffer ?: SubscriberCountFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.reset(slotCount)
                buffer = it
            }
        }
}
