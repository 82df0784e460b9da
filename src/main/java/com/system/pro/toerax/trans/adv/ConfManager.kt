/*
 * Holds the shared ad configuration; AdDisplay.isEnable reads coConfig, and a null value means no
 * display or click caps apply.
 */
package com.system.pro.toerax.trans.adv

import com.system.pro.toerax.trans.adv.data.entity.CoBoard
import com.system.pro.toerax.trans.adv.data.entity.CoConfig

object ConfManager {
    var coConfig: CoConfig? = null

    var coBoardList: List<CoBoard>? = null
}
