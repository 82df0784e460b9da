/*
 * Robolectric test of the VPN prompt: with InstallReferHelper's flag set, MainActivity shows
 * VpnDialog under the tag VpnDialog. Its skip button stays disabled behind a Skip(...) countdown
 * until about five seconds pass, then reads Skip. Open now starts VPNActivity with autoConnect,
 * removes the dialog and clears MainActivity.isVpnDialogShow.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.dialog.VpnDialog
import com.system.pro.toerax.trans.firebase.InstallReferHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowVpnService

/** The VPN prompt that the referrer result asks for. */
@RunWith(RobolectricTestRunner::class)
class VpnPromptTest {
    @Test
    fun skipCountsDownAndOpenStartsTheVpnScreenConnecting() {
        InstallReferHelper.instance.isShowVpnDialog = true
        val main = Host.start(MainActivity::class.java).get()
        Host.idle(300)
        val dialog = main.supportFragmentManager.findFragmentByTag("VpnDialog") as VpnDialog
        assertFalse(dialog.binding.timeView.isEnabled)
        assertTrue(dialog.binding.timeView.text.startsWith("Skip("))
        Host.idle(5500)
        assertTrue(dialog.binding.timeView.isEnabled)
        assertEquals("Skip", dialog.binding.timeView.text.toString())

        // A null prepare result means VPN consent is already granted, so no system consent screen
        // comes first.
        ShadowVpnService.setPrepareResult(null)
        dialog.binding.openNow.performClick()
        // Intents started before VPNActivity are skipped; if none matches, the sequence ends at
        // null and first() throws.
        val vpn = generateSequence { Host.nextStarted(main) }.first { it.component?.className == VPNActivity::class.java.name }
        assertTrue(vpn.getBooleanExtra("autoConnect", false))
        Host.idle(500)
        assertFalse(dialog.isAdded)
        assertFalse(MainActivity.isVpnDialogShow)
    }
}
