package com.syrora.data.db.dao

/** Candidato minimale per la ricerca VOD: playlist, id e nome. */
data class VodSearchCandidate(
    val playlistId: String,
    val vodId: String,
    val name: String,
)
