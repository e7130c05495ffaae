/*
 * Maps one input value to a result chosen by kind, which is fixed at construction. Any kind not
 * listed falls to the else branch, which expects a TraktShowItem. Several kinds build prefixed
 * string keys from entity fields, and others read an id or field, mask parts of a match, or
 * rebuild form state from a saved list. Kinds that only perform an action return K4.A_2.a.
 */
package app.pin

import androidx.media3.ui.PlayerView

import com.syrora.data.db.entity.VodItemEntity
import com.syrora.data.db.entity.WatchProgressEntity

import trakt.api.TraktMovieItem
import trakt.api.TraktShowItem

import java.util.Locale

import app.channels.state.RowItem

import app.norberex.EventItem
import app.norberex.SortOrder

// Small mapping callbacks; kind selects which one runs.
class TextMapperLambda(@JvmField val kind: Int) : X4.c_2 {

    override fun invoke(value: Any?): Any? {
        val unit = K4.A_2.a
        return when (kind) {
            0 -> unit
            1 -> {
                F0.s_2.f(value as F0.i_2, "pin_input")
                unit
            }
            2 -> {
                val match = value as g5.h_2
                "${match.a()[1]}***/***"
            }
            3 -> {
                val match = value as g5.h_2
                "${match.a()[1]}${match.a()[2]}=***"
            }
            4 -> {
                // Hides the user info part of a URL.
                val match = value as g5.h_2
                var text = match.a_3.group()
                // When no scheme separator is found, the text is returned unchanged.
                val schemeIndex = g5.n_2.B0(text, "://", 0, false, 6)
                if (schemeIndex >= 0) {
                    val hostStart = schemeIndex + 3
                    val atIndex = g5.n_2.B0(text, "@", hostStart, false, 4)
                    if (atIndex > hostStart) {
                        val prefix = text.substring(0, hostStart)
                        val rest = text.substring(atIndex + 1)
                        text = prefix + "***@" + rest
                    }
                }
                text
            }
            5 -> unit
            6 -> {
                (value as PlayerView).setPlayer(null)
                unit
            }
            7 -> (value as RowItem).content.entity.id
            8 -> U3.Normalizer.normalize((value as H3.ItemRelation).displayName())
            9 -> (value as H3.ItemRelation).entity.playlistId
            10 -> (value as H3.ItemRelation).entity.id
            11 -> (value as G3.Entry).key
            12 -> {
                F0.s_2.f(value as F0.i_2, "confirm_schedule")
                unit
            }
            13 -> {
                // The list must hold seven entries in this order: name, url, enabled, username,
                // password, epgUrl, autoUpdate. Empty strings for the three optional fields are
                // stored as null.
                val saved = value as List<*>
                val state = app.norberex.FormState()
                state.name.setValue(saved[0] as String)
                state.url.setValue(saved[1] as String)
                state.enabled.setValue(saved[2] as Boolean)
                val username = saved[3] as String
                state.username.setValue(if (username.length == 0) null else username)
                val password = saved[4] as String
                state.password.setValue(if (password.length == 0) null else password)
                val epgUrl = saved[5] as String
                state.epgUrl.setValue(if (epgUrl.length != 0) epgUrl else null)
                state.autoUpdate.setValue(saved[6] as Boolean)
                state
            }
            14 -> {
                // Capitalizes the word: first character in title case, the rest lower case.
                val word = value as String
                val locale = Locale.ROOT
                var lower = word.lowercase(locale)
                if (lower.length > 0) {
                    val builder = StringBuilder()
                    val first = lower[0]
                    var head = first.toString().uppercase(locale)
                    // Upper-casing can yield more than one character. For example "ßa" gives head
                    // "SS", which becomes "Ss", so the result is "Ssa".
                    if (head.length > 1) {
                        if (first != '\u0149') {
                            head = head[0] + head.substring(1).lowercase(locale)
                        }
                    } else {
                        // A single-character upper case is replaced by the title-case form of the
                        // original character.
                        head = Character.toTitleCase(first).toString()
                    }
                    lower = builder.append(head).append(lower.substring(1)).toString()
                }
                lower
            }
            15 -> {
                (value as PlayerView).setPlayer(null)
                unit
            }
            16 -> "sport:" + (value as String)
            17 -> "league:" + (value as String)
            // Names missing from SortOrder.positions get Int.MAX_VALUE, so they sort after every
            // known name.
            18 -> SortOrder.positions[value as String] ?: Int.MAX_VALUE
            19 -> value as String
            20 -> (value as EventItem).groupKey
            21 -> (value as EventItem).subgroupKey
            22 -> (value as app.norberex.ListEntry).key
            23 -> {
                val length = (value as String).length
                // True only for lengths 4, 5 and 6.
                4 <= length && length < 7
            }
            24 -> {
                val scope = value as w.h_2
                scope.l(4, null, w.n_2.g, app.home.ComposableLambdas.itemContent)
                unit
            }
            25 -> {
                val entity = value as WatchProgressEntity
                "progress:${entity.profileId}:${entity.itemId}"
            }
            26 -> {
                val entity = value as VodItemEntity
                "movie:${entity.playlistId}:${entity.vodId}"
            }
            27 -> {
                val entity = value as VodItemEntity
                "series:${entity.playlistId}:${entity.vodId}"
            }
            28 -> {
                val movie = (value as TraktMovieItem).movie
                val key = movie.ids?.slug ?: movie.title
                "trakt_movie:$key"
            }
            else -> {
                val show = (value as TraktShowItem).show
                val key = show.ids?.slug ?: show.title
                "trakt_series:$key"
            }
        }
    }
}
