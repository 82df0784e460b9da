/*
 * Models a language whose ordering, equality and hash depend on the name alone; the codes and
 * recognition label never affect them.
 */
package com.system.pro.toerax.trans.translate.data

class Language(val name: String, var mCode: String = "", var bCode: String = "", var recognitionLabel: String = "latin") : Comparable<Language> {
    override fun compareTo(other: Language) = name.compareTo(other.name)

    override fun equals(other: Any?) = other === this || (other is Language && other.name == name)

    override fun hashCode() = name.hashCode()
}
