/*
 * Binds each reply under a comment: avatar, time, text, like count and reply count, plus which of
 * three name slots shows the nickname, chosen by ifOfficial. The like checkbox and the talk area
 * each log the tap to HfUploader and Umeng, then send a logged-out user to LoginActivity. For a
 * logged-in user, a like calls updatePoints on the hosting CommentDetailActivity and updates the
 * bean and label in place. A talk tap opens a reply popup whose text goes to replyToComment with
 * the row's position. Both actions cast mContext to CommentDetailActivity, so the adapter must be
 * shown inside that activity.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.CommentDetailActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.dialog.CommentItemRepeatInputDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;

public class CommentDetailAdapter extends BaseQuickAdapter {

    private static final int TYPE_FIRST = 1;
    private static final int TYPE_SECOND = 2;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CommentDetailBean.DataBean.CommentsBean) item);
    }

    public CommentDetailAdapter() {
        super(R.layout.item_comment_repeat);
    }

    protected void bindItem(final BaseViewHolder helper, final CommentDetailBean.DataBean.CommentsBean bean) {
        // Official replies (ifOfficial 1) show the app logo from resources instead of the poster's
        // head portrait.
        if (bean.getIfOfficial() == 1) {
            GlideUtil.showImage(R.mipmap.app_logo, (ImageView) helper.getView(R.id.civ_header));
        } else {
            GlideUtil.showImage(bean.getCdnHeadPortrait(), (ImageView) helper.getView(R.id.civ_header));
        }

        helper.setText(R.id.tv_time, bean.getCommentTime());
        helper.setText(R.id.tv_repeat_content, bean.getCommentContent());
        CheckBox checkBox = helper.getView(R.id.cb_like);
        LinearLayout llTalk = helper.getView(R.id.ll_talk);
        ImageView ivCommentCount = helper.getView(R.id.iv_comment_count);
        TextView tvCommentCount = helper.getView(R.id.tv_comment_count);

        TextView textView = helper.getView(R.id.tv_username);

        LinearLayout linearOfficialLayout = helper.getView(R.id.ll_official_repeat_layout);
        TextView tvOfficialReplay = helper.getView(R.id.tv_official_repeat);

        LinearLayout linearOfficialRepeatLayout = helper.getView(R.id.ll_repeat_official_layout);
        TextView tvRepeatOfficial = helper.getView(R.id.tv_repeat_official);


        //显示角色相关
        int ifOfficial = bean.getIfOfficial();
        // A value of 1 puts the nickname in the official layout, 2 in the second labelled layout,
        // and anything else in the plain username view. The two unused slots are set INVISIBLE,
        // not GONE, so they still take up space.
        switch (ifOfficial) {
            case 1:
                linearOfficialLayout.setVisibility(View.VISIBLE);
                linearOfficialRepeatLayout.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.INVISIBLE);
                tvOfficialReplay.setText(bean.getNickName());
                break;
            case 2:
                linearOfficialLayout.setVisibility(View.INVISIBLE);
                linearOfficialRepeatLayout.setVisibility(View.VISIBLE);
                textView.setVisibility(View.INVISIBLE);
                tvRepeatOfficial.setText(bean.getNickName());
                break;
            default:
                linearOfficialLayout.setVisibility(View.INVISIBLE);
                linearOfficialRepeatLayout.setVisibility(View.INVISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(bean.getNickName());
        }


        checkBox.setText(String.valueOf(bean.getPoints()));
        tvCommentCount.setText(String.valueOf(bean.getCCount()));

        //点赞文字颜色
        setLikeTextColor(checkBox, bean.getIfPoint());
        // setChecked does not fire an OnClickListener, so restoring the checked state during
        // binding sends no upload and no updatePoints call.
        if (bean.getIfPoint() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }



        // The CheckBox toggles itself before this listener runs, so isChecked below already gives
        // the state the user just chose.
        checkBox.setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(
                    28,
                    "评论详情",
                    3,
                    "评论列表",
                    1,
                    String.valueOf(bean.getId())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "comment_list",
                            AppAnalysis.getMap(
                                    "28",
                                    "评论详情",
                                    "3",
                                    "评论列表",
                                    "1",
                                    String.valueOf(bean.getId())));

            // A logged-out user's toggle is forced back to unchecked before the login screen
            // opens, so the box does not show a like that was never sent.
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                checkBox.setChecked(false);
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            // The count changes locally without waiting for a reply: 5 points become 6 on a like
            // and return to 5 on an unlike. The bean is updated too, so a later rebind shows the
            // same number and checked state.
            if (checkBox.isChecked()) {//点赞
                ((CommentDetailActivity) mContext).updatePoints(bean.getId(), 1);

                int point = bean.getPoints() + 1;
                checkBox.setText(String.valueOf(point));
                bean.setIfPoint(1);
                bean.setPoints(point);

            } else {

                ((CommentDetailActivity) mContext).updatePoints(bean.getId(), 0);

                int point = bean.getPoints() - 1;
                checkBox.setText(String.valueOf(point));
                bean.setPoints(point);
                bean.setIfPoint(0);//取消点赞


            }

            //点赞文字颜色
            setLikeTextColor(checkBox, bean.getIfPoint());


        });

        // The talk tap logs the same event as a like, with action index 2 instead of 1.
        llTalk.setOnClickListener(v -> {
            HfUploader.addUplaodInfo(new UploadInfo(
                    28,
                    "评论详情",
                    3,
                    "评论列表",
                    2,
                    String.valueOf(bean.getId())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "comment_list",
                            AppAnalysis.getMap(
                                    "28",
                                    "评论详情",
                                    "3",
                                    "评论列表",
                                    "2",
                                    String.valueOf(bean.getId())));

            // There is no toggle to undo here, so a logged-out tap only opens the login screen.
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }

            // The popup shows the replied-to user name, head portrait and comment text. Its
            // callback hands the typed content to the activity along with the row's position, read
            // when the reply is sent.
            new XPopup.Builder(mContext)
                    .e(true)
                    .asCustom(new CommentItemRepeatInputDialog(mContext, bean.getReplyUserName(),
                            bean.getCdnHeadPortrait(),
                            bean.getCommentContent(), new CommentItemRepeatInputDialog.OnRepeatCallback() {
                        @Override
                        public void callBack(String content) {
                            ((CommentDetailActivity) mContext).replyToComment(helper.getAdapterPosition(), content);
                        }
                    }))
                    .show();
        });

    }

    /**
     * Values below 1, including 0 and negatives, use secondary_title; every value from 1 up uses
     * like_color.
     */
    private void setLikeTextColor(CheckBox cb, int b) {

        if (b < 1) {
            cb.setTextColor(ContextCompat.getColor(mContext, R.color.secondary_title));
        } else {
            cb.setTextColor(ContextCompat.getColor(mContext, R.color.like_color));
        }

    }
}
