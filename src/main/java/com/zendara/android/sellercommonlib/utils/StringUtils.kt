/*
 * Returns the text shown on one laid-out line of a TextView, cut from a source string using the
 * layout's start and end offsets for that line.
 */
package com.zendara.android.sellercommonlib.utils

import android.widget.TextView

class StringUtils {

    fun getTextLineContent(textView: TextView?, line: Int, src: String?): String {
        if (textView == null || src.isNullOrEmpty()) return ""
        // TextView.lineCount is zero before layout, so an unlaid view returns an empty string here
        // for any non-negative line.
        if (line >= textView.lineCount) return ""
        val layout = textView.layout
        return StringBuilder(src).subSequence(layout.getLineStart(line), layout.getLineEnd(line)).toString()
    }
}
