/*
 * Fragment that only inflates fragment_internal_test; it declares no views, listeners or loading
 * of its own, and createPresenter returns null.
 */
package com.hf.gameApp.ui.game.latest_game;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;

public class InternalTestFragment extends BaseFragment {
    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_internal_test);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
