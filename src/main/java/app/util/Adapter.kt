/*
 * Adapter is a general-purpose holder: the constructor chosen sets an integer kind and fills the
 * untyped slots first, second and third, and each method casts those slots to the types its
 * constructor stored. Calling a method on an instance built by a different constructor therefore
 * fails with a ClassCastException. The kind-1 form validates a paired HTTPS server address and a
 * 32-byte pairing code, then checks playback, artwork and API URLs against that server. The kind-3
 * form computes AES-CMAC from a key and two derived subkeys. Other forms act as a view-model store
 * lookup, key and record builders, a code-point trie segmenter, an input-dispatch tree, a
 * save/restore stack and a deep-link description.
 */
package app.util

import A5.B_2
import A5.u_2
import A5.v_2
import F3.q0_2
import G.M_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.b0_2
import androidx.lifecycle.c0_2
import app.pairing.PairingCrypto
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Arrays
import java.util.Base64
import java.util.HashMap
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.ClassReference
import scan.E_2
import scan.s_2
import scan.w_2
import w0.r_2
import y0.D_2

/**
 * The kind picks behaviour only in get() and toString(). The dedicated constructors set kinds 1,
 * 2, 3, 4, 9, 10 and 12, and the generic constructor takes any kind from its caller.
 */
class Adapter(@JvmField val kind: Int) : m3.a_2, v2.b_2 {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    /**
     * Generic form: stores three values as given, so for kind 7 all three must be providers that
     * get() can call.
     */
    constructor(t1: Any?, t2: Any?, extras: Any?, kind: Int) : this(kind) {
        first = t1; second = t2; third = extras
    }

    /**
     * The trimmed address is accepted only when the parsed URL has flag j set, empty b and c, a
     * path b() of exactly "/", and null g() and h; otherwise require throws
     * IllegalArgumentException with the message below.
     */
    constructor(address: String, fingerprint: String) : this(1) {
        val rawServerUrl = address.trim()
        val builder = u_2()
        builder.d(null, rawServerUrl)
        val parsed = builder.b()
        require(
            parsed.j &&
                parsed.b.isEmpty() &&
                parsed.c.isEmpty() &&
                parsed.b() == "/" &&
                parsed.g() == null &&
                parsed.h == null
        ) {
            "Use an HTTPS server address with no path, credentials, query or fragment."
        }
        // Only characters of the URL-safe Base64 alphabet are allowed, so padding '=' or
        // whitespace inside the code is rejected before decoding.
        val trimmedPairingCode = fingerprint.trim()
        val pairingPattern = Pattern.compile("[A-Za-z0-9_-]+")
        require(pairingPattern.matcher(trimmedPairingCode).matches()) {
            "Invalid pairing encoding"
        }
        // The code must decode to exactly 32 bytes and re-encode to the identical string, which
        // rejects codes of another length and alternative spellings of the same bytes.
        val decodedKeys = Base64.getUrlDecoder().decode(trimmedPairingCode)
        require(
            decodedKeys.size == 32 &&
                PairingCrypto.encodeUrlBase64(decodedKeys) == trimmedPairingCode
        ) {
            "Invalid pairing length"
        }
        // first keeps the untrimmed fingerprint, while matchesFingerprint compares only the parsed
        // server in second and the decoded bytes in third.
        first = fingerprint
        second = parsed
        third = decodedKeys
    }

    /**
     * View-model form: first is the store, second the factory and third the default creation
     * extras used by getViewModel.
     */
    constructor(store: c0_2, factory: Z_2, extras: u1.b_2) : this(9) {
        first = store
        second = factory
        third = extras
    }

    /**
     * Dispatch-tree form: first is the root r_2, second the s.b_2 node tree walked by
     * insertEntries and dispatch, and third the s_2 map from an id to its w_2 node list, starting
     * from the shared E_2 arrays before c is called on it.
     */
    constructor(root: r_2) : this(4) {
        first = root
        second = s.b_2(1)
        val hits = s_2()
        hits.a = E_2.a
        hits.b = m.l_2.a
        hits.c = n.a_2.c
        hits.c(E_2.f(10))
        third = hits
    }

