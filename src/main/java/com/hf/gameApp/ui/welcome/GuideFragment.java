/*
 * newInstance packs the image resource and index into the fragment's arguments. onCreateView reads
 * the image back into an ImageView made in code, with no layout file.
 */
package com.hf.gameApp.ui.welcome;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page of the welcome guide: its image over the whole page.
 */
public class GuideFragment extends Fragment {
    private static final String KEY_IMAGE = "image";
    private static final String KEY_INDEX = "index";

    public static GuideFragment newInstance(int imageRes, int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMAGE, imageRes);
        args.putInt(KEY_INDEX, index);
        // The values go into arguments rather than fields, so they survive when the system
        // recreates the fragment through its no-argument constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and keeps the image's proportions, cropping whatever
        // overflows.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Works only for instances made by newInstance; a fragment built directly has no
        // arguments, and this throws.
        image.setImageResource(getArguments().getInt(KEY_IMAGE));
        return image;
    }
}
