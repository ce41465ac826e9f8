/*
 * Shows each expired voucher row: threshold, source, amount and end date as text, plus a line
 * naming where the voucher applies, chosen by the voucher type. For types 1 and 2, a single game
 * is named inline. Otherwise a generic text is shown, and tapping it opens an XPopup dialog with
 * all the game names.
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

public class ExpiredVoucherAdapter extends BaseQuickAdapter<MyVoucherBean.DataBean, BaseViewHolder> {
    public ExpiredVoucherAdapter() {
        super(R.layout.item_expired_voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyVoucherBean.DataBean item) {
        bindVoucher(helper,item);
    }

    protected void bindVoucher(BaseViewHolder helper, final MyVoucherBean.DataBean item) {
        TextView tvVoucherForGame = helper.getView(R.id.tv_voucher_for_game);  // 礼券适用游戏的说明，多款游戏时可点击查看
        helper.setText(R.id.tv_voucher_title, item.getDoorsill());  // 礼券门槛
        helper.setText(R.id.tv_voucher_source, item.getSource());  // 礼券来源
        helper.setText(R.id.tv_voucher_money, item.getMoeny()); // 礼券金额
        helper.setText(R.id.tv_limit_time, "有效期至 " + item.getEffective_end()); // 有效期
        tvVoucherForGame.setOnClickListener(null);
        /**
         * type的取值：
         * 1表示指定游戏可用，
         * 2表示指定游戏不可用，
         * 3表示通用券，所有游戏都可用
         */
        switch (item.getType()) {
            // Only exactly one game is named inline, e.g. games ["A"] gives "(A可用)". An empty
            // list, or two or more games, falls to the "多款游戏" text with a listener, so an empty
            // list opens the dialog with no names.
            case 1:
                // 指定游戏可用
                if (item.getGames().size() == 1) {
                    SpanUtils.a(tvVoucherForGame).b((CharSequence) (MessageFormat.format("({0}可用)", new Object[]{item.getGames().get(0)}))).i();
                } else {
                    SpanUtils.a(tvVoucherForGame).b((CharSequence) "(多款游戏可用)").b().i();
                    // Only multi-game vouchers get a click listener; the listener is cleared on
                    // every bind, so a single-game or general row opens no dialog from a
                    // previous item.
                    tvVoucherForGame.setOnClickListener(view -> showVoucherGamesDialog(item.getGames(),item.getType()));
                }
                break;
            // Type 2 mirrors type 1 with the "不适用" and "不可用" wording. A type outside 1 to 3 sets
            // no text, so a recycled view keeps the text of its previous item.
            case 2:
                 // 指定游戏不可用
                if (item.getGames().size() == 1) {
                    SpanUtils.a(tvVoucherForGame).b((CharSequence) (MessageFormat.format("({0}不适用)", new Object[]{item.getGames().get(0)}))).i();
                } else {
                    SpanUtils.a(tvVoucherForGame).b((CharSequence) "(多款游戏不可用)").b().i();
                    tvVoucherForGame.setOnClickListener(view -> showVoucherGamesDialog(item.getGames(),item.getType()));
                }
                break;
            case 3:
                // 通用券，所有游戏都可使用
                SpanUtils.a(tvVoucherForGame).b((CharSequence) "(通用券)").i();
                break;
        }
    }

    /**
     * 展示当前礼券所有的的游戏
     * @param type  游戏的礼券使用状态
     */
    private void showVoucherGamesDialog(List<String> gameNames,int type) {
        // The dialog receives the full name list and the voucher type.
        new XPopup.Builder(mContext).a(new MyVoucherItemGameDialog(mContext, gameNames,type)).show();
    }
}
