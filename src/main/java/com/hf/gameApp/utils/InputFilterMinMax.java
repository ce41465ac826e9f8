/*
 * Checks the whole would-be text, not just the typed characters, against an inclusive integer
 * range.
 */
package com.hf.gameApp.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number from min to max.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Splices the insertion into the current text: with range 1 to 100 and "10" shown, typing
        // "0" gives "100" and is kept, while typing "5" gives "105" and is blocked.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number in range
        }
        // Returning "" discards the edit. A lone "-" and numbers beyond int range also end here.
        return "";
    }
}
