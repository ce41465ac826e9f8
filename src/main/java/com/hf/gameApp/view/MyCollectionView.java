package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyCollectionBean;

/**
 * MyCollection view
 */

public interface MyCollectionView extends BaseView {
    void showCollections(MyCollectionBean myCollectionBean);

    /**
     * The row at position is no longer collected.
     */
    void removeCollection(int position);

    /**
     * The row at position is collected again; msg is the server's message.
     */
    void updateCollectionState(String msg, int position);
}
