/*
 * Binds each OpenService's server name and opening time into one row with no tap targets; the time
 * is shown as the entity holds it.
 */
package com.hf.gameApp.adapter;

import android.content.Context;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.OpenService;

import java.util.List;

/**
 * The servers of one game: name and opening time.
 */
public class OpenServiceAdapter extends BaseRecyclerAdapter<OpenService> {

    public OpenServiceAdapter(Context context, List<OpenService> services) {
        super(context, services);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_open_service;
    }

    @Override
    protected void convert(ViewHolder holder, OpenService service, int position) {
        holder.setText(R.id.txtServerName, service.getServerName()).setText(R.id.txtOpenTime, service.getOpenTime());
    }
}
