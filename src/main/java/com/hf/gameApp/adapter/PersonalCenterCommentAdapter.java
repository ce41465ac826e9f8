/*
 * Binds a user's posted game comments, showing avatar, name, time, text, reply count, a star line
 * and a like checkbox. Taps on the reply area and like changes go back to the owning
 * PersonalCommentFragment, while a tap on the game name opens GameDetailActivity directly. Like
 * taps update the bean itself, so later rebinds of the same item show the new count and state.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.PersonalCenterCommentBean;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.personal_center.PersonalCommentFragment;
import com.hf.gameApp.utils.GlideUtil;

import java.text.MessageFormat;

public class PersonalCenterCommentAdapter extends BaseQuickAdapter<PersonalCenterCommentBean.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * Receives the openCommentDetail and loadComments calls made from row taps.
     */
    private PersonalCommentFragment commentFragment;

    public PersonalCenterCommentAdapter(PersonalCommentFragment commentFragment) {
        super(R.layout.item_personal_center_comment);
        this.commentFragment = commentFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalCenterCommentBean.DataBeanX.DataBean item) {
        bindCommentItem(helper, item);
    }

    protected void bindCommentItem(BaseViewHolder holder, PersonalCenterCommentBean.DataBeanX.DataBean bean) {

        GlideUtil.showImage(bean.getCdnHeadPortrait(), holder.getView(R.id.civ_header));

        holder.setText(R.id.tv_username, bean.getNickName());
        holder.setText(R.id.tv_time, bean.getCommentTime());
        holder.setText(R.id.tv_comment_content, bean.getCommentContent());

        LinearLayout comment = holder.getView(R.id.ll_talk);

        ImageView ivTalk = holder.getView(R.id.iv_comment_count);

        TextView tv_comment_count = holder.getView(R.id.tv_comment_count);
        // The position is read when tapped, so it reflects moves since binding. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        comment.setOnClickListener(v -> commentFragment.openCommentDetail(bean, holder.getAdapterPosition()));
        tv_comment_count.setText(String.valueOf(bean.getCCount()));
        TextView tv_title_game_name = holder.getView(R.id.tv_title_game_name);
        TextView tv_title_start_grade = holder.getView(R.id.tv_title_start_grade);
        tv_title_game_name.setText(bean.getGameName());
        // The star count is the score divided by 20: a score of 100 gives "发表了5星评价" (posted a
        // 5-star review), and 60 gives 3.
        tv_title_start_grade.setText(MessageFormat.format("发表了{0}星评价", bean.getScore() / 20));
        tv_title_game_name.setOnClickListener(v -> {
            openGameDetail(bean.getGameId());
        });
        CheckBox cbLike = holder.getView(R.id.cb_like);
        cbLike.setText(String.valueOf(bean.getPoints()));
        // Both the checked state and the color are set from ifPoint on every bind, so a recycled
        // checkbox does not keep the previous row's state.
        updateLikeColor(cbLike, bean.getIfPoint());
        if (bean.getIfPoint() == 1) {
            cbLike.setChecked(true);
        } else {
            cbLike.setChecked(false);
        }
        cbLike.setOnClickListener(v -> {
            // A CheckBox toggles its checked state before the click listener runs, so isChecked()
            // is the state the user just chose, and checked means a new like.
            if (cbLike.isChecked()) {
                //点赞
                commentFragment.loadComments(bean.getId(), 1);
                int currentLike = bean.getPoints() + 1;
                cbLike.setText(String.valueOf(currentLike));
                bean.setPoints(currentLike);
                bean.setIfPoint(1);
            } else {
                //取消点赞
                commentFragment.loadComments(bean.getId(), 0);
                int currentLike = bean.getPoints() - 1;
                cbLike.setText(String.valueOf(currentLike));
                bean.setPoints(currentLike);
                bean.setIfPoint(0);
            }
            updateLikeColor(cbLike, bean.getIfPoint());
        });
    }

    private void updateLikeColor(CheckBox cbLike, int isLike) {
        // Any value below 1 uses secondary_title, and 1 or above uses like_color.
        if (isLike < 1) {
            cbLike.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_title));
        } else {
            cbLike.setTextColor(ContextCompat.getColor(mContext, R.color.like_color));
        }
    }

    private void openGameDetail(int game_id) {
        Bundle bundle = new Bundle();
        bundle.putString("game_id", String.valueOf(game_id));
        ActivityUtils.startActivity(bundle, GameDetailActivity.class);
    }
}
