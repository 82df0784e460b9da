/*
 * Value type pairing an id with an integer priority and an origin string.
 */
package com.system.pro.toerax.trans.adv.data.entity

data class CoId(
    val id: String,
    val priority: Int,
    val origin: String
) {
    /**
     * Prints origin under the label platform.
     */
    override fun toString(): String = "[id: $id, priority: $priority, platform: $origin]"
}
