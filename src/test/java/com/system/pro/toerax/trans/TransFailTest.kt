package com.system.pro.toerax.trans

import android.app.Activity
import android.content.Intent
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.activity.TransFailActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The failure screen of text translation retries, switches to the camera or opens the VPN. */
@RunWith(RobolectricTestRunner::class)
class TransFailTest {
    private fun failScreen(text: TextActivity): TransFailActivity {
        text.transFailLauncher.launch(Intent(text, TransFailActivity::class.java).putExtra("host", 0))
        return Host.follow(text, TransFailActivity::class.java).get()
    }

    @Test
    fun retrySwitchAndVpn() {
        val text = Host.start(TextActivity::class.java).get()

        // Retry: back to the text screen, which translates again.
        var fail = failScreen(text)
        fail.bind.tfAgain.performClick()
        assertTrue(fail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(fail).resultCode)

        // Switch: the camera screen opens and the text screen is told to close.
        fail = failScreen(text)
        fail.bind.tfTrans.performClick()
        assertEquals(OcrActivity::class.java.name, Host.nextStarted(fail)!!.component!!.className)
        assertEquals(1, shadowOf(fail).resultCode)

        fail = failScreen(text)
        fail.bind.vpnContainer.performClick()
        val vpn = Host.nextStarted(fail)!!
        assertEquals(VPNActivity::class.java.name, vpn.component!!.className)
        assertTrue(vpn.getBooleanExtra("autoConnect", false))
    }
}
