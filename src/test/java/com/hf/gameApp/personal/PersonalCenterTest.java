/*
 * Drives PersonalCenterActivity through the Personal helpers against the stub server, covering
 * another user's centre, the viewer's own centre and a logged-out viewer. Each test first sets up
 * users and server data with Personal calls, then opens the centre and clicks its views. Screen
 * results are read from the decor view, and server-side counts are read back over the API. Answers
 * arrive asynchronously, so every check after a click waits with TestSupport.idleUntil instead of
 * asserting at once.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's personal centre, own or other; following and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    /**
     * Runs before every test, so each one opens its screens against a started stub server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // another user's centre follows, then unfollows after confirming; the counters follow the server
    @Test
    public void followAndUnfollowFromAnotherCentre() throws Exception {
        // The viewer logs in and the centre's owner is a second, newly created user, so the centre
        // is another user's and shows the follow button rather than editing.
        Personal.login("访客");
        int other = Personal.newUser("主人");
        PersonalCenterActivity center = Personal.center(other);
        assertEquals("主人", Personal.text(center.getWindow().getDecorView(), R.id.tv_username));
        assertEquals(View.GONE, center.findViewById(R.id.btn_edit_info).getVisibility());
        assertEquals("关注", Personal.text(center.getWindow().getDecorView(), R.id.btn_attention));
        // the centre's counters have come (its answers may come in any order)
        TestSupport.idleUntil(() -> "0".equals(Personal.text(center.getWindow().getDecorView(), R.id.tv_fan_count)));

        // The click comes only after the counter read "0", so the "1" awaited next can come only
        // from the follow and not from a late first answer.
        center.findViewById(R.id.btn_attention).performClick();
        TestSupport.idleUntil(() -> "1".equals(Personal.text(center.getWindow().getDecorView(), R.id.tv_fan_count))
                && "已关注".equals(Personal.text(center.getWindow().getDecorView(), R.id.btn_attention)));
        // The server's own count must agree with the screen, so the change was stored and not only
        // drawn.
        assertEquals(1, Personal.counters(other).getInt("fansTotal"));
        // the follow button and the counters show on the 720x1280 screen
        View root = center.getWindow().getDecorView();
        // The views get real sizes and positions before they are measured against the screen
        // height.
        TestSupport.layoutScreen(root);
        for (int id : new int[]{R.id.btn_attention, R.id.tv_fan_count, R.id.tv_attention_count}) {
            View v = root.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // A view passes only if it is shown, has height and lies fully inside the 1280-pixel
            // window; for example a top at 1200 with height 100 ends at 1300 and fails.
            assertTrue(v.isShown() && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= 1280);
        }

        // Pending main-thread work runs first, so the second click meets the followed state and
        // leads to unfollowing.
        shadowOf(Looper.getMainLooper()).idle();
        center.findViewById(R.id.btn_attention).performClick();
        // Unfollowing waits for a confirmation dialog, and nothing changes until its confirm
        // button is pressed.
        Personal.popup(center, CustomNormalDialog.class).findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.idleUntil(() -> "0".equals(Personal.text(center.getWindow().getDecorView(), R.id.tv_fan_count))
                && "关注".equals(Personal.text(center.getWindow().getDecorView(), R.id.btn_attention)));
        assertEquals(0, Personal.counters(other).getInt("fansTotal"));
    }

    // a centre lists the user's recent games and reviews; a review is liked from there
    @Test
    public void recentGamesAndReviews() throws Exception {
        Personal.login("读者");
        int other = Personal.newUser("评论家");
        // The reviewer's recent game and review are created on the server before the centre opens,
        // so its first loads already contain them.
        StubServer.markPlayed(other, 1001);
        Personal.post("comment/add", new JSONObject().put("uid", other).put("gameId", 1001).put("grade", 4)
                .put("content", "画面很好").put("model", "Other"));
        PersonalCenterActivity center = Personal.center(other);

        RecyclerView recent = center.findViewById(R.id.ry_recent_play_game);
        TestSupport.idleUntil(() -> recent.getAdapter().getItemCount() == 1);
        // The centre's first fragment is the one holding the review list.
        Fragment comments = center.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = Personal.list(comments, R.id.ry_personal_center_comment, 1);
        View row = Personal.row(list, 0);
        assertEquals("画面很好", Personal.text(row, R.id.tv_comment_content));
        row.findViewById(R.id.cb_like).performClick();
        // A like is checked by the server's count, read through likes, rather than by the checkbox
        // state.
        TestSupport.idleUntil(() -> likes(other) == 1);

        // Tapping the recent game starts its detail page, with the game id passed as a string
        // extra.
        Personal.row(recent, 0).performClick();
        Intent game = Personal.started();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1001", game.getStringExtra("game_id"));
    }

    /** The likes of a user's first review, as the server counts them. */
    private static int likes(int uid) {
        try {
            // The review list is asked for rows 0 to 10 of the shown user, and the points of the
            // first row are returned.
            return Personal.post("mine/gupanel", new JSONObject().put("showUid", uid).put("start", 0).put("end", 10))
                    .getJSONObject("data").getJSONArray("data").getJSONObject(0).getInt("points");
        } catch (Exception e) {
            // Any failure, an empty list included, becomes an AssertionError, so likes can be
            // called from a wait condition without a checked exception.
            throw new AssertionError(e);
        }
    }

    // my own centre offers editing instead of following
    @Test
    public void ownCentreOffersEditing() throws Exception {
        int me = Personal.login("自己");
        PersonalCenterActivity center = Personal.center(me);
        assertEquals("自己", Personal.text(center.getWindow().getDecorView(), R.id.tv_username));
        // In the own centre the edit button shows and the follow button is gone.
        assertEquals(View.VISIBLE, center.findViewById(R.id.btn_edit_info).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.btn_attention).getVisibility());
    }

    // logged out, following sends the viewer to login
    @Test
    public void followWhenLoggedOutOpensLogin() throws Exception {
        // The centre's owner is created before the session ends, so the centre is opened with no
        // one logged in.
        int other = Personal.newUser("某人");
        Personal.logout();
        PersonalCenterActivity center = Personal.center(other);
        center.findViewById(R.id.btn_attention).performClick();
        // With no session, the follow click starts LoginActivity instead of sending a follow.
        assertEquals(LoginActivity.class.getName(), Personal.started().getComponent().getClassName());
    }
}
