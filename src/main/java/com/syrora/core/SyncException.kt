/*
 * Exception type carrying a message and an optional cause, null by default.
 */
package com.syrora.core

class SyncException(message: String, cause: Throwable? = null) : Exception(message, cause)
