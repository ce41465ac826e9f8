/*
 * Drives a game's welfare tab. loadGameWelfare fetches news and gift bags, and
 * receiveGameWelfareGift claims one gift while remembering which gift and list position were
 * clicked, so that showGameWelfareResult can react. A register-required status opens a
 * registration dialog. A success status shows the gift code in a dialog and binds it to the
 * remembered position. Both dialogs send their buttons either to an H5 web view for play type "7"
 * or to the native launch path, reading the remembered gift each time.
 */
package com.hf.gameApp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.ReceiveGiftsResultBean;
import com.hf.gameApp.contract.GameDetailWelfarePresenter;
import com.hf.gameApp.data.remote.WelfareRemote;
import com.hf.gameApp.view.GameWelfareView;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.hf.gameApp.utils.CountUtils;
import com.hf.gameApp.widget.dialog.GiftGetSuccessDialog;
import com.hf.gameApp.widget.dialog.TipRegisterGameDialog;

/**
 * Welfare CP
 */

public class WelfarePresenter2 extends BasePresenterImpl<GameWelfareView> implements GameDetailWelfarePresenter {

    /**
     * Created during field initialization, before the constructor assigns context.
     */
    private WelfareRemote welfareModel = new WelfareRemote(this);
    private static final String STATUS_OK = "YHCDJQ_000";
    private static final String STATUS_GIFT_REGISTER = "YHGBIF_08";
    private static final String STATUS_GIFT_SUCCESS = "YHGBIF_05";
    /**
     * Supplied by the constructor and used to build both popup dialogs.
     */
    private Context context;
    private int giftPosition; //兑换的礼包位置
    /**
     * Set by receiveGameWelfareGift and read by the result handler and the dialog callbacks. Each
     * new claim overwrites it, so a result that arrives after a newer claim is matched to the
     * newer gift and position.
     */
    private GameDetailWelfareBean.DataBean.GiftbagsBean gift;


    public WelfarePresenter2(Context context) {
        this.context = context;
    }

    @Override
    public void loadGameWelfare(int game_id) {
        welfareModel.onInt(game_id);
    }

    @Override
    public void showGameWelfare(GameDetailWelfareBean gameDetailWelfareBean) {
        if (TextUtils.equals(gameDetailWelfareBean.getStatus(), STATUS_OK)) {
            mView.showNews(gameDetailWelfareBean.getData().getNews());
            mView.showGiftBags(gameDetailWelfareBean.getData().getGiftbags());
            //既没新闻也没礼包显示空缺页面
            if (gameDetailWelfareBean.getData().getNews().size() == 0 && gameDetailWelfareBean.getData().getGiftbags().size() == 0) {
                // Reached only when both lists are empty; for example, 0 news with 2 gift bags
                // skips it. Both lists have already been passed to the view above, so the empty
                // page is added to them rather than replacing them.
                mView.showEmpty();
            }
        } else {
            com.blankj.utilcode.util.bd.a(gameDetailWelfareBean.getMsg());
        }
    }

    @Override
    public void dataError(Throwable e) {
    }

    @Override
    public void netWorkError(Throwable e) {
    }

    @Override
    public void onResponseError() {

    }

    /**
     * 请求领取礼包
     *
     * @param game_id  游戏id
     * @param giftId   礼包id
     * @param position 礼包位置 即领取的哪一个
     */
    @Override
    public void receiveGameWelfareGift(int game_id, int giftId, int position, GameDetailWelfareBean.DataBean.GiftbagsBean gift) {
        // Stored before the request goes out so the result callback can tell which gift and row it
        // belongs to.
        this.giftPosition = position;
        this.gift = gift;
        welfareModel.onIntPair(game_id, giftId);
    }

