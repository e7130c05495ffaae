/*
 * Finds servers on the local network by broadcasting one UDP query to port 7359 and collecting
 * JSON replies until a deadline passes. Each reply with a non-blank Address becomes a Server,
 * stored under its advertised address and also under a copy whose host is the sender's IP. Entries
 * are keyed by address, so repeated replies overwrite rather than duplicate. Each discover call
 * opens and closes its own socket.
 */
package com.syrora.data.jellyfin

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URI
import org.json.JSONObject

class JellyfinDiscoveryClient {
    data class Server(val name: String, val address: String, val id: String?)

    fun discover(serverName: String = "Jellyfin", timeoutMs: Int = 2500): List<Server> {
        /**
         * Emby is asked for only when serverName equals "Emby" ignoring case; any other value
         * queries for Jellyfin.
         */
        val message = "who is ${if (serverName.equals("Emby", true)) "Emby" else "Jellyfin"}Server?".toByteArray()
        val found = linkedMapOf<String, Server>()
        DatagramSocket().use { socket ->
            socket.broadcast = true
            // A short receive timeout lets the loop recheck the deadline, so discover can return
            // up to about 350 ms after timeoutMs.
            socket.soTimeout = 350
            socket.send(DatagramPacket(message, message.size, InetAddress.getByName("255.255.255.255"), 7359))
            val deadline = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < deadline) {
                try {
                    val buffer = ByteArray(4096)
                    val packet = DatagramPacket(buffer, buffer.size)
                    socket.receive(packet)
                    // A reply that is not valid JSON is skipped, not fatal.
                    val value = runCatching { JSONObject(String(packet.data, 0, packet.length, Charsets.UTF_8)) }.getOrNull() ?: continue
                    val address = value.optString("Address").takeIf { it.isNotBlank() } ?: continue
                    val item = Server(
                        name = value.optString("Name", "${if (serverName.equals("Emby", true)) "Emby" else "Jellyfin"} Server"),
                        address = address,
                        id = value.optString("Id").takeIf { it.isNotBlank() }
                    )
                    // Also register the address with its host replaced by the responder's IP.
                    val rewritten = runCatching {
                        val sourceUri = URI(address)
                        URI(
                            sourceUri.scheme ?: "http",
                            sourceUri.userInfo,
                            packet.address.hostAddress,
                            sourceUri.port,
                            sourceUri.path,
                            sourceUri.query,
                            sourceUri.fragment
                        ).toString().trimEnd('/')
                    }.getOrNull()
                    if (rewritten != null) {
                        found[rewritten] = item.copy(address = rewritten)
                    }
                    // A repeated address overwrites its value but keeps its first-seen position in
                    // the linked map.
                    found[address] = item
                } catch (_: SocketTimeoutException) {
                    // Keep listening until the discovery timeout expires.
                }
            }
        }
        /**
         * Returns an empty list when no usable reply arrives.
         */
        return found.values.toList()
    }
}
