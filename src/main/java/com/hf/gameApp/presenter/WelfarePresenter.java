/*
 * Builds the welfare screen from two replies and handles gift claiming. loadWelfare and
 * loadWelfareList ask WelfareModel for banner and list data; the show methods copy each response
 * bean field by field into WelfareBean objects for the view, then end the refresh.
 * receiveWelfareGift sends a claim and remembers the row, gift index and gift bag.
 * showReceiveGiftsResult and both dialogs read that state later to choose a popup, update the row
 * or open the game. The state is a single slot, so a second claim sent before the first reply
 * arrives overwrites it.
 */
package com.hf.gameApp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ac;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.bean.WelfareBannerBean;
import com.hf.gameApp.bean.WelfareBean;
import com.hf.gameApp.bean.WelfareListBean;
import com.hf.gameApp.mvp.remote.WelfareModel;
import com.hf.gameApp.view.WelfareView;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.widget.dialog.GiftGetSuccessDialog;
import com.hf.gameApp.widget.dialog.TipRegisterGameDialog;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：福利
 */

public class WelfarePresenter extends BasePresenterImpl<WelfareView> implements com.hf.gameApp.contract.WelfarePresenter {

    // 福利查询成功 status: YHCDJQ_000
    private final static String WELFARE_SUCCESS_STATUS = "YHCDJQ_000";

    // 激活码已领取：YHGBIF_08
    private final static String GIFT_ALREADY_RECEIVED_STATUS = "YHGBIF_08";

    // 领取成功：YHGBIF_05
    private final static String GIFT_RECEIVED_STATUS = "YHGBIF_05";

    private WelfareModel welfareModel = new WelfareModel(this);

    /**
     * Row of the game whose gift is being claimed. It is set by receiveWelfareGift and read when
     * the result arrives and in the register-game dialog callback.
     */
    private int listPosition;

    /**
     * Index of the claimed gift within that row's gift list; it is passed to showStatus together
     * with the code.
     */
    private int giftIndex;

    /**
     * Needed by XPopup.Builder and by both dialog constructors, and held for as long as the
     * presenter lives.
     */
    private Context context;

    /**
     * Gift bag of the latest claim; the dialogs read its play type, open-game tag, name and id. It
     * stays null until receiveWelfareGift runs.
     */
    private WelfareBean.GiftbagsBean giftBag;

    public WelfarePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void loadWelfare() {
        welfareModel.onStart();
    }

    @Override
    public void showWelfareBanner(WelfareBannerBean welfareBannerBean) {
        // Only the success status builds banners; otherwise the message goes to ToastUtils.a and
        // showBanners is not called.
        if (TextUtils.equals(welfareBannerBean.getStatus(), WELFARE_SUCCESS_STATUS)) {
            // banner
            List<WelfareBean.Banner> banners = new ArrayList<>();
            // Copies each adv entry in server order, re-reading getData().getAdv() on every pass,
            // so both must be non-null on success. An empty adv list still reaches showBanners as
            // an empty list.
            for (int i = 0; i < welfareBannerBean.getData().getAdv().size(); i++) {
                int id = welfareBannerBean.getData().getAdv().get(i).getId();
                String advTitle = welfareBannerBean.getData().getAdv().get(i).getAdvTitle();
                String advPic = welfareBannerBean.getData().getAdv().get(i).getAdvPic();
                int advSeq = welfareBannerBean.getData().getAdv().get(i).getAdvSeq();
                String isAvailable = welfareBannerBean.getData().getAdv().get(i).getIsAvailable();
                String createTime = welfareBannerBean.getData().getAdv().get(i).getCreateTime();
                String adType = welfareBannerBean.getData().getAdv().get(i).getAdType();
                int newsId = welfareBannerBean.getData().getAdv().get(i).getNewsId();
                int appAdvType = welfareBannerBean.getData().getAdv().get(i).getAppAdvType();
                int topicId = welfareBannerBean.getData().getAdv().get(i).getTopicId();
                String popNum = welfareBannerBean.getData().getAdv().get(i).getPopNum();
                String platformType = welfareBannerBean.getData().getAdv().get(i).getPlatformType();
                int gameId = welfareBannerBean.getData().getAdv().get(i).getGameId();

                // A new Banner per entry means the view's list holds its own beans, not the
                // response beans.
                WelfareBean.Banner banner = new WelfareBean.Banner();
                banner.setId(id);
                banner.setAdvTitle(advTitle);
                banner.setAdvSeq(advSeq);
                banner.setAdvPic(advPic);
                banner.setIsAvailable(isAvailable);
                banner.setCreateTime(createTime);
                banner.setAdType(adType);
                banner.setNewsId(newsId);
                banner.setAppAdvType(appAdvType);
                banner.setTopicId(topicId);
                banner.setPopNum(popNum);
                banner.setPlatformType(platformType);
                banner.setGameId(gameId);

                banners.add(banner);
            }
            mView.showBanners(banners);
        } else {
            ToastUtils.a(welfareBannerBean.getMsg());
        }

        // Runs on both branches so the refresh ends whatever the status.
        mView.onRefreshed();
    }

