/*
 * Shows four identical strings in the bound list through an AttentionAdapter built on layout
 * item_attention; createPresenter returns null, so no presenter backs it.
 */
package com.hf.gameApp.ui.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.ui.community.adapter.AttentionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * "社区" tab of the community page: a list of placeholder rows.
 */
public class AttentionFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Public and filled in initView; it stays null before that runs, and the adapter is built on
     * this same list object.
     */
    public List<String> itemList;
    public AttentionAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_attention);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // super.initView runs first; rv is used right after, so it must already be bound by then.
        super.initView(savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        itemList = new ArrayList<>();
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        itemList.add("1");
        // The adapter gets the list itself, so later changes to itemList show after the adapter is
        // notified.
        adapter = new AttentionAdapter(R.layout.item_attention, itemList);
        rv.setAdapter(adapter);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        // No presenter is made for this fragment.
        return null;
    }
}
