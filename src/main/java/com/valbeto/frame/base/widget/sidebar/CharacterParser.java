package com.valbeto.frame.base.widget.sidebar;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.Locale;

/**
 * Turns Chinese characters into upper-case pinyin without tones or spaces, e.g. "李四" gives
 * "LISI"; other letters are only upper-cased ("Li" gives "LI").
 */
public class CharacterParser {

    private static CharacterParser instance;

    private Transliterator transliterator;

    /**
     * Synchronised so that two threads that ask at the same time share one parser and one
     * transliterator.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    private CharacterParser() {
        // ICU's transliterator exists from Android 7.0 on; before that text is only upper-cased.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Latin-ASCII drops the tone marks that Han-Latin writes, e.g. "lǐ" becomes "li".
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    public String getSelling(String chs) {
        if (chs == null) return "";
        String spelling = chs;
        if (transliterator != null) {
            // Han-Latin puts a space between syllables; the source text's own spaces go too.
            spelling = transliterator.transliterate(chs).replace(" ", "");
        }
        // Locale.ROOT keeps the result the same whatever the device language is.
        return spelling.toUpperCase(Locale.ROOT);
    }
}