    @Override
    public void loadWelfareList(int page, int size) {
        welfareModel.onIntPair(page, size);
    }

    @Override
    public void showWelfareList(WelfareListBean welfareListBean) {
        if (TextUtils.equals(welfareListBean.getStatus(), WELFARE_SUCCESS_STATUS)) {
            // Each entry in the response data is one game and becomes one WelfareBean carrying its
            // own copied news and gift lists.
            List<WelfareBean> welfareBeans = new ArrayList<>();
            for (int u = 0; u < welfareListBean.getData().size(); u++) {
                WelfareBean welfareBean = new WelfareBean();
                // Item type 2 is set on every game entry built here.
                welfareBean.setItemType(2);

                String id = welfareListBean.getData().get(u).getId();
                int gameId = welfareListBean.getData().get(u).getGameId();
                String gameName = welfareListBean.getData().get(u).getGameName();
                String gameIcon = welfareListBean.getData().get(u).getGameIcon();
                String gameIntr = welfareListBean.getData().get(u).getGameIntr();
                String channelId = welfareListBean.getData().get(u).getChannelId();
                int score = welfareListBean.getData().get(u).getScore();
                int size = welfareListBean.getData().get(u).getSize();
                String gameSize = welfareListBean.getData().get(u).getGameSize();
                String openGameTag = welfareListBean.getData().get(u).getOpenGameTag();
                String gameDownUrl = welfareListBean.getData().get(u).getGameDownUrl();
                String newsTotal = welfareListBean.getData().get(u).getNewsTotal();
                String giftbagTotal = welfareListBean.getData().get(u).getGiftbagTotal();
                String playType = welfareListBean.getData().get(u).getPlayType();

                // news and giftbags are iterated without a null check, so every game in a
                // successful reply must provide both lists, even if empty.
                List<WelfareListBean.DataBean.NewsBean> news = welfareListBean.getData().get(u).getNews();
                List<WelfareListBean.DataBean.GiftbagsBean> giftbags = welfareListBean.getData().get(u).getGiftbags();

                // 游戏公告
                List<WelfareBean.NewsBean> welfareListBeanNews = new ArrayList<>();
                for (int n = 0; n < news.size(); n++) {
                    WelfareBean.NewsBean newsBean = new WelfareBean.NewsBean();
                    newsBean.setId(news.get(n).getId());
                    newsBean.setGame_id(news.get(n).getGame_id());
                    newsBean.setNews_title(news.get(n).getNews_title());
                    newsBean.setOutsideH5Localtion(news.get(n).getOutsideH5Localtion());
                    // Only this field changes name in the copy: the response's getNews_type feeds
                    // setNewsType.
                    newsBean.setNewsType(news.get(n).getNews_type());
                    welfareListBeanNews.add(newsBean);
                }
                welfareBean.setNews(welfareListBeanNews);

                // 游戏礼包
                List<WelfareBean.GiftbagsBean> giftbag = new ArrayList<>();
                // All nineteen gift fields are copied one to one into WelfareBean.GiftbagsBean,
                // the same type that receiveWelfareGift later takes back as giftbag.
                for (int g = 0; g < giftbags.size(); g++) {
                    WelfareBean.GiftbagsBean giftbagsBean = new WelfareBean.GiftbagsBean();
                    giftbagsBean.setId(giftbags.get(g).getId());
                    giftbagsBean.setName(giftbags.get(g).getName());
                    giftbagsBean.setGift_content(giftbags.get(g).getGift_content());
                    giftbagsBean.setTotal(giftbags.get(g).getTotal());
                    giftbagsBean.setRemain(giftbags.get(g).getRemain());
                    giftbagsBean.setGame_icon(giftbags.get(g).getGame_icon());
                    giftbagsBean.setGame_id(giftbags.get(g).getGame_id());
                    giftbagsBean.setIs_get(giftbags.get(g).getIs_get());
                    giftbagsBean.setRemainRate(giftbags.get(g).getRemainRate());
                    giftbagsBean.setUse_way(giftbags.get(g).getUse_way());
                    giftbagsBean.setGrounding_time(giftbags.get(g).getGrounding_time());
                    giftbagsBean.setUndercarriage_time(giftbags.get(g).getUndercarriage_time());
                    giftbagsBean.setGift_bag_code(giftbags.get(g).getGift_bag_code());
                    giftbagsBean.setGame_name(giftbags.get(g).getGame_name());
                    giftbagsBean.setPlay_type(giftbags.get(g).getPlay_type());
                    giftbagsBean.setGame_type(giftbags.get(g).getGame_type());
                    giftbagsBean.setOpen_game_tag(giftbags.get(g).getOpen_game_tag());
                    giftbagsBean.setUndercarriageTimeStr(giftbags.get(g).getUndercarriageTimeStr());
                    giftbagsBean.setGroundingTimeStr(giftbags.get(g).getGroundingTimeStr());
                    giftbag.add(giftbagsBean);
                }
                welfareBean.setGiftbags(giftbag);

                welfareBean.setId(id);
                welfareBean.setGameId(gameId);
                welfareBean.setGameName(gameName);
                welfareBean.setGameIcon(gameIcon);
                welfareBean.setGameIntr(gameIntr);
                welfareBean.setChannelId(channelId);
                welfareBean.setScore(score);
                welfareBean.setSize(size);
                welfareBean.setGameSize(gameSize);
                welfareBean.setOpenGameTag(openGameTag);
                welfareBean.setGameDownUrl(gameDownUrl);
                welfareBean.setNewsTotal(newsTotal);
                welfareBean.setGiftbagTotal(giftbagTotal);
                welfareBean.setPlayType(playType);

                welfareBeans.add(welfareBean);
            }

            // Passed even when empty; for example, a page past the end gives showWelfares an empty
            // list.
            mView.showWelfares(welfareBeans);
        } else {
            ToastUtils.a(welfareListBean.getMsg());
        }

        // 结束刷新
        mView.onRefreshed();
    }

