/*
 * Binds notification rows for one of four categories, chosen by the type string fixed at
 * construction: "1" plain notices, "2" replies, "3" reactions and "4" follows. Each branch fills
 * its own set of view ids, so the layoutId passed in must contain the ids that type's branch uses.
 * Reply and reaction rows open the sender's PersonalCenterActivity from the avatar or name, open
 * CommentDetailActivity from the row, and log each tap through HfUploader. Follow rows open the
 * profile from the row and hand the follow buttons to the host's child-click listener.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.game.game_detail.CommentDetailActivity;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CircleImageView;

import java.util.List;

public class NoticeAdapterV2 extends BaseQuickAdapter<NoticeBeanV2.NoticeMsgBean, BaseViewHolder> {

    private Context context;
    /**
     * Compared with "1" to "4" on every bind; a null or unrecognised value leaves rows unbound.
     */
    private String type;

    public NoticeAdapterV2(int layoutId, @Nullable List<NoticeBeanV2.NoticeMsgBean> data, Context context,
                           String type) {
        super(layoutId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBeanV2.NoticeMsgBean bean) {
        if ("1".equals(type)) {
            CircleImageView iconView = holder.getView(R.id.iv_gameIcon);
            holder.setText(R.id.tv_gameName, bean.getNews_title());
            holder.setText(R.id.tv_gameDeco, bean.getSecond_title());
            holder.setText(R.id.tv_time, bean.getPublish_date());
            View view_circle = holder.getView(R.id.iv_cicle);
            // Here read is a string: "1" hides the unread dot and any other value shows it.
            // getRead() must be non-null because equals is called on it.
            if (bean.getRead().equals("1")) {
                view_circle.setVisibility(View.GONE);
            } else {
                view_circle.setVisibility(View.VISIBLE);
            }
            LinearLayout ll_all = holder.getView(R.id.ll_all);
            Glide.with(context).load(bean.getNotice_logo())
                    .apply(RoundedCornersUtils.roundingRadius(10))
                    .into(iconView);
            // Row taps reach the host through BaseQuickAdapter's child-click listener rather than
            // a listener set here.
            holder.addOnClickListener(R.id.ll_all);
        } else if ("2".equals(type)) {
            CircleImageView iconView = holder.getView(R.id.iv_gameIcon);
            Glide.with(context).load(bean.getNotice_logo())
                    .apply(RoundedCornersUtils.roundingRadius(10))
                    .into(iconView);
            holder.setText(R.id.tv_name, bean.getUserName());
            holder.setText(R.id.tv_reply, bean.getNews_title());
            holder.setText(R.id.tv_gameDeco, bean.getSecond_title());
            holder.setText(R.id.tv_time, bean.getPublish_date());
            // Avatar and name taps do the same thing: both open the sender's profile with uid
            // passed as a string.
            holder.getView(R.id.iv_gameIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", String.valueOf(bean.getUserId()));
                    ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
                    // Logged under "通知中心" (notification center) and category 2 "回复" (reply). The
                    // fifth argument is 2 for avatar or name taps and 1 for the row tap, and the
                    // last argument is the user id here against the comment id for the row.
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 2, "回复", 2
                            , bean.getId(), bean.getUserId()));
                }
            });
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", String.valueOf(bean.getUserId()));
                    ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 2, "回复", 2
                            , bean.getId(), bean.getUserId()));
                }
            });
            holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // ext, extId and userId must hold decimal integers, since Integer.parseInt
                    // throws NumberFormatException otherwise and the activity then never starts.
                    // Unlike the profile taps, uid is stored as an int here.
                    bundle.putInt("game_id", Integer.parseInt(bean.getExt()));
                    bundle.putInt("id", Integer.parseInt(bean.getExtId()));
                    bundle.putInt("uid", Integer.parseInt(bean.getUserId()));
                    // Reply rows and reaction rows both pass formPageType 1 to the detail screen.
                    bundle.putInt("formPageType", 1);
                    ActivityUtils.startActivity(bundle, CommentDetailActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 2, "回复", 1
                            , bean.getId(), bean.getExtId()));
                }
            });
        } else if ("3".equals(type)) {
            // Reactions ("表态") bind like replies but set no publish time, and their logs carry
            // category 3; the taps open the same screens.
            CircleImageView iconView = holder.getView(R.id.iv_gameIcon);
            Glide.with(context).load(bean.getNotice_logo())
                    .apply(RoundedCornersUtils.roundingRadius(10))
                    .into(iconView);
            holder.setText(R.id.tv_name, bean.getUserName());
            holder.setText(R.id.tv_reply, bean.getNews_title());
            holder.setText(R.id.tv_gameDeco, bean.getSecond_title());
            holder.getView(R.id.iv_gameIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", String.valueOf(bean.getUserId()));
                    ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 3, "表态", 2
                            , bean.getId(), bean.getUserId()));
                }
            });
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", String.valueOf(bean.getUserId()));
                    ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 3, "表态", 2
                            , bean.getId(), bean.getUserId()));
                }
            });
            holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("game_id", Integer.parseInt(bean.getExt()));
                    bundle.putInt("id", Integer.parseInt(bean.getExtId()));
                    bundle.putInt("uid", Integer.parseInt(bean.getUserId()));
                    bundle.putInt("formPageType", 1);
                    ActivityUtils.startActivity(bundle, CommentDetailActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 3, "表态", 1
                            , bean.getId(), bean.getExtId()));
                }
            });
        } else if ("4".equals(type)) {
            // In follow rows, read encodes the follow state: "1" shows the mutual-follow icon, "2"
            // shows "已关注" (followed) and "3" shows "关注" (follow). Any other value changes neither
            // view, so a recycled row keeps the state of the row it last showed.
            CircleImageView iconView = holder.getView(R.id.iv_gameIcon);
            Glide.with(context).load(bean.getNotice_logo())
                    .apply(RoundedCornersUtils.roundingRadius(10))
                    .into(iconView);
            holder.setText(R.id.tv_name, bean.getUserName());
            holder.setText(R.id.tv_time, bean.getPublish_date());
            TextView tv_focus = holder.getView(R.id.tv_focus);
            ImageView iv_mutual = holder.getView(R.id.iv_mutual);
            tv_focus.setTag(String.valueOf(bean.getCreateTime()));
            if (tv_focus.getTag().equals(String.valueOf(bean.getCreateTime()))) {
                if ("1".equals(bean.getRead())) {
                    tv_focus.setVisibility(View.GONE);
                    iv_mutual.setVisibility(View.VISIBLE);
                } else if ("2".equals(bean.getRead())) {
                    tv_focus.setVisibility(View.VISIBLE);
                    tv_focus.setText("已关注");
                    iv_mutual.setVisibility(View.GONE);
                } else if ("3".equals(bean.getRead())) {
                    tv_focus.setVisibility(View.VISIBLE);
                    tv_focus.setText("关注");
                    iv_mutual.setVisibility(View.GONE);
                }
            }
            // Only the whole row opens the profile in this branch; the avatar and name get no
            // listeners of their own.
            holder.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", String.valueOf(bean.getUserId()));
                    ActivityUtils.startActivity(bundle, PersonalCenterActivity.class);
                    HfUploader.addUplaodInfo(new UploadInfo(31, "通知中心", 4, "关注", 2
                            , bean.getId(), bean.getUserId()));
                }
            });
            // Taps on tv_focus and iv_mutual are delivered to the host's item-child click
            // listener; nothing in this adapter changes the follow state.
            holder.addOnClickListener(R.id.tv_focus);
            holder.addOnClickListener(R.id.iv_mutual);
        }
    }
}
