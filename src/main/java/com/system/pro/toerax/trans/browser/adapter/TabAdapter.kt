/*
 * Shows the windows newest-first as tab cards with a rounded screenshot, highlights one, and lets
 * the user pick or delete tabs. Its positions and selectedIndex count in shotTabs order, while
 * targetWindowIndex is written as an index into windows, so each write converts through indexOf.
 * Every change calls notifyDataSetChanged, which rebinds all cards so their listeners capture
 * fresh positions.
 */
package com.system.pro.toerax.trans.browser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.databinding.ItemTabBinding
import com.system.pro.toerax.trans.utils.getPx
import com.system.pro.toerax.trans.utils.setCorner
import com.tranlatepro.coll.app.R

class TabAdapter(private val context: Context) : RecyclerView.Adapter<TabAdapter.TabViewHolder>() {
    /**
     * Is -1 if currentWindow is not in windows; the delete handler then falls back to
     * currentWindow.
     */
    private var selectedIndex = BrowserManager.shotTabs.indexOf(BrowserManager.currentWindow)

    override fun getItemCount(): Int = BrowserManager.shotTabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false)
        val binding = ItemTabBinding.bind(itemView)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // Hidden when one tab is left, so this list never deletes the last window.
        holder.bind.delete.visibility = if (BrowserManager.shotTabs.size == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val imageView = holder.bind.screenShot as ImageView
        imageView.setCorner(10f.getPx())
        Glide.with(context).load(BrowserManager.shotTabs[position].screenShot).transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(10f.getPx().toInt())
            )
        ).into(imageView)
        holder.bind.screenShot.setBackgroundResource(if (selectedIndex == position) android.R.color.white else android.R.color.transparent)

        holder.bind.root.setOnClickListener {
            if (position != selectedIndex) {
                selectedIndex = position
                // With three windows, position 0 is the newest one and maps to index 2.
                BrowserManager.targetWindowIndex = BrowserManager.windows.indexOf(BrowserManager.shotTabs[position])
                BrowserManager.backNeedRefresh = false
                notifyDataSetChanged()
            }
        }
        holder.bind.delete.setOnClickListener {
            // The highlighted tab, which is the current window until another tab is tapped.
            val selected = BrowserManager.shotTabs.getOrElse(selectedIndex) { BrowserManager.currentWindow }
            // Removes from windows itself, because shotTabs is a reversed view of it.
            val removed = BrowserManager.shotTabs.removeAt(position)
            BrowserManager.backNeedRefresh = true
            // If the highlighted window was deleted, the target becomes the newest window, which is
            // the top tab. Otherwise the target follows the highlighted window to its new index.
            BrowserManager.targetWindowIndex = if (selected == removed) {
                // For windows [A, B, C] with C highlighted and deleted, windows becomes [A, B] and
                // the target is 1, which is B.
                BrowserManager.windows.size - 1
            } else {
                BrowserManager.windows.indexOf(selected)
            }
            // Keeps the highlight on the same window: deleting a tab above it shifts it up one,
            // for example from 2 to 1, and deleting it moves it to 0, the top tab, which matches
            // the target chosen above.
            if (position < selectedIndex) {
                selectedIndex--
            } else if (position == selectedIndex) {
                selectedIndex = 0
            }
            notifyDataSetChanged()
        }
    }

    class TabViewHolder(val bind: ItemTabBinding) : RecyclerView.ViewHolder(bind.root)
}
