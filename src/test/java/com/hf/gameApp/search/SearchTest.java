/*
 * Drives SearchActivity: keyword results, the search history stored through
 * GlobalSearchHistoryDao, hot games and hot labels. Setting the search field's text starts a
 * search, so most checks type and then wait instead of pressing search. Each test opens a new
 * activity with open, taps views with click, which drains the main looper after the tap, and
 * reaches rows with row. Started activities are read from the application's shadow, and the label
 * screen is built from the intent it was started with.
 */
package com.hf.gameApp.search;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.SearchHistoryAdapter;
import com.hf.gameApp.adapter.SearchResultAdapter;
import com.hf.gameApp.db.dao.GlobalSearchHistoryDao;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.search.SearchActivity;
import com.hf.gameApp.ui.search.game_label.GameLabelActivity;
import com.hf.gameApp.ui.webview.H5GameWebViewActivity;
import com.sollerix.statusview.StatusDisplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search, the search history (GLOBAL_SEARCH_HISTORY), hot games and hot labels. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Application context, used to read the activities the screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so searches and hot lists go to a started stub server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // type a keyword, see the results, open a game or play an H5 game
    @Test
    public void keywordSearchOpensAGameOrPlaysIt() {
        SearchActivity activity = open();
        EditText edit = activity.findViewById(R.id.edt_search);
        RecyclerView results = activity.findViewById(R.id.ry_search_result);
        SearchResultAdapter adapter = (SearchResultAdapter) results.getAdapter();
        // Setting the text is enough to run the search; search is never pressed here.
        edit.setText("星河");
        TestSupport.idleUntil(() -> adapter.getData().size() > 0);
        assertEquals(1001, adapter.getData().get(0).getGameId());
        // Results show in the refresh container, which becomes visible once there are hits.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sfl_search_result_refresh).getVisibility());
        click(row(results, 0));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("game_id"));

        edit.setText("跳跃方块");
        TestSupport.idleUntil(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getGameId() == 1201);
        // Game 1201 is an H5 game, so its download button starts H5GameWebViewActivity with a play
        // URL that names the game's id.
        click(row(results, 0).findViewById(R.id.pb_download));
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(H5GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.getStringExtra("play_url").contains("h5game?id=1201"));
    }

    // rules: an empty or blank keyword is refused; a keyword without matches shows the empty page
    @Test
    public void emptyKeywordIsRefusedAndNoMatchShowsEmpty() {
        SearchActivity activity = open();
        EditText edit = activity.findViewById(R.id.edt_search);
        // Blank spaces count as empty, and pressing search gives a toast while the results stay
        // hidden.
        edit.setText("   ");
        click(activity.findViewById(R.id.iv_search));
        assertEquals("请输入搜索内容!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.sfl_search_result_refresh).getVisibility());

        // A nanoTime suffix makes a keyword that no game matches.
        edit.setText("没有这种游戏" + System.nanoTime());
        StatusDisplay status = activity.findViewById(R.id.status_layout);
        // The wait is for the status layout to report state 2, and the results list stays empty.
        TestSupport.idleUntil(() -> status.getViewStatus() == 2);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.ry_search_result)).getAdapter().getItemCount());
    }

    // each search is kept; the list shows the newest two, "show all", re-run and delete
    @Test
    public void historyShowsRerunsAndDeletes() {
        // A unique tag keeps this test's history rows apart from rows stored by earlier runs.
        String tag = "h" + System.nanoTime();
        SearchActivity first = open();
        EditText edit = first.findViewById(R.id.edt_search);
        // Each text change is stored, so the last keyword is the newest row in the table.
        for (String key : new String[]{tag + "a", tag + "b", "龙城" + tag}) {
            edit.setText(key);
        }
        assertEquals("龙城" + tag, GlobalSearchHistoryDao.queryLimitDesc(1).get(0).getSearchkey());

        SearchActivity activity = open();
        RecyclerView history = activity.findViewById(R.id.ry_history_search);
        SearchHistoryAdapter adapter = (SearchHistoryAdapter) history.getAdapter();
        // A newly opened screen shows only the newest two rows, newest first.
        assertEquals(2, adapter.getData().size());
        assertEquals("龙城" + tag, adapter.getData().get(0).getSearchkey());
        View showAll = activity.findViewById(R.id.tv_show_all_history);
        assertEquals(View.VISIBLE, showAll.getVisibility());
        click(showAll);
        // Show all loads every stored row and hides its own button.
        assertEquals(GlobalSearchHistoryDao.getAllData().size(), adapter.getData().size());
        assertEquals(View.GONE, showAll.getVisibility());

        int before = adapter.getData().size();
        // Row 1, the second newest, is the "b" keyword, so deleting it removes one row from the
        // list and from the table.
        click(row(history, 1).findViewById(R.id.ll_delete_item_history));
        assertEquals(before - 1, adapter.getData().size());
        assertNull(GlobalSearchHistoryDao.queryLast(tag + "b"));

        // Tapping a history row puts its keyword back in the search field and shows the results
        // again.
        click(row(history, 0).findViewById(R.id.rl_history_item));
        assertEquals("龙城" + tag, ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sfl_search_result_refresh).getVisibility());
    }

    // hot games and hot labels; a label lists its games, which open the game
    @Test
    public void hotGamesAndLabelsAndOneLabelsGames() {
        SearchActivity activity = open();
        RecyclerView hot = activity.findViewById(R.id.ry_hot_search);
        ViewGroup labels = activity.findViewById(R.id.fxl_label);
        // Both the six hot games and the six label chips must have arrived.
        TestSupport.idleUntil(() -> hot.getAdapter().getItemCount() == 6 && labels.getChildCount() == 6);
        click(activity.findViewById(R.id.tv_show_hot_search_game));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_show_hot_search_game).getVisibility());
        click(row(hot, 0));
        assertEquals("1001", shadowOf(app).getNextStartedActivity().getStringExtra("game_id"));

        TextView label = null;
        // The label is found by its text; if several chips carry the same text, the last one is
        // kept.
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView tv = labels.getChildAt(i).findViewById(R.id.tv_label);
            if ("仙侠".equals(tv.getText().toString())) {
                label = tv;
            }
        }
        click(label);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GameLabelActivity.class.getName(), intent.getComponent().getClassName());
        // The label screen is built from the started intent, so it shows the label passed to it.
        GameLabelActivity games = Robolectric.buildActivity(GameLabelActivity.class, intent).setup().get();
        assertEquals("仙侠", ((TextView) games.findViewById(R.id.toolbarTitle)).getText().toString());
        RecyclerView list = games.findViewById(R.id.ry_game_label_more);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Label "仙侠" has exactly one game, 1002, and its row opens that game.
        assertEquals(1, list.getAdapter().getItemCount());
        click(row(list, 0));
        assertEquals("1002", shadowOf(app).getNextStartedActivity().getStringExtra("game_id"));
    }

    /** The search screen as the tabs' search icon starts it. */
    private SearchActivity open() {
        // The screen is opened with a plain intent and taken through create, start and resume.
        return Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
    }

    /** A click as the user makes it; the main looper then runs what the click posted. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A 4000-pixel-tall layout binds rows up to that height before the holder for the given
     * position is taken.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
