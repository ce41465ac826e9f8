/*
 * Static Android helpers with no shared state, each working only from its arguments. They hide the
 * soft keyboard for an Activity and size a ListView to the total height of its rows. They also
 * convert dip to pixels, shrink a TextView's text size until its text fits a width, measure text
 * width, and map the current locale to a language code.
 */
package com.codbking.widget.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

public class AppUtils {

    /**
     * Non-Activity contexts, and null, are ignored, because the private overload needs the
     * Activity's focused view to reach a window token.
     */
    public static void hideSoftInput(Context context){
        if(context != null && context instanceof Activity){
            hideSoftInput((Activity)context);
        }
    }

    private static void hideSoftInput(Activity context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view or no window token there is nothing to hide the keyboard from, so
        // the call is skipped.
        if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    //设置Listview 高度
    public static int setListViewHeight(ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return 0;
        }

        int totalHeight = 0;
        // Each row is built with no recycled view and measured with measure(0, 0), which gives
        // UNSPECIFIED specs, so each height comes from the row's own content.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are counted between rows only. For 3 rows of 40px, a 1px divider and 8px top
        // and bottom padding: 120 + 1*2 + 16 = 138. With an empty adapter, max keeps the divider
        // term at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)) + listView.getPaddingTop() + listView.getPaddingBottom();

        int h = params.height;
        listView.setLayoutParams(params);
        listView.requestLayout();
        return h;
    }

    public static void addViewIfNotNull(ViewGroup parent, View view) {
        if (view != null) {
            parent.addView(view);
        }
    }


    /**
     * A null context falls back to the system resources. For example, 16dip at density 2.0 gives
     * 32px.
     */
    public static float dipToPx(Context ctx, float dip) {
        Resources resources;
        if (ctx == null) {
            resources = Resources.getSystem();
        } else {
            resources = ctx.getResources();
        }
        return dip * resources.getDisplayMetrics().density;
    }

    public static float getFitTextSize(TextView tv, int width) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        return getFitTextSize(tv, width, paint, bounds);
    }


    /**
     * The given paint and bounds are overwritten on every pass, so callers can reuse them as
     * scratch objects across calls.
     */
    public static float getFitTextSize(TextView tv, int width, Paint paint, Rect bounds) {

        String text = (String) tv.getText();
        float textSize = tv.getTextSize();

        // Counts down one pixel at a time from the TextView's current size. Text measuring 120px
        // wide at size 20 against a width of 100 is remeasured at 19, 18 and so on, and the first
        // size whose bounds width is at most 100 is returned.
        do {
            paint.setTextSize(textSize);
            paint.getTextBounds(text, 0, text.length(), bounds);
            if (bounds.width() <= width) {
                return textSize;
            } else {
                textSize -= 1;
            }
        } while (true);
    }

    public static int getTextWidth(String str, float textSize) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.getTextBounds(str, 0, str.length(), bounds);
        return bounds.width();
    }

    public static boolean isTraditionalChinese(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.locale.equals(Locale.TAIWAN) || config.locale.equals(Locale.TRADITIONAL_CHINESE);
    }

    public static String getLanguageCode(Context context) {
        String language = "";
        Configuration config = context.getResources().getConfiguration();
        // Only a Taiwan or traditional Chinese locale gives "zh_TW". Every other locale, including
        // other Chinese ones, gives "en_US".
        if (config.locale.equals(Locale.TAIWAN) || config.locale.equals(Locale.TRADITIONAL_CHINESE)) {
            language = "zh_TW";
        } else {
            language = "en_US";
        }
        return language;
    }
}
