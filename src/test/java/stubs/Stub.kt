package stubs

import java.io.Closeable
import java.io.File

/** Starts a stand-in from stubs/ as its own process, as the README starts it, on a free port. */
class Stub(source: String, vararg args: String) : Closeable {
    private val process = ProcessBuilder(
        listOf(File(System.getProperty("java.home"), "bin/java").path, "stubs/$source", "0") + args
    ).redirectErrorStream(true).start()

    val baseUrl: String = process.inputStream.bufferedReader().readLine()
        .let { "http://127.0.0.1:" + it.substringAfter("listening on ") }

    override fun close() = process.destroy()
}
