/*
 * Binds each small-game row: icon, name, description, labels, gift marker, a play button, and an
 * optional discount or VIP badge that also decides how long the shown name may be. convert passes
 * every row to bindGame. bindGame resets each reused view on every pass, so a recycled row keeps
 * no earlier game's labels, badge or name limit. Play-button clicks are only registered here and
 * reach the adapter's item-child listener. Label views are inflated through the SmallGameActivity
 * that hosts the adapter.
 */
package com.hf.gameApp.adapter;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.aj;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.ui.game.small_game.SmallGameActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.utils.ShowDiscountUtil;

/**
 * @desc 小游戏列表适配器
 */
public class SmallGameAdapter extends BaseQuickAdapter<BtH5NormalGameBean.DataBean, BaseViewHolder> {

    /**
     * Every row inflates item_small_game, so every view id that bindGame reads must exist in that
     * layout.
     */
    public SmallGameAdapter() {
        super(R.layout.item_small_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, BtH5NormalGameBean.DataBean item) {
        bindGame(helper, item);
    }

    /**
     * 绑定游戏数据
     *
     * @param helper 控件
     * @param game   游戏信息
     */
    protected void bindGame(BaseViewHolder helper, BtH5NormalGameBean.DataBean game) {
        GlideUtil.showImage(game.getGameIcon(), (ImageView) helper.getView(R.id.iv_app_icon), 10);
        TextView tvGameName = helper.getView(R.id.tv_game_name);
        FlexboxLayout mFlexboxLayout = helper.getView(R.id.flex_box_label);
        // Labels are cleared on every bind, so a recycled row whose item has none shows none.
        mFlexboxLayout.removeAllViews();
        if (!aj.a(game.getGameLableNameList())) {
            for (int i = 0; i < game.getGameLableNameList().size(); i++) {
                mFlexboxLayout.addView(createLabelView(game.getGameLableNameList().get(i)));
            }
        }
        helper.setText(R.id.tv_game_desc, game.getGameIntr());
        // This only registers the button; the click goes to whatever OnItemChildClickListener the
        // owning screen sets on this adapter.
        helper.addOnClickListener(R.id.btn_play);
        ImageView ivHaveGift = helper.getView(R.id.iv_have_gift);
        // Only an isGift of exactly 1 shows the gift icon; any other value, including 0, hides it.
        ivHaveGift.setVisibility(game.getIsGift() == 1 ? View.VISIBLE : View.GONE);
        // playType is compared with equals, so it must be non-null. Types 5 and 7 take the same
        // first or next discount path, type 6 shows the VIP text, and any other value hides the
        // badge.
        String playType = game.getPlayType();
        // 是否为折扣游戏
        if (playType.equals("5")) {
            // 首折
            if (game.isIsFirst()) {
                String firstDiscount = game.getFirstDiscount();
                // A discount counts only when it parses to a value strictly between 0 and 100; an
                // empty string is rejected first, and a non-numeric value counts as no discount.
                if (!TextUtils.isEmpty(firstDiscount) && ShowDiscountUtil.parseDiscount(firstDiscount) < 100 && ShowDiscountUtil.parseDiscount(firstDiscount) > 0) {
                    // While the badge shows, the name is capped at 7 characters. TextView.setText
                    // runs its input filters, so a 10-character name set at the end of the method
                    // shows only its first 7.
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    helper.setVisible(R.id.ll_discount_layout, true);
                    // The badge text is the parsed discount divided by ten with 折 appended; the
                    // string is parsed again here rather than reused from the range check.
                    helper.setText(R.id.tv_discount, ShowDiscountUtil.parseDiscount(firstDiscount) / 10 + "折");
                } else {
                    // Integer.MAX_VALUE lifts the cap. The reset is needed because this TextView
                    // may still carry the 7-character filter from a discounted game it showed
                    // before.
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    helper.setVisible(R.id.ll_discount_layout, false);
                }
            } else {  // 续折
                // A repeat purchase uses the same range check and badge text, reading nextDiscount
                // instead of firstDiscount.
                String nextDiscount = game.getNextDiscount();
                if (!TextUtils.isEmpty(nextDiscount) && ShowDiscountUtil.parseDiscount(nextDiscount) < 100 && ShowDiscountUtil.parseDiscount(nextDiscount) > 0) {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    helper.setVisible(R.id.ll_discount_layout, true);
                    helper.setText(R.id.tv_discount, ShowDiscountUtil.parseDiscount(nextDiscount) / 10 + "折");
                } else {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    helper.setVisible(R.id.ll_discount_layout, false);
                }
            }
        } else if (playType.equals("6")) { // 是否为VIP游戏
            String enoughVip = game.getEnoughVip();
            // When both emptiness checks pass, the VIP badge shows enoughVip verbatim with no
            // range check.
            if (aj.a(enoughVip) || TextUtils.isEmpty(enoughVip)) {
                tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                helper.setVisible(R.id.ll_discount_layout, false);
            } else {
                tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                helper.setVisible(R.id.ll_discount_layout, true);
                helper.setText(R.id.tv_discount, enoughVip);
            }
        } else if (playType.equals("7")) {
            // 首折
            if (game.isIsFirst()) {
                // playType 7 repeats the type 5 logic line for line, so a change to one branch
                // must be copied to the other.
                String firstDiscount = game.getFirstDiscount();
                if (!TextUtils.isEmpty(firstDiscount) && ShowDiscountUtil.parseDiscount(firstDiscount) < 100 && ShowDiscountUtil.parseDiscount(firstDiscount) > 0) {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    helper.setVisible(R.id.ll_discount_layout, true);
                    helper.setText(R.id.tv_discount, ShowDiscountUtil.parseDiscount(firstDiscount) / 10 + "折");
                } else {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    helper.setVisible(R.id.ll_discount_layout, false);
                }
            } else {  // 续折
                String nextDiscount = game.getNextDiscount();
                if (!TextUtils.isEmpty(nextDiscount) && ShowDiscountUtil.parseDiscount(nextDiscount) < 100 && ShowDiscountUtil.parseDiscount(nextDiscount) > 0) {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                    helper.setVisible(R.id.ll_discount_layout, true);
                    helper.setText(R.id.tv_discount, ShowDiscountUtil.parseDiscount(nextDiscount) / 10 + "折");
                } else {
                    tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
                    helper.setVisible(R.id.ll_discount_layout, false);
                }
            }
        } else {
            // Every other playType clears both the badge and the name cap, just as a failed
            // discount check does.
            tvGameName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
            helper.setVisible(R.id.ll_discount_layout, false);
        }
        // The name is set last so that the filter chosen above applies to this text.
        tvGameName.setText(game.getGameName());
    }

    /**
     * 创建标签
     *
     * @param name 标签名字
     * @return View 标签View
     */
    private View createLabelView(String name) {
        // The cast requires mContext to be a SmallGameActivity and throws ClassCastException in
        // any other host. Inflating with a null root drops the label's root layout attributes, and
        // addView then gives it default layout params.
        View rootView = ((SmallGameActivity) mContext).getLayoutInflater().inflate(R.layout.search_result_game_label, null, false);
        TextView tv_label = rootView.findViewById(R.id.tv_label);
        tv_label.setText(name);
        return rootView;
    }
}
