/*
 * Checks that several callback classes can stand in for ordinary Kotlin function types. Each one
 * is cast to the function shape a library expects and handed to that library: flow combine, lazy,
 * coroutineScope or List.map. The result shows that the call reached the class's own logic.
 * TwoArgFunction and OneArgFunction are implemented inline so that they record or format the
 * arguments they receive.
 */
package app.functions

import app.content.RecordingCompletionCallback
import app.download.RecordingStatus
import app.home.ProfileLoadContinuation
import app.pin.StringArgSuspendAction
import app.ui.library.ListIndexAccessor
import com.syrora.data.db.entity.RecordingEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class FunctionJoinTest {
    /**
     * A completed recording whose path, title, channel and playlist values all differ, so the
     * recorded pairs show which fields each callback passes on.
     */
    private val recording = RecordingEntity(
        playlistId = "pl", channelId = "ch", channelName = "News 24", title = "Late News",
        startTime = 0L, filePath = "/rec/late.ts", status = RecordingStatus.COMPLETED,
    )

    @Test
    fun profileLoaderIsTheSuspendTransformThatFlowCombineTakes() {
        @Suppress("UNCHECKED_CAST")
        val transform = ProfileLoadContinuation(4, null, 0) as suspend (String, List<String>, List<String>) -> Triple<String, List<String>, List<String>>
        // combine calls the transform once with each flow's single value, so the result echoes the
        // three inputs as a Triple.
        val result = runBlocking { combine(flowOf("p1"), flowOf(listOf("a")), flowOf(listOf("b")), transform).first() }
        assertEquals(Triple("p1", listOf("a"), listOf("b")), result)
    }

    @Test
    fun invoke2ReachesAKotlinStyleInvokeWhenTheLibraryRunsTheCallback() {
        val calls = mutableListOf<Pair<Any?, Any?>>()
        val onDone = object : TwoArgFunction {
            override fun invoke(p1: Any?, p2: Any?): Any? = calls.add(p1 to p2)
        }
        // Reading value runs lazy's initializer once, and that runs the callback. The first two
        // calls differ only in status, and the third swaps the constructor's argument order.
        lazy(RecordingCompletionCallback(recording, onDone)).value
        lazy(RecordingCompletionCallback(recording.copy(status = RecordingStatus.FAILED), onDone)).value
        lazy(RecordingCompletionCallback(onDone, recording)).value
        // Three runs give only two pairs. The first is the completed recording's file path and
        // title, and the other is its channel and playlist ids.
        assertEquals(listOf<Pair<Any?, Any?>>("/rec/late.ts" to "Late News", "ch" to "pl"), calls)
    }

    @Test
    fun invoke2SuspendBlockRunsWhenCoroutineScopeInvokesItAsAFunction2() {
        val block = object : OneArgFunction {
            override fun invoke(p1: Any?): Any? = "pin for $p1"
        }
        @Suppress("UNCHECKED_CAST")
        val action = StringArgSuspendAction(block, "profile-2", null) as suspend CoroutineScope.() -> Any?
        assertEquals("pin for profile-2", runBlocking { coroutineScope(action) })
    }

    @Test
    fun listIndexAccessorIsAContentTypeLambdaThatFailsOnAStaleIndex() {
        @Suppress("UNCHECKED_CAST")
        val contentType = ListIndexAccessor(3, listOf("a", "b")) as (Int) -> Any?
        assertEquals(listOf(null, null), (0..1).map(contentType))
        assertThrows(IndexOutOfBoundsException::class.java) { (0..2).map(contentType) }
    }
}
