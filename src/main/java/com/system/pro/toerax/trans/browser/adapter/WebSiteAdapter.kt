/*
 * Lists the shortcut sites from BrowserManager.webSiteList as rows with an icon and a name, and
 * hands the tapped row's position to onItemClick.
 */
package com.system.pro.toerax.trans.browser.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.databinding.ItemWebsiteBinding
import com.tranlatepro.coll.app.R

class WebSiteAdapter(private val context: Context, private val onItemClick: (Int) -> Unit) : RecyclerView.Adapter<WebSiteAdapter.WebSiteViewHolder>() {
    override fun getItemCount(): Int = BrowserManager.webSiteList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WebSiteViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.item_website, parent, false)
        val binding = ItemWebsiteBinding.bind(itemView)
        return WebSiteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WebSiteViewHolder, position: Int) {
        val webSite = BrowserManager.webSiteList[position]
        // The icon is picked by an exact, case-sensitive match on the name; any other name passes
        // 0, which leaves the icon without an image.
        holder.bind.icon.setImageResource(
            when (webSite.name) {
                "Facebook" -> R.mipmap.ic_facebook
                "Google" -> R.mipmap.ic_google
                "YouTube" -> R.mipmap.ic_youtube
                "Twitter" -> R.mipmap.ic_twitter
                "Instagram" -> R.mipmap.ic_instagram
                "Amazon" -> R.mipmap.ic_amazon
                "Tiktok" -> R.mipmap.ic_tiktok
                "Yahoo" -> R.mipmap.ic_yahoo
                else -> 0
            }
        )
        holder.bind.name.text = webSite.name
        // The position is captured at bind time; the shown code only fills webSiteList during
        // BrowserManager's init, so the position still points at the same site when tapped.
        holder.bind.root.setOnClickListener {
            onItemClick(position)
        }
    }

    class WebSiteViewHolder(val bind: ItemWebsiteBinding) : RecyclerView.ViewHolder(bind.root)
}
