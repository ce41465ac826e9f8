// Stand-in for zly's CollapsedTextView (expandable text): a plain TextView.
package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CollapsedTextView extends TextView {

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
