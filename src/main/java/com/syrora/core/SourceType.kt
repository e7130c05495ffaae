package com.syrora.core

/** Discriminator for content source type. */
enum class SourceType { M3U, XTREAM, PLUGIN }
