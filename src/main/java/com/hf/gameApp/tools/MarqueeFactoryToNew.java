/*
 * Builds one marquee line for each news item by inflating a TextView layout with no parent and
 * setting its text to the item's news title, using an inflater created once from the constructor's
 * context.
 */
package com.hf.gameApp.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.hf.gameApp.R;
import com.hf.gameApp.entity.New;

public class MarqueeFactoryToNew extends MarqueeFactory<TextView, New> {
    private LayoutInflater inflater;

    public MarqueeFactoryToNew(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TextView generateMarqueeItemView(New data) {
        TextView view = (TextView) inflater.inflate(R.layout.home_main_fragment_item_header_trumpet, null);
        view.setText(data.getNews_title());
        return view;
    }
}
