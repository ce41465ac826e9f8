/*
 * Robolectric tests of a user's fans and followed-users lists. Relations are made straight on the
 * stub server with Personal.follow. Each screen is then opened through its counter on the personal
 * centre, and a row's operation button is clicked. Results are checked both in the row's label,
 * which switches between "+关注" and "已关注", and in the counters the server returns; unfollowing goes
 * through a confirm dialog first.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.personal_center.fans.FansActivity;
import com.hf.gameApp.ui.personal_center.focus.FocusActivity;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** A user's fans (following one back) and the users one follows (unfollowing one). */
@RunWith(RobolectricTestRunner.class)
public class FansAndFollowsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** The screen the centre opens from that counter, started with the intent the centre builds. */
    private static <T extends android.app.Activity> T fromCentre(int uid, int counterId, Class<T> screen) {
        // The counter click must start the expected screen class with the uid as a string extra;
        // that intent then builds the screen.
        PersonalCenterActivity center = Personal.center(uid);
        center.findViewById(counterId).performClick();
        Intent intent = Personal.started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(String.valueOf(uid), intent.getStringExtra("uid"));
        return Personal.open(screen, intent);
    }

    // my fan is listed and I follow them back
    @Test
    public void followBackAFan() throws Exception {
        int me = Personal.login("被关注者");
        int fan = Personal.newUser("粉丝甲");
        // The fan follows me, so my fans list holds exactly that one user.
        Personal.follow(fan, me);

        FansActivity fans = fromCentre(me, R.id.ll_fan_layout, FansActivity.class);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        // Exactly one row is awaited; any other fan of this user would keep the count from
        // matching.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // row lays out the list first, so a view holder exists for position 0.
        View row = Personal.row(list, 0);
        assertEquals("粉丝甲", Personal.text(row, R.id.tv_username));
        assertEquals("+关注", Personal.text(row, R.id.tv_operation));

        row.findViewById(R.id.tv_operation).performClick();
        // Row 0 is looked up again on every pass rather than reusing the row found above, so a
        // rebound view holder is read too.
        TestSupport.idleUntil(() -> "已关注".equals(Personal.text(Personal.row(list, 0), R.id.tv_operation)));
        // Following back raises my followTotal and the fan's fansTotal to one each.
        assertEquals(1, Personal.counters(me).getInt("followTotal"));
        assertEquals(1, Personal.counters(fan).getInt("fansTotal"));
    }

    // a followed user is listed and unfollowed after confirming
    @Test
    public void unfollowAFollowedUser() throws Exception {
        int me = Personal.login("关注者");
        int idol = Personal.newUser("偶像乙");
        Personal.follow(me, idol);

        FocusActivity focus = fromCentre(me, R.id.ll_attention, FocusActivity.class);
        // The followed users are in the first fragment of FocusActivity.
        Fragment users = focus.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = Personal.list(users, R.id.recycler_view, 1);
        View row = Personal.row(list, 0);
        assertEquals("偶像乙", Personal.text(row, R.id.tv_username));
        assertEquals("已关注", Personal.text(row, R.id.tv_operation));

        row.findViewById(R.id.tv_operation).performClick();
        // Unfollowing needs the dialog's confirm; popup finds the dialog on the activity's window.
        Personal.popup(focus, CustomNormalDialog.class).findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.idleUntil(() -> "+关注".equals(Personal.text(Personal.row(list, 0), R.id.tv_operation)));
        // Both counters drop back to zero once the unfollow is confirmed.
        assertEquals(0, Personal.counters(me).getInt("followTotal"));
        assertEquals(0, Personal.counters(idol).getInt("fansTotal"));
    }
}
