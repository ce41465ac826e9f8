/*
 * Loads a sort menu and a paged game list through a SortGameRequest model. loadSortGame calls
 * model.onStart, and loadSortGameList forwards three ints unchanged. Responses with status
 * SORT_OK_CODE reach the view. Item responses and both error callbacks call onRefreshed.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;
import com.hf.gameApp.data.remote.SortGameRequest;
import com.hf.gameApp.view.SortGameView;

public class SortGamePresenter extends BasePresenterImpl<SortGameView> implements
        com.hf.gameApp.contract.SortGamePresenter {
    private static final String SORT_OK_CODE = "YHYZQM_000";

    private SortGameRequest model = new SortGameRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void loadSortGame() {
        model.onStart();
    }

    @Override
    public void showSortGameMenu(SortGameMenuBean data) {
        // A menu response with any other status is dropped silently, with no message and no
        // refresh. On success the view receives getMsg, not getData.
        if (TextUtils.equals(data.getStatus(), SORT_OK_CODE))
            mView.showMenus(data.getMsg());
    }

    @Override
    public void showSortGameItem(SortGameItemBean data) {
        if (TextUtils.equals(data.getStatus(), SORT_OK_CODE)) {
            mView.showItems(data.getData());
        } else {
            ToastUtils.a(data.getMsg());
        }
        // Runs on both branches, so a failed item load still ends the refresh.
        mView.onRefreshed();
    }

    @Override
    public void loadSortGameList(int updata, int pageSize, int pageNum) {
        model.onTriple(updata, pageSize, pageNum);
    }
}
