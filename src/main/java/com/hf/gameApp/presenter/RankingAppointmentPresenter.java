/*
 * Requests ranking data through an AppointmentRankingBackupModel and delivers
 * RankingAppointmentBean results to the tab view. Success needs status "YHCDJQ_000"; any other
 * status hands the message to ToastUtils.a. Every outcome calls onRefreshed, and a network error
 * also passes 4 to pageStatusManager.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.contract.RankingAppointmentCancelPresenter;
import com.hf.gameApp.data.remote.AppointmentRankingBackupModel;
import com.hf.gameApp.view.RankingAppointmentTabView;

public class RankingAppointmentPresenter extends BasePresenterImpl<RankingAppointmentTabView>
        implements RankingAppointmentCancelPresenter {

    /**
     * Receives this presenter, so its responses and errors come back to the methods here.
     */
    private AppointmentRankingBackupModel model = new AppointmentRankingBackupModel(this);

    public RankingAppointmentPresenter(RankingAppointmentTabView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        ToastUtils.a("网络连接不可用");
        // onRefreshed runs before pageStatusManager, so the refresh ends before the page status
        // changes.
        mView.onRefreshed();
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable e) {
        // getMessage can return null, in which case string concatenation appends the text "null".
        ToastUtils.a("数据错误：" + e.getMessage());
        mView.onRefreshed();
    }

    @Override
    public void showRankingAppointmentCancel(RankingAppointmentBean data) {
        if (data.getStatus().equals("YHCDJQ_000")) {
            mView.showRankingTab(data);
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();

    }

    /**
     * Not an interface method; the three ints go to model.onTriple in the same order.
     */
    public void loadRanking(int gameId, int classify, int tagTwoGameId) {
        model.onTriple(gameId, classify, tagTwoGameId);
    }


}
