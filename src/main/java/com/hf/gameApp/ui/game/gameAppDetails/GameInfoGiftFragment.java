/*
 * Lists a game's gift bags and lets the user open or claim them. The GameInfo from the "Data"
 * argument supplies the game id. initViews wires a presenter and an adapter around giftBags, and
 * each onResume asks the presenter to reload the list, which comes back through showGiftBags,
 * showLoading and hideLoading. Tapping a row opens the gift detail screen under request code 1,
 * and its result updates that row in place. Tapping the claim button asks the presenter for a code
 * if the stored login flag is set, and sends the user to login if not; codes arrive in
 * updateGiftCode by position.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.GiftBagAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.presenter.GiftBagPresenter;
import com.hf.gameApp.mvp.view.GiftBagView;
import com.hf.gameApp.ui.gifts.GiftsDetailedActivity;
import com.hf.gameApp.ui.mine.LoginActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

public class GameInfoGiftFragment extends BaseFragment implements GiftBagView {
    private String TAG = "GameInfoGiftFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GameInfo gameInfo;
    private GiftBagPresenter presenter;
    private GiftBagAdapter giftAdapter;
    /**
     * Reassigned by showGiftBags, so positions index into the list from the latest load.
     */
    private List<GifBag> giftBags;
    /**
     * Together with clickedPosition, remembers the row opened in the detail screen so
     * onActivityResult can update it.
     */
    private GifBag selectedGiftBag;
    private boolean hasLogin;
    @BindView(R.id.lLayoutSearching)
    LinearLayout lLayoutSearching;
    private int clickedPosition;

    @Override
    protected void initLayout() {
        setContentLayout(R.layout.gameinfo_gift1);
    }

    @Override
    public void readArguments() {
        gameInfo = (GameInfo) getArguments().getSerializable("Data");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new GiftBagPresenter();
        presenter.attachView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        giftBags = new ArrayList();
        giftAdapter = new GiftBagAdapter(giftBags);
        giftAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(giftAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter shows this layout when the list it holds is empty.
        giftAdapter.setEmptyView(R.layout.empty_gift_bag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including after returning from the detail or login screens, so
        // the list reflects the presenter's latest data.
        presenter.loadGiftBags(gameInfo.getGameId() + "");
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        giftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position, Object item) {
                GifBag giftBag = (GifBag) item;
                KLog.i(TAG, giftBag.toString());
                // Read on each click so a login completed since the last click is picked up.
                hasLogin = SPUtils.getInstance().getBoolean(getString(R.string.is_login));
                switch (view.getId()) {
                    case R.id.lLayoutGiftBag:
                        clickedPosition = position;
                        selectedGiftBag = (GifBag) item;
                        Intent intent = new Intent();
                        intent.putExtra("giftId", (giftBag.getId()) + "");
                        intent.setClass(getActivity(), GiftsDetailedActivity.class);
                        // Request code 1 is matched in onActivityResult.
                        startActivityForResult(intent, 1);
                        getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        break;
                    case R.id.get_gift:
                        if (hasLogin) {
                            //获取礼包
                            presenter.receiveGiftCode(position, giftBags.get(position).getId() + "");
                        } else {
                            ToastUtils.showLongToast("请先登录...");
                            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showGiftBags(List<GifBag> list) {
        giftBags = list;
        giftAdapter.setNewData(giftBags);
    }

    @Override
    public void updateGiftCode(int position, String code) {
        GifBag gifBag = giftBags.get(position);
        gifBag.setGift_bag_code(code);
        // set stores the same object back at its index; notifyItemChanged redraws only that row.
        giftBags.set(position, gifBag);
        giftAdapter.notifyItemChanged(position);
    }

    @Override
    public void showLoading() {
        lLayoutSearching.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        lLayoutSearching.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (data != null) {
                    // The detail screen must return get_code as true and a non-empty code;
                    // otherwise the row is left as it was.
                    if (selectedGiftBag != null && data.getBooleanExtra("get_code", false) && !TextUtils.isEmpty(data.getStringExtra("code"))) {
                        // Mirrors a successful claim locally: one fewer remaining, is_get set to
                        // "1" and the code stored, so a remain of 10 becomes 9.
                        selectedGiftBag.setRemain(selectedGiftBag.getRemain() - 1);
                        selectedGiftBag.setIs_get("1");
                        selectedGiftBag.setGift_bag_code(data.getStringExtra("code"));
                        // Passes the updated item as the change payload for the remembered
                        // position.
                        giftAdapter.notifyItemChanged(clickedPosition, selectedGiftBag);
                    }
                }
                break;
        }
    }

    @Override
    public Context getAttachedContext() {
        // Gives the presenter this fragment's context, which is null while the fragment is not
        // attached.
        return getContext();
    }
}