    @Override
    public void receiveWelfareGift(int gameId, int giftbagId, int u, int giftPosition, WelfareBean.GiftbagsBean giftbag) {
        // Only gameId and giftbagId go to the model. The other arguments are kept locally because
        // the reply does not carry them.
        welfareModel.onAltIntPair(gameId, giftbagId);

        // Recorded right after the request is issued; showReceiveGiftsResult and the dialogs
        // assume this state still belongs to the claim being answered.
        listPosition = u;
        giftIndex = giftPosition;
        giftBag = giftbag;
    }

    @Override
    public void showReceiveGiftsResult(ReceiveGiftsResultBean receiveGiftsResultBean) {
        // Three outcomes: the already-received status opens the register-game dialog, the received
        // status shows the code and updates the row, and anything else passes the message to
        // ToastUtils.a.
        if (TextUtils.equals(receiveGiftsResultBean.getStatus(), GIFT_ALREADY_RECEIVED_STATUS)) {

            showRegisterGameDialog();

        } else if (TextUtils.equals(receiveGiftsResultBean.getStatus(), GIFT_RECEIVED_STATUS)) {

            // The same code goes to the dialog and to showStatus, so the row gets it together with
            // its list and gift positions.
            showGiftSuccessDialog(receiveGiftsResultBean.getCode());

            // 领取成功后，修改礼包的状态
            mView.showStatus(listPosition, giftIndex, receiveGiftsResultBean.getCode());
        } else {
            ToastUtils.a(receiveGiftsResultBean.getMsg());
        }
    }

