/*
 * Fetches one topic page through a SpecialRequest model and splits a successful SpecialBean into a
 * top detail and a game list for the view. Success needs status SPECIAL_OK_CODE; otherwise the
 * message goes to ToastUtils.a. Every path calls onRefreshed. Errors then pass a page status: 4
 * for network errors, 0 for data errors.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SpecialBean;
import com.hf.gameApp.data.remote.SpecialRequest;
import com.hf.gameApp.view.SpecialTopicView;

import java.util.List;

public class SpecialPresenter extends BasePresenterImpl<SpecialTopicView>
        implements com.hf.gameApp.contract.SpecialPresenter {
    private static final String SPECIAL_OK_CODE = "YHHMSS_00";

    private SpecialRequest model = new SpecialRequest(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadSpecial(int gameThemeId, int currentPage, int gameUpdate) {
        model.onTriple(gameThemeId, currentPage, gameUpdate);
    }

    @Override
    public void showSpecial(SpecialBean data) {
        if (TextUtils.equals(data.getStatus(), SPECIAL_OK_CODE)) {
            SpecialBean.DataBean.TopDetailBean topDetail = data.getData().getTopDetail();
            // The top detail is shown before the game list; both come from the same getData
            // result.
            mView.showTopDetail(topDetail);
            List<SpecialBean.DataBean.GameListBean> gameList = data.getData().getGameList();
            mView.showGameList(gameList);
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
