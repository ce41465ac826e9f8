/*
 * Attaches behaviour to input fields: a clear button tied to a field, a filter that strips
 * characters and caps length, and a pair of panes toggled by whether the trimmed text is empty.
 * Watchers are added to the field, so repeated calls stack them, while filterSpecialCharacter
 * replaces the field's filters. Both watcher helpers extend SimpleWatcher, so each writes only
 * afterTextChanged.
 */
package com.hf.gameApp.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.regex.Pattern;

public class EditTextUtil {

    /**
     * Anything but letters, digits and CJK characters counts as special.
     */
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");

    /**
     * The clear icon shows while the field holds text; a tap on it empties the field.
     */
    public static void clearEditText(final EditText editText, final ImageView clearView) {
        clearEditText(new WeakReference<>(editText), clearView, null);
    }

    public static void clearEditText(final WeakReference<EditText> editTextRef, final ImageView clearView,
                                     final OnClearListener listener) {
        EditText editText = editTextRef.get();
        if (editText == null || clearView == null) {
            return;
        }
        // This is set once up front because the watcher only reacts to later changes, as with a
        // field that is already filled.
        clearView.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener holds only the weak reference, so the button does not keep
                // the field alive; the clear listener still runs when the field is gone.
                EditText target = editTextRef.get();
                if (target != null) {
                    // Emptying the field fires the watcher above, which hides the clear icon.
                    target.setText("");
                }
                if (listener != null) {
                    listener.clear();
                }
            }
        });
    }

    /**
     * Drops special characters as they are typed and caps the length at maxLength.
     */
    public static void filterSpecialCharacter(EditText editText, int maxLength) {
        InputFilter specialFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String filtered = SPECIAL.matcher(input).replaceAll("");
                // Returning null keeps the input unchanged; otherwise the cleaned text replaces
                // it, so pasting "a#b" inserts "ab".
                return filtered.equals(input) ? null : filtered;
            }
        };
        // Filters run in array order, so the length cap counts characters after stripping. Any
        // earlier filters, such as a maxLength from XML, are dropped.
        editText.setFilters(new InputFilter[]{specialFilter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Shows the result pane while the field holds text and the normal pane while it is empty, and
     * passes every change on as the trimmed text.
     */
    public static void isShowInputAdaptionLayout(final WeakReference<EditText> editTextRef, final View resultLayout,
                                                 final View normalLayout, final OnTextChangedListener listener) {
        EditText editText = editTextRef.get();
        if (editText == null) {
            return;
        }
        // The panes keep their current visibility until the first edit.
        editText.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, and the listener receives the trimmed
                // string.
                String text = s.toString().trim();
                boolean empty = text.length() == 0;
                if (resultLayout != null) {
                    resultLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                }
                if (normalLayout != null) {
                    normalLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                }
                if (listener != null) {
                    listener.onTextChanged(text);
                }
            }
        });
    }

    public interface OnClearListener {
        void clear();
    }

    public interface OnTextChangedListener {
        void onTextChanged(String result);
    }

    /**
     * The empty before and during callbacks leave afterTextChanged as the only one subclasses
     * write.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
