// Stand-in for the TBA event server and the IP lookup (servers that can't be had here; see
// README): a small HTTP server on this machine that answers 200 and keeps every body it
// receives; a GET answers with this machine's address, as the IP lookup does.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class EventServer(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The bodies received, oldest first. */
    val received = CopyOnWriteArrayList<String>()

    init {
        server.createContext("/") { exchange ->
            val answer = if (exchange.requestMethod == "POST") {
                received.add(exchange.requestBody.readBytes().decodeToString())
                "ok"
            } else {
                "127.0.0.1"
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
    }

    val port: Int get() = server.address.port

    /** Points the app's upload, retry and IP-lookup settings at this server. */
    fun useForApp(): EventServer {
        System.setProperty("tba.upload.url", "http://127.0.0.1:$port/upload")
        System.setProperty("tba.retry.url", "http://127.0.0.1:$port/retry")
        System.setProperty("tba.ip.url", "http://127.0.0.1:$port/ip")
        return this
    }

    override fun close() = server.stop(0)
}
