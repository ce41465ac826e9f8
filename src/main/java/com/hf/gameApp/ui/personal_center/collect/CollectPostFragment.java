/*
 * Shows the collected-posts layout, with no presenter and no behaviour of its own.
 */
package com.hf.gameApp.ui.personal_center.collect;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;

public class CollectPostFragment extends BaseFragment {
    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_collect_post);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
