/*
 * Rebuilds LanguageProvider.langUnionList from two string lists: every ML entry first, then each
 * Bing entry either fills in bCode on an equal language already present or is appended. Which
 * entries merge depends on Language's own equals. Calling run again replaces the list rather than
 * adding to it, and it always ends sorted by LanguageComparator.
 */
package com.system.pro.toerax.trans.config

import com.system.pro.toerax.trans.translate.LanguageComparator
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.translate.data.Language

import java.util.ArrayList

object InitLanguageListTask {

    fun run() {

        val mlLanguages = LanguageProvider.mlLanguages
        val languages = ArrayList<Language>(mlLanguages.size);
        val bingLanguages = ArrayList<Language>(LanguageProvider.bingLanguages.size);
        mlLanguages.forEach {
            // Entry format is "Name,code[,script]". For example, "Xx,yy" gives script "latin".
            // Fewer than two fields throws.
            val split = it.split(",");
            languages.add(
                Language(
                    name = split[0],
                    mCode = split[1],
                    recognitionLabel = if (split.size == 3) split[2] else "latin"
                )
            )
        }

        LanguageProvider.bingLanguages.forEach {
            // Entry format is "Name,bCode". Any extra fields are ignored.
            val split = it.split(",");
            bingLanguages.add(
                Language(
                    name = split[0],
                    bCode = split[1],
                )
            )
        }

        // Cleared only after both source lists are parsed, so a malformed entry throws before the
        // current list is touched.
        LanguageProvider.langUnionList.clear()
        LanguageProvider.langUnionList.addAll(languages)
        bingLanguages.forEach { lang ->
            val existing = LanguageProvider.langUnionList.find { lang == it }
            if (existing == null) {
                LanguageProvider.langUnionList.add(lang)
            } else {
                // The matched ML entry keeps its name, mCode and recognitionLabel and gains the
                // Bing code.
                existing.apply {
                    bCode = lang.bCode
                }
            }
        }
        LanguageProvider.langUnionList.apply {
            if (size > 1) {
                sortWith(LanguageComparator())
            }
        }
    }
}
