/*
 * Exception whose message names the provider id that was already registered.
 */
package com.syrora.core

class DuplicateProviderException(id: String) : Exception("Provider already registered: $id")
