/*
 * Robolectric tests of the feedback screen: the form in the first fragment, and the user's own
 * tickets in the second page of the pager. Images are picked through an ACTION_PICK intent. Its
 * result is fed back with receiveResult and a content uri under IMAGES. Gallery, registered under
 * that authority by galleryWithAnImage, answers any such query with the path of one small
 * temporary file. Tickets are checked on the stub server through tickets.
 */
package com.hf.gameApp.personal;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.feedback.FeedBackActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending feedback with a type, text, contact and an image; my feedback and rating the reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * The authority that Gallery is registered under and that every picked uri points to.
     */
    private static final String IMAGES = "personal.test.images";

    /** The gallery the picker answers from: one image file per row, its path in the data column. */
    public static class Gallery extends ContentProvider {
        /**
         * The field is static because Robolectric creates the provider instance; the test sets it
         * before registering, and every uri then resolves to this one file.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row holds one value, so the query must ask for exactly one column; whatever the
            // uri, the same path comes back.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert returns null, and delete and update report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static FeedBackActivity open() {
        // The screen is built from a plain explicit intent that carries no extras.
        return Personal.open(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
    }

    /** The gallery provider answers every picked image with one small file. */
    private static void galleryWithAnImage() throws Exception {
        // Four bytes are enough for a non-empty file that the form can attach.
        File image = File.createTempFile("shot", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        Gallery.path = image.getPath();
        // Registration comes after setting path, so the provider answers with this file.
        Robolectric.setupContentProvider(Gallery.class, IMAGES);
    }

    private static JSONArray tickets(int uid) throws Exception {
        // This reads the uid's tickets from index 0 to 10 as the data array.
        return Personal.post("mine/fmf", new JSONObject().put("uid", uid).put("start", 0).put("end", 10)).getJSONArray("data");
    }

    // a problem of type 2 with text, phone and one picked image is sent; the screen closes
    @Test
    public void sendFeedbackWithImage() throws Exception {
        int me = Personal.login("反馈者");
        galleryWithAnImage();

        FeedBackActivity feedback = open();
        // The form is the view of the first fragment.
        View form = feedback.getSupportFragmentManager().getFragments().get(0).getView();
        form.findViewById(R.id.tv_feedback).performClick();
        // The add click must have started a pick for result; that intent is the one answered next.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + IMAGES + "/1")));
        RecyclerView images = form.findViewById(R.id.rv_image);
        TestSupport.idleUntil(() -> images.getAdapter().getItemCount() == 1);

        // rb_money is the type that the server stores as feedback_type "2", as checked below.
        form.findViewById(R.id.rb_money).performClick();
        ((EditText) form.findViewById(R.id.editText)).setText("充值没有到账");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13900001111");
        form.findViewById(R.id.btn_sub).performClick();
        // The screen finishing marks the submission as accepted.
        TestSupport.idleUntil(feedback::isFinishing);

        // The user is fresh, so index 0 is the one ticket just sent.
        JSONObject ticket = tickets(me).getJSONObject(0);
        assertEquals("充值没有到账", ticket.getString("content"));
        assertEquals("2", ticket.getString("feedback_type"));
        assertEquals(1, ticket.getJSONArray("feedback_image_list").length());
    }

    // five images at most: the add control stays at four (a cancelled pick too), hides at five, returns when one is deleted
    @Test
    public void addImageControlFollowsTheFiveImageCap() throws Exception {
        Personal.login("多图者");
        galleryWithAnImage();

        FeedBackActivity feedback = open();
        View form = feedback.getSupportFragmentManager().getFragments().get(0).getView();
        View add = form.findViewById(R.id.tv_feedback);
        RecyclerView images = form.findViewById(R.id.rv_image);
        // For n from 1 to 4, each pick adds a row and the add control stays visible. At n = 5, a
        // cancelled pick first leaves four rows and the control shown. A second pick then adds the
        // fifth row, and the control hides.
        for (int n = 1; n <= 5; n++) {
            add.performClick();
            Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            if (n == 5) {
                // The cancelled result carries no data intent.
                shadowOf(feedback).receiveResult(pick, Activity.RESULT_CANCELED, null);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(View.VISIBLE, add.getVisibility());
                add.performClick();
                pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
            }
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://" + IMAGES + "/" + n)));
            // n is copied into a final local so that the lambda can capture it.
            int count = n;
            TestSupport.idleUntil(() -> images.getAdapter().getItemCount() == count);
            assertEquals(n == 5 ? View.GONE : View.VISIBLE, add.getVisibility());
        }

        // Deleting the first image takes the count from 5 to 4 and must bring the add control
        // back.
        Personal.row(images, 0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, images.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, add.getVisibility());
    }

    // empty text is refused on the device; nothing is sent
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        int me = Personal.login("空反馈");
        FeedBackActivity feedback = open();
        View form = feedback.getSupportFragmentManager().getFragments().get(0).getView();
        // Submit is clicked with the text and the contact both left empty.
        form.findViewById(R.id.btn_sub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // The server must hold no ticket for this user.
        assertEquals(0, tickets(me).length());
    }

    // my feedback lists the ticket with the reply, and rating the reply is accepted
    @Test
    public void rateTheReplyOfMyFeedback() throws Exception {
        int me = Personal.login("评价者");
        // The ticket is created straight on the server with feedbackType 1; the list row below
        // must show it as replied.
        Personal.post("mine/afbk", new JSONObject().put("userId", me).put("content", "游戏闪退").put("feedbackType", 1));

        FeedBackActivity feedback = open();
        ((ViewPager) feedback.findViewById(R.id.viewpager)).setCurrentItem(1);
        Fragment mine = feedback.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = Personal.list(mine, R.id.appointment_list, 1);
        View row = Personal.row(list, 0);
        assertEquals("游戏闪退", Personal.text(row, R.id.tv_program));
        assertEquals("已回复", Personal.text(row, R.id.tv_state));

        // submite sends the rating for this ticket's reply.
        row.findViewById(R.id.submite).performClick();
        TestSupport.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both must hold together: the list still has one row, and that row's rating area is
        // hidden.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1
                && Personal.row(list, 0).findViewById(R.id.ll_submite).getVisibility() == View.GONE);
        // After rating, the server's dispose_state for the ticket is no longer zero.
        assertTrue(tickets(me).getJSONObject(0).getInt("dispose_state") != 0);
    }
}
