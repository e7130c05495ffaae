/*
 * Small top-level helpers for Java and Compose callers: parsing the update manifest, hashing a
 * file and the package's signing certificates as lower-case hex SHA-256, adapting the movie detail
 * screen, and setting a boolean state. Both hashing helpers use the same hex form, two digits per
 * byte, so a file digest and a certificate digest come out in the same shape.
 */
@file:JvmName("AppHelpers")

package app.ui.util

import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Build
import androidx.compose.runtime.Composable
import app.update.UpdateManifest
import com.syrora.data.db.entity.VodItemEntity
import com.syrora.ui.vod.VodDetailScreen
import com.syrora.ui.vod.VodViewModel
import java.io.File
import java.security.MessageDigest
import org.json.JSONObject

/** Reads the update manifest JSON; a missing required field throws. */
fun parseUpdateManifest(text: String): UpdateManifest {
    // Only releaseNotes is read with optString, so a manifest without it still parses.
    val json = JSONObject(text)
    return UpdateManifest(
        json.getLong("versionCode"),
        json.getString("versionName"),
        json.getString("packageName"),
        json.getString("apkUrl"),
        json.getString("sha256"),
        json.optString("releaseNotes")
    )
}

/** Lower-case hex SHA-256 of the file's bytes. */
fun sha256Hex(file: File): String {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            digest.update(buffer, 0, read)
        }
    }
    // Each byte becomes exactly two digits: -1 gives ff and 10 gives 0a, so the result is always
    // 64 characters long.
    return digest.digest().joinToString("") { "%02x".format(it) }
}

/** SHA-256 of each signing certificate; empty when the package info carries none. */
fun getSigningDigests(info: PackageInfo): Set<String> {
    // From API 28 onward signingInfo is used. With several signers it takes the current content
    // signers; otherwise it takes the full rotation history, so old and new certificates both
    // count.
    val signers: Array<Signature>? = if (Build.VERSION.SDK_INT >= 28 && info.signingInfo != null) {
        val signing = info.signingInfo!!
        if (signing.hasMultipleSigners()) signing.apkContentsSigners else signing.signingCertificateHistory
    } else {
        @Suppress("DEPRECATION") info.signatures
    }
    // Identical certificates collapse into one entry through toSet.
    return signers.orEmpty().map { signer ->
        MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()).joinToString("") { "%02x".format(it) }
    }.toSet()
}

/**
 * The vod_detail route's movie screen: [VodDetailScreen] plays (resuming or from the start) through
 * [onPlay] and leaves through [onBack]; it has no slot for a trailer, the availability check or the
 * item action the route also hands over.
 */
@Composable
fun MovieDetailsContent(
    viewModel: VodViewModel,
    onPlay: (Boolean) -> Unit,
    onRequestTrailer: () -> Unit,
    onBack: () -> Unit,
    available: Boolean?,
    onItemAction: (VodItemEntity, Boolean) -> Unit,
) = VodDetailScreen(viewModel, onPlay, onBack)

/** Sets a boolean state; the dialogs' Java callers close or open themselves through it. */
fun setBoolState(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    state.value = value
}
