/*
 * Loads a paged list of games through a StartingGameRequest model and shows its data when the
 * status is STARTING_OK_CODE; otherwise the message is handed to ToastUtils.a. Every response
 * calls onRefreshed. Errors then pass 4 for network failures or 0 for data failures to
 * pageStatusManager.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.data.remote.StartingGameRequest;
import com.hf.gameApp.view.StartingGameView;

public class StartingGamePresenter extends BasePresenterImpl<StartingGameView>
        implements com.hf.gameApp.contract.StartingGamePresenter {
    private static final String STARTING_OK_CODE = "YHCDJQ_000";

    private StartingGameRequest model = new StartingGameRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadStartingGame(int tagTwoGameId, int pageNumber, int pageSize) {
        // The arguments keep their order: tagTwoGameId, pageNumber, pageSize.
        model.onTriple(tagTwoGameId, pageNumber, pageSize);
    }

    @Override
    public void showStartingGame(StartingGameBean data) {
        if (TextUtils.equals(data.getStatus(), STARTING_OK_CODE)) {
            mView.showStartingGames(data.getData());
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
        mView.pageStatusManager(0);
    }
}
