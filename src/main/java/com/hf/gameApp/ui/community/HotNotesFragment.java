/*
 * Same structure as AttentionFragment but bound to fragment_hot_notes: four identical strings go
 * to a HotNotesAdapter using layout item_hot_notes, and no presenter is created.
 */
package com.hf.gameApp.ui.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.ui.community.adapter.HotNotesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "热帖" tab of the community page: a list of placeholder rows.
 */
public class HotNotesFragment extends BaseFragment {
    @BindView(R.id.appointment_list)
    RecyclerView appointmentList;
    /**
     * Public and null until initView runs; the adapter shares this same list object.
     */
    public List<String> itemList;
    public HotNotesAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_hot_notes);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView runs before appointmentList is used, so the list must already be bound by
        // then.
        super.initView(savedInstanceState);
        appointmentList.setLayoutManager(new LinearLayoutManager(mActivity));
        itemList = new ArrayList<>();
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        // Changes to itemList reach the rows only once the adapter is told of them.
        adapter = new HotNotesAdapter(R.layout.item_hot_notes, itemList);
        appointmentList.setAdapter(adapter);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // No presenter is made for this fragment.
        return null;
    }
}
