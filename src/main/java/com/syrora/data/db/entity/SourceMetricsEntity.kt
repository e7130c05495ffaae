package com.syrora.data.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entidad que almacena métricas de rendimiento por canal.
 */
@Entity(tableName = "source_metrics")
/**
 * One row per channel: channelId is the primary key.
 */
data class SourceMetricsEntity(
    @PrimaryKey
    val channelId: String,
    val playAttempts: Int = 0,
    val playSuccesses: Int = 0,
    val bufferEvents: Int = 0,
    val errorCount: Int = 0,
    val totalPlayDurationMs: Long = 0L,
    val lastUpdated: Long = 0L
) {
    /**
     * Calcula el Score de esta fuente.
     * - 100: Perfecta (siempre funciona, sin buffer)
     * - 0: Fallida (nunca funciona)
     * - 50: Desconocida (sin datos)
     */
    fun getScore(): Float {
        if (playAttempts == 0) return 50f // Sin datos = neutro
        
        // 1. Tasa de éxito (peso 50%)
        val successRate = getSuccessRate()
        val successWeight = 50f
        
        // 2. Tasa de buffers por minuto de reproducción (peso 30%), limitada a 1
        val bufferPenalty = getBufferRatePerMinute().coerceAtMost(1f)
        // Capped at 1 buffer per minute, so any rate from 1/min up earns zero points here.
        // Example: 8 of 10 successes, 2 errors and 6 buffers in 4 minutes give 40 + 0 + 16 = 56.
        val bufferWeight = 30f
        
        // 3. Tasa de errores (peso 20%), limitada a 1
        val errorRate = getErrorRate().coerceAtMost(1f)
        val errorWeight = 20f
        
        // Score final
        return (successRate * successWeight) + 
               ((1 - bufferPenalty) * bufferWeight) + 
               ((1 - errorRate) * errorWeight)
    }
    
    /**
     * Obtiene la tasa de buffering por minuto.
     */
    fun getBufferRatePerMinute(): Float {
        // With no recorded play time, buffer events cost nothing, even if bufferEvents is above
        // zero.
        if (totalPlayDurationMs <= 0) return 0f
        val minutes = totalPlayDurationMs / 60000f
        return if (minutes > 0) bufferEvents / minutes else 0f
    }
    
    /**
     * Obtiene la tasa de éxito (0.0 a 1.0).
     */
    fun getSuccessRate(): Float {
        return if (playAttempts > 0) playSuccesses.toFloat() / playAttempts.toFloat() else 0f
    }
    
    /**
     * Obtiene la tasa de errores.
     */
    fun getErrorRate(): Float {
        return if (playAttempts > 0) errorCount.toFloat() / playAttempts.toFloat() else 0f
    }
    
    companion object {
        // Umbrales de buffering
        const val BUFFER_RATE_THRESHOLD = 3f // buffers por minuto
        
        // Umbrales para decisiones
        const val SCORE_EXCELLENT = 80f
        const val SCORE_GOOD = 60f
        const val SCORE_POOR = 40f
    }
}
