/*
 * Binds a used-voucher row with its threshold text, source, amount and an expiry line, plus a line
 * naming the games the voucher covers, chosen by the voucher's type. For types 1 and 2, a single
 * game is named inline. Any other count shows a multi-game label and makes that line open a popup
 * listing the games.
 */
package com.hf.gameApp.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.widget.dialog.MyVoucherItemGameDialog;
import com.lxj.xpopup.XPopup;

import java.text.MessageFormat;
import java.util.List;

public class AlreadyUseVoucherAdapter extends BaseQuickAdapter {

    public AlreadyUseVoucherAdapter() {
        super(R.layout.item_already_use_voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MyVoucherBean.DataBean) item);
    }

    protected void bindItem(BaseViewHolder helper, MyVoucherBean.DataBean bean) {

        TextView gameTV = helper.getView(R.id.tv_voucher_for_game);
        gameTV.setOnClickListener(null);

        helper.setText(R.id.tv_voucher_title, bean.getDoorsill());
        helper.setText(R.id.tv_voucher_source, bean.getSource());
        helper.setText(R.id.tv_voucher_money, bean.getMoeny());
        helper.setText(R.id.tv_limit_time, "有效期至 " + bean.getEffective_end());

        // A type other than 1, 2 or 3 matches no case, so this bind leaves the games line's text
        // unchanged.
        switch (bean.getType()) {
            case 1:     //可用
                // Only a list of exactly one names its first entry through MessageFormat; an empty
                // list falls through to the multi-game branch.
                if (bean.getGames().size() == 1) {
                    //有一款游戏可用
                    SpanUtils.a(gameTV)
                            .b(MessageFormat.format("({0}可用)", bean.getGames().get(0)))
                            .i();
                } else {
                    SpanUtils.a(gameTV)
                            .b("(多款游戏可用)")
                            .b()
                            .i();

                    // Only multi-game rows get a click listener; it is cleared at the start of
                    // each bind, so a reused view does not keep it.
                    gameTV.setOnClickListener(v -> showGamesDialog(bean.getGames(), bean.getType()));
                }

                break;
            case 2:     //不可用
                if (bean.getGames().size() == 1) {
                    //有一款游戏不可用
                    SpanUtils.a(gameTV)
                            .b(MessageFormat.format("({0}不适用)", bean.getGames().get(0)))
                            .i();
                } else {
                    SpanUtils.a(gameTV)
                            .b("(多款游戏不可用)")
                            .b()
                            .i();

                    gameTV.setOnClickListener(v -> showGamesDialog(bean.getGames(), bean.getType()));
                }


                break;
            case 3:     //通用券
                SpanUtils.a(gameTV)
                        .b("(通用券)")
                        .i();


                break;
        }


    }

    /**
     * Builds an XPopup around MyVoucherItemGameDialog with the game names and the voucher type,
     * using the adapter's context.
     */
    private void showGamesDialog(List<String> games, int type) {
        //有多款游戏可用（或不可用）
        new XPopup.Builder(mContext)
                .asCustom(new MyVoucherItemGameDialog(mContext, games, type))
                .show();
    }
}
