/*
 * Opens screens that no other screen starts, either as an activity built directly or as a fragment
 * put into a host through Community.host, and checks the lists that their own code fills. Most
 * checks are row counts or the text of a given row. The second test drives a game's community tab:
 * a filter dialog whose choice changes the label, raises the static AppConstants.pendingCount and
 * is checked again when the dialog is reopened, and a sort popup that copies its choice onto a
 * checkbox. Two small helpers read a row's radio button and a row's text.
 */
package com.hf.gameApp.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.ui.community.activity.PostDetailActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailCommunityFragment;
import com.hf.gameApp.ui.game.latest_game.InternalTestFragment;
import com.hf.gameApp.ui.game.latest_game.ReservationGameFragment;
import com.hf.gameApp.ui.game.sign_in.SignInActivity;
import com.hf.gameApp.ui.my_game.GameFragment.AppointFragment;
import com.hf.gameApp.ui.my_game.GameFragment.UpdateFragment;
import com.hf.gameApp.ui.personal_center.PersonalDynamicFragment;
import com.hf.gameApp.ui.personal_center.PersonalPostFragment;
import com.hf.gameApp.ui.personal_center.PersonalRepeatFragment;
import com.hf.gameApp.ui.personal_center.collect.CollectPostFragment;
import com.hf.gameApp.ui.personal_center.collect.CollectSpecialFragment;
import com.hf.gameApp.ui.personal_center.focus.FocusGameFragment;
import com.hf.gameApp.ui.personal_center.focus.FocusOfficialForumFragment;
import com.hf.gameApp.widget.dialog.FilterCommunityDialog;
import com.hf.gameApp.widget.dialog.FilterCommunityTypePopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The version-A screens that nothing starts, each opened on its own. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {

    // the activities open; the tabs show the lists their code builds
    @Test
    public void orphanScreensOpenAndShowTheirLists() {
        // Built with no intent, so the title tested is the one the activity sets regardless of
        // extras.
        PostDetailActivity post = Robolectric.buildActivity(PostDetailActivity.class).setup().get();
        assertEquals("帖子详情", ((TextView) post.findViewById(R.id.toolbarTitle)).getText().toString());
        // The back icon finishes the activity; isFinishing is true right after the click.
        Community.click(post.findViewById(R.id.iv_back));
        assertTrue(post.isFinishing());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Only checks that the sign-in screen put exactly one layout into the content frame.
        assertEquals(1, ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildCount());

        // Only the reservation list is filled by its own code (4 rows); the other three lists open
        // empty and have 0.
        assertEquals(4, Community.rows(Community.host(new ReservationGameFragment()), R.id.ry_reservation_game));
        assertEquals(0, Community.rows(Community.host(new AppointFragment()), R.id.appointment_list));
        assertEquals(0, Community.rows(Community.host(new UpdateFragment()), R.id.appointment_list));
        assertEquals(0, Community.rows(Community.host(new CollectSpecialFragment()), R.id.appointment_list));
        // These fragments are checked only for having built a view.
        assertNotNull(Community.host(new InternalTestFragment()).getView());
        assertNotNull(Community.host(new PersonalDynamicFragment()).getView());
        assertNotNull(Community.host(new CollectPostFragment()).getView());

        PersonalPostFragment posts = Community.host(new PersonalPostFragment());
        RecyclerView postList = posts.getView().findViewById(R.id.rv);
        // The item count is read from the adapter, so all 30 items are counted, including those
        // not laid out on screen.
        assertEquals(30, postList.getAdapter().getItemCount());
        // the default, picture and video posts take turns; only the picture row has a picture
        assertNull(Community.row(postList, 0).findViewById(R.id.picture_iv));
        assertNotNull(Community.row(postList, 1).findViewById(R.id.picture_iv));
        PersonalRepeatFragment repeats = Community.host(new PersonalRepeatFragment());
        // 50 rows in total, and the first one's name and quoted text are fixed by the fragment's
        // code.
        assertEquals(50, Community.rows(repeats, R.id.rv));
        View repeat = Community.row(repeats.getView().findViewById(R.id.rv), 0);
        assertEquals("法国周杰伦", text(repeat, R.id.name_tv));
        // trim() because the description view may carry spaces around the name.
        assertEquals("张学友", text(repeat, R.id.repeat_desc_tv).trim());

        FocusGameFragment games = Community.host(new FocusGameFragment());
        assertEquals(4, Community.rows(games, R.id.recycler_view));
        // Row 0's game title and row 3's description are fixed values from the list each fragment
        // builds.
        assertEquals("梦幻西游", text(Community.row(games.getView().findViewById(R.id.recycler_view), 0), R.id.tv_game));
        FocusOfficialForumFragment forums = Community.host(new FocusOfficialForumFragment());
        assertEquals(4, Community.rows(forums, R.id.recycler_view));
        assertEquals("与游戏无关的生活分享", text(Community.row(forums.getView().findViewById(R.id.recycler_view), 3), R.id.tv_desc));
    }

    // the game's community tab: the filter dialog keeps the chosen filter, the sort popup sets the label
    @Test
    public void gameDetailCommunityFilters() {
        // pendingCount is a static field that outlives a single test, so it is reset here for the
        // assertion after one pick to expect exactly 1.
        AppConstants.pendingCount = 0;
        // The argument 1 goes to newInstance; the dialog and popup are looked up from the host
        // activity's decor view because they are added to the window and not to the fragment's
        // view.
        GameDetailCommunityFragment fragment = Community.host(GameDetailCommunityFragment.newInstance(1));
        View root = fragment.getActivity().getWindow().getDecorView();
        TextView filter = fragment.getView().findViewById(R.id.tv_filter_community);

        Community.click(filter);
        FilterCommunityDialog dialog = Community.find(root, FilterCommunityDialog.class);
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // With no choice made yet, the first of the four filters is checked.
        assertTrue(checked(grid, 0));
        // Choosing row 1 sets the label to that filter's name, adds one to pendingCount and closes
        // the dialog; all three are asserted below.
        Community.row(grid, 1).performClick();
        assertEquals("精华", filter.getText().toString());
        assertEquals(1, AppConstants.pendingCount);
        assertNull(Community.find(root, FilterCommunityDialog.class));

        // Reopening the dialog shows the stored choice: row 1 checked and the default row 0
        // cleared.
        Community.click(filter);
        grid = Community.find(root, FilterCommunityDialog.class).findViewById(R.id.recycler_view);
        assertFalse(checked(grid, 0));
        assertTrue(checked(grid, 1));

        CheckBox sort = fragment.getView().findViewById(R.id.cb_repeat_time);
        // Clicking the sort checkbox opens the popup; picking the send-time entry copies its text
        // onto the checkbox, unchecks it and closes the popup.
        Community.click(sort);
        FilterCommunityTypePopupView popup = Community.find(root, FilterCommunityTypePopupView.class);
        TextView sendTime = popup.findViewById(R.id.tv_send_time);
        sendTime.performClick();
        assertEquals(sendTime.getText().toString(), sort.getText().toString());
        assertFalse(sort.isChecked());
        assertNull(Community.find(root, FilterCommunityTypePopupView.class));
    }

    /**
     * Reads the radio button inside a grid row; a row without rb_select would throw here.
     */
    private static boolean checked(RecyclerView grid, int position) {
        return ((RadioButton) Community.row(grid, position).findViewById(R.id.rb_select)).isChecked();
    }

    /**
     * Reads a TextView's text inside a list row, for rows built by an adapter.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
