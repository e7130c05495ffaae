package com.syrora.data.prefs

private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
/**
 * Reads two hex digits per byte; an odd trailing digit is dropped.
 */
private fun String.hexToBytes(): ByteArray =
    ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
