/*
 * Shows a bottom sheet for replying to a comment: it displays the commenter's name, avatar and
 * comment text and returns the trimmed reply through OnRepeatCallback. All content comes from the
 * constructor, so it must be set before the popup is shown. The callback fires only for non-blank
 * input, after which the sheet closes.
 */
package com.hf.gameApp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.GlideUtil;
import com.hf.gameApp.widget.CircleImageView;
import com.lxj.xpopup.core.BottomPopupView;

public class CommentItemRepeatInputDialog extends BottomPopupView {
    private Activity mContext;
    private OnRepeatCallback mListener;
    private String name;
    private String userHeaderImage;
    private String commentContent;

    public CommentItemRepeatInputDialog(@NonNull Context context,String name, String userHeaderImage, String commentContent,OnRepeatCallback mListener) {
        super(context);
        this.mListener = mListener;
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here at construction.
        this.mContext=(Activity) context;

        this.name=name;
        this.userHeaderImage=userHeaderImage;
        this.commentContent=commentContent;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        CircleImageView civ_header = findViewById(R.id.civ_header);
        TextView tv_username = findViewById(R.id.tv_username);
        TextView tv_comment_content = findViewById(R.id.tv_comment_content);
        EditText edt_input = findViewById(R.id.edt_input);
        Button btn_send = findViewById(R.id.btn_send);

        // The hint and the name label both use the name from the constructor, so a null name shows
        // as "null" in the hint.
        edt_input.setHint("回复："+name);
        tv_username.setText(name);
        // A null or empty avatar URL falls back to the bundled app logo, so the image view is
        // never left unset.
        if (TextUtils.isEmpty(userHeaderImage)) {
            GlideUtil.showImage(R.mipmap.app_logo, civ_header);
        } else {
            GlideUtil.showImage(userHeaderImage, civ_header);
        }
        tv_comment_content.setText(commentContent);

        btn_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so a reply of only spaces counts as empty; in that case
                // the sheet stays open and ToastUtils.a is passed the message instead.
                if (!TextUtils.isEmpty(edt_input.getText().toString().trim())) {
                    mListener.callBack(edt_input.getText().toString().trim());
                    dismiss();
                } else {
                    ToastUtils.a("回复的内容不能为空!");
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_repeat_input_layout;
    }

    public interface OnRepeatCallback{
        void callBack(String content);
    }
}
