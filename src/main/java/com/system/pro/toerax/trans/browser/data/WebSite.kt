/*
 * Immutable name and URL pair; as a plain class, instances compare by reference.
 */
package com.system.pro.toerax.trans.browser.data

class WebSite(
    val name: String,
    val url: String
)
