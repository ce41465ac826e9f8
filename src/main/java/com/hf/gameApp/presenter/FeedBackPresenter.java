/*
 * Drives a feedback screen. loadMyFeedBack and submitMyFeedBack hand their arguments to a
 * FeedBackModel built with this presenter, and its results come back through showMyFeedBack and
 * showFeedBackSubmit. The list result always ends with onRefreshed, while the submit result never
 * touches the refresh state. Network errors also pass 4 to pageStatusManager.
 */
package com.hf.gameApp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FeedBackSubmitebean;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.contract.MyFeedBackPresenter;
import com.hf.gameApp.data.remote.FeedBackModel;
import com.hf.gameApp.data.source.FeedBackSource;
import com.hf.gameApp.view.MyFeedBackView;

public class FeedBackPresenter extends BasePresenterImpl<MyFeedBackView> implements MyFeedBackPresenter {

    private FeedBackSource model = new FeedBackModel(this);

    public FeedBackPresenter(MyFeedBackView view) {
        super(view);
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
    public void showMyFeedBack(MyFeedBackBean myFeedBackBean) {
        if (myFeedBackBean.getStatus().equals("GUFS_00")) {
            mView.showFeedBacks(myFeedBackBean);
        }else {
            ToastUtils.a(myFeedBackBean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void showFeedBackSubmit( FeedBackSubmitebean feedBackSubmitebean) {
        if (feedBackSubmitebean.getStatus().equals("ur_fback_00")) {
            // On a matching status the view gets showEmptyFeedBack before the fixed text goes to
            // ToastUtils.a; on any other status only the server message is passed.
            mView.showEmptyFeedBack();
            ToastUtils.a("提交成功");
        }else {
            ToastUtils.a(feedBackSubmitebean.getMsg());
        }
    }


    @Override
    public void loadMyFeedBack(String content,int type,int pageIndex) {
        model.getMyFeedBack(content,type,pageIndex);
    }

    @Override
    public void submitMyFeedBack(String value1, String value2, String value3) {
        // value1, value2 and value3 reach updateFeedBackState unchanged and in order.
        model.updateFeedBackState(value1,value2,value3);
    }

    @Override
    public void onResponseError() {

    }
}
