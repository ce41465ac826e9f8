/*
 * Shows a list of image addresses, one per row, each loaded by Glide into the row's icon view,
 * center-cropped and then given rounded corners. convert delegates to loadIcon, which a subclass
 * can override.
 */
package com.hf.gameApp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;

import java.util.List;

public class GameInfoReAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public GameInfoReAdapter(@Nullable List<String> data) {
        super(R.layout.item_game_info,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loadIcon(helper, item);
    }

    protected void loadIcon(BaseViewHolder helper, String icon) {
        ImageView iv_imgicon = helper.getView(R.id.iv_imgicon);
        // A fresh options object is built per bind, and the transformations run in order, so the
        // image is cropped to fill the view before the 10-pixel corner rounding is applied.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new
                RoundedCorners(10)));
        Glide.with(mContext).load(icon).apply(requestOptions).into(iv_imgicon);
    }
}
