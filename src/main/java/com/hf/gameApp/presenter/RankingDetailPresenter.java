/*
 * Loads a ranking detail page through an AppointmentRankingAltModel built with this presenter.
 * requestRankingDetail passes type, pageIndex and pageSize to onTriple, and the reply returns
 * through showRankingAppointmentSubmit. A status of "YHCDJQ_000" sends the bean to
 * showRankingDetail, any other status sends its message to ToastUtils.a, and both outcomes end
 * with onRefreshed. Network errors also pass 4 to pageStatusManager.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RankingAppointmentBean;
import com.hf.gameApp.contract.RankingAppointmentSubmitPresenter;
import com.hf.gameApp.data.remote.AppointmentRankingAltModel;
import com.hf.gameApp.view.RankingAppointmentDetailView;

public class RankingDetailPresenter extends BasePresenterImpl<RankingAppointmentDetailView> implements RankingAppointmentSubmitPresenter {
    private AppointmentRankingAltModel model = new AppointmentRankingAltModel(this);

    public RankingDetailPresenter(RankingAppointmentDetailView view) {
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
    public void showRankingAppointmentSubmit(RankingAppointmentBean rankingAppointmentBean) {
        // A null status throws NullPointerException before the onRefreshed call below is reached.
        if (rankingAppointmentBean.getStatus().equals("YHCDJQ_000")) {
            mView.showRankingDetail(rankingAppointmentBean);
        }else {
            ToastUtils.a(rankingAppointmentBean.getMsg());
        }
        mView.onRefreshed();
    }

    public void requestRankingDetail(int type, int pageIndex, int pageSize) {
        model.onTriple(type, pageIndex, pageSize);
    }
}
