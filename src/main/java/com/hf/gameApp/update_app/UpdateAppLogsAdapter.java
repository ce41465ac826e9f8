/*
 * Binds each update-log string into the R.id.logs text view of one list row; convert delegates to
 * the protected convertLog so a subclass can change how a row is filled.
 */
package com.hf.gameApp.update_app;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;

import java.util.List;

public class UpdateAppLogsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertLog(helper,item);
    }

    UpdateAppLogsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    protected void convertLog(BaseViewHolder helper, String item) {
        helper.setText(R.id.logs,item);
    }

}
