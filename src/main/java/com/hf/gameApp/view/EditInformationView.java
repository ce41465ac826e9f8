/*
 * Shows loaded profile information, a saving state and a save success for the edit screen.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.EditInformationBean;

/**
 * EditInformation view
 */

public interface EditInformationView extends BaseView {
    void showInformation(EditInformationBean.DataBean data);

    void showSaving();

    void onSaveSuccess();
}
