/*
 * Exception carrying a message and an optional cause that defaults to null.
 */
package com.syrora.core

class ResolutionException(message: String, cause: Throwable? = null) : Exception(message, cause)
