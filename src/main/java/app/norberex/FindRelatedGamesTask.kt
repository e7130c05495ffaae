/*
 * Maps each sports event with an extractable NFL team to upcoming playlist programs that look like
 * live broadcasts of that game. Events are sorted by KickoffProximityComparator with capturedAt
 * and capped at 32. Each team then drives one database search, whose hits are filtered by
 * description words and timing.
 */
package app.norberex

import com.syrora.data.db.model.ProgramSearchResult
import app.talbemex.SportsEvent
import com.syrora.data.repository.IptvRepository
import kotlin.math.abs

class FindRelatedGamesTask(
    private val repository: IptvRepository,
    private val playlistId: String,
    private val events: List<SportsEvent>,
    private val capturedAt: Long,
) {
    suspend fun run(): Map<String, List<ProgramSearchResult>> {
        val nflGames = events.filter { GameNames.extractNflTeam(it) != null }
            .sortedWith(KickoffProximityComparator(capturedAt))
            .take(32)
        return nflGames.associate { event ->
            val team = GameNames.extractNflTeam(event)!!
            // Searches kickoff ± 1,800,000 ms (30 minutes), at most 100 rows; kickoff 10,000,000
            // searches 8,200,000 to 11,800,000.
            val programs = repository.programDao.searchUpcoming(
                playlistId,
                team,
                event.kickoffUtcMs - 1_800_000L,
                event.kickoffUtcMs + 1_800_000L,
                100,
            ).filter { program ->
                val name = event.league
                // Non-NFL events, and events whose team names give no first word or the same word,
                // keep no programs.
                if (!name.equals("NFL", ignoreCase = true)) return@filter false
                val home = GameNames.extractFirstWord(event.homeTeam) ?: return@filter false
                val away = GameNames.extractFirstWord(event.awayTeam) ?: return@filter false
                if (home == away) return@filter false
                val words = program.description.orEmpty().lowercase().split(Regex("[^a-z0-9]+"))
                // Skip reruns and shows around the game rather than the game itself.
                if (words.any { word -> word in setOf("replay", "highlights", "classic", "encore", "preview", "pregame", "postgame") }) return@filter false
                // Both team words must be tokens of the lowercased description, the start within
                // 30 minutes of kickoff, and the end after kickoff.
                home in words && away in words && abs(program.startTime - event.kickoffUtcMs) <= 1_800_000L && program.endTime > event.kickoffUtcMs
            }
                .distinctBy { it.playableChannelId }
            event.eventId to programs
        }
    }
}
