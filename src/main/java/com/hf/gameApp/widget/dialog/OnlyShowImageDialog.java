/*
 * A centered popup that shows one image loaded from a URL through GlideUtil. Tapping the image
 * calls the listener's onImageClick and then dismisses, while the close icon only dismisses.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.GlideUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class OnlyShowImageDialog extends CenterPopupView {

    private String imageUrl;
    /**
     * Must be non-null, because the image click handler calls it without a check.
     */
    private onClickListener mListener;

    public OnlyShowImageDialog(@NonNull Context context, String imageUrl, onClickListener listener) {
        super(context);
        this.imageUrl = imageUrl;
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView close = findViewById(R.id.iv_close);
        ImageView icon = findViewById(R.id.iv_content);
        GlideUtil.showImage(imageUrl, icon);
        icon.setOnClickListener(view -> {
            // The callback fires before dismiss, so it runs while the popup is still showing.
            mListener.onImageClick();
            dismiss();
        });
        close.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_only_show_image;
    }

    public interface onClickListener {
        void onImageClick();
    }
}
