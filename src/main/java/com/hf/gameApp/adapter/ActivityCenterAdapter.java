/*
 * Binds each activity-center item to a list row. It loads a rounded banner, shows the title and a
 * start-to-end range, and, when an end time exists, labels the detail button as ended or as
 * details. That label comes from isEnded, which compares the current time with the end time at
 * minute precision. The whole row is registered as a child-click target, so the screen that owns
 * the adapter handles taps through its item-child listener.
 */
package com.hf.gameApp.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.ActivityCenterBean;
import com.hf.gameApp.utils.RoundedCornersUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityCenterAdapter extends BaseQuickAdapter {

    /**
     * Holds the detail label of the most recently bound row; bindItem reassigns it on every call
     * before using it.
     */
    TextView detailView;

    public ActivityCenterAdapter() {
        super(R.layout.item_acitvity_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (ActivityCenterBean.DataBean) item);
    }

    protected void bindItem(final BaseViewHolder helper, ActivityCenterBean.DataBean bean) {
        // Keeps this holder from being recycled while the flag stays false.
        helper.setIsRecyclable(false);

        ImageView imageView = helper.getView(R.id.item_event_iv);
        Glide.with(mContext).load(bean.getCdnIndexPic()).apply(RoundedCornersUtils.roundingRadius(5)).into(imageView);
        helper.setText(R.id.item_event_topic_tv, bean.getNewsTitle());
        String showTag = bean.getIsShow();
        String startTime = bean.getStartTime();
        String endTime = bean.getEndTime();
        // Only the text before the first space is shown, so a value that carries a time of day
        // shows just its date part; empty values and values without a space pass through
        // unchanged.
        if (!TextUtils.isEmpty(startTime) && startTime.contains(" ")) {
            startTime = startTime.split(" ")[0];
        }
        if (!TextUtils.isEmpty(endTime) && endTime.contains(" ")) {
            endTime = endTime.split(" ")[0];
        }
        helper.setText(R.id.item_event_time_tv, startTime + "  至  " + endTime);
        detailView = helper.getView(R.id.item_event_detail_tv);

        // The current time is formatted with the same pattern that isEnded parses, so both sides
        // compare at minute precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date now = new Date(System.currentTimeMillis());
        Log.e("time", format.format(now));


        //是否已过期

        if (!TextUtils.isEmpty(bean.getEndTime())) {
            // When the end time is empty, this bind leaves the label's text, colour and background
            // unchanged.
            boolean isEnded = isEnded(format.format(now), bean.getEndTime());
            if (isEnded) {
                detailView.setText("已结束");
                detailView.setTextColor(mContext.getResources().getColor(R.color.white));
                detailView.setBackgroundResource(R.drawable.item_activity_center_finish_bg);
            } else {
                detailView.setText("详情");
                detailView.setTextColor(mContext.getResources().getColor(R.color.green_title));

                detailView.setBackgroundResource(R.drawable.item_activity_center_detail_bg);

            }
        }


        helper.addOnClickListener(R.id.event_item);

    }


    /**
     * Returns true only when nowTime is strictly later than endTime, after both are parsed as
     * yyyy-MM-dd HH:mm. Equal minutes give a difference of 0 ms, which is not greater than 0, so
     * the activity still counts as running.
     */
    public static boolean isEnded(String nowTime, String endTime) {
        boolean endTag = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date sTime = null;
        java.util.Date eTime = null;
        try {
            sTime = format.parse(nowTime);
            eTime = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // a time that cannot be parsed counts as not ended
        if (sTime == null || eTime == null) {
            return false;
        }
        //用时间戳和毫秒数来计时
        if (sTime.getTime() - eTime.getTime() > 0) {
            //已结束
            endTag = true;
        } else {
            endTag = false;
        }
        return endTag;
    }
}
