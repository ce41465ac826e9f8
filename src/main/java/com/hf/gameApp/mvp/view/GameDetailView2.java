/*
 * Unlike GameDetailView, both methods are abstract, so every implementer must handle the header
 * bean and the introduction bean alike.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailIntroduceBean;
import com.hf.gameApp.bean.GameDetailTopBean;

/**
 * The news page of a game: its header and introduction.
 */
public interface GameDetailView2 extends BaseView {
    void showTopInfo(GameDetailTopBean bean);
    void showIntroduce(GameDetailIntroduceBean bean);
}
