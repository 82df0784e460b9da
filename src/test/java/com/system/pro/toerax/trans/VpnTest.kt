package com.system.pro.toerax.trans

import android.content.Intent
import android.util.Base64
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.activity.VPNResultActivity
import com.system.pro.toerax.trans.activity.VpnManager
import com.system.pro.toerax.trans.life.App
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    /** The remote config names the servers; here only this machine, or none. */
    private fun servers(json: String) {
        val file = File.createTempFile("remote-config", ".properties")
        // NO_WRAP keeps the Base64 value on one line, as a single properties entry needs.
        file.writeText("pro_server=" + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP) + "\n")
        System.setProperty("firebase.remoteconfig", file.path)
    }

    /** The user has given the app VPN consent before. */
    private fun openVpn(): ActivityController<VPNActivity> {
        ShadowVpnService.setPrepareResult(null)
        return Host.start(VPNActivity::class.java, Intent(App.app, VPNActivity::class.java).putExtra("autoConnect", true))
    }

    @Test
    fun connectsToTheServerOfTheListThenDisconnects() {
        servers("""[{"name":"This machine","host":"127.0.0.1","icon":0}]""")
        val vpn = openVpn()
        // The connect gets a far longer wait than the other follows.
        val connected = Host.follow(vpn.get(), VPNResultActivity::class.java, 90_000).get()
        assertTrue(VpnManager.isConnected())
        // The profile that DataStore.profileId names, which the core starts from, carries the
        // listed server's host.
        assertEquals("127.0.0.1", PrivateDatabase.profileDao.getById(DataStore.profileId)!!.host)
        assertEquals(connected.getString(R.string.connected_now), connected.bind.resultStatesText.text.toString())
        assertEquals("This machine", connected.bind.serverText.text.toString())
        assertEquals(connected.getString(R.string.connected), vpn.get().bind.buttonText.text.toString())

        // Restarting the VPN screen after the result screen closes brings it back to the front
        // before the tap.
        vpn.pause().stop()
        connected.finish()
        vpn.restart().start().resume()
        // Tapping the image while connected disconnects and opens the result screen again.
        vpn.get().bind.vpnImage.performClick()
        val disconnected = Host.follow(vpn.get(), VPNResultActivity::class.java).get()
        assertFalse(VpnManager.isConnected())
        assertEquals(connected.getString(R.string.disconnected_now), disconnected.bind.resultStatesText.text.toString())

        // The result screen's links open the translations in its place.
        disconnected.bind.ocr.performClick()
        assertEquals(OcrActivity::class.java.name, Host.nextStarted(disconnected)!!.component!!.className)
        assertTrue(disconnected.isFinishing)
    }

    @Test
    fun noServerFailsTheConnect() {
        servers("[]")
        val vpn = openVpn()
        // With no server, a toast is the only sign of failure, so the test waits for one to
        // appear.
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(vpn.get().getString(R.string.connect_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(vpn.get().getString(R.string.tap_to_connect), vpn.get().bind.buttonText.text.toString())
        assertFalse(VpnManager.isConnected())
    }

    @Test
    fun theAverageComesFromPingsSummaryLine() {
        // The average is the second slash-separated field after the rtt summary's equals sign, so
        // 1.1/2.5/3.0/0.4 gives 2.5; output without that line gives 0.0, even when it contains
        // avg.
        assertEquals(2.5, VpnManager.getAvgTime("4 packets\nrtt min/avg/max/mdev = 1.1/2.5/3.0/0.4 ms"), 0.0)
        assertEquals(0.0, VpnManager.getAvgTime("ping: unknown host"), 0.0)
        assertEquals(0.0, VpnManager.getAvgTime("avg without a summary"), 0.0)
    }
}
