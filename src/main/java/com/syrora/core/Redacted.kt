package com.syrora.core

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Marks a field or property whose value is sensitive.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY)
// SOURCE: not included in the compiled output.
@Retention(AnnotationRetention.SOURCE)
annotation class Redacted
