package com.syrora.player

import android.media.AudioFormat

/**
 * Associe des clés de preset aux constantes ENCODING_* de
 * [android.media.AudioFormat] utilisées pour le passthrough, avec leurs
 * libellés d'affichage.
 */
object AudioPassthroughPresets {

    /**
     * These keys must match the keys of presetLabels and keyToEncodings. A key missing from
     * keyToEncodings contributes no encodings.
     */
    val presetKeys: List<String> = listOf("ac3", "eac3", "dts", "dtshd")

    val presetLabels: Map<String, String> = mapOf(
        "ac3" to "Dolby Digital (AC-3)",
        "eac3" to "Dolby Digital Plus",
        "dts" to "DTS",
        "dtshd" to "DTS-HD / TrueHD",
    )

    /** Encodings associés à chaque clé de preset. */
    private val keyToEncodings: Map<String, List<Int>> = mapOf(
        "ac3" to listOf(AudioFormat.ENCODING_AC3),
        // E-AC-3, E-AC-3 JOC (Atmos) et AC-4
        "eac3" to listOf(
            AudioFormat.ENCODING_E_AC3,
            AudioFormat.ENCODING_E_AC3_JOC,
            AudioFormat.ENCODING_AC4,
        ),
        "dts" to listOf(AudioFormat.ENCODING_DTS),
        "dtshd" to listOf(
            AudioFormat.ENCODING_DTS_HD,
            30,
            AudioFormat.ENCODING_DOLBY_TRUEHD,
        ),
    )

    /**
     * Renvoie l'ensemble des encodings à inclure pour un ensemble de
     * clés choisi. Renvoie un tableau vide si aucun preset n'est sélectionné.
     */
    fun encodingsFor(selectedKeys: Set<String>): IntArray {
        // Unknown keys add nothing and duplicates are dropped. The order follows the set's
        // iteration order, so {"ac3", "eac3"} gives AC3, E_AC3, E_AC3_JOC, AC4.
        return selectedKeys
            .flatMap { keyToEncodings[it].orEmpty() }
            .distinct()
            .toIntArray()
    }
}
