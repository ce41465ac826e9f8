/*
 * Loads the ranking list through an AppointmentRankingModel built with this presenter and reports
 * it to the view's showRankingList. requestRanking forwards pageIndex, fwater and pSize to
 * onTriple in that order. The reply is shown only when its status equals "YHCDJQ_000", and the
 * refresh ends on either branch.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.contract.RankingAppointmentDetailPresenter;
import com.hf.gameApp.data.remote.AppointmentRankingModel;
import com.hf.gameApp.view.RankingAppointmentListView;

public class RankingPresenter extends BasePresenterImpl<RankingAppointmentListView> implements RankingAppointmentDetailPresenter {
    private AppointmentRankingModel model = new AppointmentRankingModel(this);

    public RankingPresenter(RankingAppointmentListView view) {
        super(view);
    }

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable throwable) {
        ToastUtils.a("网络连接不可用");
        mView.onRefreshed();
        // Only network errors pass 4 to pageStatusManager; data errors leave the page status
        // unchanged.
        mView.pageStatusManager(4);
    }

    @Override
    public void dataError(Throwable throwable) {
        ToastUtils.a("数据错误："+throwable.getMessage());
        mView.onRefreshed();
    }

    @Override
    public void showRankingAppointmentDetail(RankingAppointmentBean rankingAppointmentBean) {
        if (rankingAppointmentBean.getStatus().equals("YHCDJQ_000")) {
            mView.showRankingList(rankingAppointmentBean);
        }else {
            ToastUtils.a(rankingAppointmentBean.getMsg());
        }
        mView.onRefreshed();
    }

    public void requestRanking(int pageIndex, int fwater, int pSize) {
        model.onTriple(pageIndex, fwater, pSize);
    }

}
