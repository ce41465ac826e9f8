/*
 * Answers onDone with a fixed list of thirty posts built locally, with no network call, and hands
 * it to the PersonalPostPresenter.
 */
package com.hf.gameApp.data.remote;

import com.hf.gameApp.base.PersonalPostBean;
import com.hf.gameApp.contract.PersonalPostPresenter;
import com.hf.gameApp.data.callback.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

public class PostListPresenter implements SimpleCallback {
    private PersonalPostPresenter view;

    public PostListPresenter(PersonalPostPresenter view) {
        this.view = view;
    }

    @Override
    public void onDone() {
        // Sample posts, taking the item types 0 (default), 1 (picture) and 2 (video) in turn
        List<PersonalPostBean> list = new ArrayList<>();
        // i % 3 cycles through 0, 1 and 2, so each type gets ten of the thirty posts, and posts 1,
        // 4, 7 and so on get type 0. Names run from 用户1 to 用户30.
        for (int i = 0; i < 30; i++) {
            PersonalPostBean bean = new PersonalPostBean();
            bean.setItemType(i % 3);
            bean.setUserName("用户" + (i + 1));
            bean.setPostDesc("06-11");
            bean.setTitle("帖子标题");
            bean.setContent("帖子内容");
            bean.setLikeSize("32");
            bean.setMsgSize("12");
            list.add(bean);
        }
        view.showPersonalPost(list);
    }
}
