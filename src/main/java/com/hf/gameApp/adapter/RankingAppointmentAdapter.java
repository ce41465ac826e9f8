/*
 * Binds a ranked list of bookable games and numbers each row by its adapter position.
 * bindRankingAppointment fills the name, type, opening time, description, booking status and
 * rounded icon, then wires two clicks. Tapping the row opens the game detail screen through
 * openGameDetail. The booking label is registered as a child click for listeners set on the
 * adapter, but only while it does not show the booked status. The rank badge follows list order,
 * not any field of the bean.
 */
package com.hf.gameApp.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.at;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.util.List;

public class RankingAppointmentAdapter extends BaseQuickAdapter<RankingAppointmentBean.DataBean, BaseViewHolder> {
    /**
     * Context used for the Glide icon load, stored by the constructor apart from the adapter's own
     * context.
     */
    private Context context;
    private int rankIndex;

    private Dialog dialog;
    private boolean appointmentEnabled;

    public RankingAppointmentAdapter(int layoutResId, @Nullable List<RankingAppointmentBean.DataBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingAppointmentBean.DataBean item) {
        bindRankingAppointment(helper, item);
    }

    protected void bindRankingAppointment(final BaseViewHolder helper, final RankingAppointmentBean.DataBean dataBean) {
        appointmentEnabled = at.a().f(PrefKeys.LOGIN_SUCCESS);

        TextView mTvNo = helper.getView(R.id.tv_no);
        TextView mTvNo10 = helper.getView(R.id.tv_no10);
        ImageView mIvDownNo = helper.getView(R.id.iv_down_No);
        ImageView mIvGameIcon = helper.getView(R.id.iv_game_icon);
        LinearLayout ll_all = helper.getView(R.id.ll_all);
        helper.setText(R.id.tv_game_title_two, dataBean.getGameName());//游戏名字
        helper.setText(R.id.tv_gametype, dataBean.getGameTypeName());//游戏标签类型
        helper.setText(R.id.tv_gametime, dataBean.getOpeningTime());//游戏开始时间
        helper.setText(R.id.tv_desc_one, dataBean.getGameDesc());//游戏介绍

        LogUtils.d("游戏名字=" + dataBean.getGameName() + "预约=" + dataBean.getAppointmentStatus() + "游戏id=" + dataBean.getGameId());

        TextView mTextviewAppoitment = helper.getView(R.id.textview_appoitment_appoinment);

        mTextviewAppoitment.setText(dataBean.getAppointmentStatus());//预约状态是否预约
        Glide.with(context)
        .load(dataBean.getGameIcon())
        .apply(RoundedCornersUtils.roundingRadius(10))
        .into(mIvGameIcon);//图片
        //点击进入游戏详情
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Values come from the bean captured when this row was bound; a rebind replaces
                // the listener, so a recycled row opens its current game.
                openGameDetail(dataBean.getGameId(), dataBean.getGameType(), dataBean.getPlayType());

            }
        });

        // The check reads back the status just written to the label. Any status other than the
        // exact booked text, including an empty one, leaves the label clickable and registered as
        // a child click.
        if (mTextviewAppoitment.getText().toString().equals("已预约")) {
            mTextviewAppoitment.setClickable(false);
        } else {
            mTextviewAppoitment.setClickable(true);
            helper.addOnClickListener(R.id.textview_appoitment_appoinment);
        }

        // Every branch sets the visibility of all three rank views, because recycled holders keep
        // the previous row's state. Positions 0 to 2 show medal images. Positions 3 to 8 show
        // position plus one in tv_no, so position 5 shows 6. Position 9 and beyond use tv_no10, so
        // position 9 shows 10.
        if (helper.getAdapterPosition() == 0) {
            mIvDownNo.setImageResource(R.mipmap.no1icon);//第一
            mIvDownNo.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mTvNo10.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            mIvDownNo.setImageResource(R.mipmap.no2icon);
            mIvDownNo.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mTvNo10.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 2) {
            mIvDownNo.setImageResource(R.mipmap.no3icon);
            mIvDownNo.setVisibility(View.VISIBLE);
            mTvNo.setVisibility(View.GONE);
            mTvNo10.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() < 9 && helper.getAdapterPosition() > 2) {
            mIvDownNo.setVisibility(View.GONE);
            mTvNo.setVisibility(View.VISIBLE);
            mTvNo10.setVisibility(View.GONE);
            mTvNo.setText(String.valueOf(helper.getAdapterPosition() + 1));

        } else {
            mTvNo10.setVisibility(View.VISIBLE);
            mIvDownNo.setVisibility(View.GONE);
            mTvNo.setVisibility(View.GONE);
            mTvNo10.setText(String.valueOf(helper.getAdapterPosition() + 1));
        }
    }

    /**
     * 进入游戏详情
     *
     * @param gameId 游戏id
     */
    private void openGameDetail(int gameId, String gameType, String playType) {
        Bundle bundle = new Bundle();
        // The int id is sent as a string under game_id, next to game_type and game_play_type, so
        // the detail screen must read all three as strings.
        bundle.putString("game_id", String.valueOf(gameId));
        bundle.putString("game_type", gameType);
        bundle.putString("game_play_type", playType);
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }

}
