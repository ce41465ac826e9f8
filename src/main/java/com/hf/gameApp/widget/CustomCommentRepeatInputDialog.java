package com.hf.gameApp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.utils.GlideUtil;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 评论列表里回复评论的输入框：上方是被回复的用户、头像和评论内容
 */
public class CustomCommentRepeatInputDialog extends BottomPopupView {
    private String name;
    private String userHeaderImage;
    private String commentContent;
    private OnSendListener listener;

    public CustomCommentRepeatInputDialog(@NonNull Context context, String name, String userHeaderImage, String commentContent, OnSendListener listener) {
        super(context);
        this.name = name;
        this.userHeaderImage = userHeaderImage;
        this.commentContent = commentContent;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_repeat_input_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        CircleImageView civHeader = findViewById(R.id.civ_header);
        TextView tvUsername = findViewById(R.id.tv_username);
        TextView tvCommentContent = findViewById(R.id.tv_comment_content);
        EditText edtInput = findViewById(R.id.edt_input);
        Button btnSend = findViewById(R.id.btn_send);

        edtInput.setHint("回复：" + name);
        tvUsername.setText(name);
        if (TextUtils.isEmpty(userHeaderImage)) {
            GlideUtil.showImage(R.mipmap.app_logo, civHeader);
        } else {
            GlideUtil.showImage(userHeaderImage, civHeader);
        }
        tvCommentContent.setText(commentContent);
        btnSend.setOnClickListener(v -> {
            String content = edtInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.a("回复的内容不能为空!");
                return;
            }
            listener.onSend(content);
            dismiss();
        });
    }

    public interface OnSendListener {
        void onSend(String content);
    }
}
