/*
 * Exception whose message names the key with no registered ContentSource.
 */
package com.syrora.core

class ProviderNotFoundException(key: String) : Exception("No ContentSource registered for $key")
