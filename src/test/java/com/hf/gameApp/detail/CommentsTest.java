/*
 * Tests the comment tab of GameDetailActivity and the screens it opens, against the server that
 * Detail.start() brings up before each test. Each test puts its own data in through Detail.review
 * and Detail.post, opens the detail page and waits with idleUntil until the adapter's data holds
 * it. Comments begin with a tag made from System.nanoTime, so mine can pick out this test's
 * comments from whatever else the server has for the same game. Popups are found by class and
 * driven by the pick and Detail.popup helpers. Results from the write and thread activities are
 * handed back to the detail page with receiveResult.
 */
package com.hf.gameApp.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.CommentDetailAdapter;
import com.hf.gameApp.adapter.GameDetailCommentAdapter;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.ui.game.game_detail.CommentDetailActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.game.game_detail.WriteCommentActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.widget.CommentFilterAttachPopupView;
import com.hf.gameApp.widget.CommentHotOrNewAttachPopupView;
import com.hf.gameApp.widget.CustomCommentRepeatInputDialog;
import com.hf.gameApp.widget.ShareBoard;
import com.hf.gameApp.widget.dialog.CommentItemOperationDialog;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.hf.gameApp.widget.dialog.VerticalMenuOptionAttachDialog;
import com.willy.ratingbar.BaseRatingBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment tab of the detail page, the comment actions, writing a review and a comment thread. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * The application context, used to read activities started without an owning activity and to
     * build intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test, so the server the Detail helpers post to is up before any review
        // is created.
        Detail.start();
    }

    // comments with the star breakdown; hot order (most liked first), newest order, a star filter
    @Test
    public void commentTabSortsAndFilters() throws Exception {
        // The prefix keeps this run's three reviews apart from older comments on game 1103.
        String tag = "c" + System.nanoTime();
        // Star counts 5, 3 and 5; created in this order, so first is the oldest and last the
        // newest.
        int first = Detail.review(Detail.newUser(), 1103, 5, tag + " 好玩");
        int liked = Detail.review(Detail.newUser(), 1103, 3, tag + " 一般");
        int last = Detail.review(Detail.newUser(), 1103, 5, tag + " 不错");
        // Two different fresh users like the 3-star review (opType 1), giving it 2 points and
        // putting it first in hot order.
        for (int i = 0; i < 2; i++) {
            Detail.post("comment/points", new JSONObject().put("uid", Detail.newUser()).put("commentId", liked).put("opType", 1));
        }
        GameDetailActivity activity = Detail.open(1103, 1);
        RecyclerView list = activity.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter adapter = (GameDetailCommentAdapter) list.getAdapter();
        // The list fills after a network reply, so the test waits until all three tagged reviews
        // are there before checking order.
        TestSupport.idleUntil(() -> mine(adapter.getData(), tag).size() == 3);
        assertEquals(liked, adapter.getData().get(0).getId());
        // Row 0 of the list is the header with the score and star bars; comment rows follow it,
        // which is why later lookups add 1 to a data index.
        View header = Detail.row(list, 0);
        TestSupport.idleUntil(() -> ((TextView) header.findViewById(R.id.tv_score)).getText().length() > 0);
        // The five-star and three-star bars are non-zero because of the 5-star and 3-star reviews
        // seeded above.
        assertTrue(((ProgressBar) header.findViewById(R.id.pb_five_start)).getProgress() > 0);
        assertTrue(((ProgressBar) header.findViewById(R.id.pb_three_start)).getProgress() > 0);

        header.findViewById(R.id.cb_is_hot).performClick();
        // Item 1 of the order popup is newest first: last is at index 0, and among the three
        // tagged reviews first is at index 2.
        pick(activity, CommentHotOrNewAttachPopupView.class, 1);
        TestSupport.idleUntil(() -> adapter.getData().get(0).getId() == last);
        assertEquals("最新", ((TextView) header.findViewById(R.id.cb_is_hot)).getText().toString());
        List<CommentBean.DataBean> newest = mine(adapter.getData(), tag);
        assertEquals(first, newest.get(2).getId());

        header.findViewById(R.id.ll_filter_layout).performClick();
        // Item 4 of the star filter keeps only score 60. From the scores below, a score is stars ×
        // 20 (4 → 80, 2 → 40), so 60 is 3 stars and only the liked review of the three matches.
        pick(activity, CommentFilterAttachPopupView.class, 4);
        TestSupport.idleUntil(() -> adapter.getData().size() > 0 && adapter.getData().get(0).getScore() == 60);
        assertEquals(1, mine(adapter.getData(), tag).size());
        for (CommentBean.DataBean c : adapter.getData()) {
            // Every row left after filtering must be 60, not only the tagged one.
            assertEquals(60f, c.getScore(), 0);
        }
    }

    // like, report, reply to and share another's comment; delete my own
    @Test
    public void commentActions() throws Exception {
        String tag = "a" + System.nanoTime();
        int other = Detail.review(Detail.newUser(), 1104, 4, tag + " 别人的");
        // Logs in a new user and returns its id; the user's own 2-star review follows, so the page
        // will show one review by another user and one by this user.
        int me = Detail.login(1104);
        Detail.review(me, 1104, 2, tag + " 我的");
        GameDetailActivity activity = Detail.open(1104, 1);
        RecyclerView list = activity.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter adapter = (GameDetailCommentAdapter) list.getAdapter();
        // is_register_game becomes 1 once the page has found that the logged-in user has entered
        // the game; the like, reply and menu actions below need that.
        TestSupport.idleUntil(() -> mine(adapter.getData(), tag).size() == 2 && SPUtils.getInstance().getInt("is_register_game", 0) == 1);
        // Adds 1 to the data index to skip the header row.
        View row = Detail.row(list, 1 + adapter.getData().indexOf(mine(adapter.getData(), tag + " 别人的").get(0)));

        row.findViewById(R.id.cb_like).performClick();
        // The like count on the row changes to 1 at once; the wait after it then polls the server
        // until it also records one like.
        assertEquals("1", ((CheckBox) row.findViewById(R.id.cb_like)).getText().toString());
        TestSupport.idleUntil(() -> points(1104, me, other) == 1);

        row.findViewById(R.id.iv_comment_item_menu).performClick();
        // For another user's comment, menu item 0 is the complaint, which only shows a toast.
        pick(activity, VerticalMenuOptionAttachDialog.class, 0);
        assertEquals("投诉成功!", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.ll_item_layout).performLongClick();
        // A long press opens the operation dialog; its reply entry opens the input dialog, and
        // sending adds one to the comment's reply count.
        Detail.popup(activity, CommentItemOperationDialog.class).findViewById(R.id.tv_repeat).performClick();
        CustomCommentRepeatInputDialog input = Detail.popup(activity, CustomCommentRepeatInputDialog.class);
        ((EditText) input.findViewById(R.id.edt_input)).setText("同意");
        input.findViewById(R.id.btn_send).performClick();
        TestSupport.idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.idleUntil(() -> mine(adapter.getData(), tag + " 别人的").get(0).getcCount() == 1);

        // The row view is looked up again after the data changed, rather than reusing the view
        // found before the reply.
        row = Detail.row(list, 1 + adapter.getData().indexOf(mine(adapter.getData(), tag + " 别人的").get(0)));
        row.findViewById(R.id.ll_item_layout).performLongClick();
        Detail.popup(activity, CommentItemOperationDialog.class).findViewById(R.id.tv_share).performClick();
        assertNotNull(Detail.popup(activity, ShareBoard.class));
        // The share board is closed so that it is not still showing when later popups are looked
        // up by class.
        Detail.popup(activity, ShareBoard.class).dismiss();

        CommentBean.DataBean own = mine(adapter.getData(), tag + " 我的").get(0);
        Detail.row(list, 1 + adapter.getData().indexOf(own)).findViewById(R.id.iv_comment_item_menu).performClick();
        // On the user's own comment, menu item 1 is delete, and it asks for confirmation before
        // posting.
        pick(activity, VerticalMenuOptionAttachDialog.class, 1);
        Detail.popup(activity, CustomNormalDialog.class).findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete only the other user's tagged comment is left.
        TestSupport.idleUntil(() -> mine(adapter.getData(), tag).size() == 1);
    }

    // write a review with stars; the list shows it; then edit it from its menu
    @Test
    public void writeAndEditAReview() throws Exception {
        int me = Detail.login(1105);
        String text = "w" + System.nanoTime() + " 画面很好";
        GameDetailActivity activity = Detail.open(1105, 1);
        // Waits for the entered-game check; without it the write button would not open the writer.
        TestSupport.idleUntil(() -> SPUtils.getInstance().getInt("is_register_game", 0) == 1);
        activity.findViewById(R.id.iv_write_comment).performClick();
        Intent write = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The game id is passed as a String extra, not an int.
        assertEquals("1105", write.getStringExtra("game_id"));
        // Built from the same intent the detail page started, so the writer sees the same extras.
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        ((BaseRatingBar) writer.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) writer.findViewById(R.id.edt_input_comment)).setText(text);
        writer.findViewById(R.id.tv_release).performClick();
        // Release first shows a confirm dialog, and the review is posted only after it is
        // confirmed.
        Detail.popup(writer, CustomNormalDialog.class).findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.idleUntil(writer::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());

        // Delivers the writer's outcome to the detail page under the same intent, as the system
        // would; the wait below then finds the review in its list.
        shadowOf(activity).receiveResult(write, Activity.RESULT_OK, null);
        RecyclerView list = activity.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter adapter = (GameDetailCommentAdapter) list.getAdapter();
        TestSupport.idleUntil(() -> mine(adapter.getData(), text).size() == 1);
        CommentBean.DataBean review = mine(adapter.getData(), text).get(0);
        // 4 stars stored as 80.
        assertEquals(80f, review.getScore(), 0);
        assertEquals(me, review.getUserId());

        Detail.row(list, 1 + adapter.getData().indexOf(review)).findViewById(R.id.iv_comment_item_menu).performClick();
        // For the user's own comment, menu item 0 starts the writer in edit mode, filled with the
        // current text.
        pick(activity, VerticalMenuOptionAttachDialog.class, 0);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        WriteCommentActivity editor = Robolectric.buildActivity(WriteCommentActivity.class, edit).setup().get();
        EditText input = editor.findViewById(R.id.edt_input_comment);
        assertEquals(text, input.getText().toString());
        input.setText(text + "，改一下");
        ((BaseRatingBar) editor.findViewById(R.id.rating_bar)).setRating(2);
        editor.findViewById(R.id.tv_release).performClick();
        Detail.popup(editor, CustomNormalDialog.class).findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.idleUntil(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> mine(adapter.getData(), text + "，改一下").size() == 1);
        // The edited text still starts with text, so mine finds it; 2 stars → 40.
        assertEquals(40f, mine(adapter.getData(), text).get(0).getScore(), 0);
    }

    // rules of writing: login first, a game the user has entered, one review per game, no empty text
    @Test
    public void reviewRules() throws Exception {
        // No login has happened yet in this test, so the write button sends the user to
        // LoginActivity.
        Detail.open(1105, 1).findViewById(R.id.iv_write_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        int me = Detail.login();
        // -1 is a value the page never writes, so the wait for 0 proves this page has just
        // reported "not entered" and is not reading a value left over from before.
        SPUtils.getInstance().put("is_register_game", -1);
        GameDetailActivity unplayed = Detail.open(1105, 1);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getInt("is_register_game", -1) == 0);
        // Clears earlier starts, so the null check below sees only this click.
        shadowOf(app).clearNextStartedActivities();
        unplayed.findViewById(R.id.iv_write_comment).performClick();
        assertEquals("先下载注册游戏才可以评论哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Marks the game as entered on the server, so the next page load reports 1.
        StubServer.markPlayed(me, 1105);
        GameDetailActivity played = Detail.open(1105, 1);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getInt("is_register_game", 0) == 1);
        played.findViewById(R.id.iv_write_comment).performClick();
        Intent write = shadowOf(played).getNextStartedActivityForResult().intent;
        WriteCommentActivity writer = Robolectric.buildActivity(WriteCommentActivity.class, write).setup().get();
        ((EditText) writer.findViewById(R.id.edt_input_comment)).setText("   ");
        writer.findViewById(R.id.tv_release).performClick();
        assertEquals("评论内容不能为空!", ShadowToast.getTextOfLatestToast());
        assertNull(Detail.popup(writer, CustomNormalDialog.class));

        // The user's review is posted straight to the server; the reopened page then sets
        // is_comment to 1, and the write button refuses with a toast.
        Detail.review(me, 1105, 3, "r" + System.nanoTime());
        GameDetailActivity again = Detail.open(1105, 1);
        TestSupport.idleUntil(() -> SPUtils.getInstance().getInt("is_comment", 0) == 1);
        shadowOf(app).clearNextStartedActivities();
        again.findViewById(R.id.iv_write_comment).performClick();
        assertEquals("您已经评论过该游戏哦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // a comment row opens its thread; replies in both orders; a reply is posted; empty replies are refused
    @Test
    public void commentThreadWithReplies() throws Exception {
        String tag = "t" + System.nanoTime();
        int main = Detail.review(Detail.newUser(), 1106, 5, tag + " 主评论");
        // A reply from another user is seeded, so the thread opens with one reply.
        Detail.post("comment/reply", new JSONObject().put("uid", Detail.newUser()).put("commentId", main).put("content", "第一条回复"));
        Detail.login(1106);
        GameDetailActivity detail = Detail.open(1106, 1);
        RecyclerView list = detail.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter comments = (GameDetailCommentAdapter) list.getAdapter();
        TestSupport.idleUntil(() -> mine(comments.getData(), tag).size() == 1);
        int position = 1 + comments.getData().indexOf(mine(comments.getData(), tag).get(0));
        // Clicking the comment text starts the thread screen for a result, with the comment id as
        // the int extra "id".
        Detail.row(list, position).findViewById(R.id.tv_comment_content).performClick();
        Intent thread = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(main, thread.getIntExtra("id", 0));

        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, thread).setup().get();
        CommentDetailAdapter replies = (CommentDetailAdapter) ((RecyclerView) activity.findViewById(R.id.ry_comment_detail_content)).getAdapter();
        // Waits for both the reply list and the main comment's text, which arrive from the server
        // separately.
        TestSupport.idleUntil(() -> replies.getData().size() == 1
                && (tag + " 主评论").equals(((TextView) activity.findViewById(R.id.tv_comment_content)).getText().toString()));
        assertEquals("全部评论1", ((TextView) activity.findViewById(R.id.tv_all_repeat)).getText().toString());

        ((EditText) activity.findViewById(R.id.edt_input)).setText("第二条回复");
        activity.findViewById(R.id.btn_send).performClick();
        TestSupport.idleUntil(() -> replies.getData().size() == 2);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertEquals("全部评论2", ((TextView) activity.findViewById(R.id.tv_all_repeat)).getText().toString());
        // The default order is oldest first, so the seeded reply stays at index 0.
        assertEquals("第一条回复", reply(replies, 0));

        // Lets pending main-looper work finish before the order is switched.
        shadowOf(Looper.getMainLooper()).idle();
        // rb_dsc reverses the order, so the reply just sent moves to the top.
        activity.findViewById(R.id.rb_dsc).performClick();
        TestSupport.idleUntil(() -> "第二条回复".equals(reply(replies, 0)));

        // Going back sets a result intent; delivering it to the detail page updates that comment's
        // reply count to 2 without a reload.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        shadowOf(detail).receiveResult(thread, Activity.RESULT_OK, result);
        // position - 1 turns the list row back into a data index, since row 0 is the header.
        assertEquals(2, comments.getData().get(position - 1).getcCount());
    }

    // rules of replying and liking: login first, no empty reply, a game the user has entered
    @Test
    public void replyRules() throws Exception {
        String tag = "r" + System.nanoTime();
        int main = Detail.review(Detail.newUser(), 1106, 4, tag);
        GameDetailActivity loggedOut = Detail.open(1106, 1);
        RecyclerView list = loggedOut.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter adapter = (GameDetailCommentAdapter) list.getAdapter();
        TestSupport.idleUntil(() -> mine(adapter.getData(), tag).size() == 1);
        CheckBox like = Detail.row(list, 1 + adapter.getData().indexOf(mine(adapter.getData(), tag).get(0))).findViewById(R.id.cb_like);
        like.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The like is refused before it is counted, so the count stays "0".
        assertEquals("0", like.getText().toString());

        Detail.login();
        // Same -1 marker as in reviewRules: the wait ends only once this page has written 0.
        SPUtils.getInstance().put("is_register_game", -1);
        GameDetailActivity unplayed = Detail.open(1106, 1);
        RecyclerView rows = unplayed.findViewById(R.id.ry_comment);
        GameDetailCommentAdapter comments = (GameDetailCommentAdapter) rows.getAdapter();
        TestSupport.idleUntil(() -> mine(comments.getData(), tag).size() == 1 && SPUtils.getInstance().getInt("is_register_game", -1) == 0);
        Detail.row(rows, 1 + comments.getData().indexOf(mine(comments.getData(), tag).get(0))).findViewById(R.id.ll_item_layout).performLongClick();
        Detail.popup(unplayed, CommentItemOperationDialog.class).findViewById(R.id.tv_repeat).performClick();
        assertEquals("先下载注册游戏才可以评论哦！", ShadowToast.getTextOfLatestToast());
        // The refusal happens before the input dialog opens, so none is showing.
        assertNull(Detail.popup(unplayed, CustomCommentRepeatInputDialog.class));

        // Opens the thread directly with int extras, without going through the detail page.
        Bundle bundle = new Bundle();
        bundle.putInt("game_id", 1106);
        bundle.putInt("id", main);
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent(app, CommentDetailActivity.class).putExtras(bundle)).setup().get();
        ((EditText) thread.findViewById(R.id.edt_input)).setText("  ");
        thread.findViewById(R.id.btn_send).performClick();
        assertEquals("回复的内容不能为空!", ShadowToast.getTextOfLatestToast());
        // Lets outstanding work finish; the server then shows zero replies, so the blank reply was
        // never sent.
        Detail.settle();
        assertEquals(0, Detail.post("comment/detail", new JSONObject().put("commentId", main)).getJSONObject("data").getInt("total"));
    }

    private static String reply(CommentDetailAdapter adapter, int position) {
        // Adapter items are cast to the reply bean to read their text.
        return ((com.hf.gameApp.bean.CommentDetailBean.DataBean.CommentsBean) adapter.getData().get(position)).getCommentContent();
    }

    /**
     * Keeps adapter order and skips comments with no text; an empty result means none are loaded
     * yet.
     */
    private static List<CommentBean.DataBean> mine(List<CommentBean.DataBean> all, String tag) {
        List<CommentBean.DataBean> out = new java.util.ArrayList<>();
        for (CommentBean.DataBean c : all) {
            if (c.getCommentContent() != null && c.getCommentContent().startsWith(tag)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Likes of a comment as the server has them. */
    private static int points(int gameId, int viewer, int commentId) {
        // Turns any exception into AssertionError, so the method declares none and can be called
        // inside the wait condition; returns -1 when the comment is not in the server's list.
        try {
            org.json.JSONArray data = Detail.post("appgame/gcd", new JSONObject().put("gameId", gameId).put("uid", viewer)).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                if (data.getJSONObject(i).getInt("id") == commentId) {
                    return data.getJSONObject(i).getInt("points");
                }
            }
            return -1;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Picks an item of the showing menu popup of that class. */
    private static void pick(Activity activity, Class<? extends VerticalMenuOptionAttachDialog> type, int position) {
        RecyclerView items = Detail.popup(activity, type).findViewById(R.id.recycler_view);
        // Clicks the row's radio button, not the row itself, which is what selects the menu entry.
        Detail.row(items, position).findViewById(R.id.item_rb_menu).performClick();
    }
}
