/*
 * Binds a user's own posts into a multi-type list. The constructor maps item type 0 to the default
 * layout, 1 to the picture layout and 2 to the video layout, and the base adapter picks each row's
 * layout from the bean's item type. convert hands every row to bindPersonalPost, which fills the
 * text and avatar views shared by all types and then does type-specific work, where only the
 * picture type loads an extra image.
 */
package com.hf.gameApp.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.base.PersonalPostBean;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.CircleImageView;
import com.hf.gameApp.widget.RoundedCornersTransformation;

import java.util.List;

/**
 * 个人发布帖子
 */

public class PersonalPostAdapter extends BaseMultiItemQuickAdapter<PersonalPostBean, BaseViewHolder> {

    public PersonalPostAdapter(List<PersonalPostBean> data) {
        super(data);
        //默认样式
        addItemType(0, R.layout.item_personal_post_default);
        //图片
        addItemType(1, R.layout.item_personal_post_picture);
        //视频
        addItemType(2, R.layout.item_personal_post_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalPostBean item) {
        this.bindPersonalPost(helper, item);
    }

    /**
     * 绑定数据
     *
     * @param helper      BaseViewHolder
     * @param personalPostBean PersonalPostBean
     */
    protected void bindPersonalPost(BaseViewHolder helper, PersonalPostBean personalPostBean) {
        //账号
        helper.setText(R.id.name_tv, personalPostBean.getUserName());
        //说明
        helper.setText(R.id.desc_tv, personalPostBean.getPostDesc());
        //标题
        helper.setText(R.id.title_tv, personalPostBean.getTitle());
        //内容
        helper.setText(R.id.content_tv, personalPostBean.getContent());
        //喜欢
        helper.setText(R.id.like_size_tv, personalPostBean.getLikeSize()+"");
        //信息
        helper.setText(R.id.msg_size_tv, personalPostBean.getMsgSize()+"");

        // The avatar view is cast to CircleImageView, so all three layouts must declare title_iv
        // as that widget, or binding throws a ClassCastException.
        Glide.with(mContext).load(personalPostBean.getIconUrl()).into((CircleImageView) helper.getView(R.id.title_iv));

        switch (personalPostBean.getItemType()) {
            case 1:
                //圆角矩形
                ImageView picture_iv = helper.getView(R.id.picture_iv);
                // Type 1 rows load the picture with radius 10 rounding on the top corners only;
                // types 0, 2 and any other value fall to the default branch and bind nothing more.
                Glide.with(mContext)
                        .load(personalPostBean.getPictureUrl())
                        .apply(RoundedCornersUtils.roundingRadius(10, RoundedCornersTransformation.CornerType.TOP))
                        .into(picture_iv);
                break;
            default:
                break;
        }
    }
}
