/*
 * Binds each Picture to the one row layout, loading its URL into imgPicture through the holder's
 * network image call, so every row looks the same whatever its item type.
 */
package com.hf.gameApp.adapter;

import android.content.Context;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.Picture;

import java.util.List;

/**
 * The screenshots of a game in a row.
 */
public class PictureAdapter extends BaseRecyclerAdapter<Picture> {

    public PictureAdapter(Context context, List<Picture> pictures) {
        super(context, pictures);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_picture;
    }

    @Override
    protected void convert(ViewHolder holder, Picture picture, int position) {
        holder.setImageUrl(R.id.imgPicture, picture.getUrl());
    }
}
