// Stand-in for two servers that no machine here reaches: the TRLink shortener's API (ay.live) and
// the Play Developer API's subscription cancel (androidpublisher.googleapis.com). One small HTTP
// server on this machine's loopback; point the app at it with the system properties
// trlink.baseUrl and androidpublisher.baseUrl (README).
package standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** Shortens links for the given API tokens only; port 0 takes a free port. */
class ApiStandInServer(port: Int, private val tokens: Set<String>) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val links = HashMap<Pair<String, String>, String>()
    private val cancel = Regex("/androidpublisher/v3/applications/([^/]+)/purchases/subscriptions/([^/]+)/tokens/([^/]+):cancel")

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/api/") { answer(it, shorten(query(it.requestURI.rawQuery.orEmpty()))) }
        server.createContext("/androidpublisher/") { exchange ->
            val match = cancel.matchEntire(exchange.requestURI.path)
            answer(exchange, match?.destructured?.let { (packageName, subscriptionId, token) ->
                mapOf("packageName" to packageName, "subscriptionId" to subscriptionId, "token" to token)
            }, if (match == null) 404 else 200)
        }
        server.start()
    }

    /** TRLink: GET api/?api=TOKEN&url=URL&alias&ct=N. The same token and URL give the same link. */
    private fun shorten(params: Map<String, String>): Map<String, String> {
        val token = params["api"] ?: ""
        val url = params["url"] ?: ""
        if (token !in tokens) return mapOf("status" to "error", "message" to "Invalid API token")
        val link = synchronized(links) { links.getOrPut(token to url) { baseUrl + "s" + (links.size + 1) } }
        return mapOf("status" to "success", "shortenedUrl" to link)
    }

    private fun query(raw: String) = raw.split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    private fun answer(exchange: HttpExchange, body: Any?, status: Int = 200) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}

/** Arguments: the port, then the API tokens that the TRLink stand-in accepts. */
fun main(args: Array<String>) {
    val server = ApiStandInServer(args[0].toInt(), args.drop(1).toSet())
    println("TRLink and Play Developer API stand-in on ${server.baseUrl}")
}
