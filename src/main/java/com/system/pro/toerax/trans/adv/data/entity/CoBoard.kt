/*
 * Holds a board string, an install integer and an array of CoId entries.
 */
package com.system.pro.toerax.trans.adv.data.entity

class CoBoard(
    val board: String,
    val install: Int,
    val ids: Array<CoId>
) {
    override fun toString(): String = "[board: $board, install: $install, ids: $ids]"
}
