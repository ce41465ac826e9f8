/*
 * Requests posts through a PostListPresenter built with this presenter and held as a
 * SimpleCallback. The returned list goes to showPosts without any status check. Both error
 * callbacks are empty, so a failure makes no view call.
 */
package com.hf.gameApp.presenter;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.base.PersonalPostBean;
import com.hf.gameApp.data.callback.SimpleCallback;
import com.hf.gameApp.data.remote.PostListPresenter;
import com.hf.gameApp.view.PersonalPostView;

import java.util.List;

public class PersonalPostPresenter extends BasePresenterImpl<PersonalPostView> implements com.hf.gameApp.contract.PersonalPostPresenter {

    private SimpleCallback model = new PostListPresenter(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void loadPersonalPost() {
        model.onDone();
    }

    @Override
    public void showPersonalPost(List<PersonalPostBean> personalPostBeen) {
        // The list is passed on as received, including when it is null or empty.
        mView.showPosts(personalPostBeen);
    }

    @Override
    public void netWorkError(Throwable throwable) {

    }

    @Override
    public void dataError(Throwable throwable) {

    }
}
