package com.hf.gameApp.detail;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-25, 30, 31: the game detail page, its collect and share icons and its detail, welfare and strategy tabs. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
        Detail.logout();
    }

    // job 22: a game row opens the page; it shows the game and its four tabs; a guess-you-like row opens that game
    @Test
    public void gameRowOpensTheDetailPage() {
        GameDetailActivity activity = Detail.open(1001, 0);
        assertEquals("星河远征", ((TextView) activity.findViewById(R.id.tv_game_name)).getText().toString());
        assertEquals("45.6M | 12.8万", ((TextView) activity.findViewById(R.id.tv_game_desc)).getText().toString());
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());

        RecyclerView guess = activity.findViewById(R.id.ry_guess_your_like_game);
        TestSupport.idleUntil(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0);
        Detail.row(guess, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("1001", next.getStringExtra("game_id"));
        assertEquals("星河远征", ((TextView) activity.findViewById(R.id.tv_toolbar_game_title)).getText().toString());
    }
}
