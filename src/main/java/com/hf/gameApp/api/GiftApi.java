/*
 * Declares the calls for gift bags, the activity center and welfare content. Each method is bound
 * by its annotation to one server path, takes a RequestBody the caller has already built, and
 * returns an ab of the bean that reply maps to.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.ActivityCenter2Bean;
import com.hf.gameApp.bean.ActivityCenterInstealledBean;
import com.hf.gameApp.bean.GiftCenterBean;
import com.hf.gameApp.bean.MyGiftBean;
import com.hf.gameApp.bean.WelfareBannerBean;
import com.hf.gameApp.bean.WelfareListBean;

import io.a.ab;

import okhttp3.RequestBody;

public interface GiftApi {
    @o(a = "giftbag/igggi")
    ab<MyGiftBean> fetchMyGifts(@b.c.a_2 RequestBody requestBody);

    @o(a = "giftbag/avaliableGroupv2")
    ab<GiftCenterBean> fetchAvailableGiftGroups(@b.c.a_2 RequestBody requestBody);

    @o(a = "hotActivity/iga")
    ab<ActivityCenterInstealledBean> fetchInstalledActivities(@b.c.a_2 RequestBody requestBody);

    @o(a = "hotActivity/actListEui")
    ab<ActivityCenter2Bean> fetchActivityList(@b.c.a_2 RequestBody requestBody);

    @o(a = "appgame/wcimg")
    ab<WelfareBannerBean> fetchWelfareBanners(@b.c.a_2 RequestBody requestBody);

    @o(a = "appgame/wcggbgs")
    ab<WelfareListBean> fetchWelfareList(@b.c.a_2 RequestBody requestBody);
}
