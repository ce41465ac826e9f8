/*
 * Shows a centred dialog with the text and images of one feedback entry. The entry must be handed
 * over through setData before the popup is built, because initPopupContent reads it without a null
 * check. The image view is filled only when the entry has at least one image.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.widget.FeedbackDetailImageView;
import com.lxj.xpopup.core.CenterPopupView;

public class FeedBackDetailDialog extends CenterPopupView {
    private MyFeedBackBean.DataBean mDataBean;
    private Context context;
    private String start;
    private String end;
    private String uid;
    
    public FeedBackDetailDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Returns this so that construction and setData can be chained before the dialog is shown.
     */
    public FeedBackDetailDialog setData(MyFeedBackBean.DataBean mDataBean) {
        this.mDataBean = mDataBean;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_feed_back_detail;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tv_desc_dialog = findViewById(R.id.tv_desc_dialog);
        FeedbackDetailImageView feedback_image = findViewById(R.id.feedback_image);
        tv_desc_dialog.setText(mDataBean.getContent());
        ImageView iv_close=findViewById(R.id.iv_close);

        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        // A null or empty image list is skipped, so the image view keeps whatever state its layout
        // gives it.
        if(null!=mDataBean.getFeedback_image_list()&&mDataBean.getFeedback_image_list().size()!=0){
            feedback_image.initImageData(mDataBean.getFeedback_image_list());
        }
    
    }
}
