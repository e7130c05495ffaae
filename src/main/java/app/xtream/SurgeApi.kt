/*
 * Acts as one multi-role helper whose role is chosen by `kind` and backed by the object stored in
 * `delegate`. Each constructor sets both fields, and every method casts `delegate` to the type its
 * role needs. A method therefore only works on an instance built by the matching constructor;
 * otherwise it throws a ClassCastException, or NullPointerException when `delegate` is null. The
 * roles are Xtream `player_api.php` requests (account, live categories, short EPG), the Trakt
 * device-code login, Coil memory-cache keys and lookups, SVG-style path parsing, forwarding
 * animation specs, profile-installer result logging, Parcel writes and view focus and keyboard
 * handling.
 */
package app.xtream

import A5.B_2
import A5.G_2
import A5.y_2
import A5.z_2
import G.M_2
import M1.L_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import auth.AuthFailed
import auth.AuthState
import auth.Authorized
import auth.DeviceCodeReady
import auth.Polling
import com.google.android.gms.internal.play_billing.J0_2
import credentials.CredentialStore
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import o.K_2
import o.P_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.layout.C_2
import app.layout.E0_2
import app.layout.q_2
import app.layout.r_2
import app.layout.s_2
import trakt.api.AuthorizationDeniedException
import trakt.AuthorizationPendingException
import trakt.DeviceCodeExpiredException
import trakt.DeviceCodeResponse
import trakt.DeviceCodeUsedException
import trakt.ExpiredTokenException
import trakt.SlowDownException
import trakt.TraktClient

/**
 * Implements several interfaces so one instance can be passed wherever any of them is expected.
 * Only the overrides that match the constructor used have a usable `delegate`.
 */
class SurgeApi : i2.h_2, r_2, E0_2, z1.c_2 {
    // Selects the role this instance plays; set by the constructors.
    @JvmField
    var kind: Int = 0

