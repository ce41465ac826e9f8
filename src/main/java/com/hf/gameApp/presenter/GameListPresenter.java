/*
 * Drives the home screen. Requests go out through a HomeRemote that is built with this presenter,
 * and results come back through the show methods. Those methods check a status or code string,
 * reshape the data for the view and pass it to mView. The main path is showGameMode, which
 * flattens a list of server modules into one list of GameBean rows: a header row for each special
 * module, followed by its plain game rows, with JSON sub-lists parsed by the private helpers. The
 * banner, module, netWorkError and dataError handlers all end with mView.onRefreshed, so the
 * view's refresh state ends whether or not data arrived.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.bd;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameActivityBean;
import com.hf.gameApp.bean.GameBannerBean;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.GameEditorChoiceBean;
import com.hf.gameApp.bean.GameForumBean;
import com.hf.gameApp.bean.GameModeBean;
import com.hf.gameApp.bean.GameNewInformationBean;
import com.hf.gameApp.bean.GameNewVersionBean;
import com.hf.gameApp.bean.GameReservationBean;
import com.hf.gameApp.bean.GameSpecialBean;
import com.hf.gameApp.bean.HomeAdPopBean;
import com.hf.gameApp.bean.HomeSmallBuoyBean;
import com.hf.gameApp.bean.RecommendInstallGamesBean;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.contract.HomePresenter;
import com.hf.gameApp.data.remote.HomeRemote;
import com.hf.gameApp.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class GameListPresenter extends BasePresenterImpl<HomeView> implements HomePresenter {

    //游戏信息返回码
    private static final String GDS_SUCCESS_CODE = "GDS_00";
    /**
     * Remote that performs every request for this presenter. It is created once in the constructor
     * and used by all the load and forward methods below.
     */
    private HomeRemote gameListModel;
    //是否是首次加载
    private boolean isFirst = true;
    private static final String PERSONAL_INFO_CODE = "YHCXYH_000";
    private static final String RECOMMEND_INSTALL_CODE = "YHGBIF_06";

    public GameListPresenter() {
        // The remote receives this presenter at construction, so each presenter is paired with one
        // remote for its whole life.
        gameListModel = new HomeRemote(this);
    }

    @Override
    public void loadHome() {
        // Starts the home load by calling the remote's onStart. No view state changes here.
        gameListModel.onStart();
    }

    @Override
    public void showGameBanner(GameBannerBean gameBannerbean) {
        // Success means the code field equals GDS_00. Any other code, including null, skips the
        // banner update and passes the server message to bd.a instead.
        if (TextUtils.equals(gameBannerbean.getCode(), GDS_SUCCESS_CODE)) {
            List<GameBean.DataBannerBean> dataBannerBeanList = new ArrayList<>();
            // An empty data list still reaches showBanners as an empty list, so the view is called
            // in that case too. The data list itself must be non-null.
            if (gameBannerbean.getData().size() != 0) {
                // Each banner is copied field for field into a GameBean.DataBannerBean, in server
                // order.
                for (GameBannerBean.DataBean dataBean : gameBannerbean.getData()) {
                    GameBean.DataBannerBean dataBanner = new GameBean.DataBannerBean();
                    dataBanner.setId(dataBean.getId());
                    dataBanner.setAdvTitle(dataBean.getAdvTitle());
                    dataBanner.setAdvPic(dataBean.getAdvPic());
                    dataBanner.setAdvSeq(dataBean.getAdvSeq());
                    dataBanner.setIsAvailable(dataBean.getIsAvailable());
                    dataBanner.setCreateTime(dataBean.getCreateTime());
                    dataBanner.setAdType(dataBean.getAdType());
                    dataBanner.setNewsId(dataBean.getNewsId());
                    dataBanner.setAppAdvType(dataBean.getAppAdvType());
                    dataBanner.setTopicId(dataBean.getTopicId());
                    dataBanner.setPopNum(dataBean.getPopNum());
                    dataBanner.setPlatformType(dataBean.getPlatformType());
                    dataBanner.setGameId(dataBean.getGameId());
                    dataBannerBeanList.add(dataBanner);
                }
            }
            mView.showBanners(dataBannerBeanList);
        } else {
            bd.a(gameBannerbean.getMsg());
        }
        // Runs after both branches, so the refresh state ends on failure as well as on success.
        mView.onRefreshed();
    }

    @Override
    public void loadHomePage(int page, int rows) {
        //分页请求游戏列表数据
        gameListModel.onIntPair(page, rows);
    }

    /**
     * 显示游戏
     */
    @Override
    public void showGameMode(GameModeBean gameModebean) {

        // Same success test as the banners: a code other than GDS_00 shows nothing and passes the
        // message to bd.a.
        if (TextUtils.equals(gameModebean.getCode(), GDS_SUCCESS_CODE)) {
            GameBean gameBean;
            // One flat list for the view. For each module it holds an optional header row and then
            // that module's game rows, in server order.
            List<GameBean> gameBeanList = new ArrayList<>();
            //请求返回数据，拦截处理
            for (GameModeBean.DataBean dataBean : gameModebean.getData()) {
                // Name, type, sort and is_last are copied onto the header bean even for type 0,
                // where that bean is never added.
                gameBean = new GameBean();
                gameBean.setName(dataBean.getName());
                gameBean.setType(dataBean.getType());
                gameBean.setSort(dataBean.getSort());
                gameBean.setIs_last(dataBean.isIs_last());
                // The module type picks the header row's itemType: 1→3, 2→5, 3→8, 4→6, 5→10, 6→9,
                // 7→7. Type 0 adds no header. Any other type falls to default, and that module's
                // games are dropped as well. Example: a type 2 module with three games adds four
                // rows, one itemType 5 forum header followed by three itemType 4 game rows.
                switch (dataBean.getType()) {
                    case 0: {
                        //非特殊模块
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 1: {
                        //精选游戏模块
                        gameBean.setItemType(3);
                        // For special modules, getData holds a JSON array string, and the parser
                        // for that type turns it into the header row's sub-list.
                        gameBean.setEditorChoiceBeanList(editorChoiceParse(dataBean.getData()));
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 2: {
                        //游戏论坛模块
                        gameBean.setItemType(5);
                        gameBean.setGameForumBeanList(gameForumParse(dataBean.getData()));
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 3: {
                        //最新活动模块
                        gameBean.setItemType(8);
                        gameBean.setGameActivityBeanList(gameActivityParse(dataBean.getData()));
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 4: {
                        //最新资讯模块
                        gameBean.setItemType(6);
                        gameBean.setNewInfomationBeanList(newInformationParse(dataBean.getData()));
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 5: {
                        //最新预约模块
                        gameBean.setItemType(10);
                        gameBean.setReservationBeanList(reservationParse(dataBean.getData()));
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 6: {
                        //最新版本模块
                        gameBean.setItemType(9);
                        gameBean.setNewVersionList(newVersionParse(dataBean.getData()));//解析新版本游戏列表
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    case 7: {
                        //特别专题模块
                        GameBean.SpecialBean specialBean = specialTopicParse(dataBean.getData());
                        gameBean.setItemType(7);
                        gameBean.setSpecialBean(specialBean);
                        gameBeanList.add(gameBean);
                        gameBeanList.addAll(gameListItemParse(dataBean.getGames(),
                                dataBean.getType(), dataBean.getSort(), dataBean.isIs_last()));
                        break;
                    }
                    default:
                        break;
                }
            }
            // The list is rebuilt from scratch for each response, and all modules are passed in a
            // single call.
            mView.showGames(gameBeanList);
        } else {
            bd.a(gameModebean.getMsg());
        }
        mView.onRefreshed();
    }


    @Override
    public void refreshHome() {
        // Forwards to the remote's onStop. Nothing is reset in this presenter.
        gameListModel.onStop();
    }

    @Override
    public void showRecommendInstallGames(RecommendInstallGamesBean
                                                  recommendInstallGamesBean) {
        // A status other than YHGBIF_06 is ignored without a message, and onRefreshed is not
        // called.
        if (TextUtils.equals(recommendInstallGamesBean.getStatus(), RECOMMEND_INSTALL_CODE)) {
            mView.showRecommendGames(recommendInstallGamesBean.getData());
        }
    }

    @Override
    public void showHomeLoading() {
        // Calls the remote's onPause. The view is not called from here.
        gameListModel.onPause();
    }

    @Override
    public void showHomeAdPop(HomeAdPopBean homeAdPopBean) {
        // Compares getStatus, not getCode, against GDS_00. On a mismatch the pop is simply not
        // shown.
        if (TextUtils.equals(homeAdPopBean.getStatus(), GDS_SUCCESS_CODE)) {//请求成功
            mView.showAdPop(homeAdPopBean.getData());
        }
    }

    @Override
    public void hideHomeLoading() {
        gameListModel.onResume();
    }

    @Override
    public void showHomeError(String error) {
        // The error text goes to the remote's onText, not to the view.
        gameListModel.onText(error);
    }

    @Override
    public void showHomeUnReadNotice(UnReadNotice unReadNotice) {
        // Success here is the code string 1. Because equals is called on getCode directly, the
        // code must be non-null, unlike the TextUtils checks elsewhere.
        if (unReadNotice.getCode().equals("1")) {
            mView.showUnreadNotice(unReadNotice);
        } else {
            bd.a(unReadNotice.getMsg());
        }
    }

    @Override
    public void showHomeSmallBuoy(HomeSmallBuoyBean homeSmallBuoyBean) {
        // As with the ad pop, a mismatched status is dropped without a message.
        if (TextUtils.equals(homeSmallBuoyBean.getStatus(), GDS_SUCCESS_CODE)) {//请求成功
            mView.showSmallBuoy(homeSmallBuoyBean.getData());
        }
    }

    @Override
    public void netWorkError(Throwable throwable) {
        // The throwable is not inspected. Only onRefreshed is called, matching the end of the
        // success handlers.
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable throwable) {
        // Handled the same way as netWorkError: apart from ending the refresh state, the error is
        // ignored.
        mView.onRefreshed();
    }

    /**
     * Turns one module's games into itemType 4 rows and marks their layout positions. type, sort
     * and is_last come from the module, and dataBeanList must be non-null.
     */
    private List<GameBean> gameListItemParse(List<GameModeBean.DataBean.GamesBean> dataBeanList, int type, int sort, boolean is_last) {
        List<GameBean> list = new ArrayList<>();
        for (int i = 0; i < dataBeanList.size(); i++) {
            GameBean gameBean = new GameBean();
            gameBean.setItemType(4);
            GameModeBean.DataBean.GamesBean gamesBean = dataBeanList.get(i);
            gameBean.setId(gamesBean.getId());
            gameBean.setGameId(gamesBean.getGameId());
            gameBean.setGameName(gamesBean.getGameName());
            gameBean.setGameType(gamesBean.getGameType());
            gameBean.setGameTypeName(gamesBean.getGameTypeName());
            gameBean.setGameDesc(gamesBean.getGameDesc());
            gameBean.setGameIcon(gamesBean.getGameIcon());
            gameBean.setGameDownUrl(gamesBean.getGameDownUrl());
            // Both size and gameSize are filled from getGameSize.
            gameBean.setSize(gamesBean.getGameSize());
            gameBean.setFirstDiscount(gamesBean.getFirstDiscount());
            gameBean.setNextDiscount(gamesBean.getNextDiscount());
            gameBean.setIsFirst(gamesBean.isIsFirst());
            gameBean.setGameLabel(gamesBean.getGameLabel());
            gameBean.setOpenGameTag(gamesBean.getOpenGameTag());
            gameBean.setRechargeContrast(gamesBean.getRechargeContrast());
            gameBean.setEnoughVip(gamesBean.getEnoughVip());
            gameBean.setPlayType(gamesBean.getPlayType());
            gameBean.setPlatformType(gamesBean.getPlatformType());
            gameBean.setGameLableNameList(gamesBean.getGameLableNameList());
            gameBean.setGameTagNameList(gamesBean.getGameTagNameList());
            gameBean.setScore(gamesBean.getScore());
            gameBean.setGameSize(gamesBean.getGameSize());
            gameBean.setIsGift(gamesBean.getIsGift());
            // Special modules mark their edge rows according to list size. Size 2: row 0 is header
            // and row 1 is footer. Size 3: row 0 is header, row 1 is unmarked, and row 2 is
            // footer, or model_last_foot when is_last is true. Size 1 or more than 3: no rows are
            // marked.
            if (type != 0) {
                //特殊模块布局
                switch (dataBeanList.size()) {
                    case 2: {
                        if (i == 0) {
                            gameBean.setTypePosition("header");
                        }
                        if (i == 1) {
                            gameBean.setTypePosition("footer");
                        }
                        break;
                    }
                    case 3: {
                        if (i == 0) {
                            gameBean.setTypePosition("header");
                        }
                        if (is_last) {//判断是否是模块的最后一项
                            if (i == 2) {
                                gameBean.setTypePosition("model_last_foot");
                            }
                        } else {
                            if (i == 2) {
                                gameBean.setTypePosition("footer");
                            }
                        }
                        break;
                    }
                    case 1:
                    default:
                        break;
                }
            }

            // Only the first game of a type 0 module with sort 1 gets all_game_start, and other
            // type 0 rows get no position. Example: sort 1 with five games marks row 0 only, while
            // sort 2 marks none.
            if (type == 0 && sort == 1 && i == 0) {
                gameBean.setTypePosition("all_game_start");
            }
            list.add(gameBean);
        }
        return list;
    }

    /**
     * 解析精选游戏数据
     *
     * @param json
     */
    private List<GameBean.EditorChoiceBean> editorChoiceParse(String json) {

        // Every parser below follows the same pattern. The data string is parsed as a JSON array,
        // Gson reads each element into a response bean, and the fields are copied into the
        // matching GameBean nested type. getAsJsonArray throws if the data is not an array, and an
        // empty array yields an empty list.
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.EditorChoiceBean> editorChoiceBeanList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            GameEditorChoiceBean object = gson.fromJson(gameObject, GameEditorChoiceBean.class);
            GameBean.EditorChoiceBean editorChoiceBean = new GameBean.EditorChoiceBean();
            editorChoiceBean.setId(object.getId());
            editorChoiceBean.setGameId(object.getGameId());
            editorChoiceBean.setGameName(object.getGameName());
            editorChoiceBean.setGameType(object.getGameType());
            editorChoiceBean.setGameTypeName(object.getGameTypeName());
            editorChoiceBean.setGameDesc(object.getGameDesc());
            editorChoiceBean.setGameIcon(object.getGameIcon());
            editorChoiceBean.setGameDownUrl(object.getGameDownUrl());
            editorChoiceBean.setSize(object.getGameSize());
            editorChoiceBean.setFirstDiscount(object.getFirstDiscount());
            editorChoiceBean.setNextDiscount(object.getNextDiscount());
            // isIsFirst maps to setFirst here, whereas the game rows use setIsFirst.
            editorChoiceBean.setFirst(object.isIsFirst());
            editorChoiceBean.setGameLabel(object.getGameLabel());
            editorChoiceBean.setOpenGameTag(object.getOpenGameTag());
            editorChoiceBean.setRechargeContrast(object.getRechargeContrast());
            editorChoiceBean.setEnoughVip(object.getEnoughVip());
            editorChoiceBean.setPlayType(object.getPlayType());
            editorChoiceBean.setPlatformType(object.getPlatformType());
            editorChoiceBean.setGameLableNameList(object.getGameLableNameList());
            editorChoiceBean.setGameTagNameList(object.getGameTagNameList());
            // The download count comes from getDownNUm. No score is copied for this type.
            editorChoiceBean.setDownNUm(object.getDownNUm());
            editorChoiceBean.setIsGift(object.getIsGift());
            editorChoiceBeanList.add(editorChoiceBean);
        }
        return editorChoiceBeanList;
    }

    /**
     * 游戏论坛解析
     */
    private List<GameBean.GameForumBean> gameForumParse(String json) {
        // Only the image and type are kept from each forum element.
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.GameForumBean> gameForumBeanList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            GameForumBean object = gson.fromJson(gameObject, GameForumBean.class);
            GameBean.GameForumBean tempGameForumBean = new GameBean.GameForumBean();
            tempGameForumBean.setImg(object.getImg());
            tempGameForumBean.setType(object.getType());
            gameForumBeanList.add(tempGameForumBean);
        }
        return gameForumBeanList;
    }

    /**
     * 最新活动解析
     */
    private List<GameBean.GameActivityBean> gameActivityParse(String json) {
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.GameActivityBean> gameActivityBeanList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            // Dates and start and end times are copied as delivered; nothing is parsed or compared
            // here.
            GameActivityBean gameActivityBean = gson.fromJson(gameObject, GameActivityBean.class);
            GameBean.GameActivityBean tempActivityBean = new GameBean.GameActivityBean();
            tempActivityBean.setId(gameActivityBean.getId());
            tempActivityBean.setSeq(gameActivityBean.getSeq());
            tempActivityBean.setIsShow(gameActivityBean.getIsShow());
            tempActivityBean.setCdnIndexPic(gameActivityBean.getCdnIndexPic());
            tempActivityBean.setNewsTitle(gameActivityBean.getNewsTitle());
            tempActivityBean.setNewsType(gameActivityBean.getNewsType());
            tempActivityBean.setPublishDate(gameActivityBean.getPublishDate());
            tempActivityBean.setStartTime(gameActivityBean.getStartTime());
            tempActivityBean.setEndTime(gameActivityBean.getEndTime());
            tempActivityBean.setModifyDate(gameActivityBean.getModifyDate());
            tempActivityBean.setModifyUser(gameActivityBean.getModifyUser());
            tempActivityBean.setImgType(gameActivityBean.getImgType());
            gameActivityBeanList.add(tempActivityBean);
        }
        return gameActivityBeanList;
    }

    /**
     * 最新资讯解析
     */
    private List<GameBean.NewInformationBean> newInformationParse(String json) {
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.NewInformationBean> informationBeanList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            // The field names here use underscores, matching the getters of
            // GameNewInformationBean.
            GameNewInformationBean newInformationBean = gson.fromJson(gameObject, GameNewInformationBean.class);
            GameBean.NewInformationBean newInformation = new GameBean.NewInformationBean();
            newInformation.setId(newInformationBean.getId());
            newInformation.setCdn_indexPic(newInformationBean.getCdn_indexPic());
            newInformation.setImgType(newInformationBean.getImgType());
            newInformation.setNews_title(newInformationBean.getNews_title());
            newInformation.setNews_type(newInformationBean.getNews_type());
            newInformation.setPublish_date(newInformationBean.getPublish_date());
            informationBeanList.add(newInformation);
        }
        return informationBeanList;
    }

    /**
     * 最新预约解析
     */
    private List<GameBean.ReservationBean> reservationParse(String json) {
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.ReservationBean> reservationBeanList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            // Size is read from getSize here, not from getGameSize as in the game rows.
            GameReservationBean object = gson.fromJson(gameObject, GameReservationBean.class);
            GameBean.ReservationBean reservationBean = new GameBean.ReservationBean();
            reservationBean.setId(object.getId());
            reservationBean.setGameId(object.getGameId());
            reservationBean.setGameName(object.getGameName());
            reservationBean.setGameType(object.getGameType());
            reservationBean.setGameDesc(object.getGameDesc());
            reservationBean.setGameIcon(object.getGameIcon());
            reservationBean.setGameDownUrl(object.getGameDownUrl());
            reservationBean.setSize(object.getSize());
            reservationBean.setGameLabel(object.getGameLabel());
            reservationBean.setOpenGameTag(object.getOpenGameTag());
            reservationBean.setRechargeContrast(object.getRechargeContrast());
            reservationBean.setEnoughVip(object.getEnoughVip());
            reservationBean.setScore(object.getScore());
            reservationBean.setPlayType(object.getPlayType());
            reservationBean.setDownNUm(object.getDownNUm());
            reservationBean.setPlatformType(object.getPlatformType());
            reservationBean.setGameLableNameList(object.getGameLableNameList());
            reservationBean.setGameTagNameList(object.getGameTagNameList());
            reservationBeanList.add(reservationBean);
        }
        return reservationBeanList;
    }

    /**
     * 最新版本解析
     */
    private List<GameBean.NewVersion> newVersionParse(String json) {
        Gson gson = new Gson();
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        List<GameBean.NewVersion> newVersionList = new ArrayList<>();
        for (JsonElement gameObject : gameArray) {
            // Each element is copied into a GameBean.NewVersion in much the same shape as
            // reservationParse.
            GameNewVersionBean object = gson.fromJson(gameObject, GameNewVersionBean.class);
            GameBean.NewVersion newVersion = new GameBean.NewVersion();
            newVersion.setId(object.getId());
            newVersion.setGameId(object.getGameId());
            newVersion.setGameName(object.getGameName());
            newVersion.setGameType(object.getGameType());
            newVersion.setGameDesc(object.getGameDesc());
            newVersion.setGameIcon(object.getGameIcon());
            newVersion.setGameDownUrl(object.getGameDownUrl());
            newVersion.setSize(object.getSize());
            newVersion.setGameLabel(object.getGameLabel());
            newVersion.setOpenGameTag(object.getOpenGameTag());
            newVersion.setRechargeContrast(object.getRechargeContrast());
            newVersion.setEnoughVip(object.getEnoughVip());
            newVersion.setScore(object.getScore());
            newVersion.setPlayType(object.getPlayType());
            newVersion.setDownNUm(object.getDownNUm());
            newVersion.setPlayType(object.getPlayType());
            newVersion.setGameLableNameList(object.getGameLableNameList());
            newVersion.setGameTagNameList(object.getGameTagNameList());
            newVersionList.add(newVersion);
        }
        return newVersionList;
    }

    /**
     * 解析特别专题游戏数据
     *
     * @param json
     */
    private GameBean.SpecialBean specialTopicParse(String json) {
        Gson gson = new Gson();
        // Builds one SpecialBean from the whole array. Each element overwrites the same bean's
        // fields and game list, so with two elements only the second survives. An empty array
        // returns a bean with nothing set.
        JsonArray gameArray = new JsonParser().parse(json).getAsJsonArray();
        GameBean.SpecialBean specialBean = new GameBean.SpecialBean();
        GameSpecialBean object;
        for (JsonElement gameObject : gameArray) {
            object = gson.fromJson(gameObject, GameSpecialBean.class);
            specialBean.setId(object.getId());
            specialBean.setTitle(object.getTitle());
            specialBean.setCreateUser(object.getCreateUser());
            specialBean.setTopicCdnImg(object.getTopicCdnImg());
            specialBean.setSort(object.getSort());
            List<GameBean.SpecialBean.GameInfosBean> gameInfosBeanList = new ArrayList<>();
            // A missing gameInfos gives the bean an empty list rather than null.
            if (object.getGameInfos() != null) {
                for (GameSpecialBean.GameInfosBean gameInfosBean : object.getGameInfos()) {
                    GameBean.SpecialBean.GameInfosBean temp = new GameBean.SpecialBean.GameInfosBean();
                    temp.setId(gameInfosBean.getId());
                    temp.setGameId(gameInfosBean.getGameId());
                    temp.setGameName(gameInfosBean.getGameName());
                    temp.setGameTypeName(gameInfosBean.getGameTypeName());
                    temp.setGameDesc(gameInfosBean.getGameDesc());
                    temp.setGameIcon(gameInfosBean.getGameIcon());
                    // size is filled from getGameSize.
                    temp.setSize(gameInfosBean.getGameSize());
                    temp.setFirstDiscount(gameInfosBean.getFirstDiscount());
                    temp.setNextDiscount(gameInfosBean.getNextDiscount());
                    temp.setIsFirst(gameInfosBean.isIsFirst());
                    temp.setScore(gameInfosBean.getScore());
                    temp.setPlayType(gameInfosBean.getPlayType());
                    temp.setPlatformType(gameInfosBean.getPlatformType());
                    temp.setGameVideoUrl(gameInfosBean.getGameVideoUrl());
                    temp.setGameLableNameList(gameInfosBean.getGameLableNameList());
                    temp.setDownNUm(gameInfosBean.getDownNUm());
                    temp.setOpenGameTag(gameInfosBean.getOpenGameTag());
                    temp.setGameType(gameInfosBean.getGameType());
                    temp.setGameDownUrl(gameInfosBean.getGameDownUrl());
                    temp.setIsGift(gameInfosBean.getIsGift());
                    gameInfosBeanList.add(temp);
                }
            }
            specialBean.setGameInfos(gameInfosBeanList);
        }
        return specialBean;
    }

    @Override
    public void onResponseError() {

    }

}
