/*
 * Builds the home feed from one homeGame request. It turns the answer into an ordered list of
 * typed HomeGameTFI rows that the view shows in one call, and it sets the search hint. rows()
 * fixes the order: banners if there are any, then the four game rows, then up to six topic rows,
 * then the categories. The refresh indicator is stopped on every path. A bad status and a failed
 * request both show the empty state.
 */
package com.hf.gameApp.mvp.presenterImpl;

import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.Adv;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.GameType;
import com.hf.gameApp.entity.HomeGameTFI;
import com.hf.gameApp.entity.Subject;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.presenter.HomeGameTFIPresenter;
import com.hf.gameApp.mvp.view.HomeGameTFIView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home rows in order: the banners, the four game rows (picks, hot, newest, discounts), up to six topics and the
 * categories.
 */
public class HomeGameTFIPresenterImpl extends BasePresenterImpl<HomeGameTFIView> implements HomeGameTFIPresenter {
    private static final String HOME_URL = ApiUrls.baseUrl + "homeGame";

    @Override
    public void requestData() {
        Requests.post(HOME_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                // Refreshing is stopped before the status is checked, so a bad status does not
                // leave the spinner running.
                mView.setRefreshing(false);
                if (!"true".equals(Requests.text(json, "status"))) {
                    mView.showEmpty();
                    return;
                }
                // The search hint is set only on a good answer; a failure leaves the previous hint
                // in place.
                mView.showSearchHint(Requests.text(json, "searchTip"));
                mView.showItems(rows(json));
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setRefreshing(false);
                mView.showEmpty();
            }
        });
    }

    /**
     * Each row holds a single kind of content, chosen by its item type. The banner row is the only
     * optional one: the four game rows and the category row are always added, even when their
     * lists are empty.
     */
    private List<HomeGameTFI> rows(JsonObject json) {
        List<HomeGameTFI> rows = new ArrayList<>();
        List<Adv> advs = Requests.list(json.get("adv"), Adv.class);
        // Without banners the feed starts directly with the recommended row.
        if (!advs.isEmpty()) {
            HomeGameTFI row = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_SLIDESHOW_1);
            row.setAdv1(advs);
            rows.add(row);
        }
        HomeGameTFI recommend = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_RECOMMEND);
        recommend.setrGameList(Requests.list(json.get("rGameList"), GameInfo.class));
        rows.add(recommend);
        HomeGameTFI hot = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_HOT);
        hot.sethGameList(Requests.list(json.get("hGameList"), GameInfo.class));
        rows.add(hot);
        HomeGameTFI newest = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_NEW);
        newest.setnGameList(Requests.list(json.get("nGameList"), GameInfo.class));
        rows.add(newest);
        HomeGameTFI discount = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_OPTIMAL);
        discount.setdGameList(Requests.list(json.get("dGameList"), GameInfo.class));
        rows.add(discount);
        List<Subject> subjects = Requests.list(json.get("subjects"), Subject.class);
        // Topics beyond the sixth are dropped. With nine subjects, only indexes 0 to 5 become
        // rows.
        for (int i = 0; i < subjects.size() && i < 6; i++) {
            // The row type is ITEM_TYPE_TOPICG_1 plus the index, and the subject goes into the
            // setter with the matching number. For example, i = 2 gives type ITEM_TYPE_TOPICG_1 +
            // 2 and calls setSubject3.
            HomeGameTFI row = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_TOPICG_1 + i);
            setSubject(row, i + 1, subjects.get(i));
            rows.add(row);
        }
        HomeGameTFI category = new HomeGameTFI(HomeGameTFI.ITEM_TYPE_HOT_CATEGORY);
        category.setGameTypes(Requests.list(json.get("gameTypes"), GameType.class));
        rows.add(category);
        return rows;
    }

    /**
     * Maps the 1-based topic number to its setter. Any number other than 1 to 5 falls to the
     * default and goes to setSubject6; the caller's cap keeps n at 6 or below.
     */
    private static void setSubject(HomeGameTFI row, int n, Subject subject) {
        switch (n) {
            case 1:
                row.setSubject1(subject);
                break;
            case 2:
                row.setSubject2(subject);
                break;
            case 3:
                row.setSubject3(subject);
                break;
            case 4:
                row.setSubject4(subject);
                break;
            case 5:
                row.setSubject5(subject);
                break;
            default:
                row.setSubject6(subject);
                break;
        }
    }
}
