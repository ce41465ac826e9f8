/*
 * Presenter for the official sticker list and the guess-you-like game list on a game detail
 * screen. Requests go to a GameRecommendRepositoryImpl built with this object, which calls back
 * into the show* methods. Both result checks compare against one status code and pass data to the
 * GuessLikeView on a match.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;
import com.hf.gameApp.contract.GameDetailStickerPresenter;
import com.hf.gameApp.data.remote.GameRecommendRepositoryImpl;
import com.hf.gameApp.view.GuessLikeView;

public class GameRecommendPresenterImpl extends BasePresenterImpl<GuessLikeView>
        implements GameDetailStickerPresenter {

    private static final String officialStatusCode = "YHGGIS_00";
    private GameRecommendRepositoryImpl model;

    public GameRecommendPresenterImpl() {
        this.model = new GameRecommendRepositoryImpl(this);
    }


    @Override
    public void loadOfficialSticker(String baseId) {
        // The second argument is always an empty string.
        model.onTextPair(baseId, "");
    }

    @Override
    public void showGuessYouLike(GuessYouLikeGameBean bean) {
        // On a mismatch this toast shows the status field, whereas showOfficialSticker shows the
        // message field.
        if (TextUtils.equals(bean.getStatus(), officialStatusCode))
            mView.showGuessGames(bean.getData());
        else ToastUtils.a(bean.getStatus());
    }

    @Override
    public void showStickerError(String msg) {
        // The msg argument goes straight to model.onAltTextPair with an empty second argument.
        // Nothing is shown to the user here.
        model.onAltTextPair(msg, "");
    }


    @Override
    public void showOfficialSticker(GameDetailOfficialStickerBean bean) {
        if (TextUtils.equals(bean.getStatus(), officialStatusCode))
            mView.showStickers(bean.getData());
        else ToastUtils.a(bean.getMsg());
    }

    /**
     * The three error callbacks do nothing.
     */
    @Override
    public void netWorkError(Throwable e) {

    }

    @Override
    public void dataError(Throwable e) {

    }


    @Override
    public void onResponseError() {

    }
}
