/*
 * Presenter contract for the user's game collection list, covering paging, deletion and parameter
 * outcomes.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.DeleteMyCollectionBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.MyCollectionBean;

public interface MyCollectionPresenter extends BasePresenter {
    // 加载我的收藏
    void loadMyCollection(int page, int size);
    
    // 显示我的收藏
    void showMyCollection(MyCollectionBean myCollectionBean);

    /**
     * Takes the same page and size as loadMyCollection, plus an explicit token.
     */
    void loadMyCollectionPage(int page, int size, String token);

    void deleteMyCollection(int id, int gameId);

    void showDeleteMyCollection(DeleteMyCollectionBean deleteMyCollectionBean);

    /**
     * Parameter outcomes arrive as a GeneralThreeParamBean, separate from the
     * DeleteMyCollectionBean used for deletion.
     */
    void showMyCollectionParam(GeneralThreeParamBean generalThreeParamBean);
}
