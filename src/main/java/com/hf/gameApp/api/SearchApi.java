/*
 * Declares the search calls. Each one sends a caller-built RequestBody to the relative path in @o
 * and returns io.a.ab of a result bean: hot games, hot keywords, a search, and games found by
 * label.
 */
package com.hf.gameApp.api;

import b.c.o;

import com.hf.gameApp.bean.SearchHotGameBean;
import com.hf.gameApp.bean.SearchHotGameLabelBean;
import com.hf.gameApp.bean.SearchResultBean;
import com.hf.gameApp.bean.SortLabelGameBean;

import okhttp3.RequestBody;

public interface SearchApi {
    /*---------------------------- 游戏搜索 -------------------------*/
    @o(a = "serach/psh")
    io.a.ab<SearchHotGameBean> getSearchHotGames(@b.c.a_2 RequestBody paramsBody);//获取热门搜索的游戏
    @o(a = "serach/pshl")
    io.a.ab<SearchHotGameLabelBean> getSearchHotGameLabels(@b.c.a_2 RequestBody paramsBody);//获取热门搜索关键词
    /**
     * Versioned search path sv2, whose response is mapped to SearchResultBean.
     */
    @o(a = "serach/sv2")
    io.a.ab<SearchResultBean> searchGames(@b.c.a_2 RequestBody paramsBody);
    /**
     * Searching by label uses an appgame/ path, not the serach/ prefix of the other calls.
     */
    @o(a = "appgame/ggl")
    io.a.ab<SortLabelGameBean> getSortLabelGames(@b.c.a_2 RequestBody paramsBody);//点击游戏标签搜索

}