    /**
     * Holds the role's backing object: an HTTP client, TraktClient, CredentialStore, View, Parcel,
     * map, FloatArray scratch buffer and so on. It is null after the `(id, flag)` constructor.
     * `parsePathNodes` replaces it when its float buffer grows.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Builds a success result for a memory-cache hit. The cached bitmap is wrapped in a
         * BitmapDrawable using the request's context resources, and the source is marked as the
         * memory cache. The disk-cache key and the sampled flag are copied from the cached extras.
         */
        @JvmStatic
        fun resultFromCache(chain: f2.j_2?, request: k2.i_2, key: i2.a_2, value: i2.b_2): k2.o_2 {
            val bitmap = value.a
            val resources = request.a.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = b2.f_2.MEMORY_CACHE
            val extras = value.b
            // `as?` yields null when the key is missing or holds another type, so a missing disk
            // key stays null and a missing sampled flag becomes false.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            val config = n2.e_2.a
            // The last result flag is true only when a chain is given and its `g` is set.
            val isPlaceholderCached = chain != null && chain.g
            return k2.o_2(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }

        @JvmStatic
        fun parseJsonArray(body: String, what: String): JSONArray {
            if (body.startsWith('{')) {
                throw XtreamException("Provider returned an account response instead of $what", null)
            }
            try {
                return JSONArray(body)
            } catch (e: JSONException) {
                throw XtreamException("Provider returned invalid Xtream $what data", e)
            }
        }

        @JvmStatic
        fun parsePathNodes(parser: SurgeApi, pathData: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var start = 0
            // Trims leading and trailing characters at or below the space character, which covers
            // spaces, tabs, newlines and other control characters.
            while (start < end && pathData[start] <= ' ') start++
            while (end > start && pathData[end - 1] <= ' ') end--
            var count = 0
            // Each pass consumes one command letter and all the numbers that follow it.
            while (start < end) {
                var next: Int
                var command: Char
                // Skips everything that is not a command letter ('e' belongs to numbers).
                while (true) {
                    next = start + 1
                    command = pathData[start]
                    // ORing with 0x20 lowercases ASCII letters. The product is positive only when
                    // the code lies outside 'a'..'z', so digits, commas and signs are skipped. For
                    // example, 'M' becomes 'm' and passes, while ',' is skipped.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) > 0 || lower == 'e'.code) {
                        if (next < end) {
                            start = next
                            continue
                        }
                        // A non-command character in the last position leaves the NUL sentinel,
                        // which ends the scan without adding a node.
                        command = '\u0000'
                    }
                    break
                }
                if (command == '\u0000') {
                    start = next
                    continue
                }
                // 'z' and 'Z' take no numbers, so only the other commands reset `count` and read
                // arguments.
                if ((command.code or 0x20) != 'z'.code) {
                    count = 0
                    while (true) {
                        // Whitespace before each number is skipped one character at a time.
                        if (next < end && pathData[next] <= ' ') {
                            next++
                            continue
                        }
                        // Upper 32 bits: index after the number, lower 32 bits: the float's bits.
                        val result = run parse@{
                            // NaN is the "no number here" signal. It stops argument reading for
                            // the current command and leaves `next` where parsing stopped, so that
                            // position is used to look for the next command.
                            if (next == end) return@parse packFloat(next, Float.NaN)
                            var ch = pathData[next]
                            // Only '-' is recognised as a leading sign. A minus that is not
                            // followed by a digit or '.' gives NaN, with the index just after the
                            // minus.
                            val negative = ch == '-'
                            var digitsStart = next
                            if (negative) {
                                digitsStart = next + 1
                                if (digitsStart == end) return@parse packFloat(digitsStart, Float.NaN)
                                ch = pathData[digitsStart]
                                if (ch !in '0'..'9' && ch != '.') return@parse packFloat(digitsStart, Float.NaN)
                            }
                            val length = pathData.length
                            var signBits = 0L
                            var index = digitsStart
                            var mantissa = 0L
                            // Integer digits accumulate into the long `mantissa`; `index -
                            // digitsStart` then counts them.
                            while (index != end) {
                                if (ch !in '0'..'9') break
                                mantissa = mantissa * 10L + (ch - '0')
                                ch = if (++index < length) pathData[index] else '\u0000'
                            }
                            var digitCount = index - digitsStart
                            val fractionStart: Int
                            var fractionEnd: Int
                            var exponent: Int
                            if (index != end && ch == '.') {
                                fractionStart = index + 1
                                fractionEnd = fractionStart
                                // Reads four fraction digits at once while they are all digits.
                                while (end - fractionEnd >= 4) {
                                    val chunk = pathData[fractionEnd].code.toLong() or
                                        (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                        (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                        (pathData[fractionEnd + 3].code.toLong() shl 48)
                                    val shifted = chunk - 13511005043687472L
                                    val fourDigits =
                                        if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((shifted * 281475406208040961L) ushr 48).toInt()
                                        }
                                    if (fourDigits < 0) break
                                    // Each accepted chunk appends four digits at once, as mantissa
                                    // * 10000 plus the chunk's value. The loop stops at the first
                                    // chunk that holds a non-digit or when fewer than four
                                    // characters remain.
                                    mantissa = mantissa * 10000L + fourDigits
                                    fractionEnd += 4
                                }
                                var fractionCh = if (fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                // The fraction digits that remain, fewer than four or after a
                                // non-digit chunk, are appended one at a time.
                                while (fractionEnd != end && fractionCh in '0'..'9') {
                                    mantissa = mantissa * 10L + (fractionCh - '0')
                                    fractionCh = if (++fractionEnd < length) pathData[fractionEnd] else '\u0000'
                                }
                                // The exponent becomes minus the number of fraction digits, and
                                // those digits are added to `digitCount`. For "12.5", mantissa is
                                // 125, exponent is -1 and digitCount is 3. For "5.", the exponent
                                // stays 0.
                                exponent = fractionStart - fractionEnd
                                digitCount -= exponent
                                ch = fractionCh
                            } else {
                                fractionStart = index
                                fractionEnd = fractionStart
                                exponent = 0
                            }
                            // No digits at all, as in "." or "-.", gives NaN at the position
                            // reached.
                            if (digitCount == 0) return@parse packFloat(fractionEnd, Float.NaN)
                            var numberEnd: Int
                            var exponentValue: Int
                            // An optional exponent follows: 'e' or 'E', then an optional '+' or
                            // '-', then digits.
                            if ((ch.code or 0x20) == 'e'.code) {
                                numberEnd = fractionEnd + 1
                                val signCh = if (numberEnd < length) pathData[numberEnd] else '\u0000'
                                val negativeExponent = signCh == '-'
                                if (negativeExponent || signCh == '+') {
                                    numberEnd = fractionEnd + 2
                                }
                                var expCh = pathData[numberEnd].code
                                exponentValue = 0
                                while (numberEnd != end) {
                                    expCh -= '0'.code
                                    if (expCh !in 0..9) break
                                    // The exponent value stops growing once it reaches 1024, so
                                    // long digit runs cannot overflow the int while they are still
                                    // consumed.
                                    if (exponentValue < 1024) {
                                        exponentValue = exponentValue * 10 + expCh
                                    }
                                    expCh = if (++numberEnd < length) pathData[numberEnd].code else 0
                                }
                                if (negativeExponent) exponentValue = -exponentValue
                                exponent += exponentValue
                            } else {
                                numberEnd = fractionEnd
                                exponentValue = 0
                            }
                            var truncated = false
                            // More than 19 significant digits may not fit the long mantissa.
                            // Leading zeros and dots are discounted first. If the count is still
                            // too high, the mantissa is rebuilt from the leading digits until it
                            // reaches 1000000000000000000, and the exponent is adjusted by the
                            // digits left out.
                            if (digitCount > 19) {
                                var zeroCh = pathData[digitsStart]
                                var zeroIndex = digitsStart
                                while (numberEnd != end && (zeroCh == '0' || zeroCh == '.')) {
                                    if (zeroCh == '0') digitCount--
                                    zeroCh = if (++zeroIndex < length) pathData[zeroIndex] else '\u0000'
                                }
                                if (digitCount > 19) {
                                    var digitCh = pathData[digitsStart]
                                    mantissa = 0L
                                    while (digitsStart != index &&
                                        java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                    ) {
                                        mantissa = mantissa * 10L + (digitCh - '0')
                                        digitCh = if (++digitsStart < length) pathData[digitsStart] else '\u0000'
                                    }
                                    if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                        exponent = index - digitsStart + exponentValue
                                    } else {
                                        var fracCh = pathData[fractionStart]
                                        var fracIndex = fractionStart
                                        while (fracIndex != fractionEnd &&
                                            java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                        ) {
                                            mantissa = mantissa * 10L + (fracCh - '0')
                                            fracCh = if (++fracIndex < length) pathData[fracIndex] else '\u0000'
                                        }
                                        exponent = fractionStart - fracIndex + exponentValue
                                    }
                                    // Marking the value as truncated keeps it off the exact float
                                    // fast path below.
                                    truncated = true
                                }
                            }
                            // Fast path: for an exponent from -10 to 10 and a mantissa of at most
                            // 16777216, the mantissa converts exactly to float. The result then
                            // needs one multiply or divide by the table entry at the exponent's
                            // magnitude. For example, "12.5" gives 125 divided by powers[1].
                            if (-10 <= exponent && exponent < 11 && !truncated &&
                                java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                            ) {
                                val floatMantissa = mantissa.toFloat()
                                val powers = m0.b_2.a
                                var value = if (exponent < 0) {
                                    floatMantissa / powers[-exponent]
                                } else {
                                    floatMantissa * powers[exponent]
                                }
                                if (negative) value = -value
                                packFloat(numberEnd, value)
                            } else if (mantissa != 0L) {
                                if (-126 <= exponent && exponent < 128) {
                                    val factor = m0.b_2.b[exponent + 325]
                                    val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                                    val normalized = mantissa shl leadingZeros
                                    val lowA = normalized and 0xffffffffL
                                    val highA = normalized ushr 32
                                    val lowB = factor and 0xffffffffL
                                    val highB = factor ushr 32
                                    // The upper 64 bits of the 128-bit product are formed from
                                    // 32-bit halves, with carries from the lower partial products
                                    // folded in.
                                    val cross = highB * lowA
                                    val product = highA * highB +
                                        ((highA * lowB + ((lowA * lowB) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    val upperBit = (product ushr 63).toInt()
                                    val mantissaBits = product ushr (upperBit + 9)
                                    var shift = leadingZeros + (upperBit xor 1)
                                    val lowBits = product and 0x1ffL
                                    // A low-bit pattern of all ones, or of zero alongside the
                                    // tested mantissa bits, is treated as ambiguous, and the code
                                    // falls back to String.toFloat below.
                                    if (lowBits != 511L && (lowBits != 0L || (3L and mantissaBits) != 1L)) {
                                        var rounded = (mantissaBits + 1L) ushr 1
                                        if (rounded >= 9007199254740992L) {
                                            shift--
                                            rounded = 4503599627370496L
                                        }
                                        val fraction = 0x10000000000000L.inv() and rounded
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            val bits = fraction or (biasedExponent shl 52)
                                            if (negative) signBits = Long.MIN_VALUE
                                            packFloat(numberEnd, java.lang.Double.longBitsToDouble(bits or signBits).toFloat())
                                        } else {
                                            // The substring starts at `next`, which still points
                                            // at any leading '-', so the fallback keeps the sign.
                                            packFloat(numberEnd, pathData.substring(next, numberEnd).toFloat())
                                        }
                                    } else {
                                        packFloat(numberEnd, pathData.substring(next, numberEnd).toFloat())
                                    }
                                } else {
                                    packFloat(numberEnd, pathData.substring(next, numberEnd).toFloat())
                                }
                            } else {
                                // A zero mantissa gives a signed zero, so "-0" and "-0.0" produce
                                // -0.0f.
                                packFloat(numberEnd, if (negative) -0.0f else 0.0f)
                            }
                        }
                        // Unpacks what `packFloat` stored: the upper half is the resume index and
                        // the lower half is the float's raw bits.
                        next = (result ushr 32).toInt()
                        val value = Float.fromBits(result.toInt())
                        // Only real numbers are stored. When the buffer becomes full it is
                        // replaced by one twice the count, so the next write fits. For example, a
                        // 4-slot array holding its 4th value becomes an 8-slot array.
                        if (!value.isNaN()) {
                            val data = parser.delegate as FloatArray
                            data[count] = value
                            count++
                            if (count >= data.size) {
                                val grown = FloatArray(count * 2)
                                parser.delegate = grown
                                System.arraycopy(data, 0, grown, 0, data.size)
                            }
                        }
                        // Commas after a number are skipped. Reading stops at the end of the data
                        // or at the first position that does not parse as a number, such as the
                        // next command letter.
                        while (next < end && pathData[next] == ',') next++
                        if (next >= end || value.isNaN()) break
                    }
                }
                // The buffer is read again because growth may have swapped `parser.delegate` for a
                // larger array.
                start = next
                val data = parser.delegate as FloatArray
                // Each command consumes its numbers in fixed groups: pairs for m/M/l/L/t/T,
                // singles for h/H/v/V, fours for s/S/q/Q, sixes for c/C and sevens for a/A.
                // Numbers left over after the last full group are dropped. For example, 'c' with 7
                // numbers yields one node and 0 numbers yields none. Letters not listed, such as
                // 'x', throw IllegalArgumentException.
                when (command) {
                    'z', 'Z' -> nodes.add(m0.j_2.c)
                    'm' -> {
                        // The first pair of 'm' becomes an m0.v_2 node, and any further pairs
                        // become the same node type that 'l' produces.
                        val last = count - 2
                        if (last >= 0) {
                            nodes.add(m0.v_2(data[0], data[1]))
                            for (i in 2..last step 2) {
                                nodes.add(m0.u_2(data[i], data[i + 1]))
                            }
                        }
                    }
                    'M' -> {
                        val last = count - 2
                        if (last >= 0) {
                            // The first pair of 'M' becomes an m0.n_2 node, and further pairs
                            // become the node type that 'L' produces.
                            nodes.add(m0.n_2(data[0], data[1]))
                            for (i in 2..last step 2) {
                                nodes.add(m0.m_2(data[i], data[i + 1]))
                            }
                        }
                    }
                    'l' -> for (i in 0..count - 2 step 2) {
                        nodes.add(m0.u_2(data[i], data[i + 1]))
                    }
                    'L' -> for (i in 0..count - 2 step 2) {
                        nodes.add(m0.m_2(data[i], data[i + 1]))
                    }
                    'h' -> for (i in 0..count - 1) {
                        nodes.add(m0.t_2(data[i]))
                    }
                    'H' -> for (i in 0..count - 1) {
                        nodes.add(m0.l_2(data[i]))
                    }
                    'v' -> for (i in 0..count - 1) {
                        nodes.add(m0.z_2(data[i]))
                    }
                    'V' -> for (i in 0..count - 1) {
                        nodes.add(geometry.A_2(data[i]))
                    }
                    'c' -> for (i in 0..count - 6 step 6) {
                        nodes.add(m0.s_2(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                    }
                    'C' -> for (i in 0..count - 6 step 6) {
                        nodes.add(m0.k_2(data[i], data[i + 1], data[i + 2], data[i + 3], data[i + 4], data[i + 5]))
                    }
                    's' -> for (i in 0..count - 4 step 4) {
                        nodes.add(m0.x_2(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                    'S' -> for (i in 0..count - 4 step 4) {
                        nodes.add(m0.p_2(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                    'q' -> for (i in 0..count - 4 step 4) {
                        nodes.add(m0.w_2(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                    'Q' -> for (i in 0..count - 4 step 4) {
                        nodes.add(m0.o_2(data[i], data[i + 1], data[i + 2], data[i + 3]))
                    }
                    't' -> for (i in 0..count - 2 step 2) {
                        nodes.add(m0.y_2(data[i], data[i + 1]))
                    }
                    'T' -> for (i in 0..count - 2 step 2) {
                        nodes.add(m0.q_2(data[i], data[i + 1]))
                    }
                    'a' -> for (i in 0..count - 7 step 7) {
                        // The arc's fourth and fifth numbers become booleans: any value other than
                        // 0.0f is true.
                        nodes.add(
                            m0.r_2(
                                data[i], data[i + 1], data[i + 2],
                                java.lang.Float.compare(data[i + 3], 0.0f) != 0,
                                java.lang.Float.compare(data[i + 4], 0.0f) != 0,
                                data[i + 5], data[i + 6],
                            )
                        )
                    }
                    'A' -> for (i in 0..count - 7 step 7) {
                        nodes.add(
                            m0.i_2(
                                data[i], data[i + 1], data[i + 2],
                                java.lang.Float.compare(data[i + 3], 0.0f) != 0,
                                java.lang.Float.compare(data[i + 4], 0.0f) != 0,
                                data[i + 5], data[i + 6],
                            )
                        )
                    }
                    else -> throw IllegalArgumentException("Unknown command for: $command")
                }
            }
            return nodes
        }

        @JvmStatic
        fun secretBytes(bytes: ByteArray, access: b3.o_2?): SurgeApi {
            if (access == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return SurgeApi(17, p3.a_2.a(bytes))
        }

        /**
         * Packs the resume index into the upper 32 bits and the raw float bits into the lower 32.
         * The mask stops the sign of a negative float's bits from overwriting the index.
         */
        private fun packFloat(index: Int, value: Float): Long =
            (index.toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
    }

    constructor(id: Int, owner: Any?) {
        kind = id
        delegate = owner
    }

    /**
     * Only sets the kind; `delegate` stays null.
     */
    constructor(id: Int, flag: Boolean) {
        kind = id
    }

    /**
     * Role 11, used by resolveCredential.
     */
    constructor(credentials: CredentialStore) {
        kind = 11
        delegate = credentials
    }

    constructor(density: T0.b_2) {
        kind = 12
        delegate = K_2(P_2.a, density)
    }

    /**
     * Role 6: the image loader is the delegate read by computeCacheKey and cachedValue.
     */
    constructor(imageLoader: Z1.i_2, options: i2.f_2) {
        kind = 6
        delegate = imageLoader
    }

    /**
     * Builds role 13: one array of s_2 per interval between consecutive time points, each using
     * that interval's start and end rows of `y`. Therefore `y` needs at least timePoints.size
     * rows. A single time point gives zero intervals.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, y: Array<FloatArray>) {
        kind = 13
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<s_2?>>(count)
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            // Arc mode codes map as follows: 0 to 3, 1 to 1, 2 to 2, 4 to 4 and 5 to 5. Code 3
            // alternates between 2 and 1, starting from 2, so [3, 3, 3] gives modes 2, 1, 2. Any
            // other code keeps the previous mode.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val values = y[i]
            // One s_2 per value pair, rounding up: 4 values give 2 entries and 5 give 3.
            val size = values.size / 2 + values.size % 2
            val segment = arrayOfNulls<s_2>(size)
            for (j in 0 until size) {
                val k = j * 2
                segment[j] = s_2(mode, timePoints[i], timePoints[i + 1], y[i][k], y[i][k + 1], y[i + 1][k], y[i + 1][k + 1])
            }
            arcs[i] = segment
        }
        delegate = arcs
    }

    constructor(view: View) {
        kind = 4
        // On API 30 and above the delegate is an i1.n_2 bound to the view. Below that it is a
        // nested kind-3 instance wrapping the view, whose hideKeyboard and requestFocus read the
        // View from its own delegate.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = i1.n_2(3, view)
            controller.f = view
            delegate = controller
        } else {
            delegate = SurgeApi(3, view)
        }
    }

    constructor(ordinal: Int) {
        kind = ordinal
        // Ordinals 8, 19 and 22 create the delegates for their roles. The 22 map serves
        // cachedSchemaValue, and the 19 value serves buildAnimationFrames.
        when (ordinal) {
            8 -> delegate = j1.e_2(this)
            19 -> delegate = m.m_2(null)
            22 -> delegate = ConcurrentHashMap<Any, Any>(16)
            else -> {
                // Any other ordinal builds the HTTP client used by `request`, passing 10, 20 and
                // 25 seconds to the builder.
                val builder = y_2()
                val unit = TimeUnit.SECONDS
                builder.a(10L, unit)
                builder.b(20L, unit)
                builder.v = B5.b_2.b(25L, unit)
                val httpClient = z_2(builder)
                // The kind is forced to 0 here, so for example `SurgeApi(5)` ends up as kind 0.
                kind = 0
                delegate = httpClient
            }
        }
    }

    constructor(x: Float, y: Float, animSpec: q_2?) {
        kind = 16
        // Role 16: with an animation spec, an A5.s_2 is built. Without one, a kind-14 instance is
        // used. Either is wrapped in A5.n_2, to which b, c, e and f forward.
        val animations: r_2 = if (animSpec != null) A5.s_2(x, y, animSpec) else SurgeApi(x, y)
        delegate = A5.n_2(animations)
    }

    /**
     * Role 14: `get` returns this C_2 for every index.
     */
    constructor(x: Float, y: Float) {
        kind = 14
        delegate = C_2(x, y, 0.01f)
    }

    /**
     * Shrinks the shape by the given insets and then applies `f` with (x, y). For example, a first
     * component of 100 with x = 10 and width = 5 leaves 85.
     */
    fun adjustSize(x: Float, y: Float, width: Float, height: Float) {
        val shape = delegate as A5.o_2
        val box = shape.o()
        val size = J0_2.v(f0.f_2.d(shape.x()) - (width + x), f0.f_2.b(shape.x()) - (height + y))
        // The `!(... >= 0)` form also rejects NaN components, not only negative ones.
        if (!(f0.f_2.d(size) >= 0.0f) || !(f0.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        shape.R(size)
        box.f(x, y)
    }

    /**
     * Resolves a stored value for `name` through the credential store.
     */
    suspend fun resolveCredential(name: String, value: String?): Serializable? {
        if (value == null) return null
        // A null value, or one that is blank after trimming, resolves to null.
        val trimmed = value.trim().takeIf { it.isNotEmpty() } ?: return null
        val store = delegate as CredentialStore
        // A name with no store entry is passed through as the trimmed text.
        val entry = store.entryFor(name) ?: return trimmed
        val format = entry.format
        // When the entry's format cannot read the text, it is returned unchanged. Only text the
        // format accepts goes on to be converted with the stored secret.
        val parsed = runCatching { format.c(trimmed) }
        if (parsed.isFailure) return trimmed
        // An accepted value with no stored secret resolves to null. An IOException during
        // conversion also gives null, never the raw text.
        val secret = store.secretFor(name) ?: return null
        return try {
            i2.f_2(format).h(trimmed, entry.scheme, secret)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Builds the memory-cache key for `data`. The loader's registered (resolver, class) pairs are
     * tried in order. The first resolver whose class accepts the data's runtime class and that
     * returns a non-null string wins. When none does, there is no key and the result is null.
     */
    fun computeCacheKey(context: k2.i_2, data: Any, args: k2.m_2, options: Z1.c_2): i2.a_2? {
        val fetcher = (delegate as Z1.i_2).f.c
        var resolved: String? = null
        for (i in 0 until fetcher.size) {
            val entry = fetcher[i] as Pair<*, *>
            val resolver = entry.first as g2.b_2<Any>
            if ((entry.second as Class<*>).isAssignableFrom(data.javaClass)) {
                resolved = resolver.a(data, args)
                if (resolved != null) break
            }
        }
        if (resolved == null) return null
        val userFlags = context.x.d
        val mutable: Map<String, String>
        if (userFlags.isEmpty()) {
            mutable = emptyMap()
        } else {
            val keys = LinkedHashMap<String, String>()
            val iterator = userFlags.entries.iterator()
            // Each parameter adds its memory cache key under its name; one without a key adds nothing.
            while (iterator.hasNext()) {
                val next = iterator.next()
                val memoryKey = next.value.b ?: continue
                keys[next.key] = memoryKey
            }
            mutable = keys
        }
        // Parameters without a memory key add nothing, so a request whose parameters all lack one
        // gets the same key as a request with none.
        if (mutable.isEmpty()) return i2.a_2(resolved, emptyMap())
        // The filtered entries are copied into a fresh mutable map before they become part of the
        // key.
        val queue = mutable.toMutableMap()
        return i2.a_2(resolved, queue)
    }

    /**
     * Always reports the action as not handled.
     */
    fun handleAction(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Advances one step of the OAuth device-code flow. Authorized and AuthFailed are returned
     * unchanged. The other two states poll once with their device code.
     */
    suspend fun pollForToken(state: AuthState): AuthState {
        val deviceCode = when (state) {
            is DeviceCodeReady -> state.deviceCode
            is Polling -> state.deviceCode
            is Authorized -> return state
            is AuthFailed -> return state
        }
        // On success, the token returned by pollToken becomes the Authorized state.
        return try {
            Authorized((delegate as TraktClient).pollToken(deviceCode))
        } catch (e: AuthorizationPendingException) {
            val verificationUrl = when (state) {
                is DeviceCodeReady -> state.verificationUrl
                is Polling -> state.verificationUrl
                else -> ""
            }
            val userCode = when (state) {
                is DeviceCodeReady -> state.userCode
                is Polling -> state.userCode
                else -> ""
            }
            val expiresIn = when (state) {
                is DeviceCodeReady -> state.expiresIn
                is Polling -> state.expiresIn
                else -> 0
            }
            // A pending authorisation keeps every field, including the interval, and returns
            // Polling so the caller polls again. The `else` defaults are never used, because the
            // states that are not polling returned earlier.
            val interval = when (state) {
                is DeviceCodeReady -> state.interval
                is Polling -> state.interval
                else -> 5
            }
            Polling(expiresIn, interval, deviceCode, verificationUrl, userCode)
        } catch (e: SlowDownException) {
            val verificationUrl = when (state) {
                is DeviceCodeReady -> state.verificationUrl
                is Polling -> state.verificationUrl
                else -> ""
            }
            val userCode = when (state) {
                is DeviceCodeReady -> state.userCode
                is Polling -> state.userCode
                else -> ""
            }
            val expiresIn = when (state) {
                is DeviceCodeReady -> state.expiresIn
                is Polling -> state.expiresIn
                else -> 0
            }
            // The server asked to slow down: wait five seconds longer between polls.
            val interval = when (state) {
                is DeviceCodeReady -> state.interval + 5
                is Polling -> state.interval + 5
                else -> 10
            }
            // After a slow-down, the interval grows by 5 on each such reply. For example, Polling
            // with interval 5 becomes 10, then 15.
            Polling(expiresIn, interval, deviceCode, verificationUrl, userCode)
        } catch (e: DeviceCodeUsedException) {
            AuthFailed("This Trakt device code was already used. Start a fresh connection and try again.")
        } catch (e: AuthorizationDeniedException) {
            AuthFailed("Authorization was denied by user")
        } catch (e: ExpiredTokenException) {
            AuthFailed("Authorization code expired. Please start the Trakt connection again.")
        } catch (e: DeviceCodeExpiredException) {
            AuthFailed("Authorization code expired. Please try again.")
        } catch (e: Exception) {
            // The general Exception case comes after the specific ones, so only errors no earlier
            // catch matches get the generic message. A null message reads "Unknown error".
            val message = e.message
            AuthFailed("Authorization failed: " + (message ?: "Unknown error"))
        }
    }

    /**
     * Builds one s0.r_2 per segment in `object.e` into a new m.m_2 sized to the list. Per-segment
     * state carries over between calls in the delegate m.m_2 from the ordinal-19 constructor.
     */
    fun buildAnimationFrames(`object`: i2.f_2, clock: z0.s_2): M_2 {
        val list = `object`.e as ArrayList<*>
        val box = m.m_2(list.size)
        for (i in 0 until list.size) {
            val segment = list[i] as s0.t_2
            val previousData = delegate as m.m_2
            // The previous state is what `c` returns for the segment's `a`, cast to s0.s_2.
            val state = previousData.c(segment.a) as s0.s_2?
            val end: Long
            val delta: Long
            val detached: Boolean
            // With no earlier state, the segment's own `b` and `d` are used and it is not
            // detached. Otherwise the stored `a` and `c` are used, and the stored `b` is converted
            // through `clock.G`.
            if (state == null) {
                end = segment.b
                delta = segment.d
                detached = false
            } else {
                delta = clock.G(state.b)
                end = state.a
                detached = state.c
            }
            box.e(
                segment.a,
                s0.r_2(
                    segment.a, segment.b, segment.d, segment.e, segment.f,
                    end, delta, detached, segment.g, segment.i, segment.j, segment.k,
                ),
            )
            // After a segment is added, `e` stores a fresh state for it when `segment.e` is true;
            // otherwise `f` is called with its id. The next call then sees the updated state.
            if (segment.e) {
                previousData.e(segment.a, s0.s_2(segment.b, segment.c, segment.e))
            } else {
                previousData.f(segment.a)
            }
        }
        return M_2(box, `object`)
    }

    /**
     * Calls `c` with the scale factors between `f` with the pivot and `f` with the negated pivot.
     * This is the usual order for scaling about a point, and reordering the calls changes which
     * point stays fixed.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val transform = (delegate as A5.o_2).o()
        transform.f(f0.c_2.d(pivot), f0.c_2.e(pivot))
        transform.c(scaleX, scaleY)
        transform.f(-f0.c_2.d(pivot), -f0.c_2.e(pivot))
    }

    /**
     * Does nothing when `delegate` is null.
     */
    fun requestFocus() {
        val view = delegate as View? ?: return

        fun findBestFocusTarget(): View? {
            var currentFocusOrView: View? = null
            // A view in edit mode, or one that reports being a text editor, takes focus itself.
            // Otherwise the currently focused view in the window is used, and failing that the
            // root's android.R.id.content view.
            if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                currentFocusOrView = view
            } else {
                currentFocusOrView = view.rootView.findFocus()
            }
            return currentFocusOrView ?: view.rootView.findViewById(android.R.id.content)
        }

        val focusTarget = findBestFocusTarget()

        // The posted task is queued only when the target's window has focus, and it runs later on
        // the view's message queue.
        if (focusTarget != null && focusTarget.hasWindowFocus()) {
            focusTarget.post(J.t_2(12, focusTarget))
        }
    }

    /**
     * Starts the device-code flow by posting the client id as JSON to the client's
     * `/oauth/device/code` endpoint.
     */
    suspend fun requestDeviceCode(): DeviceCodeReady {
        val client = delegate as TraktClient
        // The JSON body is built by string concatenation around `client.clientId`.
        val body = A5.b_2.c("{\"client_id\":\"" + client.clientId + "\"}", TraktClient.JSON_MEDIA_TYPE)
        val builder = B_2(0)
        builder.r(client.baseUrl + "/oauth/device/code")
        builder.q("POST", body)
        builder.f("Content-Type", "application/json")
        // `execute` runs the request and hands the JSON to parseDeviceCode; its fields are copied
        // unchanged into DeviceCodeReady.
        val response: DeviceCodeResponse = client.execute(builder.h()) { json -> client.parseDeviceCode(json) }
        return DeviceCodeReady(
            response.expiresIn,
            response.interval,
            response.deviceCode,
            response.verificationUrl,
            response.userCode,
        )
    }

    /**
     * Calls `f` on the shape's `o()` with the offsets.
     */
    fun translate(left: Float, top: Float) {
        (delegate as A5.o_2).o().f(left, top)
    }

    /**
     * Always returns false.
     */
    override fun a(): Boolean {
        return false
    }

    /**
     * Forwards to the A5.n_2 built by the role-16 constructor, as do c, e and f.
     */
    override fun b(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): Long {
        return (delegate as A5.n_2).b(initialValue, targetValue, initialVelocity)
    }

    override fun c(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        return (delegate as A5.n_2).c(initialValue, targetValue, initialVelocity)
    }

    /**
     * Reports a profile-installer result. Codes 1 to 8, 10 and 11 get a name; any other code, 9
     * included, logs an empty message.
     */
    override fun d(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are failures: they are logged as errors, with `data` passed as the
        // Throwable. All other codes are logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun e(playTime: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        return (delegate as A5.n_2).e(playTime, initialValue, targetValue, initialVelocity)
    }

    override fun f(playTime: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        return (delegate as A5.n_2).f(playTime, initialValue, targetValue, initialVelocity)
    }

    /**
     * Never finds an entry.
     */
    override fun g(key: i2.a_2): i2.b_2? {
        return null
    }

    /**
     * The index is ignored. Kind 14 returns its C_2, and other kinds cast the delegate to B_2.
     */
    override fun get(item: Int): app.layout.B_2 {
        return when (kind) {
            14 -> delegate as C_2
            else -> delegate as app.layout.B_2
        }
    }

    /**
     * Only logs the diagnostic name.
     */
    override fun i() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Does nothing for any level.
     */
    override fun j(level: Int) {}

    /**
     * Computes a size for the bitmap and passes it, together with the key, bitmap and extras, to
     * the delegate's `k`.
     */
    override fun l(key: i2.a_2, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = q0.c_2.m(bitmap)
        (delegate as E5.p_2).k(key, bitmap, extras, size)
    }

    /**
     * Does nothing.
     */
    fun addExtraData(id: Int, info: j1.d_2, key: String, arguments: Bundle?) {}

    /**
     * Asks the API with no action, which returns account details under `user_info`.
     */
    fun getAccountInfo(serverUrl: String, username: String, password: String): L_2 {
        val body = request(serverUrl, username, password, emptyMap())
        // A missing `user_info` becomes an empty object, so every field below falls back to its
        // default.
        val userInfo = JSONObject(body).optJSONObject("user_info") ?: JSONObject()
        val expDate = userInfo.optString("exp_date", "")
        // `exp_date` is read as seconds and turned into milliseconds, so "1700000000" becomes
        // 1700000000000. Empty, non-numeric, zero or negative values leave the expiry null.
        val seconds = expDate.toLongOrNull()
        var expiresAt: Long? = null
        if (seconds != null) {
            val value = seconds.toLong()
            if (value > 0L) {
                expiresAt = value * 1000
            }
        }
        // A missing username becomes the empty string, and a missing status becomes "Unknown".
        // Both connection counts default to 0.
        val accountName = userInfo.optString("username")
        val status = userInfo.optString("status", "Unknown")
        val activeConnections = userInfo.optInt("active_cons", 0)
        val maxConnections = userInfo.optInt("max_connections", 0)
        return L_2(accountName, status, expiresAt, activeConnections, maxConnections)
    }

    /**
     * Always returns null.
     */
    fun nodeInfo(id: Int): j1.d_2? {
        return null
    }

    /**
     * Requires the delegate to be a Parcel, as writeFloat does.
     */
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    /**
     * Writes a one-byte type code, followed by the float only when the type is not zero. A reader
     * must consume the byte first and read the float only for a non-zero type.
     */
    fun writeTextUnit(value: Long) {
        val type = T0.m_2.b(value)
        var code = 0
        // Type 0 writes 0, 4294967296 writes 1 and 8589934592 writes 2. Any other type writes 0
        // but, because its type is not zero, is still followed by the float.
        if (!T0.n_2.a(type, 0L)) {
            if (T0.n_2.a(type, 4294967296L)) {
                code = 1
            } else if (T0.n_2.a(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte(code.toByte())
        if (!T0.n_2.a(T0.m_2.b(value), 0L)) {
            writeFloat(T0.m_2.c(value))
        }
    }

    /**
     * Always returns null.
     */
    fun focusedNode(): j1.d_2? {
        return null
    }

    /**
     * Two-level lookup in the ordinal-22 map: the descriptor selects an inner map, then `key`
     * selects the value. A missing descriptor gives null.
     */
    fun cachedSchemaValue(descriptor: u5.f_2, key: y5.l_2): Any? {
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any, Any>?
        return map?.get(key)
    }

    /**
     * Returns a memory-cached value for `key` only if it still suits this request's size and
     * options; otherwise it returns null.
     */
    fun cachedValue(request: k2.i_2, key: i2.a_2, size: l2.g_2, scale: l2.f_2): i2.b_2? {
        // When `request.n.d` is false, the cache is not consulted at all.
        if (!request.n.d) return null
        val memoryCache = (delegate as Z1.i_2).c.value as i2.c_2?
        var cached: i2.b_2? = null
        // The `a` cache is checked first. Only on a miss is the `b` cache searched, inside a lock
        // on that cache.
        if (memoryCache != null) {
            cached = memoryCache.a.g(key)
            if (cached == null) {
                val weakCache = memoryCache.b
                synchronized(weakCache) {
                    val entries = (weakCache.c as LinkedHashMap<Any, Any>)[key] as ArrayList<*>?
                    cached = null
                    if (entries != null) {
                        // The first entry whose `b.get()` still yields a bitmap wins, paired with
                        // that entry's extras.
                        for (i in 0 until entries.size) {
                            val entry = entries[i] as i2.g_2
                            val bitmap = entry.b.get() as Bitmap?
                            val value = if (bitmap != null) i2.b_2(bitmap, entry.c) else null
                            if (value != null) {
                                cached = value
                                break
                            }
                        }
                        // Each lookup that finds a list increments `weakCache.b`. Once the old
                        // count is 10 or more, `weakCache.c()` is called.
                        if (weakCache.b++ >= 10) {
                            weakCache.c()
                        }
                    }
                }
            }
        }
        val value = cached
        if (value != null) {
            val bitmap = value.a
            val config = bitmap.config
            var valid = false
            run check@{
                // A HARDWARE bitmap is rejected unless `request.k` is set. A null config counts as
                // ARGB_8888.
                if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.k) {
                    valid = false
                    return@check
                }
                val isSampled = value.b["coil#is_sampled"] as? Boolean ?: false
                // When the requested size equals `l2.g_2.c`, any unsampled bitmap is accepted and
                // a sampled one is rejected.
                if (size != l2.g_2.c) {
                    // A stored transformation size must match the requested size's string exactly,
                    // and then no pixel comparison is made.
                    val transformationSize = key.e["coil#transformation_size"] as String?
                    if (transformationSize != null) {
                        valid = transformationSize == size.toString()
                        return@check
                    }
                    // Dimensions that are not `l2.a_2` count as unbounded through Int.MAX_VALUE.
                    val width = bitmap.width
                    val height = bitmap.height
                    val sizeWidth = size.a
                    val targetWidth = if (sizeWidth is l2.a_2) sizeWidth.i else Int.MAX_VALUE
                    val sizeHeight = size.b
                    val targetHeight = if (sizeHeight is l2.a_2) sizeHeight.i else Int.MAX_VALUE
                    val multiplier = L_2.l(width, height, targetWidth, targetHeight, scale)
                    val allowInexact = n2.d_2.a(request)
                    // When inexact sizes are allowed, the multiplier is capped at 1. The bitmap
                    // matches if either scaled side lies within one pixel of its target.
                    if (allowInexact) {
                        val downsample = if (multiplier > 1.0) 1.0 else multiplier
                        if (abs(targetWidth - width * downsample) <= 1.0 || abs(targetHeight - downsample * height) <= 1.0) {
                            valid = true
                            return@check
                        }
                    } else if ((targetWidth == Int.MIN_VALUE || targetWidth == Int.MAX_VALUE || abs(targetWidth - width) <= 1) &&
                        (targetHeight == Int.MIN_VALUE || targetHeight == Int.MAX_VALUE || abs(targetHeight - height) <= 1)
                    ) {
                        // An exact request matches when each side is unbounded or within one
                        // pixel. For example, a width of 101 against a target of 100 passes.
                        valid = true
                        return@check
                    }
                    // Otherwise the bitmap is rejected if an exact request would need scaling, or
                    // if it is sampled and would need enlarging.
                    valid = !(multiplier != 1.0 && !allowInexact || multiplier > 1.0 && isSampled)
                } else {
                    valid = !isSampled
                }
            }
            if (valid) {
                return value
            }
        }
        return null
    }

    /**
     * Fetches live categories and keeps the API's order.
     */
    fun getLiveCategories(serverUrl: String, username: String, password: String): ArrayList<LiveCategory> {
        val array = parseJsonArray(
            request(serverUrl, username, password, mapOf("action" to "get_live_categories")),
            "live categories",
        )
        val list = ArrayList<LiveCategory>()
        val length = array.length()
        for (i in 0 until length) {
            val jsonObject = array.getJSONObject(i)
            // `getInt` throws JSONException when `category_id` is missing or not numeric, which
            // aborts the whole list. A missing name becomes "Uncategorized".
            val id = jsonObject.getInt("category_id")
            val name = jsonObject.optString("category_name", "Uncategorized")
            list.add(LiveCategory(id, name))
        }
        return list
    }

    /**
     * Performs one Xtream API call and returns the body text, which is checked to be non-empty and
     * not HTML.
     */
    fun request(serverUrl: String, username: String, password: String, params: Map<String, String>): String {
        val url = serverUrl.trimEnd('/') + "/player_api.php"
        val parser = A5.u_2()
        parser.d(null, url)
        val urlBuilder = parser.b().f()
        urlBuilder.a("username", username)
        urlBuilder.a("password", password)
        for ((key, value) in params) {
            urlBuilder.a(key, value)
        }
        // The username and password are always the first two query parameters, followed by the
        // optional params in map order.
        val httpUrl = urlBuilder.b()
        val requestBuilder = B_2(0)
        requestBuilder.r(httpUrl.i)
        requestBuilder.j()
        val httpRequest = requestBuilder.h()
        // Executes on the kind-0 HTTP client. The `use` block below closes the response on every
        // path, including the throws.
        val response = (delegate as z_2).a(httpRequest).f()
        return response.use {
            // A response that does not succeed becomes XtreamException carrying the status code.
            if (!response.f()) {
                throw XtreamException("Provider returned HTTP ${response.g}", null)
            }
            val responseBody = response.j
            // A missing body counts as empty, and whitespace-only text is empty after trimming.
            var text = responseBody?.m()?.trim()
            if (text == null) {
                text = ""
            }
            if (text.length == 0) {
                throw XtreamException("Provider returned an empty response", null)
            }
            val contentType = G_2.b(response, "Content-Type")
            // Only the first 256 characters, lowercased, are checked for an HTML start. An HTML
            // content type alone is also enough to reject the body.
            val head = text.take(256).lowercase(Locale.ROOT)
            if (contentType != null && contentType.contains("text/html", ignoreCase = true) ||
                head.startsWith("<!doctype html") || head.startsWith("<html")
            ) {
                throw XtreamException("Provider returned a web page instead of Xtream data", null)
            }
            text
        }
    }

    /**
     * Requests two listings for the stream over a 24-hour window.
     */
    fun getShortEpg(serverUrl: String, username: String, password: String, streamId: Int): ArrayList<EpgProgram> {
        val params = mapOf(
            "action" to "get_short_epg",
            "stream_id" to streamId.toString(),
            "limit" to 2.toString(),
            "duration" to "24",
        )
        val body = request(serverUrl, username, password, params)
        // A standard server answers with one object holding epg_listings, which is read as a
        // one-entry array; any other object is still reported as an account response.
        val listingsObject = if (body.startsWith('{')) runCatching { JSONObject(body) }.getOrNull()?.takeIf { it.has("epg_listings") } else null
        // A top-level array is read as usual. Items without `epg_listings` are skipped.
        val array = if (listingsObject != null) JSONArray().put(listingsObject) else parseJsonArray(body, "program guide")
        val list = ArrayList<EpgProgram>()
        val length = array.length()
        for (i in 0 until length) {
            val listings = array.getJSONObject(i).optJSONArray("epg_listings")
            if (listings != null) {
                val listingCount = listings.length()
                for (j in 0 until listingCount) {
                    val item = listings.getJSONObject(j)
                    var title = "Unknown"
                    val rawTitle = item.optString("title", "Unknown")
                    // Titles normally arrive Base64-encoded.
                    try {
                        // Base64.decode with flag 0 uses the default alphabet. Input it cannot
                        // decode makes it throw, which leads to the fallback below.
                        val bytes = Base64.decode(rawTitle, 0)
                        title = String(bytes, Charsets.UTF_8)
                    } catch (e: Exception) {
                        // When decoding fails, the raw title is used unless it is blank, in which
                        // case the title stays "Unknown".
                        if (!rawTitle.isBlank()) {
                            title = rawTitle
                        }
                    }
                    val rawDescription = item.optString("description")
                    // A missing or blank description becomes null.
                    val description = if (rawDescription.isBlank()) null else rawDescription
                    // Missing start and end values reach `J0_2.c0` as empty strings.
                    val start = J0_2.c0(item.optString("start", ""))
                    val end = J0_2.c0(item.optString("end", ""))
                    list.add(EpgProgram(title, description, start, end))
                }
            }
        }
        return list
    }

    fun hideKeyboard() {
        // Does nothing when `delegate` is null. Otherwise it hides the input method through the
        // view's window token; "input_method" is the InputMethodManager service name.
        val view = delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
