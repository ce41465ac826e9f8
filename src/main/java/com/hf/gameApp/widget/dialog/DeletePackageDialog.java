/*
 * Shows a popup attached to a view with one delete entry, and reports both the delete tap and
 * every dismiss() call to a setClick callback. A delete tap therefore reaches the callback twice
 * in order: setclick, then dismiss.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.hf.gameApp.R;
import com.lxj.xpopup.core.AttachPopupView;

public class DeletePackageDialog extends AttachPopupView {
    private setClick click;

    public DeletePackageDialog(@NonNull Context context, setClick click) {
        super(context);
        this.click = click;
    }

    /**
     * Holds the delete entry; the lookup uses the id tv_delete even though the view is a
     * RelativeLayout.
     */
    RelativeLayout deleteLayout;
    @Override
    public void initPopupContent() {
        super.initPopupContent();
        deleteLayout = findViewById(R.id.tv_delete);

        deleteLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                click.setclick();
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        click.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_package;
    }

    public interface setClick{
        void setclick();
        void dismiss();
    }

}
