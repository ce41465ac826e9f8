/*
 * An attached popup that lists strings vertically in a RecyclerView; tapping a row reports its
 * position and text to an optional listener and then dismisses. Callers configure it with the
 * chained setters setStringData and setOnSelectListener, and the data must be set before
 * initPopupContent runs, because that method reads the array.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.VerticalMenuOptionAttachDialogAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.Arrays;

/**
 * @description: 竖向菜单选项附着Dialog
 */
public class VerticalMenuOptionAttachDialog extends AttachPopupView {

    private Context mContext;
    /**
     * initPopupContent passes this to Arrays.asList with no check, so setStringData must be called
     * before the popup is shown.
     */
    String[] data;
    private onItemSelectListener mListener;

    public VerticalMenuOptionAttachDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        VerticalMenuOptionAttachDialogAdapter adapter = new VerticalMenuOptionAttachDialogAdapter(new VerticalMenuOptionAttachDialogAdapter.OnItemClickListener() {
            @Override
            public void itemClick(View v, int position) {
                // The listener is optional; a tap still dismisses the popup without it.
                if (mListener != null) {
                    // The position indexes the array being shown, so position 1 of
                    // {"Edit","Delete"} yields "Delete".
                    mListener.onItemSelect(position, data[position]);
                }
                dismiss();
            }
        });
        adapter.setNewData(Arrays.asList(data));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so calls can be chained, as in new
     * VerticalMenuOptionAttachDialog(ctx).setStringData(items).setOnSelectListener(l).
     */
    public VerticalMenuOptionAttachDialog setOnSelectListener(onItemSelectListener listener) {
        this.mListener = listener;
        return this;
    }

    public VerticalMenuOptionAttachDialog setStringData(String[] data) {
        this.data = data;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.vertocal_menu_option_attach_dialog;
    }

    public interface onItemSelectListener {
        void onItemSelect(int position, String text);
    }

}
