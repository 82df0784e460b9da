/*
 * Adds a second window, puts text on the clipboard, then runs the clean flow. The window's clean
 * button opens CleanDialog, whose close button appears only after a wait, and the dialog's clean
 * button starts CleanActivity. Once that finishes, one window remains, the clipboard's first item
 * has no text, and the text_clean_up toast has been shown.
 */
package com.system.pro.toerax.trans

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.system.pro.toerax.trans.activity.CleanActivity
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.dialog.CleanDialog
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CleanTest {
    @Test
    fun cleaningLeavesOneFreshWindowAndAnEmptyClipboard() {
        BrowserManager.windows.add(WindowItem(WindowFragment()))
        val main = Host.start(MainActivity::class.java).get()
        Host.idle(300)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "secret"))

        (BrowserManager.currentWindow.window as WindowFragment).bind.clean.performClick()
        Host.idle(200)
        val dialog = main.supportFragmentManager.findFragmentByTag("CleanDailog") as CleanDialog
        assertEquals(View.GONE, dialog.binding.close.visibility)
        // Close is GONE at first and VISIBLE after 3.5 s of idling, so its delay lies within that
        // span.
        Host.idle(3500)
        assertEquals(View.VISIBLE, dialog.binding.close.visibility)

        dialog.binding.clean.performClick()
        val clean = Host.follow(main, CleanActivity::class.java)
        Host.closeWhenFinished(clean)

        assertEquals(1, BrowserManager.windows.size)
        // primaryClip is still non-null afterwards; only its first item's text is null.
        assertNull(clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(main.getString(R.string.text_clean_up), ShadowToast.getTextOfLatestToast())
    }
}
