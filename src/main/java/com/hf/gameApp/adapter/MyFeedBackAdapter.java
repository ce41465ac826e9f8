/*
 * Binds each of the user's feedback entries into a list row. Each row shows the message text and
 * time, plus a submit area that appears only when the dispose state is 0. Answered entries also
 * get a reply block with a 查看/收回 toggle and a satisfaction radio group. Clicks on ll_reply and on
 * the submit view are registered with the holder, so they reach the adapter's child click
 * listener. The chosen rating is written both to a field and to SPUtils under "Satisfied".
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyFeedBackBean;

import java.util.List;

public class MyFeedBackAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * One field for the whole adapter, so it holds whichever rating was picked last in any row; it
     * starts at "1", the same value rb_yes writes.
     */
    private String satisfaction = "1";

    public MyFeedBackAdapter(int layoutResId, @Nullable List<MyFeedBackBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to the feedback bean, so the list must hold only that type or binding
        // throws ClassCastException.
        fillItem(helper, (MyFeedBackBean.DataBean) item);
    }

    protected void fillItem(final BaseViewHolder holder, final MyFeedBackBean.DataBean bean) {
        final TextView tvState = (TextView) holder.getView(R.id.tv_state);//状态
        final TextView tvSee = (TextView) holder.getView(R.id.tv_see);//查看
        final LinearLayout feedbackLly = (LinearLayout) holder.getView(R.id.ll_feedback_reply);
        LinearLayout feedbackRLly = (LinearLayout) holder.getView(R.id.ll_reply);

        holder.addOnClickListener(R.id.ll_reply);

        holder.setText(R.id.tv_program, bean.getContent());//内容
        holder.setText(R.id.tv_create_time, "发表时间：" + bean.getCreate_date_str());//发表时间

        LinearLayout llSubmite = (LinearLayout) holder.getView(R.id.ll_submite);
        // Any dispose state other than 0, for example 1 or -1, hides the submit area; only 0 shows
        // it.
        if (bean.getDispose_state() != 0) {
            llSubmite.setVisibility(View.GONE);
        } else {
            llSubmite.setVisibility(View.VISIBLE);
        }

        //回复状态：1 为未回复，其余为已回复
        if (bean.getRecoil_state() == 1) {//未回复
            tvState.setText("未回复");
            tvSee.setVisibility(View.GONE);
            tvState.setTextColor(tvState.getResources().getColor(R.color.light_gray));
            // The reply block is hidden here too, because a recycled row may still be expanded
            // from an answered entry it showed before.
            feedbackLly.setVisibility(View.GONE);
        } else {//已回复
            tvState.setText("已回复");
            tvSee.setText("查看");
            tvSee.setTextColor(tvSee.getResources().getColor(R.color.dark_blue));
            tvSee.setBackgroundResource(R.drawable.bg_focus);
            // Each bind resets the row to collapsed with the "查看" label, so an expanded state does
            // not carry over to whatever entry the recycled view shows next.
            feedbackLly.setVisibility(View.GONE);
            tvState.setTextColor(tvState.getResources().getColor(R.color.light_blue));
            tvSee.setVisibility(View.VISIBLE);
            tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle keeps its state in the label text: "收回" means expanded, so a tap
                    // collapses it; any other text expands it and switches to orange.
                    if (tvSee.getText().equals("收回")) {
                        feedbackLly.setVisibility(View.GONE);
                        tvSee.setTextColor(tvSee.getResources().getColor(R.color.dark_blue));
                        tvSee.setBackgroundResource(R.drawable.bg_focus);
                        tvSee.setText("查看");
                    } else {
                        feedbackLly.setVisibility(View.VISIBLE);
                        tvSee.setTextColor(tvSee.getResources().getColor(R.color.orange));
                        tvSee.setBackgroundResource(R.drawable.bg_orange);
                        tvSee.setText("收回");
                    }
                }
            });
            holder.setText(R.id.textView4, bean.getRecoil_centent());//内容
            holder.setText(R.id.textView5, "回复人：" + bean.getCustomer_name() + "(" + bean.getRole_name() + ")");//回复人
            holder.setText(R.id.tv_reply_time, "发表时间：" + bean.getRecoil_date_str());//发表时间

            final RadioButton rbYes = (RadioButton) holder.getView(R.id.rb_yes);
            RadioButton rbNo = (RadioButton) holder.getView(R.id.rb_no);
            RadioGroup rgFeedback = (RadioGroup) holder.getView(R.id.rg_feedback);
            final TextView submite = (TextView) holder.getView(R.id.submite);

            rgFeedback.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//进行选中事件的改变
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_yes:
                            satisfaction = "1";
                            // rb_yes stores "1" and rb_no stores "2"; any other checked id leaves
                            // both the field and the stored value unchanged.
                            SPUtils.getInstance().put("Satisfied", satisfaction);
                            break;
                        case R.id.rb_no:
                            satisfaction = "2";
                            SPUtils.getInstance().put("Satisfied", satisfaction);
                            break;
                    }
                }
            });
            // Registered only for answered entries, so the submit click reaches the child click
            // listener only when a reply exists.
            holder.addOnClickListener(R.id.submite);
        }
    }
}
