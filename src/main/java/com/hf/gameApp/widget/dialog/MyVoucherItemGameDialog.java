/*
 * A centered popup that lists game names as separate label views in a FlexboxLayout, under a title
 * chosen by type. Each name gets its own inflated label, followed by an enumeration comma unless
 * it is the last one, and the close icon dismisses the popup. The context must be a
 * MyVouchersActivity, because label inflation casts to it.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.ui.personal_center.my_vouchers.MyVouchersActivity;
import com.lxj.xpopup.core.CenterPopupView;

import java.text.MessageFormat;
import java.util.List;

public class MyVoucherItemGameDialog extends CenterPopupView {
    private Context mContext;
    private List<String> games;
    /**
     * A value of 1 shows the "games below are usable" title and 2 shows the "games below are not
     * usable" title; any other value leaves the layout's default title text.
     */
    private int type;
    public MyVoucherItemGameDialog(@NonNull Context context, List<String> games, int type) {
        super(context);
        this.games = games;
        this.type = type;
        this.mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView title = findViewById(R.id.tv_title);
        FlexboxLayout flexBoxLayout = findViewById(R.id.flex_box_label);
        switch (type) {
            case 1:
                title.setText("以下游戏可用");
                break;
            case 2:
                title.setText("以下游戏不可用");
                break;
        }
        // The index is passed so each label can tell whether it is last; an empty list adds no
        // labels.
        for (int i = 0; i < games.size(); i++) {
            flexBoxLayout.addView(getFlexBoxLayoutChildView(games.get(i), i));
        }
        findViewById(R.id.iv_close).setOnClickListener(view-> dismiss());
    }

    private View getFlexBoxLayoutChildView(String name, int i) {
        // Throws ClassCastException if the popup was built with any other kind of context.
        View layout =  ((MyVouchersActivity) mContext)
                .getLayoutInflater().inflate(R.layout.my_voucher_item_dialog_label,
                        null, false);
        TextView label = layout.findViewById(R.id.tv_label);
        // For ["A","B","C"] the labels read "A、", "B、" and "C", so labels that wrap still read as
        // one list.
        if (i == games.size() - 1) {
            label.setText(name);
        } else {
            label.setText(MessageFormat.format("{0}、", name));
        }
        return layout;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.my_voucher_item_game_dialog;
    }
}
