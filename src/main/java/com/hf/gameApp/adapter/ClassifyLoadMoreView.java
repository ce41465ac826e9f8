/*
 * Maps the library's loading, failed and ended states to views by id inside
 * view_classify_load_more, so all three ids must exist in that layout.
 */
package com.hf.gameApp.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.hf.gameApp.R;

/**
 * The load-more row of the version-2 lists.
 */
public class ClassifyLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_classify_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
