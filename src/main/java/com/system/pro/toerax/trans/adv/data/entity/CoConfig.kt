/*
 * Immutable value holding three integers and many on/off flags, with data-class equality and copy
 * over every field.
 */
package com.system.pro.toerax.trans.adv.data.entity

data class CoConfig(
    val limit: Int,
    val display: Int,
    val click: Int,
    val i_loading: Boolean,
    val i_language_back: Boolean,
    val i_translate_success: Boolean,
    val i_back_home: Boolean,
    val i_disconnected: Boolean,
    val i_connected: Boolean,
    val i_connected_failed: Boolean,
    val n_language: Boolean,
    val n_home: Boolean,
    val n_text: Boolean,
    val n_trans_failed: Boolean,
    val n_trans_success: Boolean,
    val n_vpn: Boolean,
    val n_vpn_result: Boolean,
    val i_clean: Boolean,
    val n_tab:Boolean
) {
    /**
     * Prints only limit, display, click, i_loading and n_home, so the other flags do not appear in
     * the text.
     */
    override fun toString(): String =
        "[limit: $limit, display: $display, click: $click,i_loading:$i_loading,n_home:$n_home]"
}
