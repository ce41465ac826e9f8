/*
 * Robolectric tests of the message centre opened from the msg icon in the header of the main
 * activity's game fragment. tapMessageIcon returns the intent the click started, and that intent
 * then builds NoticeActivity. tab moves the view pager and idles, so the fragment at that position
 * exists before it is read. Following back is checked in the row's label, the latest toast and the
 * server's counters.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.GameFragment;
import com.hf.gameApp.ui.personal_center.notice.NoticeActivity;
import com.hf.gameApp.ui.personal_center.notice.fragment.DetailInfoWebActivity;
import com.hf.gameApp.ui.register.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre opened from the Home header: announcements, and following back a new follower. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Clicks ic_msg in every GameFragment present, then idles before reading; started throws an
     * AssertionError if nothing was started.
     */
    private static Intent tapMessageIcon(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                f.getView().findViewById(R.id.ic_msg).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return Personal.started();
    }

    private static Fragment tab(NoticeActivity notice, int position) {
        ViewPager pager = notice.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the fragment manager listing the pager's fragments in position order.
        return notice.getSupportFragmentManager().getFragments().get(position);
    }

    // announcements open their page; a new follower is followed back from the follows tab
    @Test
    public void readAnnouncementAndFollowBack() throws Exception {
        int me = Personal.login("消息主人");
        int fan = Personal.newUser("新粉丝");
        // The fan follows me, so the follows tab has a row for them.
        Personal.follow(fan, me);
        Intent intent = tapMessageIcon(Personal.main());
        assertEquals(NoticeActivity.class.getName(), intent.getComponent().getClassName());
        NoticeActivity notice = Personal.open(NoticeActivity.class, intent);

        // Waits until tab 0 lists at least three announcements before tapping the first.
        RecyclerView announcements = Personal.list(tab(notice, 0), R.id.appointment_list, 3);
        Personal.row(announcements, 0).findViewById(R.id.ll_all).performClick();
        Intent page = Personal.started();
        assertEquals(DetailInfoWebActivity.class.getName(), page.getComponent().getClassName());
        // The detail page is a web screen whose url extra carries getInformation?id=.
        assertTrue(page.getStringExtra("url").contains("getInformation?id="));

        // Tab 3 holds the new followers; it waits for at least one row.
        RecyclerView follows = Personal.list(tab(notice, 3), R.id.appointment_list, 1);
        View row = Personal.row(follows, 0);
        assertEquals("新粉丝", Personal.text(row, R.id.tv_name));
        assertEquals("关注", Personal.text(row, R.id.tv_focus));
        row.findViewById(R.id.tv_focus).performClick();
        TestSupport.idleUntil(() -> follows.getAdapter().getItemCount() == 1
                && "已关注".equals(Personal.text(Personal.row(follows, 0), R.id.tv_focus)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following back raises my followTotal on the server to one.
        assertEquals(1, Personal.counters(me).getInt("followTotal"));
    }

    // logged out, the message icon leads to login
    @Test
    public void messageIconWhenLoggedOutOpensLogin() {
        // With uid emptied and LOGIN_SUCCESS false, the icon must start the login screen.
        Personal.logout();
        assertEquals(LoginActivity.class.getName(), tapMessageIcon(Personal.main()).getComponent().getClassName());
    }
}
