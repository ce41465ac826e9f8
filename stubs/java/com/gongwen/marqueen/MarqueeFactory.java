// Stand-in for gongwen marqueen's MarqueeFactory: makes the item views of a marquee.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

/**
 * Only the item-view hook is here; the library class also holds the data list and the views made
 * from it.
 */
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);
}
