/*
 * Requests repeats through a PersonalRepeatModel built with this presenter and held as a
 * SimpleCallback. The returned list goes to showRepeats with no status check or filtering. The
 * error callbacks are empty, so a failure makes no view call.
 */
package com.hf.gameApp.presenter;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.PersonalRepeatBean;
import com.hf.gameApp.data.callback.SimpleCallback;
import com.hf.gameApp.data.remote.PersonalRepeatModel;
import com.hf.gameApp.view.PersonalRepeatView;

import java.util.List;

public class PersonalRepeatPresenter extends BasePresenterImpl<PersonalRepeatView> implements com.hf.gameApp.contract.PersonalRepeatPresenter {

    private SimpleCallback model = new PersonalRepeatModel(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadPersonalRepeat() {
        // The request starts with onFinish, whereas PersonalPostPresenter uses onDone on the same
        // interface.
        model.onFinish();
    }

    @Override
    public void showPersonalRepeat(List<PersonalRepeatBean> personalRepeatBeen) {
        mView.showRepeats(personalRepeatBeen);
    }

    @Override
    public void netWorkError(Throwable throwable) {

    }

    @Override
    public void dataError(Throwable throwable) {

    }
}
