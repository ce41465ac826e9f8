/*
 * Hosts the community tab of a game's detail screen. It has a filter dialog and a "repeat time"
 * popup that write the user's choice back into the views, and the filter choice also goes into the
 * global AppConstants.pendingCount. Views are bound in onCreateView and released in onDestroyView
 * through the saved Unbinder. Clicks reach onViewClicked through the generated binding class.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.bd;
import com.hf.gameApp.R;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.widget.dialog.FilterCommunityDialog;
import com.hf.gameApp.widget.dialog.FilterCommunityTypePopupView;
import com.lxj.xpopup.XPopup;

public class GameDetailCommunityFragment extends BaseFragment {

    @BindView(R.id.cb_repeat_time)
    CheckBox mCbRepeatTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_filter_community)
    TextView mTvFilterCommunity;

    Unbinder unbinder;

    /**
     * Stores the id as an int under "game_id", so it must be read back with getInt.
     */
    public static GameDetailCommunityFragment newInstance(int gameId) {
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", gameId);
        GameDetailCommunityFragment fragment = new GameDetailCommunityFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_game_detail_community);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // tv_test has no bound field, so it is looked up on the inflated mContentView. The
        // SpanUtils chain below is applied to that view.
        TextView textView = mContentView.findViewById(R.id.tv_test);

        SpanUtils.with(textView).a("官")
                .a("精")
                .a("间不多昨天下午才玩的。基地已经9级快10级了间不多昨天下午才玩的。基地已经9级快10级了间不多昨天下午才玩的。基地已经9级快10级了")

                .i();
    }


    /**
     * One handler serves all six ids. Only the filter label and the check box have cases; the
     * three radio buttons and tv_enter_community reach default and do nothing here.
     */
    @OnClick({R.id.cb_repeat_time, R.id.tv_filter_community, R.id.rb_community, R.id.rb_video, R.id.rb_picture, R.id.tv_enter_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_community:
                new XPopup.Builder(mActivity)
                        .asCustom(new FilterCommunityDialog(mActivity, new FilterCommunityDialog.OnSelectListener() {
                            @Override
                            public void onSelect(int position, String desc) {
                                bd.a(String.valueOf(position));
                                mTvFilterCommunity.setText(desc);
                                // pendingCount is a static field shared across the app, so this
                                // selection stays after the fragment is gone and can be seen by
                                // other screens.
                                AppConstants.pendingCount = position;
                            }
                        }))
                        .show();
                break;
            case R.id.cb_repeat_time:
                // A click toggles the CheckBox to checked before this runs. Both onSelect and
                // dismiss set it back to false, so it stays checked only while the popup is open.
                new XPopup.Builder(mActivity).a(mCbRepeatTime).d(false)
                        .asCustom(new FilterCommunityTypePopupView(mActivity, new FilterCommunityTypePopupView.onClickListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                mCbRepeatTime.setChecked(false);
                                mCbRepeatTime.setText(text);
                                switch (position) {
                                    case 0:
                                        break;
                                    case 1:
                                        break;
                                    case 2:
                                        break;
                                    case 3:
                                        break;
                                }
                            }

                            @Override
                            public void dismiss() {
                                mCbRepeatTime.setChecked(false);
                            }
                        }))
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout. Binding happens right after, so the @BindView fields
        // exist only from here until onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the bound views and clears their click listeners, so they must not be
        // touched after this. A second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }
}
