/*
 * Checks what GroupSelectionSuspend does to the set of expanded groups when the UI state names
 * category "B". Calling invokeSuspend(Unit) directly runs the body once, with no coroutine,
 * against plain mutableStateOf holders. The test then reads the expanded set that the body left
 * behind.
 */
package app.vod

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupSelectionSuspendTest {
    @Test
    fun choosingACategoryExpandsTheFirstGroupHoldingIt() {
        // The fourth argument, "B", is the category that the groups below are searched for.
        val uiState = VodUiState(null, VodTab.MOVIES, VodTab.MOVIES, "B", "", emptyList<Any>(), false, null, 0, VodSort.DEFAULT, emptySet<Any>())
        // Starts with "news" already expanded, so the test can show that an open group is kept and
        // not replaced.
        val expanded = mutableStateOf<Any?>(setOf("news"))
        // Both "ungrouped" and g1 hold "B" before g2 does, so the expected result picks g1: it is
        // the first group holding "B" that is not passed over, and g2 is never reached.
        val groups = listOf(
            VodCategoryBucket("ungrouped", "Other", listOf("A", "B"), true),
            VodCategoryBucket("g1", "Group 1", listOf("A", "B"), false),
            VodCategoryBucket("g2", "Group 2", listOf("B"), false),
        )

        GroupSelectionSuspend(groups, mutableStateOf<Any?>(uiState), expanded, null).invokeSuspend(Unit)

        // The ungrouped bucket is passed over; groups already open stay open.
        assertEquals(setOf("news", "g1"), expanded.value)
    }
}
