/*
 * Authentication failure exception with a message and an optional underlying cause.
 */
package com.syrora.core

class AuthenticationException(message: String, cause: Throwable? = null) : Exception(message, cause)
