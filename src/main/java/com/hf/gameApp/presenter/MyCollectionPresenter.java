/*
 * Handles a collection list and two per-item actions through a MyCollectionModel built with this
 * presenter. loadMyCollectionPage fetches a page, loadMyCollection sends a delete for a collection
 * id, and deleteMyCollection sends collectGame for one. Each action stores a caller-supplied
 * position in a field, and the matching response callback later passes that position to the view.
 * All three responses are checked against SUCCESS_CODE.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.DeleteMyCollectionBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.MyCollectionBean;
import com.hf.gameApp.data.remote.MyCollectionModel;
import com.hf.gameApp.data.source.MyCollectionSource;
import com.hf.gameApp.view.MyCollectionView;

public class MyCollectionPresenter extends BasePresenterImpl<MyCollectionView> implements com.hf.gameApp.contract.MyCollectionPresenter {

    private static final String SUCCESS_CODE = "YHYZQM_000";

    private MyCollectionSource model = new MyCollectionModel(this);
    /**
     * Position written by loadMyCollection and read by showDeleteMyCollection; a single field, so
     * each call overwrites the previous value.
     */
    private int itemId;
    /**
     * Position written by deleteMyCollection and read by showMyCollectionParam, kept under the
     * same one-value rule as itemId.
     */
    private int pageNum;

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadMyCollectionPage(int valueType,int pageIndex,String valueText) {
        model.getMyCollection(valueType,pageIndex,valueText);
    }

    @Override
    public void showMyCollection(MyCollectionBean myCollectionBean) {
        if (TextUtils.equals(myCollectionBean.getStatus(),SUCCESS_CODE)){
            mView.showCollections(myCollectionBean);
        }else {
            ToastUtils.a(myCollectionBean.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadMyCollection(int collectionId,int flowSort) {
        model.deleteMyCollection(collectionId);
        // Stored after the request is issued; the response callback reads whatever value the field
        // holds when it runs.
        itemId = flowSort;
    }

    @Override
    public void showDeleteMyCollection(DeleteMyCollectionBean deleteMyCollectionBean) {
        if (TextUtils.equals(deleteMyCollectionBean.getStatus(),SUCCESS_CODE)) {
            mView.removeCollection(itemId);
        }else {
            ToastUtils.a(deleteMyCollectionBean.getMsg());
        }
    }

    @Override
    public void deleteMyCollection(int collectionId,int collectId) {
        model.collectGame(collectionId);
        pageNum = collectId;

    }

    @Override
    public void showMyCollectionParam(GeneralThreeParamBean myCollectionParamBean) {
        if (TextUtils.equals(myCollectionParamBean.getStatus(),SUCCESS_CODE)) {
            // The server message, not a fixed text, goes to updateCollectionState together with
            // the stored position.
            mView.updateCollectionState(myCollectionParamBean.getMsg(),pageNum);
        }else {
            ToastUtils.a(myCollectionParamBean.getMsg());
        }
    }

    @Override
    public void netWorkError(Throwable e) {
        ToastUtils.e(R.string.network_connection_unused);
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
    }
}
