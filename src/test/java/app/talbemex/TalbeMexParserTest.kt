/*
 * Checks how TalbeMexParser.parseEvents turns one event from a JSON response into a parsed event.
 * A single builder varies only the schema version and the scheduleOnly flag. That makes the two
 * parses and the refused version differ in nothing else: the same event, the same blank home team
 * and the same 25 channels.
 */
package app.talbemex

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalbeMexParserTest {
    /**
     * Builds 25 channel objects with ids 1 to 25, joined by commas, so the list runs past the 20
     * that the parser keeps.
     */
    private val channels = (1..25).joinToString(",") { """{"channelId":"$it","name":"Ch $it","country":"US"}""" }
    /**
     * The event's home team is a single space, so the test can check that a blank name comes back
     * as null rather than as a blank string.
     */
    private fun response(version: Int, scheduleOnly: Boolean) = JSONObject(
        """{"schemaVersion":$version,"scheduleOnly":$scheduleOnly,"fetchedAt":1,"events":[{"eventId":"e1","title":"A v B","kickoffUtcMs":1000,
        "league":"NFL","sport":"football","status":"live","homeScore":7,"awayScore":3,"homeTeam":" ","awayTeam":"B","channels":[$channels]}]}""",
    )

    @Test
    fun aScheduleOnlyResponseDropsLiveDataAndChannelsStopAtTwenty() {
        // With scheduleOnly false, the status and scores pass through, the blank home team becomes
        // null and only 20 of the 25 channels are kept.
        val live = TalbeMexParser.parseEvents(response(1, scheduleOnly = false)).single()
        assertEquals(listOf("live", 7, 3), listOf(live.status, live.homeScore, live.awayScore))
        assertNull(live.homeTeam)
        assertEquals(20, live.channels.size)

        // The same event with scheduleOnly true loses its live data: the status becomes an empty
        // string and both scores become null.
        val scheduled = TalbeMexParser.parseEvents(response(1, scheduleOnly = true)).single()
        assertEquals(listOf<Any?>("", null, null), listOf(scheduled.status, scheduled.homeScore, scheduled.awayScore))
        // Schema version 2 is refused with IllegalArgumentException, even though the body is
        // otherwise the same as the version 1 response.
        assertThrows(IllegalArgumentException::class.java) { TalbeMexParser.parseEvents(response(2, scheduleOnly = false)) }
    }
}