    /**
     * Any of the data URI, action and MIME type may be null; toString leaves null ones out.
     */
    constructor(intent: Intent) : this(10) {
        first = intent.data
        second = intent.action
        third = intent.type
    }

    /** @throws GeneralSecurityException if for example AES/ECB is not available. */
    @Throws(GeneralSecurityException::class)
    constructor(aesCmacKey: ByteArray) : this(3) {
        o3.o_2.a(aesCmacKey.size)
        val keySpec = SecretKeySpec(aesCmacKey, "AES")
        first = keySpec
        // Derive the two CMAC subkeys from the encrypted zero block
        if (!Y0.a_2.a(1)) {
            // When Y0.a_2.a(1) reports false, construction fails before any subkey is stored.
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = o3.i_2.b.a.a("AES/ECB/NoPadding") as Cipher
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        // second holds the subkey used for a full final block in a(), and third the subkey used
        // for a padded partial final block.
        val l = M2.a_2.B(cipher.doFinal(ByteArray(16)))
        second = l
        third = M2.a_2.B(l)
    }

    /**
     * Segmenter form: second is the repository whose f is the trie root used by segment, and third
     * the glyph checker used by checkGlyph.
     */
    constructor(repository: A5.n_2, provider: E2.g_2, glyphChecker: o1.c_2, loadedCategoryNames: Set<IntArray>) : this(2) {
        first = provider
        second = repository
        third = glyphChecker
        // Each entry is a code-point array turned into a string and run once through segment with
        // at most one match and the glyph check skipped.
        if (loadedCategoryNames.isNotEmpty()) {
            for (bytes in loadedCategoryNames) {
                val category = String(bytes, 0, bytes.size)
                segment(category, 0, category.length, 1, true, E1.d_2(category, 1))
            }
        }
    }

    /**
     * Stack form: first is the root, second the saved values and third the current value, which
     * starts at the root.
     */
    constructor(root: D_2) : this(12) {
        first = root
        second = ArrayList<Any?>()
        third = root
    }

    /** @throws GeneralSecurityException if using AES/ECB is not available. */
    @Throws(GeneralSecurityException::class)
    override fun a(outputLength: Int, data: ByteArray): ByteArray {
        // The CMAC tag is truncated to outputLength, so a value above one AES block is rejected.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        if (!Y0.a_2.a(1)) {
            throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
        }
        val cipher = o3.i_2.b.a.a("AES/ECB/NoPadding") as Cipher
        val keySpec = first as SecretKeySpec
        cipher.init(Cipher.ENCRYPT_MODE, keySpec)
        // blockCount is at least 1 even for empty input: 0 bytes gives 1, 16 gives 1, 17 gives 2
        // and 32 gives 2.
        val blockCount = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        // A complete final block is XORed with the full-block subkey, per CMAC; for 32 bytes that
        // is bytes 16 to 31.
        val finalMaskedBlock: ByteArray = if (blockCount * 16 == data.size) {
            a.a_2.g0(
                data, (blockCount - 1) * 16, 0,
                second as ByteArray, 16
            )
        } else {
            // Pad the last partial block and mask it with the second subkey
            val lastPartialBlock = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
            if (lastPartialBlock.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            // For empty input the padded block is 0x80 followed by 15 zero bytes, masked with the
            // partial-block subkey.
            val paddedLastBlock = Arrays.copyOf(lastPartialBlock, 16)
            paddedLastBlock[lastPartialBlock.size] = 0x80.toByte()
            a.a_2.h0(paddedLastBlock, third as ByteArray)
        }
        // CBC-encrypt all but the last block; the MAC is the encryption of the masked last block
        var currentState = ByteArray(16)
        // Starting from a zero state, each full block before the last is XORed into the state and
        // encrypted; for 40 bytes, blocks 0 and 1 are chained and the 8 remaining bytes are
        // padded.
        for (i in 0 until blockCount - 1) {
            currentState = cipher.doFinal(
                a.a_2.g0(currentState, 0, i * 16, data, 16)
            )
        }
        val finalState = cipher.doFinal(a.a_2.h0(finalMaskedBlock, currentState))
        return Arrays.copyOf(finalState, outputLength)
    }

    /**
     * Records the chain of list elements under id, reusing existing child nodes while each element
     * still matches, then optionally reports every stored id to the root's children.
     */
    fun insertEntries(id: Long, list: List<*>, notifyChildren: Boolean) {
        val root = second as s.b_2
        val hits = third as s_2
        // The id map is cleared first: size e goes to zero, the metadata words are reset unless
        // still the shared empty array, values are nulled and f is recomputed from capacity d.
        hits.e = 0
        val keys = hits.a
        if (keys !== E_2.a) {
            L4.l_2.U(keys)
            val keySlot = hits.d shr 3
            // The byte at index d in the metadata words is forced to 0xFF; for d = 10 that is word
            // 1 with mask 0xFF0000.
            val mask = 0xFFL shl ((hits.d and 7) shl 3)
            keys[keySlot] = (keys[keySlot] and mask.inv()) or mask
        }
        hits.c.fill(null, 0, hits.d)
        hits.f = E_2.c(hits.d) - hits.e
        var parent: s.b_2 = root

        // After one element misses among the parent's children, the rest of the path goes under a
        // new node that has no children yet, so searching stops.
        var isNewCollection = true
        for (index in 0 until list.size) {
            val next = list[index] as Z.n_2

            var found: s0.g_2? = null
            if (isNewCollection) {
                val children = parent.a
                val count = children.f
                if (count > 0) {
                    val content = children.d
                    var i = 0
                    while (true) {
                        val candidate = content[i] as s0.g_2
                        if (candidate.b == next) {
                            found = candidate
                            break
                        }
                        if (++i >= count) {
                            break
                        }
                    }
                }
                if (found == null) {
                    isNewCollection = false
                }
            }

            val key = found ?: s0.g_2(next)
            if (found != null) {
                // Reused nodes are flagged with h; new nodes are created with the element itself.
                found.h = true
            }

            key.c.b(id)

            // Gets or creates the node list for id, and each node of the path is appended to it in
            // order.
            var listEntry = hits.b(id)
            if (listEntry == null) {
                listEntry = w_2()
                hits.d(id, listEntry)
            }
            (listEntry as w_2).a(key)

            if (found == null) {
                // Only new nodes are attached to their parent, so a repeated path does not
                // duplicate children.
                parent.a.d(key)
            }

            parent = key
        }

        if (notifyChildren) {
            val v = hits.b
            val u = hits.c
            val keyStates = hits.a

            // The map is scanned eight metadata bytes per word; a word whose test equals the
            // constant has no occupied slot and is skipped whole.
            val last = keyStates.size - 2
            if (last >= 0) {
                var i = 0
                while (true) {
                    var full = keyStates[i]
                    if ((full.inv() shl 7 and full and 0x8080808080808080uL.toLong()) != -9187201950435737472L) {
                        // shift is 8 for each word before the last and 7 for the last: at i ==
                        // last, (0).inv() ushr 31 is 1.
                        val shift = 8 - ((i - last).inv() ushr 31)
                        var j = 0
                        while (j < shift) {
                            // A byte below 128 marks an occupied slot k = i*8 + j, and its id and
                            // node list go to every child of the root, not only those on the path.
                            if ((full and 0xFFL) < 128L) {
                                val k = (i shl 3) + j
                                val obj = v[k]
                                val u2 = u[k] as w_2
                                val children = root.a
                                val count = children.f
                                if (count > 0) {
                                    val listeners = children.d
                                    var lIndex = 0
                                    while (true) {
                                        (listeners[lIndex] as s0.g_2).i(obj, u2)
                                        if (++lIndex >= count) {
                                            break
                                        }
                                    }
                                }
                            }
                            full = full shr 8
                            j++
                        }
                        if (shift != 8) {
                            return
                        }
                    }
                    if (i == last) {
                        return
                    }
                    i++
                }
            }
        }
    }

    /**
     * Returns the validated stream URL on the paired server, or throws an [IOException]
     * if it is not the expected stream endpoint.
     */
    fun validatePlaybackUrl(playbackUrl: String, itemId: String): v_2 {
        // The URL passes only if it stays on the paired server and its path equals the one
        // buildApiUrl gives for playback, stream and itemId, with g() null.
        val builder = u_2()
        builder.d(null, playbackUrl)
        val url = builder.b()
        checkAllowedUrl(url)
        val expected = buildApiUrl("playback", "stream", itemId)
        if (url.b() != expected.b() || url.g() != null) {
            throw IOException("Playback plan did not return the authenticated stream endpoint.")
        }
        return url
    }

    /**
     * Returns the artwork URL if it points at the paired server's artwork endpoint, or
     * throws an [IOException].
     */
    fun validateArtworkUrl(artworkUrl: String): v_2 {
        val builder = u_2()
        builder.d(null, artworkUrl)
        val url = builder.b()
        checkAllowedUrl(url)
        // Accepts only the path api/v1/artwork/<non-blank id>/poster or backdrop: for example
        // /api/v1/artwork/7/poster passes and /api/v1/artwork/7/logo throws.
        val segments = url.f
        if (segments.size != 5 ||
            segments.take(3) != listOf("api", "v1", "artwork") ||
            (segments[3] as CharSequence).isBlank() ||
            segments[4] !in setOf("poster", "backdrop") ||
            url.g() != null
        ) {
            throw IOException("Artwork URL did not use the authenticated server endpoint.")
        }
        return url
    }

    /**
     * Builds a key using the parameters and the key bytes.
     *
     * @throws GeneralSecurityException when parameters cannot be used with the given input
     */
    @Throws(GeneralSecurityException::class)
    fun buildKey(): j3.k_2 {
        // Slots here are the parameters, the key material and a nullable Int id requirement.
        val p = first as j3.l_2?
        val material = second as d4.a_2?
        if (p == null || material == null) {
            throw GeneralSecurityException("Cannot build without parameters and/or key material")
        }
        val keyBytes = material.e as p3.a_2

        if (p.b != keyBytes.a.size) {
            throw GeneralSecurityException("Key size mismatch")
        }
        // The id must be present exactly when the variant is not o; any other pairing throws.
        if (p.d != j3.d_2.o && third as Int? == null) {
            throw GeneralSecurityException(
                "Cannot create key without ID requirement with parameters with ID requirement"
            )
        } else if (p.d == j3.d_2.o && third as Int? != null) {
            throw GeneralSecurityException(
                "Cannot create key with ID requirement with parameters without ID requirement"
            )
        }
        // Variant o gives an empty prefix, n and m give byte 0 then the id as four big-endian
        // bytes, and l gives byte 1 then the id; id 0x01020304 with variant n gives 00 01 02 03
        // 04.
        val outputPrefix: p3.a_2 = if (p.d == j3.d_2.o) {
            p3.a_2.a(ByteArray(0))
        } else if (p.d == j3.d_2.n) {
            p3.a_2.a(
                ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(third as Int)
                        .array()
            )
        } else if (p.d == j3.d_2.m) {
            p3.a_2.a(
                ByteBuffer.allocate(5)
                        .put(0.toByte())
                        .putInt(third as Int)
                        .array()
            )
        } else if (p.d == j3.d_2.l) {
            p3.a_2.a(
                ByteBuffer.allocate(5)
                        .put(1.toByte())
                        .putInt(third as Int)
                        .array()
            )
        } else {
            error("Unknown HmacParameters.Variant: " + (first as j3.l_2).d)
        }

        return j3.k_2(first as j3.l_2, outputPrefix)
    }

    fun build(): t2.i_2 {
        // Names of every missing required property are collected, so both missing gives "Missing
        // required properties: backendName priority"; second may stay null.
        var missing = ""
        if (first as String? == null) {
            missing += " backendName"
        }
        if (third as q2.c_2? == null) {
            missing += " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return t2.i_2(
            first as String,
            second as ByteArray?,
            third as q2.c_2
        )
    }

    @Throws(IOException::class)
    fun checkAllowedUrl(url: v_2) {
        // Scheme flag j, d and e must equal the paired server's and b, c and h must be empty or
        // null; the path is left to the callers.
        val server = second as v_2
        if (
            !url.j ||
            url.d != server.d ||
            url.e != server.e ||
            url.b.isNotEmpty() ||
            url.c.isNotEmpty() ||
            url.h != null
        ) {
            throw IOException("Blocked destination outside the paired HTTPS server.")
        }
    }

    /**
     * Empties the saved stack, makes the root current again and calls L on it.
     */
    fun clear() {
        (second as ArrayList<*>).clear()
        third = first as D_2
        (first as D_2).L()
    }

    fun dispatch(event: M_2, flag: Boolean): Boolean {
        val root = second as s.b_2
        // When root.a reports no change, neither the children nor root.c are called and false is
        // returned.
        val changed = root.a(event.c as m.m_2, first as r_2, event, flag)
        if (!changed) return false
        val children = root.a
        var z2 = false
        val count2 = children.f
        if (count2 > 0) {
            val v1 = children.d
            var i1 = 0
            do {
                // The call sits before || so every child's h runs even after one returns true; the
                // second pass over g works the same way.
                z2 = (v1[i1] as s0.g_2).h(event, flag) || z2
                i1++
            } while (i1 < count2)
        }
        val v2 = children.f
        var z3 = false
        if (v2 > 0) {
            val k1 = children.d
            var i2 = 0
            do {
                z3 = (k1[i2] as s0.g_2).g(event) || z3
                i2++
            } while (i2 < v2)
        }
        // root.c runs after both passes, and the result is true when any child returned true in
        // either pass.
        root.c(event)
        return z3 || z2
    }

    @Suppress("UNCHECKED_CAST")
    fun push(value: Any?) {
        (second as ArrayList<Any?>).add(third)
        third = value
    }

    @Throws(IOException::class)
    fun encode(message: w2.a_2, stream: ByteArrayOutputStream) {
        // first maps classes to encoders, second is a second map and third a fallback, all handed
        // to the encoding context.
        val encoders = first as HashMap<*, *>
        val context = t3.e_2(stream, encoders, second as HashMap<*, *>, third as s3.a_2)
        // The lookup uses the exact class w2.a_2, so no encoder is found when only a supertype was
        // registered.
        val encoder = encoders[w2.a_2::class.java] as q3.d_2?
        if (encoder == null) {
            throw q3.b_2("No encoder for " + w2.a_2::class.java)
        }
        encoder.a(message, context)
    }

    override fun get(): Any? {
        return when (kind) {
            // Kind 7 asks its three providers for new values on every call.
            7 -> {
                val first = H2.f_2(1)
                val second = E2.g_2(1)
                val backend = (this.first as B_2).get() as y2.b_2
                val store = (this.second as q0_2).get() as z2.i_2
                val scheduler = (third as A5.n_2).get() as z2.j_2
                t2.o_2(first, second, backend, store, scheduler)
            }
            else -> {
                // Every kind other than 7 builds z2.d_2 from the context held in first and two
                // providers.
                val context = (first as R.e_2).d as Context
                val clock = (second as J4.a_2).get() as A2.d_2
                val config = (third as r1.i_2).get() as z2.b_2
                z2.d_2(context, clock, config)
            }
        }
    }

    fun getExtra(): Any? {
        return third
    }

    fun getViewModel(modelClass: ClassReference, key: String): X_2 {
        val store = first as c0_2
        val viewModels = store.a
        val viewModel = viewModels[key] as X_2?
        val factory = second as Z_2
        // A missing entry is null and fails isInstance, so it takes the creation path below.
        if (modelClass.isInstance(viewModel)) {
            if (factory is b0_2) {
                factory.d(viewModel!!)
            }
            return viewModel as X_2
        }
        // Creation uses a copy of the default extras with key added under w1.d_2.a.
        val extras = u1.c_2(third as u1.b_2)
        extras.a.put(w1.d_2.a, key)
        val created: X_2 = try {
            // Factories are tried through b, then c, then a, moving on when a method throws
            // AbstractMethodError.
            factory.b(modelClass, extras)
        } catch (e1: AbstractMethodError) {
            try {
                factory.c(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.a(modelClass.java)
            }
        }
        // Replacing a stored view model clears the previous one
        val previous = viewModels.put(key, created) as X_2?
        previous?.b()
        return created
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    fun checkGlyph(sequence: CharSequence, start: Int, end: Int, metadata: o1.p_2): Boolean {
        // The low two bits of metadata.c cache the check: 0 unknown, 1 no glyph, 2 glyph; bit 4 is
        // kept.
        if ((metadata.c and 3) == 0) {
            val glyphChecker = third as o1.c_2
            val item = metadata.c()
            val pos = item.a(8)
            if (pos != 0) {
                (item.g as ByteBuffer).getShort(pos + item.d)
            }
            val builderCache = o1.c_2.b
            if (builderCache.get() == null) {
                builderCache.set(StringBuilder())
            }
            // The builder from o1.c_2.b is created on first use and reset before holding
            // sequence[start, end).
            val builder = builderCache.get() as StringBuilder
            builder.setLength(0)
            for (i in start until end) {
                builder.append(sequence[i])
            }
            metadata.c = if (glyphChecker.a.hasGlyph(builder.toString())) {
                (metadata.c and 4) or 2
            } else {
                (metadata.c and 4) or 1
            }
        }
        // For example c = 4 with hasGlyph true becomes 6, and the method returns true.
        return (metadata.c and 3) == 2
    }

    fun matchesFingerprint(address: String, fingerprint: String): Boolean {
        // Builds a new pairing, so invalid input throws IllegalArgumentException instead of
        // returning false.
        val pairing = Adapter(address, fingerprint)
        // The server URLs must be equal and MessageDigest.isEqual compares the decoded key bytes;
        // the fingerprint strings are not compared.
        return second as v_2 == pairing.second as v_2 &&
            MessageDigest.isEqual(third as ByteArray, pairing.third as ByteArray)
    }

    fun release() {
        (first as D_2).l?.x()
    }

    /**
     * Walks code points through the trie in repository.f using state b: b.b == 2 means inside a
     * match, b.f is the current node, b.d the depth and b.g the last completed node. Action 1
     * drops the match, 2 advances inside it and 3 completes it, and each completed value goes to
     * collector.
     */
    fun segment(sequence: CharSequence, start: Int, end: Int, maxCount: Int, skipGlyphCheck: Boolean, collector: o1.k_2): Any? {
        var position = start
        var count = 0
        var keepGoing = true
        val b = L0.b_2((second as A5.n_2).f as o1.o_2)
        var segmentStart = position

        var codePoint = Character.codePointAt(sequence, position)

        // The walk stops at end, after maxCount values, or when the collector returns false.
        top@ while (position < end && count < maxCount && keepGoing) {
            val children = (b.f as o1.o_2).a
            val child = if (children == null) null else children.get(codePoint) as o1.o_2?
            val action = if (b.b != 2) {
                if (child == null) {
                    b.c()
                    1
                } else {
                    b.b = 2
                    b.f = child
                    b.d = 1
                    2
                }
            } else if (child != null) {
                b.f = child
                b.d++
                2
            } else if (codePoint == 65038) {
                b.c()
                1
            } else if (codePoint == 65039) {
                2
            } else if ((b.f as o1.o_2).b != null) {
                // A depth-1 match completes only when b.d() is true; deeper matches always
                // complete.
                if (b.d == 1) {
                    if (b.d()) {
                        b.g = b.f
                        b.c()
                        3
                    } else {
                        b.c()
                        1
                    }
                } else {
                    b.g = b.f
                    b.c()
                    3
                }
            } else {
                b.c()
                1
            }

            b.c = codePoint
            if (action != 1) {
                if (action == 2) {
                    // Still inside a possible match: advance without moving the segment start
                    position += Character.charCount(codePoint)
                    if (position < end) {
                        codePoint = Character.codePointAt(sequence, position)
                    }
                    continue@top
                } else if (action != 3) {
                    continue@top
                } else {
                    // Values are emitted when the glyph check is skipped or checkGlyph returns
                    // false; position stays put, so the current code point starts the next
                    // attempt.
                    if (skipGlyphCheck || !checkGlyph(sequence, segmentStart, position, (b.g as o1.o_2).b)) {
                        keepGoing = collector.b(sequence, segmentStart, position, (b.g as o1.o_2).b)
                        count++
                    }
                }
            } else {
                // After a miss the walk restarts one code point after segmentStart, moving two
                // chars when that code point is a surrogate pair.
                position = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart
                if (position < end) {
                    codePoint = Character.codePointAt(sequence, position)
                }
            }
            segmentStart = position
        }

        // A match still open at the end of input is emitted under the same depth and glyph rules.
        if (b.b == 2 && (b.f as o1.o_2).b != null && (b.d > 1 || b.d()) && count < maxCount && keepGoing) {
            if (skipGlyphCheck || !checkGlyph(sequence, segmentStart, position, (b.f as o1.o_2).b)) {
                collector.b(sequence, segmentStart, position, (b.f as o1.o_2).b)
            }
        }

        return collector.a()
    }

    fun pop() {
        val stack = second as ArrayList<*>
        if (stack.isEmpty()) {
            // An empty stack reports through N.d_2.c0 and then throws NullPointerException.
            N.d_2.c0("empty stack")
            throw NullPointerException()
        }
        third = stack.removeAt(stack.size - 1)
    }

    /** Builds an API URL under the paired server from the given path segments. */
    fun buildApiUrl(vararg segments: String): v_2 {
        val base = second as v_2
        val url = base.f()
        var segmentStart = 0
        do {
            // "api/v1" is split at '/' or '\' into api and v1, the first marked as followed by a
            // delimiter, and each argument is added after them.
            val segmentEnd = B5.b_2.f(
                segmentStart,
                "api/v1".length,
                "api/v1",
                "/\\"
            )
            url.e(
                "api/v1",
                segmentStart,
                segmentEnd,
                segmentEnd < "api/v1".length,
                false
            )
            segmentStart = segmentEnd + 1
        } while (segmentStart <= "api/v1".length)
        // For example buildApiUrl("playback", "stream", "42") adds api, v1, playback, stream and
        // 42 to the server's path.
        for (segment in segments) {
            url.e(segment, 0, segment.length, false, false)
        }
        return url.b()
    }

    override fun toString(): String {
        return when (kind) {
            // For example, a request with only an action A and type text/plain prints
            // NavDeepLinkRequest{ action=A mimetype=text/plain }.
            10 -> {
                val b = StringBuilder("NavDeepLinkRequest{")
                if (first != null) {
                    b.append(" uri=").append((first as Uri).toString())
                }
                if (second != null) {
                    b.append(" action=").append(second as String)
                }
                if (third != null) {
                    b.append(" mimetype=").append(third as String)
                }
                b.append(" }").toString()
            }
            else -> super.toString()
        }
    }
}
