/*
 * Streams an XMLTV guide from input with a pull parser, keeping the current channel and programme
 * in local variables as start and end tags arrive. Programmes go to the flow in batches of up to
 * 1000. Only after the document ends are the collected channels passed to onChannels, in one call.
 * Parsing runs inside the flow builder, so nothing is read until the flow is collected, and
 * cancellation is checked after every parser event.
 */
package app.playlist

import com.syrora.data.db.entity.EpgChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.FilterInputStream
import kotlin.coroutines.coroutineContext

class XmltvParser(
    private val input: FilterInputStream,
    private val sourceId: String,
    private val onChannels: suspend (List<EpgChannelEntity>) -> Unit
) {
    companion object {
        /**
         * Counts distinct channel ids; a repeated id replaces its entry and never hits the limit.
         */
        private const val MAX_CHANNELS = 50_000
        private const val MAX_CHANNEL_NAME_LENGTH = 256
        private const val MAX_NAMES_PER_CHANNEL = 8

        fun parse(
            input: FilterInputStream,
            sourceId: String,
            onChannels: suspend (List<EpgChannelEntity>) -> Unit
        ): Flow<List<ProgramEntity>> = flow { XmltvParser(input, sourceId, onChannels).parse(this) }
    }

    suspend fun parse(collector: FlowCollector<List<ProgramEntity>>) {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        // A null encoding lets the pull parser detect it from the document.
        parser.setInput(input, null)

        // Insertion order is kept, so channels reach onChannels in first-seen order even when an
        // id is redefined.
        val channels = linkedMapOf<String, EpgChannelEntity>()
        val fetchedAt = System.currentTimeMillis()
        var currentChannelId: String? = null
        val currentChannelNames = mutableListOf<String>()
        var eventType = parser.eventType
        var currentTitle: String? = null
        var currentDesc: String? = null
        var currentStart: Long? = null
        var currentStop: Long? = null
        var currentChannelRef: String? = null
        var isReadingProgram = false
        val batch = mutableListOf<ProgramEntity>()

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "channel" -> {
                            // A blank or missing id becomes null, so the channel's display names
                            // and the channel itself are skipped.
                            currentChannelId = parser.getAttributeValue(null, "id")
                                ?.takeIf { it.isNotBlank() }
                            currentChannelNames.clear()
                        }
                        "display-name" -> currentChannelId?.let {
                            // nextText consumes input up to the closing tag, so the loop never
                            // sees that end tag.
                            val name = parser.nextText().trim().takeIf { value -> value.isNotEmpty() }
                            if (name != null) currentChannelNames += name.take(MAX_CHANNEL_NAME_LENGTH)
                        }
                        "programme" -> {
                            // Start and stop may come back null, and such programmes are dropped
                            // at their end tag.
                            isReadingProgram = true
                            currentChannelRef = parser.getAttributeValue(null, "channel")
                            currentStart = XmltvDates.parseXmltvTime(parser.getAttributeValue(null, "start"))
                            currentStop = XmltvDates.parseXmltvTime(parser.getAttributeValue(null, "stop"))
                            currentTitle = null
                            currentDesc = null
                        }
                        "title" -> if (isReadingProgram) currentTitle = parser.nextText()
                        "desc" -> if (isReadingProgram) currentDesc = parser.nextText()
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "channel") {
                        currentChannelId?.let { id ->
                            if (channels.size >= MAX_CHANNELS && !channels.containsKey(id)) {
                                throw IllegalArgumentException("Guide catalogue exceeds supported limit")
                            }
                            // Example: names News, News, News HD give searchNames "News | News
                            // HD", while displayName takes the first name or falls back to the id.
                            val names = currentChannelNames.distinct().take(MAX_NAMES_PER_CHANNEL)
                            channels[id] = EpgChannelEntity(
                                playlistId = sourceId,
                                epgId = id,
                                displayName = currentChannelNames.firstOrNull() ?: id,
                                searchNames = names.joinToString(" | "),
                                fetchedAt = fetchedAt
                            )
                        }
                        // Cleared so that stray display-name tags after the channel are ignored.
                        currentChannelId = null
                    }
                    if (parser.name == "programme") {
                        val channelId = currentChannelRef
                        val start = currentStart
                        val stop = currentStop
                        if (channelId != null && start != null && stop != null) {
                            batch.add(
                                ProgramEntity(
                                    playlistId = sourceId,
                                    epgId = channelId,
                                    title = currentTitle ?: "Unknown",
                                    description = currentDesc,
                                    startTime = start,
                                    endTime = stop
                                )
                            )
                            // A copy is emitted because batch is cleared and reused right after.
                            if (batch.size >= 1000) collector.emit(batch.toList()).also { batch.clear() }
                        }
                        // Reset even when the programme was dropped, so later title tags outside a
                        // programme are ignored.
                        isReadingProgram = false
                    }
                }
            }
            coroutineContext.ensureActive()
            eventType = parser.next()
        }
        if (batch.isNotEmpty()) collector.emit(batch.toList())
        // Not reached if parsing throws or the collector is cancelled, so channels are passed on
        // only after every programme was emitted.
        onChannels(channels.values.toList())
    }
}
