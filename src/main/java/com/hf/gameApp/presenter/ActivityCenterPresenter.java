/*
 * Relays activity-center and installed-game requests to a GamePresenter model and turns its three
 * kinds of response bean into view calls. Each load or update method passes its arguments to the
 * model unchanged. The model then calls back into the show methods. Those pass the bean to the
 * view only when the status is "YHCDJQ_000", and otherwise hand the message to ToastUtils.a. Every
 * response and error path ends with mView.onRefreshed, so a refresh is always closed; only
 * onResponseError does nothing.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.contract.ActivityCenterInstealledPresenter;
import com.hf.gameApp.data.remote.GamePresenter;
import com.hf.gameApp.view.ActivityCenterView;

public class ActivityCenterPresenter extends BasePresenterImpl<ActivityCenterView>
        implements ActivityCenterInstealledPresenter {

    /**
     * Built with this presenter so the model can call back into the show and error methods below;
     * field initialisers run after super(view), so mView is already set.
     */
    private GamePresenter model = new GamePresenter(this);

    public ActivityCenterPresenter(ActivityCenterView view) {
        super(view);
    }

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
    public void showActivityCenterInstalled(ActivityCenterInstealledBean data) {
        // equals is called on the status itself, so a null status throws before onRefreshed is
        // reached.
        if (data.getStatus().equals("YHCDJQ_000")) {
            mView.showActivityInstalled(data);
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void updateActivityCenter(String phone, String status) {
        model.onTextPair(phone, status);
    }

    @Override
    public void showActivityCenter2(ActivityCenter2Bean data) {
        if (data.getStatus().equals("YHCDJQ_000")) {
            mView.showActivity(data);
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadActivityCenterInstalled(int pageSize, int pageNum, String userPhone) {
        model.onIntIntText(pageSize, pageNum, userPhone);
    }

    @Override
    public void loadActivityCenterList(String userPhone, int gameNumber, int pageNumber) {
        model.onTextIntInt(userPhone, gameNumber, pageNumber);
    }

    @Override
    public void showMyGameInstalledList(MyGameInstealledBean data) {
        if (data.getStatus().equals("YHCDJQ_000")) {
            mView.showInstalledGames(data);
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();
    }

}
