/*
 * Converts database entities for channels, EPG programs, VOD items and episodes into core DTOs and
 * back. The entity-to-DTO functions pass values by position, so each must follow its DTO
 * constructor's parameter order. The DTO-to-entity functions use named arguments, fill defaults
 * for nullable DTO values, and leave entity ids and fields the DTO lacks to defaults or nulls.
 */
package com.syrora.data.source

import com.syrora.core.ChannelDto
import com.syrora.core.ProgramDto
import com.syrora.core.VodEpisodeDto
import com.syrora.core.VodItemDto
import com.syrora.data.db.entity.ChannelEntity
import com.syrora.data.db.entity.ProgramEntity
import com.syrora.data.db.entity.VodEpisodeEntity
import com.syrora.data.db.entity.VodItemEntity

/**
 * Arguments are positional, so reordering ChannelDto's constructor would silently swap same-typed
 * values such as the name and URL strings.
 */
fun ChannelEntity.toChannelDto(): ChannelDto = ChannelDto(
    id,
    playlistId,
    name,
    streamUrl,
    sourceStreamId,
    streamExtension,
    groupName,
    null,
    logoUrl,
    epgId,
    epgConfidence,
    hasCatchup,
    catchupType,
    catchupSource,
    catchupDays,
    lastSeenGeneration,
)

fun ProgramEntity.toProgramDto(): ProgramDto = ProgramDto(
    internalId,
    playlistId,
    epgId,
    title,
    description,
    startTime,
    endTime,
)

/**
 * Rating and year are numeric in the entity but text in the DTO; a null stays null, and a rating
 * of 7.5 becomes "7.5".
 */
fun VodItemEntity.toVodItemDto(): VodItemDto = VodItemDto(
    vodId,
    playlistId,
    name,
    categoryName,
    posterUrl,
    backdropUrl,
    rating?.toString(),
    year?.toString(),
    plot,
    genre,
    director,
    cast,
    isSeries,
    sourceStreamId,
    containerExtension,
    lastSeenGeneration,
)

/**
 * A null episode title becomes an empty string, because the DTO receives a non-null title here.
 */
fun VodEpisodeEntity.toVodEpisodeDto(): VodEpisodeDto = VodEpisodeDto(
    id,
    seriesVodId,
    seasonNum,
    episodeNum,
    title ?: "",
    sourceStreamId,
    streamExtension,
    lastSeenGeneration,
    plot,
    duration,
    releaseDate,
    rating,
)

/**
 * The DTO has no position field, so the caller passes rawOrder; a null group, EPG confidence and
 * catch-up days become "Uncategorized", 0f and 0.
 */
fun ChannelDto.toChannelEntity(rawOrder: Int): ChannelEntity = ChannelEntity(
    id = id,
    playlistId = playlistId,
    name = name,
    streamUrl = streamUrl,
    sourceStreamId = sourceStreamId,
    streamExtension = streamExtension,
    logoUrl = tvgLogo,
    groupName = groupName ?: "Uncategorized",
    epgId = epgId,
    epgConfidence = epgConfidence ?: 0f,
    rawOrder = rawOrder,
    hasCatchup = hasCatchup,
    catchupDays = catchupDays ?: 0,
    catchupType = catchupType,
    catchupSource = catchupSource,
    lastSeenGeneration = lastSeenGeneration,
)

/**
 * internalId is omitted, so the entity's default value for it applies.
 */
fun ProgramDto.toProgramEntity(): ProgramEntity = ProgramEntity(
    playlistId = playlistId,
    epgId = epgId,
    title = title,
    description = description,
    startTime = startTime,
    endTime = endTime,
)

/**
 * Rating and year are parsed back leniently: text such as "N/A" becomes null instead of throwing.
 * The unnamed nulls fill the entity parameters at their positions, which the DTO has no values
 * for.
 */
fun VodItemDto.toVodItemEntity(): VodItemEntity = VodItemEntity(
    vodId = vodId,
    playlistId = playlistId,
    name = name,
    null,
    sourceStreamId = sourceStreamId,
    null,
    containerExtension = containerExtension,
    categoryName = categoryName,
    null,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    rating = rating?.toDoubleOrNull(),
    year = year?.toIntOrNull(),
    null,
    plot = plot,
    genre = genre,
    director = director,
    cast = cast,
    isSeries = isSeries,
    lastSeenGeneration = lastSeenGeneration,
)

/**
 * The entity's id is left to its default, streamUrl is set to null, and the DTO's durationMinutes
 * is stored as duration.
 */
fun VodEpisodeDto.toVodEpisodeEntity(): VodEpisodeEntity = VodEpisodeEntity(
    seriesVodId = seriesVodId,
    seasonNum = seasonNum,
    episodeNum = episodeNum,
    title = title,
    streamUrl = null,
    sourceStreamId = sourceStreamId,
    streamExtension = streamExtension,
    plot = plot,
    duration = durationMinutes,
    releaseDate = releaseDate,
    rating = rating,
    lastSeenGeneration = lastSeenGeneration,
)
