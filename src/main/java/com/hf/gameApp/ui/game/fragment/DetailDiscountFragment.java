/*
 * Shows a game's discount information inside HomeGameDetailActivity by switching between three
 * scroll views: discount rows, an empty message, or a plain welfare text. initView reads the
 * host's GameBean and then takes one of two paths. It either asks DetailDiscountPresenter to load
 * discount data, which comes back through showDiscount, or it passes the host's welfare text
 * straight to showDiscountBtText. Each path sets the visibility only of the scroll views it uses.
 */
package com.hf.gameApp.ui.game.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.DetailDiscountBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.mvp.presenter.DetailDiscountPresenter;
import com.hf.gameApp.mvp.view.DetailDiscountView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;

public class DetailDiscountFragment extends BaseFragment implements DetailDiscountView {
    @BindView(R.id.tv_first_discount)
    TextView tv_first_discount;

    @BindView(R.id.tv_second_discount)
    TextView tv_second_discount;

    @BindView(R.id.txt_discount_bt)
    TextView txt_discount_bt;

    @BindView(R.id.tv_discount_des)
    TextView tv_discount_des;

    @BindView(R.id.tv_text_question)
    TextView tv_text_question;

    @BindView(R.id.tv_no_discount)
    TextView tv_no_discount;

    @BindView(R.id.rl_first)
    RelativeLayout rl_first;

    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    @BindView(R.id.ll_discount)
    LinearLayout ll_discount;

    @BindView(R.id.nsv_scrollview_discount)
    NestedScrollView nsv_scrollview_discount;

    @BindView(R.id.nsv_scrollview_empty)
    NestedScrollView nsv_scrollview_empty;

    @BindView(R.id.nsv_scrollview_bt)
    NestedScrollView nsv_scrollview_bt;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;


    /**
     * Holds the last text passed to showDiscountBtText, including null or empty values.
     */
    private String discountBtText;

    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public DetailDiscountPresenter newPresenter() {
        return new DetailDiscountPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_detaildiscount);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The cast assumes the fragment is hosted by HomeGameDetailActivity; any other host throws
        // ClassCastException here.
        HomeGameDetailActivity activity = (HomeGameDetailActivity) getActivity();
        GameBean gameBean = activity.getGameBean();
        // Any play type other than "6", including the empty string GameFragment sets for banner
        // clicks, takes the presenter path, and the result arrives later in showDiscount.
        if (!TextUtils.equals(gameBean.getPlayType(), "6")) {
            ((DetailDiscountPresenter) mPresenter).loadDiscount(gameBean.getGameId());
        } else {
            // With play type "6" and an empty welfare string nothing is called, so the views keep
            // whatever visibility the layout gives them.
            if (!TextUtils.isEmpty(activity.getBtWelfare())) {
                Log.i("setShowBtText: ", activity.getBtWelfare());
                showDiscountBtText(activity.getBtWelfare());
            }
        }
    }

    /**
     * Hides the discount list in both branches; a non-empty text shows the text view, while null
     * or empty shows the empty view with a fixed message.
     */
    public void showDiscountBtText(String discountText) {
        discountBtText = discountText;
        nsv_scrollview_discount.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(discountText)) {
            nsv_scrollview_empty.setVisibility(View.GONE);
            nsv_scrollview_bt.setVisibility(View.VISIBLE);
            txt_discount_bt.setText(discountText);
        } else {
            nsv_scrollview_empty.setVisibility(View.VISIBLE);
            nsv_scrollview_bt.setVisibility(View.GONE);
            tv_no_discount.setText("暂时没有福利");
        }

    }


    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }




    @Override
    public void showDiscount(DetailDiscountBean discountBean) {
        // A value of 100 hides its row; any other value is divided by 10.0f for display, so 85
        // appears as "8.5" and 90 as "9.0".
        int discountFirst = discountBean.getData().getFirstDiscount();
        int discountNext = discountBean.getData().getNextDiscount();
        if (discountFirst == 100) {
            rl_first.setVisibility(View.GONE);
        } else {
            tv_first_discount.setText("任意金额" + discountBean.getData().getFirstDiscount() / 10.0f + "折");
            rl_first.setVisibility(View.VISIBLE);
        }
        if (discountNext == 100) {
            rl_next.setVisibility(View.GONE);
        } else {
            rl_next.setVisibility(View.VISIBLE);
            tv_second_discount.setText("任意金额" + discountBean.getData().getNextDiscount() / 10.0f + "折");
        }
        // Only when both values are 100 does the empty view replace the discount list; one visible
        // row is enough to keep the list shown.
        if (discountFirst == 100 && discountNext == 100) {
            nsv_scrollview_discount.setVisibility(View.GONE);
            nsv_scrollview_empty.setVisibility(View.VISIBLE);
        } else {
            nsv_scrollview_discount.setVisibility(View.VISIBLE);
            nsv_scrollview_empty.setVisibility(View.GONE);
        }
        SpannableString ss = new SpannableString("为了享有折扣，请在星河盒子app内下载安装游戏。通过其它渠道安装的游戏，充值无法享有折扣。");
        SpannableString ss1 = new SpannableString("是的，只要通过星河盒子app下载安装的游戏，在游戏中充值会自动打折。");
        // The colour string is ARGB, and its leading FF alpha byte makes the colour fully opaque.
        ForegroundColorSpan colorS = new ForegroundColorSpan(Color.parseColor("#FFE23B35"));
        RelativeSizeSpan sizeS = new RelativeSizeSpan(1.5f);
        // The end index is exclusive, so characters 9 through 12 of the first sentence get the
        // colour and 1.5x size. These indices must change together with the text, and an end
        // beyond the text length makes setSpan throw IndexOutOfBoundsException.
        ss.setSpan(colorS, 9, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(sizeS, 9, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // In the second sentence the same kind of styling covers characters 7 through 10.
        ss1.setSpan(colorS, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss1.setSpan(sizeS, 7, 11, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_discount_des.setText(ss);
        tv_text_question.setText(ss1);
    }
}
