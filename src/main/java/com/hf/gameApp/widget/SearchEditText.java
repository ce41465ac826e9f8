/*
 * Turns an AppCompat edit text's right compound drawable into a clear button. The drawable is
 * captured once at construction and shown only while the field holds text. Both the focus listener
 * and the text watcher call setClearIconVisiable, which swaps only the right slot. A touch
 * released over that drawable empties the text and notifies an optional listener.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SearchEditText extends AppCompatEditText {

    private Drawable rightDrawable;

    private OnClearEditTextLisenter onClearEditTextLisenter;

    public void setOnClearEditTextLisenter(OnClearEditTextLisenter onClearEditTextLisenter) {
        this.onClearEditTextLisenter = onClearEditTextLisenter;
    }


    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * This must run after super so that getCompoundDrawables reflects the XML attributes; index 2
     * is the right slot in the left, top, right, bottom order.
     */
    private void init() {
        rightDrawable = getCompoundDrawables()[2];
        setClearIconVisiable(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On gaining focus, the icon shows only if the field already holds at least
                    // one character.
                    boolean isVisiable = getText().toString().length() >= 1;
                    setClearIconVisiable(isVisiable);
                } else {
                    setClearIconVisiable(false);
                }
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit, so typing shows the icon and deleting the last
                // character hides it.
                if (!TextUtils.isEmpty(getText().toString())) {
                    setClearIconVisiable(true);
                } else {
                    setClearIconVisiable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    /**
     * The other three slots keep their current drawables, and the stored drawable is reused with
     * its existing bounds; if no right drawable was set in XML, the slot stays empty.
     */
    private void setClearIconVisiable(boolean visiable) {
        Drawable[] compoundDrawablesRelative = getCompoundDrawables();
        if (visiable) {
            setCompoundDrawables(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    rightDrawable, compoundDrawablesRelative[3]);
        } else {
            setCompoundDrawables(compoundDrawablesRelative[0], compoundDrawablesRelative[1],
                    null, compoundDrawablesRelative[3]);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip lies between the right drawable's inner edge and the right padding.
            // For example, with width 300, padding 10 and total right padding 50, x must fall
            // between 250 and 290. With the icon hidden, both bounds are 290, so no touch matches.
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                    (event.getX() < (getWidth() - getPaddingRight()));
            if (isInnerWidth) {

                this.setText("");

                if (onClearEditTextLisenter != null) {
                    onClearEditTextLisenter.onClearEditText();
                }

            }
        }
        // The event is still passed on, so normal cursor and focus handling runs after a clear.
        return super.onTouchEvent(event);
    }


    public interface OnClearEditTextLisenter {
        void onClearEditText();
    }
}