    /**
     * Builds TipRegisterGameDialog from the stored gift's play type and open-game tag. Its menu
     * callback supplies its own playType and installed flag.
     */
    private void showRegisterGameDialog() {
        new XPopup.Builder(context)
                .a(new TipRegisterGameDialog(context, giftBag.getPlay_type(), giftBag.getOpen_game_tag(), new TipRegisterGameDialog.OnMenuClick() {
                    @Override
                    public void enterOrDownloadGame(String playType, boolean isGameInstalled) {
                        // Play type "7" routes to openH5Game with the open-game tag as the URL.
                        // Any other type calls showCount for the row when installed; otherwise it
                        // records a count through CountUtils and passes the tag to AppUtils.i.
                        if (TextUtils.equals(playType, "7")) {
                            // The bean holds game_id as a string and it is parsed here, so a
                            // non-numeric id throws NumberFormatException.
                            openH5Game(giftBag.getOpen_game_tag(), giftBag.getGame_name(), Integer.parseInt(giftBag.getGame_id()));
                        } else {
                            if (isGameInstalled) {
                                mView.showCount(listPosition);
                            } else {
                                CountUtils.getInstance().openCount(Integer.parseInt(giftBag.getGame_id()));
                                AppUtils.i(giftBag.getOpen_game_tag());
                            }
                        }
                    }

                    @Override
                    public void sure() {

                    }
                })).show();
    }

    /**
     * The code dialog's open-game action repeats the play-type routing. However, it checks
     * installation itself through ac.c, and sends a game that is not found to the detail page
     * instead of counting it.
     */
    private void showGiftSuccessDialog(String code) {
        //激活码展示框
        new XPopup.Builder(context)
                .a(new GiftGetSuccessDialog(context, new GiftGetSuccessDialog.OnClickListener() {
                    @Override
                    public void openGameClick() {
                        if (TextUtils.equals(giftBag.getPlay_type(), "7")) {
                            openH5Game(giftBag.getOpen_game_tag(), giftBag.getGame_name(), Integer.parseInt(giftBag.getGame_id()));
                        } else {

                            // 判断游戏是否安装
                            if (ac.c(giftBag.getOpen_game_tag()) != null) {
                                CountUtils.getInstance().openCount(Integer.parseInt(giftBag.getGame_id()));
                                AppUtils.i(giftBag.getOpen_game_tag());
                            } else {// 跳转到游戏详情页
                                openGameDetail(Integer.parseInt(giftBag.getGame_id()));
                            }
                        }
                    }
                }).setGiftCode(code))
                .show();
    }

    /**
     * Both callers pass the gift's open-game tag as h5GameUrl. The extras are play_url,
     * h5_game_name and game_id, the last as an int.
     */
    private void openH5Game(String h5GameUrl, String h5GameName, int h5GameId) {
        //传递game_id
        Bundle bundle = new Bundle();
        bundle.putString("play_url", h5GameUrl);
        bundle.putString("h5_game_name", h5GameName);
        bundle.putInt("game_id", h5GameId);
        ActivityUtils.a(bundle, H5GameWebViewActivity.class);
    }

    private void openGameDetail(int gameId) {
        Bundle bundle = new Bundle();
        // Here game_id is put as a String, whereas openH5Game puts an int, so each activity must
        // read the type it is given.
        bundle.putString("game_id", String.valueOf(gameId));
        ActivityUtils.a(bundle, GameDetailActivity.class);
    }

    @Override
    public void dataError(Throwable t) {
        // Both error callbacks only end the refresh. No message or page status is set, and the
        // claim state is left as it was.
        mView.onRefreshed();
    }

    @Override
    public void netWorkError(Throwable t) {
        mView.onRefreshed();
    }

    @Override
    public void onResponseError() {

    }
}
