/*
 * Keeps a category selection in step with a vertical list as it scrolls. After each draw it reads
 * the tag of the first visible item from mDataList, and when that tag differs from mCurrentTag it
 * stores the tag and reports it with isTouch false. Adapter positions index mDataList directly, so
 * addData must add items in the same order as the adapter.
 */
package com.hf.gameApp.tools;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.hf.gameApp.entity.HomeClassifyBean;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 当item滑动的时候确保两个左侧图标和 header 滑动同步
 */
public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {
    private List<HomeClassifyBean> mDataList;
    private CheckListener mCheckListener;
    /**
     * Static, so every instance of this decoration shares the value, and setCurrentTag can align
     * it before a scroll is reported.
     */
    public static int mCurrentTag = 0;
    private final static String TAG = "ItemHeaderDecoration";

    public ItemHeaderDecoration() {
        mDataList = new ArrayList<>();

    }

    public void setCheckListener(CheckListener mCheckListener) {
        this.mCheckListener = mCheckListener;
    }

    public void addData(List<HomeClassifyBean> list) {
        mDataList.addAll(list);


    }

    /**
     * 清除tiem集合的数据
     */
    public void clean() {
        mDataList.clear();

    }

    public static void setCurrentTag(int mCurrentTag) {
        ItemHeaderDecoration.mCurrentTag = mCurrentTag;

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //得到当前可见的第一个item的位置
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int pos = linearLayoutManager.findFirstVisibleItemPosition();
            //刷新一下左侧条目所在的第几吧
            if (mDataList.size() <= 0 || mDataList.size() - 1 < pos || pos == -1) {

                // Reached for an empty list, for pos -1 when no item is visible, or for a pos past
                // the end of mDataList, e.g. pos 5 with 5 entries.
                KLog.i(TAG, "pos == " + pos + ",mDataList size is " + mDataList.size());
                return;
            }
            int tag = mDataList.get(pos).getTag();
            if (tag != mCurrentTag) {
                // The tag is updated only while the list can still scroll both down and up, so at
                // the very top or bottom edge no change is stored or reported.
                if (parent.canScrollVertically(1)) {//false 为滑动到顶部或者底部
                    //当数据≤屏幕的数据时候返回值为条目总数 <屏幕数, 不滑动
                    if (parent.canScrollVertically(-1)) {//false 为滑动到顶部或者底部


                        mCurrentTag = tag;

                        // No null test here, so setCheckListener must run before any tag change.
                        mCheckListener.check(mCurrentTag, false);
                    }
                }


            }
        }
    }


    public interface CheckListener {
        /**
         * 回调1  ：    当前选择的 item 的标签值
         */
        void check(int tag, boolean isTouch);
    }

}
