/*
 * Holds language tables and resolves the languages last chosen for OCR and for text translation.
 * Each table entry is one comma-separated string holding a display name, a language code and, in
 * some entries, a script tag; nothing in this object splits them. getByNameFromUnion matches a
 * stored name against langUnionList, which starts empty, so until entries are added only the
 * auto-detect name resolves. The four getters fall back to auto detect for sources and to English
 * for targets when the stored name matches nothing.
 */
package com.system.pro.toerax.trans.translate

import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.translate.data.Language

object LanguageProvider {
    /**
     * The Chinese entry puts two scripts in one field separated by a slash, so splitting on commas
     * yields "Hans/Hant" as a single value.
     */
    val mlLanguages = mutableListOf(
        "Afrikaans,af,Latn",
        "Arabic,ar,Latn",
        "Belarusianl,be",
        "Bulgarian,bg",
        "Bengali,bn",
        "Catalan,ca,Latn",
        "Czech,cs",
        "Welsh,cy",
        "Danish,da",
        "German,de",
        "Greek,el",
        "English,en",
        "Esperanto,eo",
        "Spanish,es",
        "Estonian,et",
        "Persian,fa",
        "Finnish,fi",
        "French,fr",
        "Irish,ga",
        "Galician,gl",
        "Gujarati,gu",
        "Hebrew,he",
        "Hindi,hi",
        "Croatian,hr,Latn",
        "Haitian,ht",
        "Hungarian,hu",
        "Indonesian,id",
        "Icelandic,is",
        "Italian,it",
        "Japanese,ja",
        "Georgian,ka",
        "Kannada,kn",
        "Korean,ko",
        "Lithuanian,lt",
        "Latvian,lv",
        "Macedonian,mk",
        "Marathi,mr",
        "Malay,ms",
        "Maltese,mt",
        "Dutch,nl",
        "Norwegian,no",
        "Polish,pl",
        "Portuguese,pt",
        "Romanian,ro",
        "Russian,ru",
        "Slovak,sk",
        "Slovenian,sl",
        "Albanian,sq,Latn",
        "Swedish,sv",
        "Swahili,sw",
        "Tamil,ta",
        "Telugu,te",
        "Thai,th",
        "Tagalog,tl",
        "Turkish,tr",
        "Ukrainian,uk",
        "Urdu,ur",
        "Vietnamese,vi",
        "Chinese,zh,Hans/Hant"
    )

    /**
     * Some codes carry the script inside the code, such as "zh-Hans" and "tlh-Latn", while a few
     * entries add a separate third field such as "Deva" or "Jpan".
     */
    val bingLanguages = mutableListOf(
        "Afrikaans,af",
        "Albanian,sq",
        "Amharic,am",
        "Arabic,ar",
        "Armenian,hy",
        "Assamese,as",
        "Azerbaijani,az",
        "Bengali,bn",
        "Bashkir,ba",
        "Bosnian,bs",
        "Bulgarian,bg",
        "Cantonese,yue",
        "Catalan,ca",
        "Chinese,zh-Hans",
        "Chinese Traditional,zh-Hant",
        "Croatian,hr",
        "Czech,cs",
        "Dari,da",
        "Danish,prs",
        "Divehi,dv",
        "Dutch,nl",
        "English,en",
        "Estonian,et",
        "Fijian,fj",
        "Filipino,fil",
        "Finnish,fi",
        "French,fr",
        "Georgian,ka",
        "German,de",
        "Greek,el",
        "Gujarati,gu",
        "Haitian Creole,ht",
        "Hebrew,he",
        "Hindi,hi,Deva",
        "Hmong Daw,mww",
        "Hungarian,hu",
        "Icelandic,is",
        "Indonesian,id",
        "Inuktitut,iu",
        "Irish,ga",
        "Italian,it",
        "Japanese,ja,Jpan",
        "Kannada,kn",
        "Kazakh,kk",
        "Khmer,km",
        "Klingon,tlh-Latn",
        "Korean,ko,Kore",
        "Kyrgyz,ky",
        "Lao,lo",
        "Latvian,lv",
        "Lithuanian,lt",
        "Macedonian,mk",
        "Malagasy,mg",
        "Malay,ms",
        "Malayalam,ml",
        "Maltese,mt",
        "Maori,mi",
        "Marathi,mr,Deva",
        "Myanmar,my",
        "Nepali,ne,Deva",
        "Norwegian,nb",
        "Odia,or",
        "Pashto,ps",
        "Persian,fa",
        "Polish,pl",
        "Punjabi,pa",
        "Queretaro Otomi,otq",
        "Romanian,ro",
        "Russian,ru",
        "Samoan,sm",
        "Slovak,sk",
        "Slovenian,sl",
        "Spanish,es",
        "Swahili,sw",
        "Swedish,sv",
        "Tahitian,ty",
        "Tamil,ta",
        "Tatar,tt",
        "Telugu,te",
        "Thai,th",
        "Tibetan,bo",
        "Tigrinya,ti",
        "Tongan,to",
        "Turkish,tr",
        "Turkmen,tk",
        "Ukrainian,uk",
        "Urdu,ur",
        "Uyghur,ug",
        "Vietnamese,vi",
        "Welsh,cy",
        "Yucatec Maya,yua"
    )

    /**
     * smartLanguage and nothing are built from a name alone; englishLanguage is the default target
     * used below.
     */
    val smartLanguage = Language("Auto Detect")
    val englishLanguage = Language("English", "en", "en")
    val nothing = Language("Nothing")
    /**
     * Public and mutable, and because the lookup returns the first match, list order decides which
     * entry wins when two share a name.
     */
    val langUnionList = ArrayList<Language>()

    /**
     * Checks the auto-detect name before searching, so it resolves even while the list is empty;
     * any other name is found by a linear scan over display names. For example, "Klingon" returns
     * null unless an entry with exactly that name has been added.
     */
    fun getByNameFromUnion(name: String): Language? {
        if (name == smartLanguage.name) {
            return smartLanguage
        }

        for (item in langUnionList) {
            if (item.name == name) {
                return item
            }
        }

        return null
    }

    /**
     * Each getter reads the stored name on every access, so a newly saved choice shows up on the
     * next read with nothing cached here.
     */
    val ocrFromLang: Language get() {
        return getByNameFromUnion(TKV.lastOCRFrom) ?: smartLanguage
    }

    /**
     * Unlike the source getters, the target getters fall back to English rather than auto detect.
     */
    val ocrToLang: Language get() {
        return getByNameFromUnion(TKV.lastOCRTo) ?: englishLanguage
    }

    val textFromLang: Language get() {
        return getByNameFromUnion(TKV.lastTextFrom) ?: smartLanguage
    }

    val textToLang: Language get() {
        return getByNameFromUnion(TKV.lastTextTo) ?: englishLanguage
    }
}
