/*
 * Wraps the hint in an AbsoluteSizeSpan over all of its characters. The span's true flag makes
 * sizeSp a density-independent size, while typed text keeps the field's own size.
 */
package com.hf.gameApp.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

/**
 * Sets a hint whose text size (sp) differs from the size of the typed text.
 */
public class EditTextHintUtil {

    public static void setHint(EditText editText, int sizeSp, String hint) {
        SpannableString text = new SpannableString(hint);
        text.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(text));
    }
}
