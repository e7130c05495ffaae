package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import app.download.RecordingStatus

/**
 * Entidad que representa una grabación en la base de datos.
 */
@Entity(
    tableName = "recordings",
    foreignKeys = [ForeignKey(entity = PlaylistEntity::class, parentColumns = ["playlistId"], childColumns = ["playlistId"], onDelete = ForeignKey.CASCADE)],
    indices = [Index(value = ["playlistId"]), Index(value = ["status"]), Index(value = ["startTime"])]
)
/**
 * While endTime is null, durationMs is measured against the current clock, so it keeps growing and
 * differs between reads. For a SCHEDULED row whose startTime is still ahead, it comes out
 * negative. Deleting the playlist cascades to these rows in the database only, leaving the file at
 * filePath in place.
 */
data class RecordingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    
    // Playlist a la que pertenece
    val playlistId: String,
    
    // Canal y programa asociados
    val channelId: String,
    val channelName: String,
    
    // Información del programa
    val title: String,
    val description: String? = null,
    
    // Timing
    val startTime: Long,           // Inicio de la grabación (epoch ms)
    val endTime: Long? = null,     // Fin (null = aún sin terminar)
    
    // Archivo
    val filePath: String,          // Path al archivo
    val fileSizeBytes: Long = 0,   // Tamaño del archivo
    
    // Estado
    val status: RecordingStatus = RecordingStatus.RECORDING,
    
    // Metadata
    val posterUrl: String? = null,
    val programId: Long? = null,   // ID del programa
    
    // Padding
    val paddingBeforeMs: Long = 0,
    val paddingAfterMs: Long = 0,
    
    // Error info (si falló)
    val failReason: String? = null
) {
    /**
     * Duración calculada de la grabación.
     */
    val durationMs: Long
        get() = (endTime ?: System.currentTimeMillis()) - startTime
    
    /**
     * ¿Está actualmente grabando?
     */
    val isRecording: Boolean
        get() = status == RecordingStatus.RECORDING
    
    /**
     * ¿Está programada pero aún no empezó?
     */
    val isScheduled: Boolean
        get() = status == RecordingStatus.SCHEDULED
}
