package com.hf.gameApp.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.hf.gameApp.widget.dialog.VerticalMenuOptionAttachDialog;

/**
 * 评论排序：1 最热，2 最新
 */
public class CommentHotOrNewAttachPopupView extends VerticalMenuOptionAttachDialog {
    private onClickListener listener;

    public CommentHotOrNewAttachPopupView(@NonNull Context context, onClickListener listener) {
        super(context);
        this.listener = listener;
        setStringData(new String[]{"最热", "最新"});
        setOnSelectListener((position, text) -> listener.onSelect(position + 1, text));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        listener.dismiss();
    }

    public interface onClickListener {
        void onSelect(int position, String text);

        void dismiss();
    }
}
