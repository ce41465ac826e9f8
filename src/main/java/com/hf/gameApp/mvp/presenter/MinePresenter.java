/*
 * Loads the mine tab from one endpoint and spreads the reply over the view, and uploads a new
 * avatar. getMineInfo fills every part of the tab from the mine/info reply, while requestUserInfo
 * posts the same request but only passes on the balance. Page status 3 is used when a reply has no
 * data and 4 when the request fails. uploadAvatar writes the returned URL into two local stores
 * before showing the picked file.
 */
package com.hf.gameApp.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.MineBean;
import com.hf.gameApp.entity.User;
import com.hf.gameApp.mvp.view.MineView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * The mine tab of the logged-in user: profile, balance, gift, voucher and H5 game counts, recent
 * and installed games; and the avatar upload of the older tab.
 */
public class MinePresenter extends BasePresenterImpl<MineView> {
    private static final String MINE_URL = ApiUrls.baseUrl + "mine/info";

    public MinePresenter() {
    }

    public MinePresenter(MineView view) {
        super(view);
    }

    /**
     * Each view setter gets its part of one data object, in the order shown; nothing is filled
     * when the body does not parse to a bean holding data.
     */
    public void getMineInfo() {
        ApiRequest.post(MINE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MineBean bean = new Gson().fromJson(response.body(), MineBean.class);
                if (bean == null || bean.getData() == null) {
                    mView.pageStatusManager(3);
                    return;
                }
                MineBean.DataBean data = bean.getData();
                mView.onUserInfoLoaded(data.getUser());
                mView.setMoney(data.getMoney());
                mView.setMyGiftsCount(data.getGiftCount());
                mView.setMyVoucherCount(data.getVoucherCount());
                mView.setH5GameCount(data.getH5GameCount());
                mView.showRecentPlay(data.getLatelyPlay());
                mView.showInstalledGames(data.getMyGame());
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        });
    }

    /**
     * Same endpoint as getMineInfo, but here a reply without data is ignored rather than turned
     * into page status 3.
     */
    public void requestUserInfo() {
        mView.showLoading();
        ApiRequest.post(MINE_URL, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MineBean bean = new Gson().fromJson(response.body(), MineBean.class);
                if (bean != null && bean.getData() != null) {
                    mView.showBalance(bean.getData().getMoney());
                }
            }

            @Override
            public void onError(Response<String> response) {
                mView.pageStatusManager(4);
            }
        });
    }

    public void uploadAvatar(final File file) {
        AvatarUpload.upload(file, new AvatarUpload.Done() {
            @Override
            public void onUploaded(String url) {
                // The URL goes under "head_portrait" in the blankj store, and separately into the
                // stored User below.
                SPUtils.getInstance().put("head_portrait", url);
                // the stored user is what the mine tab shows its avatar from when it opens again
                User user = com.yang.commonUtils.SPUtils.getInstance().getObjectData(User.class);
                if (user != null) {
                    user.setHead_portrait(url);
                    com.yang.commonUtils.SPUtils.getInstance().saveObjectData(user);
                }
                // The view gets the local file, not the uploaded URL, so the new picture shows
                // without fetching it back.
                mView.showAvatar(file);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
