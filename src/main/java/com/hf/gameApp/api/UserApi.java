/*
 * Declares the account-side calls: a news lookup, token check, collections, registration, login,
 * password reset and change, feedback, notices, uploads and the user's games. All calls but one
 * take a single caller-built RequestBody, have a relative path in @o and return io.a.ab of a bean.
 */
package com.hf.gameApp.api;

import b.c.o;
import b.c.t;

import com.hf.gameApp.bean.AccountLoginBean;
import com.hf.gameApp.bean.AgamBean;
import com.hf.gameApp.bean.CommonThreeFieldBean;
import com.hf.gameApp.bean.DeleteMyCollectionBean;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;
import com.hf.gameApp.bean.FeedBackSubmitebean;
import com.hf.gameApp.bean.FindPwdVerifyCodeBean;
import com.hf.gameApp.bean.MyCollectionBean;
import com.hf.gameApp.bean.MyFeedBackBean;
import com.hf.gameApp.bean.MyGameInstealledBean;
import com.hf.gameApp.bean.MyGameTotleBean;
import com.hf.gameApp.bean.NoticeBean;
import com.hf.gameApp.bean.NoticeBeanV2;
import com.hf.gameApp.bean.QQLoginBean;
import com.hf.gameApp.bean.ReadMsgBean;
import com.hf.gameApp.bean.RegisterBean;
import com.hf.gameApp.bean.TokenBean;
import com.hf.gameApp.bean.UidBean;
import com.hf.gameApp.bean.UnReadMsgBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.bean.WeChatLoginBean;

import okhttp3.RequestBody;

public interface UserApi {
    @b.c.f(a = "getInformation")
    io.a.ab<String> getNewsInformation(@t(a = "id") String id, @t(a = "news_title") String news_title,
                                       @t(a = "second_title") String second_title, @t(a = "uid") String uid,
                                       @t(a = "info_id") String info_id, @t(a = "show_view") String show_view,
                                       @t(a = "checkNewsType") String checkNewsType);
    /*---------------------------- 我的页面 -------------------------*/
    @o(a = "verifyToken")
    io.a.ab<UidBean> verifyToken(@b.c.a_2 RequestBody paramsBody);//token验证

    /**
     * Listing and deleting collections both use mine/ paths.
     */
    @o(a = "mine/gmgcl")
    io.a.ab<MyCollectionBean> getMyCollection(@b.c.a_2 RequestBody paramsBody);//我的收藏
    /**
     * The same mine/dgc path is declared in GameApi.removeGameCollection, where it maps to
     * GeneralThreeParamBean.
     */
    @o(a = "mine/dgc")
    io.a.ab<DeleteMyCollectionBean> deleteMyCollection(@b.c.a_2 RequestBody paramsBody);//删除收藏

    /**
     * 注册相关
     */
    @o(a = "register/v2/rvcode")
    io.a.ab<RegisterBean> getRegisterVerifyCode(@b.c.a_2 RequestBody paramsBody);//获取注册验证码
    /**
     * The three register/v2 calls (get code, check code, register) all return RegisterBean.
     */
    @o(a = "register/v2/rvc")
    io.a.ab<RegisterBean> verifyRegisterCode(@b.c.a_2 RequestBody paramsBody);//验证码验证
    @o(a = "register/v2/mr")
    io.a.ab<RegisterBean> registerAccount(@b.c.a_2 RequestBody paramsBody);//注册

