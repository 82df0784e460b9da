package com.system.pro.toerax.trans.browser.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.ui.WindowFragment

class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    override fun createFragment(position: Int): WindowFragment {
        // Returns the fragment owned by the window instead of creating a new one.
        return BrowserManager.windows[position].window as WindowFragment
    }

    override fun getItemCount(): Int = BrowserManager.windows.size

    override fun getItemId(position: Int): Long {
        val item = BrowserManager.windows[position]
        // The id follows the fragment's hash code, so it stays with the window when positions
        // shift. The multiplication wraps in Int before widening.
        return (29 * item.window.hashCode()).toLong()
    }

    // With ids that are not positions, an id is still in the data set while a window has it.
    override fun containsItem(itemId: Long): Boolean = (0 until itemCount).any { getItemId(it) == itemId }
}
