/*
 * Drives the older search screen through Requests: the first eight hot games plus a hint, keyword
 * results paged into the list, and a keyword history. The history lives in SPUtils under
 * HISTORY_KEY as a JSON array of strings and is rebuilt into Search objects on each read. Every
 * change to it is written back, then shown. The view's refresh and search controls are released on
 * every search reply, success or failure.
 */
package com.hf.gameApp.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Search;
import com.hf.gameApp.mvp.model.Requests;
import com.hf.gameApp.mvp.view.SearchView;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The old search screen: hot games (serach/psh), games by keyword (serach/sv2) a page at a time, and the keywords
 * searched, newest first, kept on the device.
 */
public class SearchPresenter extends BasePresenterImpl<SearchView> {
    private static final String HOT_URL = ApiUrls.baseUrl + "serach/psh";
    private static final String SEARCH_URL = ApiUrls.baseUrl + "serach/sv2";
    private static final String HOT_OK = "GDS_00";
    private static final String SEARCH_OK = "YHSSSS_00";
    private static final String HISTORY_KEY = "searchHistory";
    private static final int HOT_COUNT = 8;
    private static final int HISTORY_SIZE = 10;

    public void loadHotGames() {
        Requests.post(HOT_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                if (!HOT_OK.equals(Requests.text(json, "status"))) {
                    return;
                }
                List<GameInfo> games = Requests.list(json.get("data"), GameInfo.class);
                mView.showHotGames(games);
                // The first hot game's name becomes the hint; an empty list shows no hint but
                // still reaches the view.
                if (!games.isEmpty()) {
                    mView.showHint(games.get(0).gameName);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShortToast("网络连接失败");
            }
        }, "start", 0, "end", HOT_COUNT);
    }

    /**
     * start and size are decimal strings parsed before the request is sent, so non-numeric text
     * throws NumberFormatException; size is sent under the name "end".
     */
    public void search(String keyword, final String start, final String size) {
        Requests.post(SEARCH_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                mView.setRefreshing(false);
                mView.setSearchEnabled(true);
                List<Search> results = new ArrayList<>();
                // A status other than SEARCH_OK is treated like an empty result, not a failure.
                if (SEARCH_OK.equals(Requests.text(json, "status"))) {
                    for (GameInfo game : Requests.list(json.getAsJsonObject("data").get("game"), GameInfo.class)) {
                        results.add(new Search(game));
                    }
                }
                // Start "0" is the first page and is shown even when empty. A later page that is
                // empty goes to onLoadMoreFailed, and a non-empty one is appended before
                // loadMoreEnd is called.
                if ("0".equals(start)) {
                    mView.showFirstPage(results);
                } else if (results.isEmpty()) {
                    mView.onLoadMoreFailed();
                } else {
                    mView.appendResults(results);
                    mView.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mView.setRefreshing(false);
                mView.setSearchEnabled(true);
                // A failed first page only toasts; a failed later page also goes to
                // onLoadMoreFailed.
                if (!"0".equals(start)) {
                    mView.onLoadMoreFailed();
                }
                ToastUtils.showShortToast("网络连接失败");
            }
        }, "serachKey", keyword, "start", Integer.parseInt(start), "end", Integer.parseInt(size));
    }

    public void loadHistory() {
        mView.updateHistory(readHistory());
    }

    /**
     * The keyword goes first; an earlier search of it is dropped, and only the newest ten are kept.
     */
    public void saveHistory(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return;
        }
        List<Search> history = readHistory();
        // Walking backward lets remove(i) drop every copy without skipping the element that slides
        // down; e.g. [a, b, c] saved with b becomes [b, a, c].
        for (int i = history.size() - 1; i >= 0; i--) {
            if (keyword.equals(history.get(i).getSearchKey())) {
                history.remove(i);
            }
        }
        Search search = new Search();
        search.setSearchKey(keyword);
        history.add(0, search);
        // Trimming from the end keeps the newest, so an eleventh keyword drops the oldest.
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        writeHistory(history);
        mView.updateHistory(history);
    }

    public void deleteHistory(List<Search> history, Search search, int position) {
        // The position is used only when it is in range and holds this very object; otherwise the
        // first element equal to search is removed. The caller's list is changed in place, then
        // saved.
        if (position >= 0 && position < history.size() && history.get(position) == search) {
            history.remove(position);
        } else {
            history.remove(search);
        }
        writeHistory(history);
        mView.updateHistory(history);
    }

    public void clearHistory() {
        SPUtils.getInstance().remove(HISTORY_KEY);
        mView.updateHistory(new ArrayList<Search>());
    }

    private List<Search> readHistory() {
        // The "[]" default makes a missing key read as an empty history.
        List<String> keys = new Gson().fromJson(SPUtils.getInstance().getString(HISTORY_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        List<Search> history = new ArrayList<>();
        for (String key : keys) {
            Search search = new Search();
            search.setSearchKey(key);
            history.add(search);
        }
        return history;
    }

    private void writeHistory(List<Search> history) {
        List<String> keys = new ArrayList<>();
        for (Search search : history) {
            keys.add(search.getSearchKey());
        }
        SPUtils.getInstance().savaString(HISTORY_KEY, new Gson().toJson(keys));
    }
}
