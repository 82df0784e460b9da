/*
 * Orders CoId entries by descending priority, so priorities 1 and 3 sort as 3 then 1; any argument
 * that is not a CoId throws ClassCastException.
 */
package com.system.pro.toerax.trans.adv

import com.system.pro.toerax.trans.adv.data.entity.CoId
import java.util.Comparator
import kotlin.comparisons.compareValues

class CoIdPriorityComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((b as CoId).priority, (a as CoId).priority)
    }
}