    /**
     * 领取礼包结果处理
     *
     * @param receiveGiftsResultBean
     */
    @Override
    public void showGameWelfareResult(ReceiveGiftsResultBean receiveGiftsResultBean) {
        // The register status is checked before the success status; any other status, including
        // null, falls through to the message branch.
        if (TextUtils.equals(STATUS_GIFT_REGISTER, receiveGiftsResultBean.getStatus())) {//需要注册游戏
            showRegisterDialog();
        } else if (TextUtils.equals(STATUS_GIFT_SUCCESS, receiveGiftsResultBean.getStatus())) {//领取成功 显示礼包兑换码
            // The code dialog opens before the row is updated, and both use the same code from the
            // result.
            showGiftCodeDialog(receiveGiftsResultBean.getCode());
            mView.showGiftResult(giftPosition, receiveGiftsResultBean.getCode());//无论是否下载游戏都先把礼包码绑定到点击的位置
        } else {
            com.blankj.utilcode.util.bd.a(receiveGiftsResultBean.getMsg());
        }
    }

    /**
     * 显示游戏注册弹窗
     **/
    private void showRegisterDialog() {
        // The callbacks read the gift field when the user taps, not when the dialog is built, so a
        // claim made in between changes what they open.
        new com.lxj.xpopup.b_2.a_2(context).a(new TipRegisterGameDialog(context, gift.getPlay_type(), gift.getOpen_game_tag(),
                new TipRegisterGameDialog.OnMenuClick() {
                    @Override
                    public void enterOrDownloadGame(String play_type, boolean installStatus) {
                        if (TextUtils.equals(play_type, "7")) {//h5游戏
                            // Integer.parseInt throws NumberFormatException if the game id string
                            // is not a plain integer; the open-game tag is passed as the play URL.
                            openGameWebView(gift.getOpen_game_tag(), gift.getGame_name(), Integer.parseInt(gift.getGame_id()));
                        } else {//其他游戏
                            // When installStatus is true the view only gets showGiftSuccess. When
                            // it is false, the open count is recorded and the open-game tag is
                            // passed to d.i.
                            if (installStatus) {
                                mView.showGiftSuccess();
                            } else {
                                CountUtils.getInstance().openCount(Integer.parseInt(gift.getGame_id()));
                                com.blankj.utilcode.util.d.i(gift.getOpen_game_tag());
                            }
                        }
                    }

                    @Override
                    public void sure() {

                    }
                })).show();
    }

    /**
     * 领取礼包页面
     *
     * @param code
     */
    private void showGiftCodeDialog(String code) {
        // Here the install state comes from ac.c on the open-game tag, not from the dialog. A
        // non-null result records the open count and passes the tag to d.i, and a null result asks
        // the view for its not-installed notice.
        new com.lxj.xpopup.b_2.a_2(context).a(new GiftGetSuccessDialog(context, new GiftGetSuccessDialog.OnClickListener() {
            @Override
            public void openGameClick() {
                if (TextUtils.equals(gift.getPlay_type(), "7")) {//h5游戏
                    openGameWebView(gift.getOpen_game_tag(), gift.getGame_name(), Integer.parseInt(gift.getGame_id()));
                } else {//其他游戏
                    if (com.blankj.utilcode.util.ac.c(gift.getOpen_game_tag()) != null) {//游戏已经安装
                        CountUtils.getInstance().openCount(Integer.parseInt(gift.getGame_id()));
                        com.blankj.utilcode.util.d.i(gift.getOpen_game_tag());
                    } else {//未安装
                        mView.showGameNotInstalled();
                    }
                }
            }
        }).setGiftCode(code)).show();
    }

    /**
     * Packs the URL, display name and numeric game id under the keys play_url, h5_game_name and
     * game_id. It then passes the bundle and H5GameWebViewActivity to a_2.a.
     */
    private void openGameWebView(String play_url, String h5_game_name, int game_id) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", play_url);
        bundle.putString("h5_game_name", h5_game_name);
        bundle.putInt("game_id", game_id);
        com.blankj.utilcode.util.a_2.a(bundle, H5GameWebViewActivity.class);
    }
}
