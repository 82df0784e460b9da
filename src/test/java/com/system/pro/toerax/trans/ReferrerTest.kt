/*
 * Covers three install-referrer cases, one test class each: an ad referrer sets check mode 1, asks
 * for the VPN prompt and sends one install event; an empty first answer leads to a second ask; any
 * other referrer sets mode 2 without the prompt. Host.storeAnswers registers a store referrer
 * service that answers the given string, and each test waits for TKV.isCheckMode to leave -1.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.firebase.InstallReferHelper
import com.system.pro.toerax.trans.firebase.analytics
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.EventServer

/** The referrer the store answers sets the check mode; the install event goes out once. */
@RunWith(RobolectricTestRunner::class)
class AdReferrerTest {
    @Test
    fun anAdReferrerSetsMode1AndAsksForTheVpn() {
        // The event server on port 18765 collects request bodies in received; use closes it at the
        // end.
        EventServer(18765).use { server ->
            Host.storeAnswers("utm_source=google&utm_medium=cpc&gclid=abc123")
            Host.waitUntil { TKV.isCheckMode != -1 }
            assertEquals(1, TKV.isCheckMode)
            assertTrue(InstallReferHelper.instance.isShowVpnDialog)

            // The install event is the one whose "egan" field is "feasible"; it must appear
            // exactly once among all bodies received.
            Host.waitUntil { server.received.any { it.contains("\"egan\":\"feasible\"") } }
            val install = server.received.map { JSONObject(it) }.filter { it.optString("egan") == "feasible" }
            assertEquals(1, install.size)
            with(install[0]) {
                assertEquals("utm_source=google&utm_medium=cpc&gclid=abc123", getString("loiter"))
                assertEquals("3.0.0", getString("tribute"))
                assertEquals("mcfadden", getString("foul"))
                assertTrue(getString("wad").isNotEmpty())
                assertTrue(getLong("windup") > 0 && getLong("domino") > 0)
                assertEquals("127.0.0.1", getJSONObject("corpsman").getString("house"))
            }
            assertTrue(TKV.hasInstallEventPost)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LateReferrerTest {
    @Test
    fun anEmptyFirstAnswerIsAskedForAgain() {
        Host.storeAnswers("")
        // The "get_a" event shows the app has asked once; the second storeAnswers replaces the
        // binding so the next ask gets the ad referrer.
        Host.waitUntil { analytics.events.any { it.first == "get_a" } }
        Host.storeAnswers("utm_source=google&utm_medium=cpc&gclid=abc123")
        Host.waitUntil { TKV.isCheckMode != -1 }
        assertEquals(1, TKV.isCheckMode)
    }
}

@RunWith(RobolectricTestRunner::class)
class OrganicReferrerTest {
    @Test
    fun anyOtherReferrerSetsMode2WithoutThePrompt() {
        Host.storeAnswers("utm_source=google-play&utm_medium=organic")
        Host.waitUntil { TKV.isCheckMode != -1 }
        assertEquals(2, TKV.isCheckMode)
        assertFalse(InstallReferHelper.instance.isShowVpnDialog)
    }
}
