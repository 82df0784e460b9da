/*
 * Exercises the tab list reached from the home window's tab button: new windows, selecting and
 * deleting, and how each moves the home screen's pager. The list shows windows newest first, so
 * adapter position 0 is the last window. The tab list's result reaches the home screen only
 * through close(), which waits for the list to finish and hands its result code over as Android
 * would.
 */
package com.system.pro.toerax.trans

import android.content.Intent
import android.view.View
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.TabActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    @Before
    fun oneWindow() {
        // BrowserManager's window list is static and outlives a single test; it is reset to
        // exactly one window, made current.
        BrowserManager.windows.clear()
        BrowserManager.windows.add(WindowItem(WindowFragment()))
        BrowserManager.currentWindow = BrowserManager.windows[0]
    }

    private fun openTabs(main: MainActivity): ActivityController<TabActivity> {
        (BrowserManager.currentWindow.window as WindowFragment).bind.tab.performClick()
        return Host.follow(main, TabActivity::class.java)
    }

    /** The host hands the tab list's result back to the home screen. */
    private fun close(tabs: ActivityController<TabActivity>, main: MainActivity) {
        Host.closeWhenFinished(tabs)
        val result = shadowOf(tabs.get()).resultCode
        // Only the result code is handed back; the data is null.
        shadowOf(main).receiveResult(Intent(main, TabActivity::class.java), result, null)
        Host.idle(300)
    }

    @Test
    fun newWindowSelectAndDeleteMoveThePager() {
        val main = Host.start(MainActivity::class.java).get()
        Host.idle(300)

        var tabs = openTabs(main)
        assertEquals(1, tabs.get().bind.rlv.adapter!!.itemCount)
        tabs.get().bind.newWindow.performClick()
        close(tabs, main)
        assertEquals(2, BrowserManager.windows.size)
        assertEquals(1, main.bind.vPager.currentItem)
        // The new window's tab counter reads "2".
        assertEquals("2", (BrowserManager.windows[1].window as WindowFragment).bind.tvTabNum.text.toString())

        // Newest first: position 1 is the first window.
        tabs = openTabs(main)
        Host.idle(200)
        // With two windows newest first, position 1 is window 0, hence target index 0.
        tabs.get().bind.rlv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(0, BrowserManager.targetWindowIndex)
        // Finished here, since closeWhenFinished only waits for isFinishing.
        tabs.get().finish()
        close(tabs, main)
        assertEquals(0, main.bind.vPager.currentItem)

        tabs = openTabs(main)
        Host.idle(200)
        // Deletes the item at position 0, the newest window, leaving one.
        val delete = tabs.get().bind.rlv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.tranlatepro.coll.app.R.id.delete)
        delete.performClick()
        assertEquals(1, BrowserManager.windows.size)
        tabs.get().finish()
        close(tabs, main)
        assertEquals(1, main.bind.vPager.adapter!!.itemCount)
    }

    @Test
    fun aTappedTabStaysTheTargetWhenAnotherIsDeleted() {
        val main = Host.start(MainActivity::class.java).get()
        Host.idle(300)
        repeat(2) {
            val tabs = openTabs(main)
            tabs.get().bind.newWindow.performClick()
            close(tabs, main)
        }
        // Two rounds give three windows, with the pager on the newest, index 2.
        assertEquals(2, main.bind.vPager.currentItem)

        // Newest first: the first window is tapped, then the current one, at the top, is deleted.
        val tabs = openTabs(main)
        Host.idle(200)
        // Three windows newest first: position 2 is window 0.
        tabs.get().bind.rlv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        Host.idle(100)
        tabs.get().bind.rlv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete).performClick()
        tabs.get().finish()
        close(tabs, main)
        // The pager lands on the tapped first window, index 0, though another window was removed
        // after the tap.
        assertEquals(0, main.bind.vPager.currentItem)
    }
}
