/*
 * Connects a ranking and appointment view to a GameRankingModel that receives this presenter. The
 * two request methods forward their arguments to the model, and the model answers through the show
 * and error callbacks here. Each result callback compares the bean's status with a fixed string.
 * On a match it passes the bean to the view; otherwise it passes the bean's message to
 * ToastUtils.a.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.contract.RankingAppointmentPresenter;
import com.hf.gameApp.api2.MixedCallback;
import com.hf.gameApp.data.remote.GameRankingModel;
import com.hf.gameApp.view.RankingAppointmentView;

public class AppointmentPresenter extends BasePresenterImpl<RankingAppointmentView> implements RankingAppointmentPresenter {
    /**
     * Built in the field initializer, which runs after super(view) returns, so the model holds
     * this presenter from construction on.
     */
    private MixedCallback model = new GameRankingModel(this);

    public AppointmentPresenter(RankingAppointmentView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable throwable) {
        ToastUtils.a("网络连接不可用");
        mView.onRefreshed();
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable throwable) {
        ToastUtils.a("数据错误："+throwable.getMessage());
        mView.onRefreshed();
    }

    @Override
    public void showRankingAppointment(RankingAppointmentBean rankingAppointmentBean) {
        // getStatus().equals throws NullPointerException on a null status instead of reaching the
        // else branch.
        if (rankingAppointmentBean.getStatus().equals("YHCDJQ_000")) {
            mView.showRanking(rankingAppointmentBean);
        }else {
            ToastUtils.a(rankingAppointmentBean.getMsg());
        }
        // Runs on both branches, so the refresh ends whether or not the status matched.
        mView.onRefreshed();
    }

    @Override
    public void showAgam(AgamBean agamBean) {
        if (agamBean.getStatus().equals("ADDSUSS_00")) {
            mView.showAgam(agamBean);
            mView.showLoading();
            ToastUtils.a(agamBean.getMsg());
        }else {
            ToastUtils.a(agamBean.getMsg());
        }
    }

    public void requestAppointment(int type, int pageIndex, int pageSize) {
        // Arguments reach the model in the same order: type, pageIndex, pageSize.
        model.onIntTripleEvent(type, pageIndex, pageSize);
    }

    public void requestAppointmentList(String token,String gameId) {
        model.onTextPairEvent(token,gameId);
    }
}
