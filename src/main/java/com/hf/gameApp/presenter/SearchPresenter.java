/*
 * Connects a search screen to a SearchModel. The load methods forward their arguments, and the
 * model calls back with hot labels, hot games or search results. Each is shown only on its own
 * status code; otherwise the message goes to ToastUtils.a. Only the search-result path and the two
 * error callbacks call onRefreshed, so hot-label and hot-game responses never end a refresh.
 */
package com.hf.gameApp.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;
import com.hf.gameApp.data.remote.SearchModel;
import com.hf.gameApp.view.SearchResultView;

public class SearchPresenter extends BasePresenterImpl<SearchResultView>
        implements com.hf.gameApp.contract.SearchPresenter {
    /**
     * Matched with TextUtils.equals, so the whole string must be identical; hot labels and hot
     * games share HOT_GAME_OK_CODE.
     */
    private static final String SEARCH_OK_CODE = "YHSSSS_00";
    private static final String HOT_GAME_OK_CODE = "GDS_00";

    private SearchModel model = new SearchModel(this);

    @Override
    public void onResponseError() {

    }

    @Override
    public void netWorkError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void dataError(Throwable e) {
        mView.onRefreshed();
    }

    @Override
    public void showSearchError(String result) {
        model.onText(result);
    }

    @Override
    public void loadSearch() {
        // Only touches the view; no model request is made here.
        mView.showLoading();
    }

    @Override
    public void showSearchPage(int platformId, int sortType) {
        model.onIntPair(platformId, sortType);
    }

    @Override
    public void showSearchHotLabel(SearchHotGameLabelBean data) {
        if (TextUtils.equals(data.getStatus(), HOT_GAME_OK_CODE)) {
            mView.showHotLabels(data.getData());
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

    @Override
    public void searchGames(String result, int pageSize, int pageNumber) {
        // A pageSize of 0 (first page or refresh) passes 1 to pageStatusManager before the
        // request; any other value, e.g. 20, sends the request without that step.
        if (pageSize == 0)//第一页或刷新时
            mView.pageStatusManager(1);
        model.onTextIntPair(result, pageSize, pageNumber);
    }

    @Override
    public void showSearchResult(SearchResultBean data) {
        if (TextUtils.equals(data.getStatus(), SEARCH_OK_CODE)) {
            // Only the game list inside data reaches the view, not the whole bean.
            mView.showSearchResult(data.getData().getGame());
        } else {
            ToastUtils.a(data.getMsg());
        }
        mView.onRefreshed();
    }

    @Override
    public void loadSearchHistory(int gamePackageSize, int gameUpdate) {
        // The two ints go to onAltIntPair in the order given.
        model.onAltIntPair(gamePackageSize, gameUpdate);
    }

    @Override
    public void showSearchHotGame(SearchHotGameBean data) {
        if (TextUtils.equals(data.getStatus(), HOT_GAME_OK_CODE)) {
            mView.showHotGames(data.getData());
        } else {
            ToastUtils.a(data.getMsg());
        }
    }

}
