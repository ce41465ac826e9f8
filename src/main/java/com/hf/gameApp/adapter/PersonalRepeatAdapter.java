/*
 * Binds reposted-post rows from the single layout given to the constructor. bindPersonalRepeat
 * styles the row container by position and loads the avatar. It then builds two HTML-styled lines:
 * the reposter's name in colored font before the repost note, and an @-prefixed colored receiver
 * name before the original content.
 */
package com.hf.gameApp.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.PersonalRepeatBean;
import com.hf.gameApp.widget.CircleImageView;

/**
 * 个人转发帖子
 */

public class PersonalRepeatAdapter extends BaseQuickAdapter<PersonalRepeatBean, BaseViewHolder> {

    public PersonalRepeatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalRepeatBean item) {
        this.bindPersonalRepeat(helper, item);
    }

    /**
     * 绑定数据
     *
     * @param helper             BaseViewHolder
     * @param personalRepeatBean PersonalRepeatBean
     */
    protected void bindPersonalRepeat(BaseViewHolder helper, PersonalRepeatBean personalRepeatBean) {
        View container_ll = helper.getView(R.id.content_ll);
        // Only adapter position 0 gets the alternate background. The else branch must reset every
        // other row, because recycled holders keep the drawable from whatever row they last
        // showed.
        if (helper.getAdapterPosition() == 0) {
            container_ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_white_personal_repeat2));
        } else {
            container_ll.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_white_personal_repeat));
        }

        //头像
        Glide.with(mContext).load(personalRepeatBean.getIconUrl()).into((CircleImageView) helper.getView(R.id.title_iv));
        //用户名
        helper.setText(R.id.name_tv, personalRepeatBean.getUsername());
        // The description slot shows the repost time here, not a text description.
        helper.setText(R.id.desc_tv, personalRepeatBean.getTime());
        //转发说明
        TextView repeat_desc_tv = helper.getView(R.id.repeat_desc_tv);
        String repeatDesc = "<font color=\"#14BAC8\">" + personalRepeatBean.getRepeatPeopleName() + "</font> " + personalRepeatBean.getRepeatDesc();
        // Html.fromHtml turns the font tag into styled spans, so the name renders colored and the
        // note plain; for example, name A and note B give "A B" with only A colored.
        repeat_desc_tv.setText(Html.fromHtml(repeatDesc));
        helper.setText(R.id.article_title_tv, personalRepeatBean.getTitle());
        //被转人名
        TextView article_content_tv = helper.getView(R.id.article_content_tv);
        String repeatReceiverName = "<font color=\"#14BAC8\">@" + personalRepeatBean.getReceiverName() + "</font> ";
        String content = repeatReceiverName + personalRepeatBean.getContent();
        article_content_tv.setText(Html.fromHtml(content));
        //喜欢
        helper.setText(R.id.like_size_tv, personalRepeatBean.getLikeSize()+"");
        //信息
        helper.setText(R.id.msg_size_tv, personalRepeatBean.getMsgSize()+"");
    }
}
