/*
 * Fetches the schedule and merges entries sharing an event id, in first-seen order. It keeps the
 * first entry's fields and the union of all their channels.
 */
package app.norberex

import app.talbemex.SportsEvent

class MergeDuplicateGamesTask(private val container: AppContainer) {
    suspend fun run(): List<SportsEvent> {
        val events = container.scheduleFetcher.fetchSchedule()
        val mergedMap = mutableMapOf<String, SportsEvent>()
        events.forEach { event ->
            val existing = mergedMap[event.eventId]
            if (existing == null) {
                // Channels are deduplicated by the channel id and country pair, so one id listed
                // for two countries stays twice.
                mergedMap[event.eventId] = event.copy(channels = event.channels.distinctBy { channel ->
                    channel.channelId to channel.country
                })
            } else {
                mergedMap[event.eventId] = existing.copy(channels = (existing.channels + event.channels).distinctBy { channel ->
                    channel.channelId to channel.country
                })
            }
        }
        return mergedMap.values.toList()
    }
}
