/*
 * Declares the game-side calls: update check, home page, game detail and comments, collections,
 * game lists, gifts and home-page promotions. Every method takes one caller-built RequestBody and
 * returns io.a.ab of a response bean, with the relative path in @o. Several paths are declared
 * twice under different method names, so requests built for either method reach the same endpoint.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.ActivityCenterBean;
import com.hf.gameApp.bean.AppConfigBean;
import com.hf.gameApp.bean.BtH5NormalGameBean;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.bean.CommentDetailBean;
import com.hf.gameApp.bean.CommentDetailGameAndUserInfoBean;
import com.hf.gameApp.bean.GameBannerBean;
import com.hf.gameApp.bean.GameDetailBean;
import com.hf.gameApp.bean.GameDetailCommentGradeBean;
import com.hf.gameApp.bean.GameDetailConfigureBean;
import com.hf.gameApp.bean.GameDetailOfficialStickerBean;
import com.hf.gameApp.bean.GameDetailStrategyBean;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.GameEvaluationBean;
import com.hf.gameApp.bean.GameModeBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;
import com.hf.gameApp.bean.GuessYouLikeGameBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.JudgeGameCollectionBean;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.SortGameItemBean;
import com.hf.gameApp.bean.SortGameMenuBean;
import com.hf.gameApp.bean.SpecialBean;
import com.hf.gameApp.bean.StartingGameBean;
import com.hf.gameApp.bean.UpdateAppBean;

import okhttp3.RequestBody;

public interface GameApi {
    /**
     * Versioned path under app/; the result is an UpdateAppBean.
     */
    @o(a = "app/v2/init")
    io.a.ab<UpdateAppBean> checkAppUpdate(@b.c.a_2 RequestBody paramsBody);//检查更新

    /*-------------------------------------- 首页 -------------------------------------- */
    @o(a = "home/gheui")
    io.a.ab<GameModeBean> getGameModes(@b.c.a_2 RequestBody paramsBody);//获取游戏模式
    /**
     * Returns an AppConfigBean from a mine/ path, although it sits among the home-page calls.
     */
    @o(a = "mine/ac2")
    io.a.ab<AppConfigBean> getAppConfig(@b.c.a_2 RequestBody paramsBody);
    @o(a = "home/gheuiadv")
    io.a.ab<GameBannerBean> getHomeBanners(@b.c.a_2 RequestBody paramsBody);//首页的广告信息
    /**
     * The path is matched literally, so it must stay exactly as written to reach the same
     * endpoint.
     */
    @o(a = "topDetial/serachTopic")
    io.a.ab<SpecialBean> searchTopic(@b.c.a_2 RequestBody paramsBody);//首页的"专题"

    /*---------------------------- 游戏详情页面-------------------------*/
    @o(a = "appgame/gmd1")
    io.a.ab<GameDetailBean> getGameDetail(@b.c.a_2 RequestBody paramsBody);//获取游戏详情
    @o(a = "appgame/gmd2")
    io.a.ab<GuessYouLikeGameBean> getGuessYouLikeGames(@b.c.a_2 RequestBody paramsBody);//猜你喜欢的游戏推荐
    @o(a = "appgame/gmd3")
    io.a.ab<GameDetailOfficialStickerBean> getGameOfficialStickers(@b.c.a_2 RequestBody paramsBody);//游戏详情的官方贴吧
    @o(a = "appgame/gcd")
    io.a.ab<CommentBean> getGameComments(@b.c.a_2 RequestBody paramsBody);//获取游戏的所有评论
    @o(a = "appgame/gcs")
    io.a.ab<GameDetailCommentGradeBean> getGameCommentGrades(@b.c.a_2 RequestBody paramsBody);//获取游戏评论里面的评分数目
    @o(a = "appgame/commtop")
    io.a.ab<CommentDetailGameAndUserInfoBean> getCommentDetailGameAndUserInfo(@b.c.a_2 RequestBody paramsBody);//获取评论的游戏信息和用户头像，昵称
    @o(a = "comment/detail")
    io.a.ab<CommentDetailBean> getCommentDetail(@b.c.a_2 RequestBody paramsBody);//获取评论详情
    /**
     * Same result type as the collection calls below; only the path separates it from them.
     */
    @o(a = "comment/points")
    io.a.ab<GeneralThreeParamBean> getCommentPoints(@b.c.a_2 RequestBody paramsBody);
    @o(a = "appgame/GameInfoWelfare")
    io.a.ab<GameDetailWelfareBean> getGameWelfare(@b.c.a_2 RequestBody paramsBody);//游戏福利
    /**
     * appgame/agc is also used by getGameDetailParam, with the same result type.
     */
    @o(a = "appgame/agc")
    io.a.ab<GeneralThreeParamBean> addGameCollection(@b.c.a_2 RequestBody paramsBody);//收藏游戏
    /**
     * appgame/dgc is also used by getGameDetailResult, with the same result type.
     */
    @o(a = "appgame/dgc")
    io.a.ab<GeneralThreeParamBean> deleteGameCollection(@b.c.a_2 RequestBody paramsBody);//取消收藏游戏
    @o(a = "mine/sgc")
    io.a.ab<GeneralThreeParamBean> queryGameCollection(@b.c.a_2 RequestBody paramsBody);//游戏收藏查询
    /**
     * mine/dgc is declared again in UserApi.deleteMyCollection, where it maps to
     * DeleteMyCollectionBean instead.
     */
    @o(a = "mine/dgc")
    io.a.ab<GeneralThreeParamBean> removeGameCollection(@b.c.a_2 RequestBody paramsBody);//游戏收藏取消
    /**
     * mine/icbg is also used by judgeGameCollection; both return JudgeGameCollectionBean.
     */
    @o(a = "mine/icbg")
    io.a.ab<JudgeGameCollectionBean> isGameCollected(@b.c.a_2 RequestBody paramsBody);//判断游戏是否已收藏
    @o(a = "appgame/strategy")
    io.a.ab<GameDetailStrategyBean> getGameStrategy(@b.c.a_2 RequestBody paramsBody);//游戏攻略
    @o(a = "appgame/agc")
    io.a.ab<GeneralThreeParamBean> getGameDetailParam(@b.c.a_2 RequestBody paramsBody);
    @o(a = "appgame/dgc")
    io.a.ab<GeneralThreeParamBean> getGameDetailResult(@b.c.a_2 RequestBody paramsBody);
    @o(a = "mine/icbg")
    io.a.ab<JudgeGameCollectionBean> judgeGameCollection(@b.c.a_2 RequestBody paramsBody);
    /**
     * Per the existing note, this one path handles both publishing and editing a comment; which
     * one happens depends on what the caller puts in the body.
     */
    @o(a = "comment/add")
    io.a.ab<GeneralThreeParamBean> publishComment(@b.c.a_2 RequestBody paramsBody);//发表或修改评论
    @o(a = "comment/reply")
    io.a.ab<GeneralThreeParamBean> replyComment(@b.c.a_2 RequestBody paramsBody);//回复评论
    @o(a = "comment/delete")
    io.a.ab<GeneralThreeParamBean> deleteComment(@b.c.a_2 RequestBody paramsBody);//删除评论

    /*---------------------------- 游戏页面 -------------------------*/
    @o(a = "appgame/grle")
    io.a.ab<StartingGameBean> getStartingGame(@b.c.a_2 RequestBody paramsBody);//获取即将开服的游戏
    /**
     * The path is getGameInfo, but the response is mapped to GameEvaluationBean.
     */
    @o(a = "appgame/getGameInfo")
    io.a.ab<GameEvaluationBean> getGameEvaluation(@b.c.a_2 RequestBody paramsBody);
    /**
     * appgame/gleui returns one bean type for the game categories its name lists.
     */
    @o(a = "appgame/gleui")
    io.a.ab<BtH5NormalGameBean> getBtH5NormalGame(@b.c.a_2 RequestBody paramsBody);
    @o(a = "appgame/getGameType")
    io.a.ab<SortGameMenuBean> getSortGameMenu(@b.c.a_2 RequestBody paramsBody);//获取游戏分类的标签
    /**
     * Paired with getSortGameMenu: per the existing notes, that call loads the category tags and
     * this one loads the games for a tag.
     */
    @o(a = "appgame/gameGameListV5")
    io.a.ab<SortGameItemBean> getGameList(@b.c.a_2 RequestBody paramsBody);//获取分类游戏列表项

    /**
     * The outcome of claiming a gift bag comes back as a ReceiveGiftsResultBean.
     */
    @o(a = "giftbag/obtain")
    io.a.ab<ReceiveGiftsResultBean> receiveGift(@b.c.a_2 RequestBody paramsBody);//领取礼包

    /**
     * Lives under mine/ but returns configuration for the game detail page.
     */
    @o(a = "mine/gdConfigure")
    io.a.ab<GameDetailConfigureBean> getGameDetailConfigure(@b.c.a_2 RequestBody paramsBody);

    /**
     * The three app/ calls from here on return the install recommendations, the home pop-up ad and
     * the floating home icon.
     */
    @o(a = "app/gtg")
    io.a.ab<RecommendInstallGamesBean> getRecommendInstallGames(@b.c.a_2 RequestBody paramsBody);//推荐给你安装的游戏集合

    @o(a = "app/gpa")
    io.a.ab<HomeAdPopBean> getHomeAdPop(@b.c.a_2 RequestBody paramsBody);//获取首页弹窗广告

    @o(a = "app/gab")
    io.a.ab<HomeSmallBuoyBean> getHomeSmallBuoy(@b.c.a_2 RequestBody paramsBody);//首页小图标悬浮广告

    /**
     * Activity-centre list under the hotActivity/ prefix.
     */
    @o(a = "hotActivity/actList")
    io.a.ab<ActivityCenterBean> getActivityList(@b.c.a_2 RequestBody paramsBody);//获取活动中心列表

}
