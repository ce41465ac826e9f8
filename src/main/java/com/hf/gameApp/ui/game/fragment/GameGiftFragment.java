/*
 * Shows the gift packs of the host HomeGameDetailActivity's game in a vertical list and lets the
 * user claim or open each one. onResume sets replaceData and asks the GameGiftPresenter for the
 * gift list, and showGifts then swaps in the whole list. refreshGifts clears replaceData and asks
 * again, so showGifts rewrites only the row at clickedPosition, which the claim tap recorded. The
 * flag is shared state that is read when a result arrives, so it must be set before each request.
 * When gameBean is null, no request is sent and claim taps are ignored.
 */
package com.hf.gameApp.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.m;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GameGiftAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.mvp.presenter.GameGiftPresenter;
import com.hf.gameApp.mvp.view.GameGiftView;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 游戏礼包的fragment
 */
public class GameGiftFragment extends BaseFragment implements GameGiftView {


    @BindView(R.id.rlv_recyclerview)
    RecyclerView rlv_recyclerview;
    @BindView(R.id.nsv_scrollview)
    NestedScrollView nsv_scrollview;

    /**
     * Starts on the gifts list below; showGifts later swaps its data with setNewData or changes
     * one row with setData.
     */
    private GameGiftAdapter giftAdapter;

    private List<GiftListBean.DataBean> gifts = new ArrayList<>();

    /**
     * Read from the host activity at the end of initView; null turns off loading and claiming.
     */
    private GameBean gameBean;
    private boolean loggedIn;
    /**
     * Row of the last claim tap; showGifts writes only this row after refreshGifts.
     */
    private int clickedPosition;

    // true: replace the whole list; false: only update the clicked item
    private boolean replaceData = true;


    /**
     * 初始化并设置presenter
     */
    @Override
    public BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    public GameGiftPresenter newPresenter() {
        return new GameGiftPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_gamegift);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        giftAdapter = new GameGiftAdapter(gifts);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlv_recyclerview.setLayoutManager(manager);
        rlv_recyclerview.setAdapter(giftAdapter);
        giftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.gtv_get_gift) {
                    if (gameBean != null) {
                        clickedPosition = position;
                        // The login state is read again on each tap, so a login made elsewhere
                        // counts without reloading the fragment.
                        loggedIn = m.a().c(AppConstants.IS_LOGIN);
                        // Claims by the gift's id. A user who is not logged in goes to the login
                        // screen instead, and coming back resumes this fragment, whose onResume
                        // reloads the full list.
                        if (loggedIn) {
                            ((GameGiftPresenter) mPresenter).getGift(giftAdapter.getData().get(position).getId());
                        } else {
                            Intent intent = new Intent(getActivity(), AccountLoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } else if (view.getId() == R.id.ll_gift_view) {
                    Intent intent = new Intent(getActivity(), GiftsDetailedActivity.class);
                    // The id is sent as a string, so id 42 travels as "42".
                    intent.putExtra("giftId", String.valueOf(giftAdapter.getData().get(position).getId()));
                    startActivity(intent);
                }
            }
        });

        // The host must be a HomeGameDetailActivity, or this cast throws ClassCastException.
        HomeGameDetailActivity homeGameDetailActivity = (HomeGameDetailActivity) getActivity();
        gameBean = homeGameDetailActivity.getGameBean();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (gameBean != null) {
            // This runs on every resume, so the list is fully reloaded each time the screen comes
            // back.
            replaceData = true;
            ((GameGiftPresenter) mPresenter).getGiftList(gameBean.getGameId(), 0);
        }

    }

    @Override
    public void showGifts(List<GiftListBean.DataBean> gifts) {
        // A null or empty result shows the scroll view and hides the list.
        if (gifts == null || gifts.size() == 0) {
            nsv_scrollview.setVisibility(View.VISIBLE);
            rlv_recyclerview.setVisibility(View.GONE);
        } else {
            nsv_scrollview.setVisibility(View.GONE);
            rlv_recyclerview.setVisibility(View.VISIBLE);
        }

        if (replaceData) {
            giftAdapter.setNewData(gifts);

        } else {
            // The partial update assumes the reloaded list keeps its order and has more than
            // clickedPosition items. For example, a claim on row 2 copies element 2 of the new
            // list into row 2.
            giftAdapter.setData(clickedPosition, gifts.get(clickedPosition));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void pageStatusManager(int pageStatus) {

    }

    @Override
    public void refreshGifts() {
        if (gameBean != null) {
            // The other rows stay as they are, and showGifts touches only the claimed row.
            replaceData = false;
            ((GameGiftPresenter) mPresenter).getGiftList(gameBean.getGameId(), 0);
        }
    }

}
