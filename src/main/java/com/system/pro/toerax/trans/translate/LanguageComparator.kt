package com.system.pro.toerax.trans.translate

import com.system.pro.toerax.trans.translate.data.Language

/**
 * Orders languages alphabetically by name, the order the pickers list them in.
 */
class LanguageComparator : Comparator<Language> {
    override fun compare(a: Language, b: Language) = a.compareTo(b)
}
