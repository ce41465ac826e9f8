package com.hf.gameApp.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hf.gameApp.widget.dialog.VerticalMenuOptionAttachDialog;

/**
 * 评论筛选：0 全部，1 同机型，2-6 为一星到五星
 */
public class CommentFilterAttachPopupView extends VerticalMenuOptionAttachDialog {
    private onClickListener listener;

    public CommentFilterAttachPopupView(@NonNull Context context, onClickListener listener) {
        super(context);
        this.listener = listener;
        setStringData(new String[]{"全部", "同机型", "1", "2", "3", "4", "5"});
        setOnSelectListener(listener::onSelect);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    public interface onClickListener {
        void onSelect(int position, String title);

        void dismiss();
    }
}
