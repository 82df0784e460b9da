/*
 * Tests the event path to the local EventServer on port 18765: each event goes out with a common
 * block of fields, a failed send is kept in the database and resent, stored events leave in
 * batches of 22, and the IP lookup keeps only an IPv4 answer. Single events arrive as JSON objects
 * and resends as arrays, so the tests tell them apart by a leading "[". Database reads run on one
 * executor thread, off the main thread that Host.waitUntil pumps.
 */
package com.system.pro.toerax.trans

import com.sun.net.httpserver.HttpServer
import com.system.pro.toerax.trans.database.TBAEvent
import com.system.pro.toerax.trans.firebase.analytics
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.tba.fetchIpAddress
import com.system.pro.toerax.trans.tba.scope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.EventServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.Executors
import kotlin.concurrent.thread

/** Events reach the event server with the common fields; failed ones are kept and resent. */
@RunWith(RobolectricTestRunner::class)
class TbaTest {
    private val db = Executors.newSingleThreadExecutor()
    /**
     * Blocks on get() until the dao returns every stored event.
     */
    private fun stored(): List<TBAEvent> = db.submit<List<TBAEvent>> { TBAHelper.database.dao.findAll() }.get()

    @Test
    fun anEventIsSentOrKeptAndResent() {
        EventServer(18765).use { server ->
            logEvent("tba_check")
            // Matches on the raw body text before parsing it.
            Host.waitUntil { server.received.any { it.contains("\"egan\":\"tba_check\"") } }
            val event = JSONObject(server.received.first { it.contains("\"egan\":\"tba_check\"") })
            val common = event.getJSONObject("corpsman")
            // Each key must be in the common block; the key is the failure message, so a missing
            // one is named.
            listOf("uganda", "haifa", "paste", "abash", "kindred", "taxied", "riviera", "reef", "jowl", "mix", "postwar", "rid", "kiss", "pink", "playboy", "soot")
                .forEach { assertTrue(it, common.has(it)) }
            assertEquals(App.app.packageName, common.getString("mullein"))
            assertEquals("meaty", common.getString("boatmen"))
            assertEquals("3.0.0", common.getString("amy"))
            assertEquals("127.0.0.1", common.getString("house"))
            assertTrue(analytics.events.any { it.first == "tba_check" })
        }

        // The server is down: after two tries the event is kept.
        logEvent("kept_check")
        // No server listens now, so the sends fail; 40 s covers the two tries before the event
        // lands in storage.
        Host.waitUntil(40_000) { stored().any { it.json.contains("kept_check") } }

        EventServer(18765).use { server ->
            TBAHelper.reTrySendAd()
            Host.waitUntil { stored().isEmpty() }
            assertTrue(server.received.filter { it.startsWith("[") }.any { it.contains("kept_check") })
        }
    }

    @Test
    fun storedEventsGoOutInBatchesOf22() {
        EventServer(18765).use { server ->
            // The app's own startup events settle first (sent, or kept and then resent), so only
            // the pass below reaches the server afterwards. What is left then is each test's
            // start, waiting on its retry loop.
            val settled = { scope.coroutineContext.job.children.all { it.children.any() } }
            Host.waitUntil(condition = settled)
            TBAHelper.reTrySendAd()
            Host.waitUntil { stored().isEmpty() && settled() }
            // Marks where the batch pass starts, so earlier bodies are skipped.
            val before = server.received.size
            db.submit { repeat(50) { TBAHelper.database.dao.add(TBAEvent("batch", JSONObject().put("n", it).toString())) } }.get()
            TBAHelper.reTrySendAd()
            Host.waitUntil { stored().isEmpty() }
            val batches = server.received.drop(before).filter { it.startsWith("[") }.map { JSONArray(it).length() }
            // 50 stored events split as 22, 22 and 6.
            assertEquals(listOf(22, 22, 6), batches)
        }
    }

    @Test
    fun onlyAnIpv4AnswerCountsAsTheAddress() {
        for ((answer, expected) in listOf("300.1.2.3" to "", "not an address" to "", "8.8.4.4" to "8.8.4.4")) {
            // Port 0 picks a free port; the tba.ip.url property points fetchIpAddress at it.
            val lookup = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            lookup.createContext("/") { exchange ->
                val body = answer.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            lookup.start()
            System.setProperty("tba.ip.url", "http://127.0.0.1:${lookup.address.port}/ip")
            // runBlocking waits for the lookup to end before the server stops.
            runBlocking { fetchIpAddress() }
            lookup.stop(0)
            assertEquals(answer, expected, TBAHelper.house)
        }
    }

    @Test
    fun aLookupAnswerCutShortEndsWithNoAddress() {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { lookup ->
            // Every lookup that reaches this port, the app's own startup one included, gets the
            // same answer: 20 bytes announced and 4 sent.
            thread(isDaemon = true) {
                runCatching {
                    while (true) lookup.accept().use { client ->
                        client.getInputStream().bufferedReader().let { request -> while (!request.readLine().isNullOrEmpty()) Unit }
                        // Content-Length announces 20 bytes but only the 4 of "8.8." follow before
                        // the socket closes.
                        client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 20\r\n\r\n8.8.".toByteArray())
                    }
                }
            }
            // The earlier address is saved and put back in finally, so later lookups in this run
            // are unaffected.
            val lookupUrl = System.getProperty("tba.ip.url")
            System.setProperty("tba.ip.url", "http://127.0.0.1:${lookup.localPort}/ip")
            // Preset to a valid address, so an empty one afterwards shows the cut answer cleared
            // it rather than leaving the old value.
            TBAHelper.house = "8.8.4.4"
            try {
                // The 10 s limit fails the test if the lookup hangs instead of ending.
                runBlocking { withTimeout(10_000) { fetchIpAddress() } }
                assertEquals("", TBAHelper.house)
            } finally {
                System.setProperty("tba.ip.url", lookupUrl)
            }
        }
    }
}
