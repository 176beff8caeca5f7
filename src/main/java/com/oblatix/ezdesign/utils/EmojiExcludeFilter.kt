/*
 * Input filter that drops an inserted chunk if it contains any emoji-like character.
 */
package com.oblatix.ezdesign.utils

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter: InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) {
            return null
        }

        // One symbol or surrogate char rejects the whole chunk, so "" is inserted. Returning null
        // keeps the source as typed.
        for (i in start until end) {
            when (Character.getType(source[i])) {
                Character.OTHER_SYMBOL.toInt(),
                Character.SURROGATE.toInt() -> {
                    return ""
                }
            }
        }
        return null
    }
}
