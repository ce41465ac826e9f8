/*
 * Binds each unused voucher to a row showing its threshold, source, amount and expiry date, plus a
 * line saying which games it applies to according to its type. When a type 1 or type 2 voucher
 * lists more than one game, tapping that line opens a popup with the full list.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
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

public class UnUseVoucherAdapter extends BaseQuickAdapter<MyVoucherBean.DataBean, BaseViewHolder> {
    public UnUseVoucherAdapter() {
        super(R.layout.item_un_use_voucher);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVoucherBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, MyVoucherBean.DataBean data) {
        LinearLayout ll_voucher_item_bg = holder.getView(R.id.ll_voucher_item_bg);
        TextView tv_voucher_for_game = holder.getView(R.id.tv_voucher_for_game);
        holder.setText(R.id.tv_voucher_title, data.getDoorsill());
        holder.setText(R.id.tv_voucher_source, data.getSource());
        holder.setText(R.id.tv_voucher_money, data.getMoeny());
        holder.setText(R.id.tv_limit_time, "有效期至 " + data.getEffective_end());
        // Position 0 gets the "new" background and every other row the normal one. Both branches
        // set the background, so a recycled row never keeps the wrong one.
        if (holder.getAdapterPosition() == 0) {
            ll_voucher_item_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_my_new_voucher_item_bg));
        } else {
            ll_voucher_item_bg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_my_normal_voucher_item_bg));
        }
        //1本款游戏适用 2本款游戏不适用 3通用
        tv_voucher_for_game.setOnClickListener(null);
        // The listener was cleared just above because only the multi-game cases set one; without
        // that, a recycled row could still open an earlier voucher's list.
        switch (data.getType()) {
            case 1:
                if (data.getGames().size() == 1) {
                    // Exactly one game puts its name into the MessageFormat pattern, for example
                    // ["X"] gives "(X可用)", meaning usable for X. Any other count, including zero,
                    // takes the multi-game text.
                    SpanUtils.a(tv_voucher_for_game).b(MessageFormat.format("({0}可用)", data.getGames().get(0))).i();
                } else {
                    SpanUtils.a(tv_voucher_for_game).b("(多款游戏可用)").b().i();
                    tv_voucher_for_game.setOnClickListener(view -> {
                        showGameListDialog(data.getGames(), data.getType());
                    });
                }
                break;
            case 2:
                if (data.getGames().size() == 1) {
                    // For example, ["X"] gives "(X不适用)", meaning not applicable to X.
                    SpanUtils.a(tv_voucher_for_game).b(MessageFormat.format("({0}不适用)", data.getGames().get(0))).i();
                } else {
                    SpanUtils.a(tv_voucher_for_game).b("(多款游戏不可用)").b().i();
                    tv_voucher_for_game.setOnClickListener(view -> {
                        showGameListDialog(data.getGames(), data.getType());
                    });
                }
                break;
            case 3:
                // Type 3 falls through to default, which only breaks; types outside 1 to 3 set no
                // text here.
                SpanUtils.a(tv_voucher_for_game).b("(通用券)").i();
            default:
                break;
        }

    }

    private void showGameListDialog(List<String> games, int type) {
        // The whole game list and the voucher type go to MyVoucherItemGameDialog, which XPopup
        // shows over the current context.
        new XPopup.Builder(mContext).
                //1本款游戏适用 2本款游戏不适用
                a(new MyVoucherItemGameDialog(mContext, games, type)).show();
    }
}
