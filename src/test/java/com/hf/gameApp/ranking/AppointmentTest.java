/*
 * Checks reserving upcoming games in RankingAppointmentFragment, hosted in a bare FragmentActivity
 * built by host. loginOnServer creates a new user over HTTP and writes the SP keys the fragment
 * reads, so login state can be switched while a page stays open. Rows are found by laying out the
 * list and asking for view holders. The booking dialog is found with popupView in the decor view's
 * upper layers. Toasts and adapter data show the server's answers.
 */
package com.hf.gameApp.ranking;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.adapter.RankingAppointmentAdapter;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.ranking_list.RankingFragment.RankingAppointmentFragment;
import com.hf.gameApp.ui.register.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reserving an upcoming game. Nothing in the program starts RankingAppointmentFragment, so the test hosts it
 * in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    /**
     * Application context, used to read the activities the fragment starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so the list and reservations go to a started stub server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // the upcoming games list; reserving one with the saved phone; the row then reads "已预约"
    @Test
    public void reserveAnUpcomingGame() throws Exception {
        // The saved phone written here is the one the booking dialog is expected to prefill.
        loginOnServer("13800138000");
        FragmentActivity activity = host();
        RecyclerView list = activity.findViewById(R.id.appointment_list);
        RankingAppointmentAdapter adapter = (RankingAppointmentAdapter) list.getAdapter();
        // The first answer holds three upcoming games, with game 1007 first.
        TestSupport.idleUntil(() -> adapter.getData().size() == 3);
        assertEquals(1007, adapter.getData().get(0).getGameId());
        TextView button = row(list, 0).findViewById(R.id.textview_appoitment_appoinment);
        assertEquals("预约", button.getText().toString());

        button.performClick();
        EditText phone = popupView(activity, R.id.et_dialog_phone);
        assertEquals("13800138000", phone.getText().toString());
        popupView(activity, R.id.tv_dialog_comfirm).performClick();
        TestSupport.idleUntil(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once booked, the dialog's phone field is no longer in any popup layer, so the dialog has
        // closed.
        assertNull(popupView(activity, R.id.et_dialog_phone));

        SmartRefreshLayout refresh = activity.findViewById(R.id.lay_smartRefresh);
        refresh.j();
        // The wait covers the reloaded list, where the first game reads "已预约" and the second still
        // reads "预约".
        TestSupport.idleUntil(() -> adapter.getData().size() == 3 && "已预约".equals(adapter.getData().get(0).getAppointmentStatus()));
        TextView booked = row(list, 0).findViewById(R.id.textview_appoitment_appoinment);
        assertEquals("已预约", booked.getText().toString());
        // A booked row's button no longer takes clicks.
        assertFalse(booked.isClickable());
        assertEquals("预约", adapter.getData().get(1).getAppointmentStatus());
    }

    // rules: logged out, the reserve button goes to login; a second reservation of the same game is answered once more
    @Test
    public void reserveNeedsLoginAndIsKeptOnce() throws Exception {
        FragmentActivity loggedOut = host();
        RecyclerView list = loggedOut.findViewById(R.id.appointment_list);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // With no SP login keys, the reserve button starts LoginActivity and opens no dialog.
        row(list, 1).findViewById(R.id.textview_appoitment_appoinment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(popupView(loggedOut, R.id.tv_dialog_comfirm));

        loginOnServer("13900139000");
        // back on the same page after signing in, the button opens the booking dialog
        row(list, 1).findViewById(R.id.textview_appoitment_appoinment).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNotNull(popupView(loggedOut, R.id.tv_dialog_comfirm));

        // A new page is opened for the two reservations, and each one's toast is awaited before
        // the next click.
        FragmentActivity activity = host();
        RecyclerView rows = activity.findViewById(R.id.appointment_list);
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        // The same game is reserved twice: the first confirm gets "预约成功" and the second is
        // answered with "您已预约过该游戏".
        for (String answer : new String[]{"预约成功", "您已预约过该游戏"}) {
            row(rows, 1).findViewById(R.id.textview_appoitment_appoinment).performClick();
            popupView(activity, R.id.tv_dialog_comfirm).performClick();
            TestSupport.idleUntil(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    private FragmentActivity host() {
        // buildActivity().setup() takes the activity through create, start and resume, so the
        // fragment is added to a live page.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the clock is
        // advanced.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RankingAppointmentFragment()).commitNow();
        // the list is asked for 200 ms after the page becomes visible
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        // A 20000-pixel-tall layout gives every row a bound view holder, since RecyclerView binds
        // only rows inside its bounds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails with the row position in the message when no holder is bound there.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** A view of the popup layer shown over the activity, or null when no popup shows it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(FragmentActivity activity, int id) {
        // The decor view's later children are layers drawn above the page content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The search starts at the last-added child, so the topmost match wins, and it stops
        // before child 0, so views of the page itself are never returned.
        for (int i = decor.getChildCount() - 1; i > 0; i--) {
            View found = decor.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    /** QQ login with a fresh openId on the server replacement, then the SP keys the login writes. */
    private static void loginOnServer(String phone) throws Exception {
        // A nanoTime-based openId makes the server create a new user on every call.
        JSONObject body = new JSONObject().put("openId", "appoint" + System.nanoTime()).put("loginType", 2).put("nickname", "appoint");
        Request request = new Request.Builder().url(ApiUrls.baseUrl + "mine/qql")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        // try-with-resources closes the response after its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = new JSONObject(response.body().string());
            SPUtils.getInstance().put("sid", answer.getString("sid"));
            // The uid is written as a string, whatever JSON type the answer uses.
            SPUtils.getInstance().put("uid", String.valueOf(answer.get("uid")));
            SPUtils.getInstance().put("user_phone", phone);
            // LOGIN_SUCCESS is set last, together with sid and uid, so the screen sees a complete
            // login.
            SPUtils.getInstance().put(PrefKeys.LOGIN_SUCCESS, true);
        }
    }
}