    /**
     * 登录相关
     */
    @o(a = "autoLogin/ubur")
    io.a.ab<TokenBean> autoLogin(@b.c.a_2 RequestBody paramsBody);//自动登录
    /**
     * Each login route has its own path and result bean, while autoLogin returns a TokenBean.
     */
    @o(a = "mine/mbl")
    io.a.ab<AccountLoginBean> loginByAccount(@b.c.a_2 RequestBody paramsBody);//手机号登录
    @o(a = "mine/qql")
    io.a.ab<QQLoginBean> loginByQQ(@b.c.a_2 RequestBody paramsBody);//QQ登录
    @o(a = "mine/wxl")
    io.a.ab<WeChatLoginBean> loginByWeChat(@b.c.a_2 RequestBody paramsBody);//微信登录
    /**
     * 找回密码
     */
    @o(a = "retrievePwd/v2/a")
    io.a.ab<FindPwdVerifyCodeBean> getFindPwdVerifyCode(@b.c.a_2 RequestBody paramsBody);//获取重置密码验证码
    /**
     * The reset flow runs through paths a, b and c; the last two return RegisterBean, like
     * registration.
     */
    @o(a = "retrievePwd/v2/b")
    io.a.ab<RegisterBean> checkVerifyCode(@b.c.a_2 RequestBody paramsBody);//校验重置密码验证码
    @o(a = "retrievePwd/v2/c")
    io.a.ab<RegisterBean> resetPassword(@b.c.a_2 RequestBody paramsBody);//找回密码

    /**
     * app/oprs returns CommonThreeFieldBean.
     */
    @o(a = "app/oprs")
    io.a.ab<CommonThreeFieldBean> getCommonResult(@b.c.a_2 RequestBody paramsBody);

    /*--------------------------- 我的信息  ---------------------------*/
    @o(a = "mine/pup")
    io.a.ab<RegisterBean> updatePassword(@b.c.a_2 RequestBody paramsBody);//修改登录密码
    /**
     * Feedback list, submit and the program list use separate mine/ paths with separate beans.
     */
    @o(a = "mine/fmf")
    io.a.ab<MyFeedBackBean> getMyFeedBacks(@b.c.a_2 RequestBody paramsBody);//用户反馈

    @o(a = "mine/urp")
    io.a.ab<FeedBackSubmitebean> submitFeedBack(@b.c.a_2 RequestBody paramsBody);//提交反馈
    @o(a = "mine/afbk")
    io.a.ab<FeedBackProgramBean> getFeedBackPrograms(@b.c.a_2 RequestBody paramsBody);
    /**
     * getUnReadMsg uses the same mine/ifm path but maps the response to UnReadMsgBean instead.
     */
    @o(a = "mine/ifm")
    io.a.ab<NoticeBean> getNotices(@b.c.a_2 RequestBody paramsBody);//获取未读或已读消息列表
    @o(a = "mine/ifm")
    io.a.ab<UnReadMsgBean> getUnReadMsg(@b.c.a_2 RequestBody paramsBody);//获取未读消息列表
    /**
     * The v2 path maps to NoticeBeanV2, so callers of the older path and of this one read
     * different beans.
     */
    @o(a = "mine/ifm/v2")
    io.a.ab<NoticeBeanV2> getNoticesV2(@b.c.a_2 RequestBody paramsBody);//获取未读或已读消息列表（新版本）

    @o(a = "news/gnc")
    io.a.ab<UnReadNotice> getUnreadNotice(@b.c.a_2 RequestBody paramsBody);//获取未读消息
    @o(a = "mine/cms")
    io.a.ab<ReadMsgBean> readMessage(@b.c.a_2 RequestBody paramsBody);
    /**
     * Root-level upload path that takes the whole prepared RequestBody and returns a
     * FeedBackImageBean.
     */
    @o(a = "upload")
    io.a.ab<FeedBackImageBean> uploadFeedBackImage(@b.c.a_2 RequestBody paramsBody);

    /**
     * mygame and mygames differ by one letter and return different beans: MyGameInstealledBean and
     * MyGameTotleBean.
     */
    @o(a = "appgame/mygame")
    io.a.ab<MyGameInstealledBean> getMyInstalledGames(@b.c.a_2 RequestBody paramsBody);
    @o(a = "appgame/mygames")
    io.a.ab<MyGameTotleBean> getMyGameTotal(@b.c.a_2 RequestBody paramsBody);

    /**
     * appgame/agam returns an AgamBean.
     */
    @o(a = "appgame/agam")
    io.a.ab<AgamBean> getAgam(@b.c.a_2 RequestBody paramsBody);
}
