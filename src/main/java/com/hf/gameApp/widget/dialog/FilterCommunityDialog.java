/*
 * Shows a bottom sheet of four community filters in a three-column grid and reports the picked
 * index and title to an OnSelectListener. The option list is rebuilt on every initPopupContent,
 * and updateSelect keeps exactly one entry marked as selected. The initial selection comes from
 * the shared static AppConstants.pendingCount, not from this dialog, so the caller must keep that
 * value in step with the last choice.
 */
package com.hf.gameApp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.FilterCommunityDialogAdapter;
import com.hf.gameApp.bean.FilterCommunityDialogBean;
import com.hf.gameApp.constants.AppConstants;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class FilterCommunityDialog extends BottomPopupView {

    Activity mActivity;
    Context mContext;
    private OnSelectListener mOnSelectListener;
    private List<FilterCommunityDialogBean> mList;

    private FilterCommunityDialogAdapter mFilterCommunityDialogAdapter;

    public FilterCommunityDialog(@NonNull Context mContext, OnSelectListener mOnSelectListener) {
        super(mContext);
        // The cast means only an Activity can be passed; other Contexts throw ClassCastException
        // here.
        mActivity=(Activity)mContext;
        this.mContext = mContext;
        this.mOnSelectListener = mOnSelectListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

        // Four fixed options, so positions run from 0 to 3; "全部" is listed first and marked
        // selected until updateSelect runs.
        mList = new ArrayList<>();

        mList.add(new FilterCommunityDialogBean("全部",true));
        mList.add(new FilterCommunityDialogBean("精华",false));
        mList.add(new FilterCommunityDialogBean("官方",false));
        mList.add(new FilterCommunityDialogBean("攻略",false));

        RecyclerView recycler_view = findViewById(R.id.recycler_view);

        mFilterCommunityDialogAdapter = new FilterCommunityDialogAdapter(mList);

        // With three columns the four entries take two rows, the fourth alone on the second.
        recycler_view.setLayoutManager(new GridLayoutManager(mContext,3));
        recycler_view.setAdapter(mFilterCommunityDialogAdapter);

        mFilterCommunityDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped entry before notifying the listener, so the grid already shows
                // the new choice when the callback runs.
                updateSelect(position);

                mOnSelectListener.onSelect(position,mList.get(position).getTitle());

                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Overrides the default first selection with the shared index; a value outside 0..3 leaves
        // all four entries unselected, e.g. pendingCount 5 matches no index in updateSelect.
        updateSelect(AppConstants.pendingCount);
    }



    /**
     * Sets the flag of the entry at position and clears the others, then redraws the whole grid;
     * position 2 gives false, false, true, false.
     */
    private void updateSelect(int position) {
        for (int i = 0; i < mList.size(); i++) {
            if (i == position) {
                mList.get(i).setSelect(true);
            } else {
                mList.get(i).setSelect(false);
            }
        }
        mFilterCommunityDialogAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.filter_community_dialog;
    }

    public interface OnSelectListener{
        void onSelect(int position,String text);
    }
}
