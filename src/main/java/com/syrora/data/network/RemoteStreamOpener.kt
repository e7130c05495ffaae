/*
 * Turns a URL or a file path into an input stream; every URL fetch shares one client and its
 * connection pool.
 */
package com.syrora.data.network

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/** Opens playlist streams: URLs through one shared OkHttp client, local files from disk. The caller closes the stream. */
object RemoteStreamOpener {
    private val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun sharedClient(): OkHttpClient = client

    fun openUrl(url: String): InputStream {
        // execute() blocks the calling thread until the response headers arrive, so this must run
        // off the main thread.
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        // Closing the failed response frees its connection; a 404 throws "Playlist fetch failed:
        // HTTP 404".
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Playlist fetch failed: HTTP ${response.code}")
        }
        return response.body!!.byteStream()
    }

    fun openLocal(path: String): InputStream = FileInputStream(File(path))
}
