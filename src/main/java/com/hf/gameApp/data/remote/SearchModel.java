/*
 * Backs the search screen. It saves non-empty search text to the local history table and fetches
 * hot labels, hot games and search results from SearchApi. Each remote method passes a key=value
 * signed text to v.c and lowercases the result, builds a JSON body with device fields from
 * GlobalConfig, and posts it through DefaultApiClient with the default schedulers. A BaseObserver
 * then hands the reply or error to the SearchPresenter in view. onText, by contrast, makes no
 * network call.
 */
package com.hf.gameApp.data.remote;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.SearchApi;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.api2.MultiCallback;
import com.hf.gameApp.contract.SearchPresenter;
import com.hf.gameApp.db.GlobalSearchHistory;
import com.hf.gameApp.db.dao.GlobalSearchHistoryDao;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchModel implements MultiCallback {
    /**
     * Receives every result and error. It is set once in the constructor, and no subscription is
     * kept to cancel.
     */
    private SearchPresenter view;

    public SearchModel(SearchPresenter view) {
        this.view = view;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so neither is saved, but loadSearch
     * still runs and the view reloads either way. Repeated keys are passed to
     * GlobalSearchHistoryDao.save as they are; whether a duplicate row results depends on that
     * DAO.
     */
    @Override
    public void onText(String result) {
        if (!TextUtils.isEmpty(result)) {
            GlobalSearchHistory gsh = new GlobalSearchHistory();
            gsh.setSearchkey(result);
            GlobalSearchHistoryDao.save(gsh);
        }
        view.loadSearch();
    }

    /**
     * Fetches hot search labels for start..end. uid from at.a() and version go into the body but
     * not into the signed text. With start 0 and end 10, the signed text begins
     * "appId=80877&start=0&end=10&channel=".
     */
    @Override
    public void onIntPair(final int start, final int end) {
        final String uid = at.a().b("uid");
        // request signature
        String key = v.c(("appId=80877&start=" + start + "&end=" + end + "&channel=" + GlobalConfig.channel + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body keys are put in a different order from the signed text; only the values
            // must match.
            jsonObject.put("sign", key);
            jsonObject.put("uid", uid);
            jsonObject.put("appId", "80877");
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("end", end);
            jsonObject.put("start", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(SearchApi.class)
                .getSearchHotGameLabels(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SearchHotGameLabelBean>() {
                    @Override
                    public void onSuccess(SearchHotGameLabelBean searchHotGameLabelBean) {
                        // The label bean goes straight to the presenter without any check here.
                        view.showSearchHotLabel(searchHotGameLabelBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        // Network and data failures are forwarded unchanged. Which of the two a
                        // failure reaches is decided by BaseObserver.
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * Searches games for string, sent under the key serachKey with the same spelling the signed
     * text uses. start, end and version go into the body but not into the signed text, so paging
     * changes the body while the signature stays the same for a given search string and device.
     */
    @Override
    public void onTextIntPair(final String string, final int start, final int end) {
        at.a().b("uid");
        // request signature
        String key = v.c(("appId=80877&serachKey=" + string + "&channel=" + GlobalConfig.channel + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("appId", "80877");
            jsonObject.put("serachKey", string);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("start", start);
            jsonObject.put("end", end);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("sign", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(SearchApi.class)
                .searchGames(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SearchResultBean>() {
                    @Override
                    public void onSuccess(SearchResultBean searchResultBean) {
                        view.showSearchResult(searchResultBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }

    /**
     * Builds the same signed text and body as onIntPair from start, end and uid, but posts to
     * getSearchHotGames and delivers to showSearchHotGame. The two differ only in endpoint and
     * callback.
     */
    @Override
    public void onAltIntPair(int start, int end) {
        final String uid = at.a().b("uid");
        // request signature
        String key = v.c(("appId=80877&start=" + start + "&end=" + end + "&channel=" + GlobalConfig.channel + "&ip=" + GlobalConfig.ip + "&mac=" + GlobalConfig.mac + "&imei=" + GlobalConfig.imei + "||YOUR_SIGN_KEY").getBytes()).toLowerCase();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", key);
            jsonObject.put("uid", uid);
            jsonObject.put("appId", "80877");
            jsonObject.put("imei", GlobalConfig.imei);
            jsonObject.put("mac", GlobalConfig.mac);
            jsonObject.put("channel", GlobalConfig.channel);
            jsonObject.put("ip", GlobalConfig.ip);
            jsonObject.put("version", GlobalConfig.appVersion);
            jsonObject.put("end", end);
            jsonObject.put("start", start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        DefaultApiClient.getInstance().getRetrofit()
                .create(SearchApi.class)
                .getSearchHotGames(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<SearchHotGameBean>() {
                    @Override
                    public void onSuccess(SearchHotGameBean searchHotGameBean) {
                        // Unlike onText, this does not touch the search history.
                        view.showSearchHotGame(searchHotGameBean);
                    }

                    @Override
                    public void netWorkError(Throwable throwable) throws NetworkErrorException {
                        view.netWorkError(throwable);
                    }

                    @Override
                    public void dataError(Throwable throwable) throws Exception {
                        view.dataError(throwable);
                    }
                });
    }
}
