/*
 * Shows a popup attached to a comment item with reply, like and share actions, and reports the
 * chosen action to an ItemClickListener. The like state starts from the constructor's isChecked
 * and is toggled inside the dialog, so the caller learns the new state from the callback. Every
 * action dismisses the popup after the callback has run.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.utils.LogUtils;
import com.lxj.xpopup.core.AttachPopupView;

public class CommentItemOperationDialog extends AttachPopupView implements View.OnClickListener{
    private ItemClickListener selectListener;
    /**
     * Like state for this instance; it survives between showings, so reusing one instance keeps
     * toggling from its last value.
     */
    private boolean isChecked=false;
    public CommentItemOperationDialog(@NonNull Context context, boolean isChecked, ItemClickListener selectListener) {
        super(context);

        this.selectListener = selectListener;
        this.isChecked=isChecked;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initPopupContent() {
        super.initPopupContent();

        // Elevation is set to zero so the attached container casts no shadow; setElevation needs
        // API 21, hence the RequiresApi annotation.
        attachPopupContainer.setElevation(0);

        TextView tv_repeat = findViewById(R.id.tv_repeat);
        TextView tv_praise = findViewById(R.id.tv_praise);
        TextView tv_share = findViewById(R.id.tv_share);

        tv_repeat.setOnClickListener(this);
        tv_praise.setOnClickListener(this);
        tv_share.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each action reports a fixed position: reply 0, like 1, share 2; only the like case
        // reports a meaningful flag, the others always pass false.
        switch (view.getId()){
            case R.id.tv_repeat:
                selectListener.onSelect(0,"回复",false);
                dismiss();
                break;
            case R.id.tv_praise:
                // Flips the stored state before reporting it, e.g. constructed with false, the
                // first tap reports true and a second tap on the same instance reports false.
                if(!isChecked)
                    isChecked=true;
                else
                    isChecked=false;

                selectListener.onSelect(1,"赞",isChecked);
                LogUtils.i("talronix isChecked "+ isChecked);
                dismiss();
                break;
            case R.id.tv_share:
                selectListener.onSelect(2,"分享",false);
                dismiss();
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.comment_item_operation_dialog;
    }

    public interface ItemClickListener{
        void onSelect(int position,String text,boolean isChecked);
    }
}
