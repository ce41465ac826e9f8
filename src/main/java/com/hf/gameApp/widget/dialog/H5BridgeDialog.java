/*
 * A plain Android Dialog that inflates the dialog_h5_bridge layout once, inside the constructor,
 * and makes the inflated root available so callers can find and wire its child views.
 */
package com.hf.gameApp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hf.gameApp.R;

public class H5BridgeDialog extends Dialog {

    private final Context mContext;
    private View view;

    public View getView() {
        return view;
    }

    public H5BridgeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout_* attributes are ignored and
        // setContentView sizes it instead.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_h5_bridge, null);
        setContentView(view);
    }

}
