/*
 * Lists languages by name and shows a selected icon on the row equal to currLanguage and an
 * unselected icon on the rest. Tapping a different row makes it current and rebinds both it and
 * the previously selected row, which is tracked in last. The tapped language is then passed to
 * onItemClick. Holders wrap two child views that are looked up by id, and the lookup throws if
 * either is missing.
 */
package com.system.pro.toerax.trans.viewadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.system.pro.toerax.trans.databinding.ItemWebsiteBinding
import com.system.pro.toerax.trans.translate.data.Language
import com.tranlatepro.coll.app.R

class LangRecyclerAdapter(
    private val langData: List<Language>,
    var currLanguage: Language
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    var onItemClick: ((Language) -> Unit)? = null
    /**
     * Position of the selected row. It starts at 0, so a tap before the selected row has been
     * bound refreshes row 0.
     */
    var last = 0
    override fun getItemCount(): Int {
        return langData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns Holder.
        val iHolder = holder as Holder
        val lang = langData[position]
        iHolder.bind.name.text = lang.name
        if (currLanguage == lang) {
            iHolder.bind.icon.setImageResource(R.drawable.ic_selected)
            last = position
        } else {
            iHolder.bind.icon.setImageResource(R.drawable.ic_unselect)
        }
        iHolder.bind.root.setOnClickListener {
            // Tapping the already current language does nothing and sends no callback.
            if (currLanguage != lang) {
                currLanguage = lang
                // Both rows rebind against the updated currLanguage. For example, if row 3 is
                // selected and row 5 is tapped, rows 5 and 3 rebind and last becomes 5.
                notifyItemChanged(position)
                notifyItemChanged(last)
                last = position
                onItemClick?.invoke(lang)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_lang_item, parent, false)
        // id reported when a required child view is missing
        var missingId = R.id.ii_name
        val name = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.ii_name)
        if (name != null) {
            missingId = R.id.ii_status
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ii_status)
            if (icon != null) {
                val binding = ItemWebsiteBinding(view as ConstraintLayout, name, icon)
                return Holder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Every position gets its own view type, so holders are never reused across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class Holder(val bind: ItemWebsiteBinding) : RecyclerView.ViewHolder(
        bind.root
    )
}
