/*
 * Declares one ranking call that uses the same appgame/grle path as GameApi.getStartingGame but
 * maps the response to RankingAppointmentBean.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.RankingAppointmentBean;

import okhttp3.RequestBody;

public interface RankingApi {

    @o(a = "appgame/grle")
    io.a.ab<RankingAppointmentBean> getRankingAppointments(@b.c.a_2 RequestBody paramsBody);



}
