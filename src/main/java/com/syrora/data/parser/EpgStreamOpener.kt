/*
 * Returns a filter stream for reading a programme guide, and decompresses gzip only when told to.
 */
package com.syrora.data.parser

import app.playlist.EpgFetcher
import java.io.BufferedInputStream
import java.io.FilterInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream

/** Opens an XMLTV guide from a URL (through [EpgFetcher]) or a local stream, unwrapping gzip. */
object EpgStreamOpener {
    fun open(url: String): FilterInputStream = EpgFetcher.openEpgStream(url)

    /**
     * isGzipped is taken as given, not checked against the data; the buffer sits under the gzip
     * reader.
     */
    fun openLocal(input: InputStream, isGzipped: Boolean): FilterInputStream {
        val buffered = BufferedInputStream(input)
        return if (isGzipped) GZIPInputStream(buffered) else buffered
    }
}
