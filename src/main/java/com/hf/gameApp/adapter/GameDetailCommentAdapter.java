/*
 * Binds game-detail comment rows and sends every interaction on them back to the owning
 * GameDetailCommentFragment. bindComment styles the row for the theme and fills in the author,
 * rating, time, device, content, like and reply data. It then attaches listeners for like
 * toggling, taps that open the comment detail, a long-press operation dialog, a menu that depends
 * on the owner, and an avatar tap that opens the author's personal center. Like changes are
 * written into the bean as well as the view, so later rebinds show the updated count.
 */
package com.hf.gameApp.adapter;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.VibrateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.game.game_detail.GameDetailCommentFragment;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.ShareBoard;
import com.hf.gameApp.widget.dialog.CommentItemOperationDialog;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.hf.gameApp.widget.dialog.VerticalMenuOptionAttachDialog;
import com.lxj.xpopup.XPopup;
import com.willy.ratingbar.BaseRatingBar;

public class GameDetailCommentAdapter extends BaseQuickAdapter<CommentBean.DataBean,BaseViewHolder> {
    /**
     * Receives every row action: like tracking, reply input, comment detail, edit and delete. The
     * listeners call it directly, so it must be set before rows are tapped.
     */
    private GameDetailCommentFragment fragment;
    /**
     * Theme 1 selects the dark styling. Any other value keeps the layout's colours and only swaps
     * the divider image. The theme is fixed per adapter, so colours set for theme 1 never need
     * resetting on recycled rows.
     */
    private int theme;
    @Override
    protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
        bindComment(helper,item);
    }

    public GameDetailCommentAdapter(GameDetailCommentFragment fragment,int theme) {
        super(R.layout.item_game_detial_comment);
        this.fragment=fragment;
        this.theme=theme;
    }

    protected void bindComment(BaseViewHolder helper, CommentBean.DataBean item) {
        ImageView menu=helper.getView(R.id.iv_comment_item_menu);
        CircleImageView civHeader=helper.getView(R.id.civ_header);
        TextView tvUsername=helper.getView(R.id.tv_username);
        BaseRatingBar ratingBar=helper.getView(R.id.rating_bar);
        TextView tvTime=helper.getView(R.id.tv_time);
        TextView tvPhoneModel=helper.getView(R.id.tv_phone_model);
        TextView tvRepeat=helper.getView(R.id.tv_repeat);
        TextView tvOfficialRepeat=helper.getView(R.id.tv_official_repeat);
        LinearLayout repeatLayout=helper.getView(R.id.ll_official_repeat_layout);
        CheckBox cbLike=helper.getView(R.id.cb_like);
        LinearLayout itemLayout=helper.getView(R.id.ll_item_layout);
        TextView tvContent=helper.getView(R.id.tv_comment_content);
        TextView tvSeeAll=helper.getView(R.id.tv_see_all);
        TextView tvCount=helper.getView(R.id.tv_comment_count);
        ImageView ivCount=helper.getView(R.id.iv_comment_count);
        LinearLayout llTalk=helper.getView(R.id.ll_talk);
        ImageView ivLine=helper.getView(R.id.iv_line);
        if (theme==1){
            itemLayout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.corner_black_alpha_70_solid_10_radius_bg));
            tvUsername.setTextColor(ContextCompat.getColor(mContext,R.color.alpha_30_text_white_color));
            tvContent.setTextColor(ContextCompat.getColor(mContext,R.color.alpha_30_text_white_color));
            tvPhoneModel.setTextColor(ContextCompat.getColor(mContext,R.color.secondary_title));
            tvRepeat.setTextColor(ContextCompat.getColor(mContext,R.color.secondary_title));
            tvOfficialRepeat.setTextColor(ContextCompat.getColor(mContext,R.color.secondary_title));
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.secondary_title));

            ivLine.setImageResource(R.mipmap.game_detail_line_bg);
        }else {
            ivLine.setImageResource(R.mipmap.game_detial_grey_line_bg);
        }

        // Official replies (ifOfficial 1) go into the framed reply layout and hide tvRepeat. All
        // others go into tvRepeat and hide the layout. Only one view receives text, so the hidden
        // one may still hold an earlier row's reply.
        if (item.getIfOfficial()==1){
            tvOfficialRepeat.setText(item.getCommentReply());
        }else {
            tvRepeat.setText(item.getCommentReply());
        }
        tvRepeat.setVisibility(item.getIfOfficial()==1 ? View.GONE : View.VISIBLE);
        repeatLayout.setVisibility(item.getIfOfficial()==1 ? View.VISIBLE : View.GONE);

        // The "see all" link appears only when the reply count is above zero.
        tvSeeAll.setVisibility(item.getcCount()>0? View.VISIBLE : View.GONE);
        GlideUtil.showImage(item.getCdnHeadPortrait(),civHeader);
        tvUsername.setText(item.getNickName());
        // The score is divided by 20 for the rating bar, so a score of 90 gives 4.5 and 100 gives
        // 5.
        ratingBar.setRating(item.getScore()/20f);
        tvTime.setText(item.getCommentTime());
        tvContent.setText(item.getCommentContent());
        tvPhoneModel.setText(item.getPhoneModel());
        cbLike.setText(String.valueOf(item.getPoints()));

        // The checked state and the colour both come from ifPoint, where 1 means liked.
        // updateLikeColor treats any value below 1 as not liked.
        if (item.getIfPoint()==1){
            cbLike.setChecked(true);
        }else {
            cbLike.setChecked(false);
        }
        tvCount.setText(String.valueOf(item.getcCount()));
        updateLikeColor(cbLike, item.getIfPoint());
        // CheckBox has already toggled itself when this runs, so isChecked() is the new state. If
        // the LOGIN_SUCCESS preference check fails, the box is forced back to unchecked and
        // LoginActivity opens. Otherwise the fragment is told 1 for like or 0 for unlike, and the
        // count changes by one in the bean and the text: 12 becomes 13 on like and 11 on unlike.
        cbLike.setOnClickListener(v -> {
            if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                cbLike.setChecked(false);
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            if (cbLike.isChecked()) {
                (fragment).trackLikeClick(item.getId(), 1);
                int points = item.getPoints() + 1;
                cbLike.setText(String.valueOf(points));
                item.setPoints(points);
                item.setIfPoint(1);
            } else {
                (fragment).trackLikeClick(item.getId(), 0);
                int points = item.getPoints() - 1;
                cbLike.setText(String.valueOf(points));
                item.setPoints(points);
                item.setIfPoint(0);
            }

            updateLikeColor(cbLike, item.getIfPoint());
        });
        // The content, talk area, "see all", plain reply and official reply all open the comment
        // detail. The position is read at bind time, so it is the row's index as of its last bind.
        bindClick(tvContent,item,helper.getAdapterPosition());
        bindClick(llTalk,item,helper.getAdapterPosition());
        bindClick(tvSeeAll,item,helper.getAdapterPosition());
        bindClick(tvRepeat,item,helper.getAdapterPosition());
        bindClick(repeatLayout,item,helper.getAdapterPosition());
        menu.setOnClickListener(v -> {
            showCommentMenu(menu,item.getUserId(),item);
        });

        // The popup builder is made now, but the dialog itself is created on each long press, so
        // it reads the like box's current state.
        showOperationDialog(itemLayout,cbLike, helper.getAdapterPosition(),item);

        // The author's user id is passed as a string under the "uid" key to
        // PersonalCenterActivity.
        civHeader.setOnClickListener(v->{
            Bundle bundle=new Bundle();
            bundle.putString("uid",String.valueOf(item.getUserId()));
            ActivityUtils.startActivity(bundle,PersonalCenterActivity.class);
        });
    }

    /**
     * Shared by the direct tap and the long-press dialog so both colour the like count the same
     * way.
     */
    private void updateLikeColor(CheckBox cbLike, int ifPoint) {
        if (ifPoint < 1) {
            cbLike.setTextColor(ContextCompat.getColor(mContext
                    , R.color.secondary_title));
        } else {
            cbLike.setTextColor(ContextCompat.getColor(mContext
                    , R.color.like_color));
        }
    }
    /**
     * A long press vibrates for 50 ms and opens CommentItemOperationDialog, seeded with the like
     * box's checked state. The callback type picks the action: 0 opens the reply input for this
     * comment and position, 1 applies the like or unlike that the dialog reports, and 2 opens the
     * share board. Types 1 and 2 need the LOGIN_SUCCESS check to pass and otherwise open
     * LoginActivity. Type 0 does not check it.
     */
    private void showOperationDialog(View itemLayout,CheckBox cbLike, int position,CommentBean.DataBean item) {
        XPopup.Builder builder= new XPopup
                .Builder(mContext)
                .b(itemLayout).d(false);

        itemLayout.setOnLongClickListener(v -> {
            VibrateUtils.vibrate(50);
            builder.asCustom(new CommentItemOperationDialog(mContext, cbLike.isChecked(), (type, content, isLike) -> {
                switch (type) {
                    case 0:
                        (fragment).showCommentInput(item.getNickName(),item.getCdnHeadPortrait(),item.getCommentContent(), position);
                        break;
                    case 1:
                        if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        // Unlike the direct tap, the box has not toggled here, so after the bean
                        // and text are updated the box is set to match isLike by hand.
                        if (isLike) {
                            (fragment).trackLikeClick(item.getId(), 1);
                            int points = item.getPoints()+ 1;
                            cbLike.setText(String.valueOf(points));
                            item.setPoints(points);
                            item.setIfPoint(1);
                        } else {
                            (fragment).trackLikeClick(item.getId(), 0);
                            int points = item.getPoints() - 1;
                            cbLike.setText(String.valueOf(points));
                            item.setPoints(points);
                            item.setIfPoint(0);
                        }

                        updateLikeColor(cbLike,item.getIfPoint());
                        cbLike.setChecked(isLike);
                        break;
                    case 2:
                        if (!SPUtils.getInstance().f(PrefKeys.LOGIN_SUCCESS)) {
                            ActivityUtils.startActivity(LoginActivity.class);
                            return;
                        }
                        new XPopup
                                .Builder(mContext)
                                .asCustom(new ShareBoard(mContext))
                                .show();
                        break;
                }

            })).show();

            // Returning false reports the long press to the view as not consumed.
            return false;
        });
    }

    /**
     * Compares the stored "uid" preference with the comment's author id, counting an empty
     * preference as 0. A non-numeric stored value would throw from parseInt. The author gets "Edit
     * comment" and "Delete", and anyone else gets a single "Report" entry.
     */
    private void showCommentMenu(View menu,int uid,CommentBean.DataBean item) {
        int myUId = !TextUtils.isEmpty(SPUtils.getInstance().getString("uid", "")) ? Integer.parseInt(SPUtils.getInstance().getString("uid")) : 0;
        if (myUId == uid) {
            new XPopup
                    .Builder(mContext)
                    .a(menu).d(false)
                    .asCustom(new VerticalMenuOptionAttachDialog(mContext)
                            .setStringData(new String[]{"修改评论", "删除"})
                            .setOnSelectListener(new VerticalMenuOptionAttachDialog.onItemSelectListener() {
                                @Override
                                public void onItemSelect(int position, String text) {
                                    // Edit (position 0) hands the whole bean to the fragment's
                                    // comment writer. Delete (position 1) first asks for
                                    // confirmation in a CustomNormalDialog titled "Delete
                                    // comment".
                                    switch (position) {
                                        case 0:
                                            (fragment).openWriteComment(item);
                                            break;
                                        case 1:
                                            new XPopup
                                                    .Builder(mContext)
                                                    .asCustom(new CustomNormalDialog(mContext,
                                                            "删除评论", "确定删除当前条评论吗?", "删除", new CustomNormalDialog.DialogListener() {
                                                        // Confirming passes the comment id to the fragment's
                                                        // requestLike, and cancelling does nothing.
                                                        @Override
                                                        public void confirm() {
                                                            (fragment).requestLike(item.getId());
                                                        }

                                                        @Override
                                                        public void cancel() {

                                                        }
                                                    }))
                                                    .show();
                                            break;
                                    }
                                }
                            })).show();
        } else {
            new XPopup
                    .Builder(mContext)
                    .a(menu).d(false)
                    .asCustom(new VerticalMenuOptionAttachDialog(mContext)
                            .setStringData(new String[]{"投诉"})
                            .setOnSelectListener(new VerticalMenuOptionAttachDialog.onItemSelectListener() {
                                @Override
                                public void onItemSelect(int position, String text) {
                                    switch (position) {
                                        // Report passes the text "Report successful!" to
                                        // ToastUtils.a, and this adapter sends no request.
                                        case 0:
                                            ToastUtils.a("投诉成功!");
                                            break;
                                    }
                                }
                            })).show();
        }
    }


    /**
     * Each bound view gets a new listener that captures the bean and the bind-time position, so
     * rebinding replaces the previous one.
     */
    private void bindClick(View view, CommentBean.DataBean item, int pos) {
        view.setOnClickListener(v -> {
            (fragment).openCommentDetail(item, pos);
        });
    }
}
