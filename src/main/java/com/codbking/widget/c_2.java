/*
 * Builds the dialog's views in code on the first show, then reads the three NumberPicker values
 * back into a Date whenever a wheel moves or the confirm button is tapped. The fluent a(...)
 * setters must be called before that first show, because the wheels are built only once. One
 * change listener, shared by all three wheels, first trims the day range to the chosen month and
 * then reports the date.
 */
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.codbking.widget.b.b_2;
import com.codbking.widget.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with year, month and day wheels. The years run from the year limit before the
 * current year to the current year, and the wheels start at today. Each wheel move reports the
 * date to the change listener; "确定" reports it to the sure listener and closes the dialog.
 */
public class c_2 extends Dialog {

    /**
     * How many years before the current one the year wheel starts; the default of 10 gives eleven
     * entries, from the current year Y minus 10 up to Y.
     */
    private int yearLimit = 10;
    private b_2 type = b_2.TYPE_YMD;
    private g onChangeListener;
    private h onSureListener;
    /**
     * Null until build runs, so show uses it as its built-once flag.
     */
    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public c_2(Context context) {
        super(context);
    }

    /**
     * Each setter returns this for chaining; a value set after the first show does not change
     * wheels already built.
     */
    public c_2 a(int yearLimit) {
        this.yearLimit = yearLimit;
        return this;
    }

    public c_2 a(b_2 type) {
        this.type = type;
        return this;
    }

    public c_2 a(g listener) {
        this.onChangeListener = listener;
        return this;
    }

    public c_2 a(h listener) {
        this.onSureListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Building here rather than in the constructor lets the setters run first, and later shows
        // reuse the same views.
        if (yearPicker == null) {
            build();
        }
        super.show();
    }

    private void build() {
        Context context = getContext();
        // Must run before setContentView below, because Android rejects window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) AppUtils.dipToPx(context, 15);
        TextView cancel = button(context, "取消", padding);
        TextView sure = button(context, "确定", padding);
        View space = new View(context);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width, which pushes 取消 to the left edge
        // and 确定 to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(sure);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // The year range ends at the current year, so no later year can be picked.
        yearPicker = picker(context, year - yearLimit, year, year);
        // Calendar months are zero-based, so +1 maps them onto the wheel's range of 1 to 12.
        monthPicker = picker(context, 1, 12, now.get(Calendar.MONTH) + 1);
        // The day range starts at the length of the current month, and fitDays adjusts it after
        // each move.
        dayPicker = picker(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        wheels.addView(yearPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(monthPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Only whether the day wheel is shown depends on type; selectedDate reads dayPicker in
        // every case.
        if (type == b_2.TYPE_YMD) {
            wheels.addView(dayPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        setContentView(root);

        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Trimming first matters: moving a day-31 selection to February would otherwise
                // hand Calendar 31 February, which its lenient default rolls into March.
                fitDays();
                if (onChangeListener != null) {
                    onChangeListener.a(selectedDate());
                }
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        dayPicker.setOnValueChangedListener(changeListener);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels keep their values after dismiss, so the date read next is still the
                // one on screen.
                dismiss();
                if (onSureListener != null) {
                    onSureListener.a(selectedDate());
                }
            }
        });

        // When a window is present, the dialog sits at the bottom of the screen at full width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Keeps the day wheel within the length of the chosen month, e.g. at most 29 for February 2020.
     */
    private void fitDays() {
        // Measures the chosen month from its first day; for example, April gives 30, so a day of
        // 31 drops to 30.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The value is lowered before the maximum shrinks, and a larger maximum, as when moving
        // back to a 31-day month, lets the day range grow again.
        if (dayPicker.getValue() > max) {
            dayPicker.setValue(max);
        }
        dayPicker.setMaxValue(max);
    }

    private Date selectedDate() {
        // clear() resets the time fields, so the Date is midnight of the picked day in the default
        // time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        return calendar.getTime();
    }

    /**
     * Sets the minimum before the maximum and the value, so the value lands inside the new range.
     */
    private static NumberPicker picker(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // No wrapping, so scrolling past 12 stops at 12 instead of returning to 1.
        picker.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so the wheels are scrolled rather
        // than typed into.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static TextView button(Context context, String text, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
