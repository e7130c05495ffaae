/*
 * Room type converters that store each enum as its name string and read it back with valueOf.
 * Every reader except the SourceType one maps an unrecognized stored name to a fallback constant
 * instead of throwing.
 */
package com.syrora.data.db

import androidx.room.TypeConverter
import app.download.VideoQuality
import com.syrora.data.db.entity.Quality
import com.syrora.data.db.entity.RecordingStatus

/**
 * Converters Room — serializza/deserializza tipi custom per SQLite.
 */
class Converters {
    // SourceType
    @TypeConverter
    fun fromSourceType(value: SourceType): String = value.name

    /**
     * There is no fallback here: a stored name that is not a SourceType constant makes valueOf
     * throw IllegalArgumentException when the row is read.
     */
    @TypeConverter
    fun toSourceType(value: String): SourceType = SourceType.valueOf(value)

    // Quality
    @TypeConverter
    fun fromQuality(value: Quality): String = value.name

    @TypeConverter
    fun toQuality(value: String): Quality = try {
        Quality.valueOf(value)
    } catch (_: Exception) {
        Quality.UNKNOWN
    }

    // RecordingStatus
    @TypeConverter
    fun fromVideoQuality(value: VideoQuality): String = value.name

    @TypeConverter
    fun toVideoQuality(value: String): VideoQuality = try {
        VideoQuality.valueOf(value)
    } catch (_: Exception) {
        VideoQuality.UNKNOWN
    }

    @TypeConverter
    fun fromRecordingStatus(value: RecordingStatus): String = value.name

    @TypeConverter
    fun toRecordingStatus(value: String): RecordingStatus = try {
        RecordingStatus.valueOf(value)
    } catch (_: Exception) {
        // An unrecognized status name reads back as FAILED rather than as an unknown state.
        RecordingStatus.FAILED
    }
}
