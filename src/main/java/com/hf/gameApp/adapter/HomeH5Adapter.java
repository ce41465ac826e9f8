/*
 * Binds home-page H5 game cards: a rounded advert picture, the game icon, name, description, a
 * discount badge and up to three tag labels. A single RequestOptions object is built per bind and
 * used for both image loads. bindDiscount shows the badge only when the discount chosen by isFirst
 * lies in 0 to 99, and hides it otherwise. Tags fill the blue, red and yellow labels in list
 * order.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.HomeH5Bean;

import java.util.List;

public class HomeH5Adapter extends BaseQuickAdapter<HomeH5Bean.DataBean, BaseViewHolder> {
    protected HomeH5Adapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeH5Bean.DataBean item) {
        bindH5Item(holder, item);
    }

    protected void bindH5Item(BaseViewHolder helper, HomeH5Bean.DataBean item) {
        ImageView iv_imgicon = helper.getView(R.id.iv_imgicon);
        RequestOptions requestOptions = new RequestOptions();
        // Crop first and then round 8-pixel corners, so the corners are cut from the image that
        // already fills the view.
        requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new
                RoundedCorners(8)));
        Glide.with(mContext).load(item.getAdvPic()).apply(requestOptions).into(iv_imgicon);

        ImageView iv_imggameicon = helper.getView(R.id.iv_imggameicon);
        Glide.with(mContext).load(item.getGameIcon()).apply(requestOptions.centerCrop()).into(iv_imggameicon);

        helper.setText(R.id.tv_txtgametitle, item.getGameName());
        TextView tv_txtgamediscount = helper.getView(R.id.tv_txtgamediscount);
        // Runs on every bind, so the badge's visibility and text are reset for recycled rows.
        bindDiscount(helper, item, mContext);
        helper.setText(R.id.tv_txtgamedescribe, item.getGameDesc());

        List<String> tags = item.getGameTagNameList();

        // All tag labels are hidden first, then one is shown per tag. Tags past the third are
        // ignored.
        TextView tv_blue_label = helper.getView(R.id.tv_blue_label);
        TextView tv_red_label = helper.getView(R.id.tv_red_label);
        TextView tv_yellow_label = helper.getView(R.id.tv_yellow_label);
        tv_blue_label.setVisibility(View.GONE);
        tv_red_label.setVisibility(View.GONE);
        tv_yellow_label.setVisibility(View.GONE);
        // A null or empty tag list leaves all three labels hidden.
        if (tags != null) {
            if (tags != null) {
                // The index picks the label, 0 blue, 1 red and 2 yellow, so for the tags ["A",
                // "B"] the yellow label stays hidden.
                for (int i = 0; i < tags.size(); i++) {
                    if (i == 0) {
                        tv_blue_label.setVisibility(View.VISIBLE);
                        tv_blue_label.setText(tags.get(i));
                    } else if (i == 1) {
                        tv_red_label.setVisibility(View.VISIBLE);
                        tv_red_label.setText(tags.get(i));
                    } else if (i == 2) {
                        tv_yellow_label.setVisibility(View.VISIBLE);
                        tv_yellow_label.setText(tags.get(i));
                    }
                }
            }
        }
    }

    /**
     * Unlike the home game adapter, there is no fallback text: a discount out of range hides the
     * badge. Each branch sets visibility, so a recycled row keeps no stale badge.
     */
    private void bindDiscount(BaseViewHolder helper, HomeH5Bean.DataBean item, Context context) {
        TextView tv_txtgamediscount = helper.getView(R.id.tv_txtgamediscount);
        //根据isFirst判断取首次折扣还是后续折扣
        if (item.isIsFirst() && item.getFirstDiscount() >= 0 && item.getFirstDiscount() < 100) {
            tv_txtgamediscount.setVisibility(View.VISIBLE);
            // The suffix is 折 without 起, so 75 renders as 7.5折.
            helper.setText(R.id.tv_txtgamediscount, item.getFirstDiscount() / 10f + "折");
            // -1 is opaque white as an ARGB int.
            helper.setTextColor(R.id.tv_txtgamediscount, -1);
        } else if (!item.isIsFirst() && item.getNextDiscount() >= 0 && item.getNextDiscount() < 100) {
            tv_txtgamediscount.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_txtgamediscount, item.getNextDiscount() / 10f + "折");
            helper.setTextColor(R.id.tv_txtgamediscount, -1);
        } else {
            tv_txtgamediscount.setVisibility(View.GONE);
        }
    }
}
