/*
 * Fills each reserved-game row by setting the progress-bar button with id pb_download to the fixed
 * label 预约. The bean is not read, and the row layout is whichever resource id the caller passes to
 * the constructor.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.ReservationGameBean;
import com.hf.gameApp.widget.MyMixTextProgressBar;

public class ReservationGameAdapter extends BaseQuickAdapter<ReservationGameBean,BaseViewHolder> {

    public ReservationGameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReservationGameBean item) {
        bindReservation(holder, item);
    }

    /**
     * Every row gets the same text, so a reused holder never shows another game's state.
     */
    protected void bindReservation(BaseViewHolder helper, ReservationGameBean bean) {
        MyMixTextProgressBar pb = helper.getView(R.id.pb_download);
        pb.setText("预约");
    }
}
