/*
 * Declares the personal-centre calls: profile and statistics, recent games, comments, phone
 * verification and binding, gifts, vouchers and the follow lists. Each one sends a single
 * caller-built RequestBody to the relative path in @o and returns io.a.ab of a bean. The
 * phone-change calls come as a lettered series of paths, and their return types differ by step.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.CheckOriginalPhoneVerifyBean;
import com.hf.gameApp.bean.EditInformationBean;
import com.hf.gameApp.bean.FansBean;
import com.hf.gameApp.bean.FocusUserBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.GeneralTwoParamBean;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.bean.MyVoucherBean;
import com.hf.gameApp.bean.OperationAttentionBean;
import com.hf.gameApp.bean.PersionStatisticsCountBean;
import com.hf.gameApp.bean.PersonalCenterCommentBean;
import com.hf.gameApp.bean.PersonalInfoBean;
import com.hf.gameApp.bean.RecentPlayGameBean;

import okhttp3.RequestBody;

public interface MineApi {
    /**
     * Versioned path mine/gui/v2, returning PersonalInfoBean.
     */
    @o(a = "mine/gui/v2")
    io.a.ab<PersonalInfoBean> getPersonalInfo(@b.c.a_2 RequestBody paramsBody);//获取个人信息

    @o(a = "mine/grp")
    io.a.ab<RecentPlayGameBean> getRecentPlayGames(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/gupanel")
    io.a.ab<PersonalCenterCommentBean> getPersonalCenterComments(@b.c.a_2 RequestBody paramsBody);

    @o(a = "mine/guui")
    io.a.ab<EditInformationBean> editInformation(@b.c.a_2 RequestBody paramsBody);//编辑个人信息
    /**
     * Both mine/cua and mine/uud map to GeneralThreeParamBean, so callers tell the results apart
     * only by which method they called.
     */
    @o(a = "mine/cua")
    io.a.ab<GeneralThreeParamBean> getAccountInfo(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/uud")
    io.a.ab<GeneralThreeParamBean> getUserDetails(@b.c.a_2 RequestBody paramsBody);
    /**
     * mca, mcb, mcc and mcd make up the phone-change series; every step returns
     * GeneralTwoParamBean except the verify step, which returns CheckOriginalPhoneVerifyBean.
     */
    @o(a = "mine/mca")
    io.a.ab<GeneralTwoParamBean> requestOriginalPhoneCode(@b.c.a_2 RequestBody paramsBody);


    @o(a = "mine/mcb")
    io.a.ab<CheckOriginalPhoneVerifyBean> verifyOriginalPhone(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/mcc")
    io.a.ab<GeneralTwoParamBean> requestNewPhoneCode(@b.c.a_2 RequestBody paramsBody);

    @o(a = "mine/mcd")
    io.a.ab<GeneralTwoParamBean> changePhone(@b.c.a_2 RequestBody paramsBody);
    /**
     * bnma and bnmb form a separate two-step pair for binding a new phone, and both return
     * GeneralTwoParamBean.
     */
    @o(a = "mine/bnma")
    io.a.ab<GeneralTwoParamBean> requestBindNewPhoneCode(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/bnmb")
    io.a.ab<GeneralTwoParamBean> bindNewPhone(@b.c.a_2 RequestBody paramsBody);
    /**
     * Versioned gift path giftbagv2, returning MyGiftsBean.
     */
    @o(a = "mine/giftbagv2")
    io.a.ab<MyGiftsBean> getMyGifts(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/mcs")
    io.a.ab<MyVoucherBean> getMyVouchers(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/attention/list")
    io.a.ab<FocusUserBean> getFocusUsers(@b.c.a_2 RequestBody paramsBody);//我的关注列表
    @o(a = "mine/fans")
    io.a.ab<FansBean> getFans(@b.c.a_2 RequestBody paramsBody);//我的粉丝列表
    /**
     * One path handles both following and unfollowing, so the body the caller builds decides which
     * one happens.
     */
    @o(a = "mine/attention")
    io.a.ab<OperationAttentionBean> followUser(@b.c.a_2 RequestBody paramsBody);//关注用户或取消关注
    /**
     * Counts for the personal centre come back in PersionStatisticsCountBean.
     */
    @o(a = "mine/center/statistic")
    io.a.ab<PersionStatisticsCountBean> getPersonalStatistics(@b.c.a_2 RequestBody paramsBody);
}
