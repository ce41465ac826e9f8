/*
 * Robolectric tests of GameDetailActivity, driven through the Detail helpers against StubServer,
 * whose games 1001 to 1005 carry fixed data. Game 1002 has a video, 1004 a single gift and 1005 no
 * guides or gifts. Each test starts the server logged out and opens the page at a tab. It waits on
 * the main looper until answers have arrived, then clicks views. It checks toasts, the intents the
 * page tries to start, drawable resource ids and popups. Some tests also ask the server directly,
 * so the outcome is checked against stored state and not only what the screen shows.
 */
package com.hf.gameApp.detail;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailStrategyFragment;
import com.hf.gameApp.ui.game.game_detail.GameVideoPlayerActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailWelfareFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.ui.search.game_label.GameLabelActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.widget.CustomGameDescPicViewer;
import com.hf.gameApp.widget.ShareBoard;
import com.hf.gameApp.widget.dialog.GiftGetSuccessDialog;
import com.hf.gameApp.widget.dialog.GiftPackageDetailDialog;
import com.sollerix.statusview.StatusDisplay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game detail page, its collect and share icons and its detail, welfare and strategy tabs. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    /**
     * Activities started by the page are not launched; their intents are read back through
     * shadowOf(app).getNextStartedActivity().
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test begins with a running server and no logged-in user.
        Detail.start();
    }

    // a game row opens the page; it shows the game and its four tabs; a guess-you-like row opens that game
    @Test
    public void gameRowOpensTheDetailPage() {
        GameDetailActivity activity = Detail.open(1001, 0);
        assertEquals("星河远征", ((TextView) activity.findViewById(R.id.tv_game_name)).getText().toString());
        // The description line is the package size and the download count joined by " | ".
        assertEquals("45.6M | 12.8万", ((TextView) activity.findViewById(R.id.tv_game_desc)).getText().toString());
        // The pager adapter must hold the four tabs: detail, welfare, strategy and one more.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());

        RecyclerView guess = activity.findViewById(R.id.ry_guess_your_like_game);
        // The guess-you-like list fills after the game name does. Waiting for a non-empty adapter
        // keeps row() from finding no holder.
        TestSupport.idleUntil(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0);
        Detail.row(guess, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // Only that another game is opened is checked, not which one.
        assertNotEquals("1001", next.getStringExtra("game_id"));
    }

    // collect, then a new page shows it collected, and uncollect
    @Test
    public void collectAndUncollect() throws Exception {
        int uid = Detail.login();
        ImageView heart = Detail.open(1002, 0).findViewById(R.id.iv_game_collection);
        // Letting the page's first answers arrive before the click keeps them from landing after
        // it.
        Detail.settle();
        heart.performClick();
        TestSupport.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The heart's state is read from the resource id its drawable was created from.
        assertEquals(R.mipmap.ic_white_game_collection_select, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // mine/icbg asks the server whether this user has collected game 1002; "data" must now be
        // true.
        assertTrue(Detail.post("mine/icbg", new JSONObject().put("userId", uid).put("gameId", 1002)).getBoolean("data"));

        ImageView again = Detail.open(1002, 0).findViewById(R.id.iv_game_collection);
        // A second page is opened to show the collected state came from the server; it waits until
        // that page draws the selected heart.
        TestSupport.idleUntil(() -> shadowOf(again.getDrawable()).getCreatedFromResId() == R.mipmap.ic_white_game_collection_select);
        again.performClick();
        TestSupport.idleUntil(() -> "取消游戏收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_white_game_collection_unselect, shadowOf(again.getDrawable()).getCreatedFromResId());
        // After the uncollect toast the server must also answer false.
        assertFalse(Detail.post("mine/icbg", new JSONObject().put("userId", uid).put("gameId", 1002)).getBoolean("data"));
    }

    // the share board copies the game's link or shares it (share stand-in answers success)
    @Test
    public void shareBoardCopiesOrSharesTheLink() {
        GameDetailActivity activity = Detail.open(1001, 0);
        activity.findViewById(R.id.iv_share_menu).performClick();
        // The share board is a popup on the decor view; tapping copy-link puts the game's link on
        // the clipboard.
        Detail.popup(activity, ShareBoard.class).findViewById(R.id.ll_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the link's ending is checked, so the base URL may vary.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("game?id=1001"));
        assertEquals("复制链接成功!", ShadowToast.getTextOfLatestToast());
        // The board closes once the link is copied.
        assertNull(Detail.popup(activity, ShareBoard.class));

        // The looper is idled before the board is opened again, so work left from the first board
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_share_menu).performClick();
        Detail.popup(activity, ShareBoard.class).findViewById(R.id.ll_we_chat).performClick();
        // The share answer arrives asynchronously, so the success toast is waited for and not read
        // at once.
        TestSupport.idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Detail.popup(activity, ShareBoard.class));
    }

    // description (expands), labels (open the label's games), pictures (open the viewer), the video (opens the player)
    @Test
    public void detailTabShowsDescriptionLabelsAndPictures() throws Exception {
        GameDetailActivity activity = Detail.open(1001, 0);
        // The expected description is read from the server's gmd1 answer rather than written into
        // the test.
        String desc = Detail.post("appgame/gmd1", new JSONObject().put("gameId", 1001)).getJSONObject("data").getString("gameDesc");
        TextView description = activity.findViewById(R.id.expand_tv_game_desc);
        assertEquals(desc, description.getText().toString());
        description.performClick();
        // A click on the description removes its line limit, which shows as maxLines
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, description.getMaxLines());

        ViewGroup labels = activity.findViewById(R.id.flex_box_label);
        // Game 1001 has three labels; the second one (index 1) is tapped.
        assertEquals(3, labels.getChildCount());
        TextView label = labels.getChildAt(1).findViewById(R.id.tv_label);
        assertEquals("科幻", label.getText().toString());
        label.performClick();
        Intent games = shadowOf(app).getNextStartedActivity();
        assertEquals(GameLabelActivity.class.getName(), games.getComponent().getClassName());
        // The label's text is passed on as the "name" extra to the label's game list.
        assertEquals("科幻", games.getStringExtra("name"));

        RecyclerView pictures = activity.findViewById(R.id.ry_game_image_desc);
        // Game 1001 has three pictures and no video, so the first row hides its play icon and a
        // tap shows the picture viewer popup.
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertEquals(View.GONE, Detail.row(pictures, 0).findViewById(R.id.iv_video_player).getVisibility());
        Detail.row(pictures, 0).performClick();
        assertNotNull(Detail.popup(activity, CustomGameDescPicViewer.class));

        // Game 1002's first picture is its video: the play icon shows and a tap starts the player
        // instead of the viewer.
        RecyclerView withVideo = Detail.open(1002, 0).findViewById(R.id.ry_game_image_desc);
        View first = Detail.row(withVideo, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_video_player).getVisibility());
        first.performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(GameVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("video_url").endsWith("files/video-1002.mp4"));
        // Building the player from the captured intent checks that it starts with that video_url.
        Robolectric.buildActivity(GameVideoPlayerActivity.class, video).setup();
    }

    // the welfare tab lists the game's gifts; a claim shows the code and marks the row, whose button then claims nothing; the gift then shows its code
    @Test
    public void welfareTabClaimsAGiftOnce() throws Exception {
        // The user is logged in with 1004 marked as played before the page opens on tab 2, the
        // welfare tab.
        Detail.login(1004);
        GameDetailActivity activity = Detail.open(1004, 2);
        RecyclerView list = activity.findViewById(R.id.ry_gift);
        // Game 1004 has exactly one gift; the wait ends when its row is in the adapter.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Button receive = Detail.row(list, 0).findViewById(R.id.btn_receive);
        assertEquals("领取", receive.getText().toString());
        receive.performClick();
        TestSupport.idleUntil(() -> Detail.popup(activity, GiftGetSuccessDialog.class) != null);
        String code = ((EditText) Detail.popup(activity, GiftGetSuccessDialog.class).findViewById(R.id.edt_code)).getText().toString();
        // The code is passed as the assertion message, so a failure shows the code actually
        // received.
        assertTrue(code, code.startsWith("WG1004LRD"));
        // The row's button switches to the claimed text in the same step that shows the dialog.
        assertEquals("已领取", ((Button) Detail.row(list, 0).findViewById(R.id.btn_receive)).getText().toString());

        Detail.popup(activity, GiftGetSuccessDialog.class).dismiss();
        // Two seconds of looper time let the dismissal and any delayed toasts finish before toasts
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This count is the baseline; a second tap on the claimed row must add no toast and open
        // no dialog.
        int toasts = ShadowToast.shownToastCount();
        ((Button) Detail.row(list, 0).findViewById(R.id.btn_receive)).performClick();
        Detail.settle();
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
        assertNull(Detail.popup(activity, GiftGetSuccessDialog.class));

        // Tapping the row itself opens the gift's detail dialog, which now shows the claimed code.
        Detail.row(list, 0).performClick();
        GiftPackageDetailDialog detail = Detail.popup(activity, GiftPackageDetailDialog.class);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_show_gift_code_layout).getVisibility());
        assertEquals(code, ((EditText) detail.findViewById(R.id.edt_gift_code)).getText().toString());
    }

    // the strategy tab lists the game's guides, which open in the article page
    @Test
    public void strategyTabOpensAGuide() {
        // Tab 3 is the strategy tab; game 1001 has two guides.
        RecyclerView guides = Detail.open(1001, 3).findViewById(R.id.ry_strategy);
        TestSupport.idleUntil(() -> guides.getAdapter().getItemCount() == 2);
        Detail.row(guides, 0).performClick();
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), article.getComponent().getClassName());
        // The guide opens AdWebActivity with newsType "2".
        assertEquals("2", article.getStringExtra("newsType"));
    }

    // rules: logged out, collecting and claiming open the login screen and change nothing
    @Test
    public void loggedOutCollectAndClaimAskForLogin() {
        // Nobody is logged in, and the page opens on the welfare tab so the gift row can be
        // reached later.
        GameDetailActivity activity = Detail.open(1002, 2);
        activity.findViewById(R.id.iv_game_collection).performClick();
        // The collect tap starts LoginActivity, and the heart keeps its unselected drawable.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.mipmap.ic_white_game_collection_unselect,
                shadowOf(((ImageView) activity.findViewById(R.id.iv_game_collection)).getDrawable()).getCreatedFromResId());

        RecyclerView gifts = activity.findViewById(R.id.ry_gift);
        TestSupport.idleUntil(() -> gifts.getAdapter().getItemCount() == 1);
        Button receive = Detail.row(gifts, 0).findViewById(R.id.btn_receive);
        receive.performClick();
        // Claiming also starts LoginActivity, and the button keeps its unclaimed text.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("领取", receive.getText().toString());
    }

    // rules: a game without guides, gifts or activities shows the empty page on those tabs
    @Test
    public void tabsWithoutDataShowTheEmptyPage() {
        // Game 1005 has no guides or gifts. The page opens on tab 3, and the test relies on the
        // welfare fragment being attached as well, since fragmentView throws otherwise.
        GameDetailActivity activity = Detail.open(1005, 3);
        StatusDisplay strategy = Detail.fragmentView(activity, GameDetailStrategyFragment.class).findViewById(R.id.status_layout);
        // Status 2 is the value the test expects for the empty page; the wait ends once the layout
        // reports it.
        TestSupport.idleUntil(() -> strategy.getViewStatus() == 2);
        StatusDisplay welfare = Detail.fragmentView(activity, GameDetailWelfareFragment.class).findViewById(R.id.status_layout);
        TestSupport.idleUntil(() -> welfare.getViewStatus() == 2);
    }
}
