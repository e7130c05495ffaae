package com.syrora.data.db.entity

enum class Quality {
    UNKNOWN, SD, HD, FHD, UHD;

    companion object {
        /**
         * Ricava la qualità da un testo cercando le parole chiave note, dalla più alta alla più bassa.
         */
        fun fromString(value: String?): Quality {
            val s = value?.lowercase() ?: return UNKNOWN
            // Order matters because "fhd" and "uhd" both contain "hd". Checking higher tiers first
            // makes "FHD 1080p" give FHD, not HD.
            return when {
                s.contains("4k") || s.contains("uhd") || s.contains("2160") -> UHD
                s.contains("fhd") || s.contains("1080") -> FHD
                s.contains("hd") || s.contains("720") -> HD
                s.contains("sd") || s.contains("480") || s.contains("360") -> SD
                else -> UNKNOWN
            }
        }

        /** Stessa logica di [fromString] applicata a un URL. */
        fun fromUrl(url: String?): Quality = fromString(url)
    }
}
