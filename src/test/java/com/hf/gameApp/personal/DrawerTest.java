/*
 * Robolectric tests that drive the side drawer of the main tab host against the stub server. Each
 * test logs in or out through Personal, builds the main activity and opens the drawer by clicking
 * the header avatar of the game fragment. Each click on a drawer item is checked against the next
 * intent taken from the application shadow, or against the SPUtils values and the window's views.
 * The tests reopen the drawer before every item click.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.GameFragment;
import com.hf.gameApp.ui.personal_center.PersonalCenterActivity;
import com.hf.gameApp.ui.personal_center.feedback.FeedBackActivity;
import com.hf.gameApp.ui.personal_center.my_vouchers.MyVouchersActivity;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.widget.CustomDrawerPopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The drawer opened from the avatar of a tab header. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void setUp() {
        // The server has to run before Personal posts to it and before the activities load data
        // from it.
        TestSupport.startServer();
    }

    /**
     * Returns null when no drawer view is on the window, so the callers' chained findViewById
     * would then throw a NullPointerException.
     */
    private static CustomDrawerPopupView openDrawer(MainActivity main) {
        // This flushes pending main-thread work, so the fragment manager lists the game fragment
        // with its view already created.
        shadowOf(Looper.getMainLooper()).idle();
        // Every GameFragment present gets its iv_header clicked; if none is present, nothing is
        // clicked and popup returns null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                f.getView().findViewById(R.id.iv_header).performClick();
            }
        }
        // the header's click listener takes the next click only after the looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // popup searches the activity's decor view, so it finds the drawer only while the drawer
        // is attached to this window.
        return Personal.popup(main, CustomDrawerPopupView.class);
    }

    // the drawer shows my profile, leads to my centre and vouchers, and logs out
    @Test
    public void drawerShowsProfileOpensItemsAndLogsOut() throws Exception {
        // login puts uid, sid and LOGIN_SUCCESS into SPUtils before the main activity is built and
        // reads them.
        int uid = Personal.login("抽屉玩家");
        MainActivity main = Personal.main();

        CustomDrawerPopupView drawer = openDrawer(main);
        assertEquals("抽屉玩家", Personal.text(drawer, R.id.tv_drawer_nickname));
        // The centre must be opened for the logged-in uid; the extra is a string, hence the
        // String.valueOf comparison.
        drawer.findViewById(R.id.ll_drawer_user).performClick();
        Intent center = Personal.started();
        assertEquals(PersonalCenterActivity.class.getName(), center.getComponent().getClassName());
        assertEquals(String.valueOf(uid), center.getStringExtra("uid"));

        // started consumed the centre intent above, so the next one read is from this click.
        openDrawer(main).findViewById(R.id.tv_drawer_voucher).performClick();
        assertEquals(MyVouchersActivity.class.getName(), Personal.started().getComponent().getClassName());
        openDrawer(main).findViewById(R.id.tv_drawer_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), Personal.started().getComponent().getClassName());

        // After logout, LOGIN_SUCCESS must be false, uid must be emptied and no drawer view may
        // remain on the window.
        openDrawer(main).findViewById(R.id.tv_drawer_logout).performClick();
        assertFalse(SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS));
        assertEquals("", SPUtils.getInstance().getString("uid"));
        assertNull(Personal.popup(main, CustomDrawerPopupView.class));
    }

    // logged out, the drawer offers no logout and its personal items lead to login; the update check still runs
    @Test
    public void loggedOutDrawerLeadsToLogin() {
        // logout only empties uid and sets LOGIN_SUCCESS to false.
        Personal.logout();
        MainActivity main = Personal.main();

        CustomDrawerPopupView drawer = openDrawer(main);
        // With no user, the logout entry must be gone, not merely invisible.
        assertEquals(View.GONE, drawer.findViewById(R.id.tv_drawer_logout).getVisibility());
        drawer.findViewById(R.id.ll_drawer_user).performClick();
        assertEquals(LoginActivity.class.getName(), Personal.started().getComponent().getClassName());
        // The voucher item, like the user area, must start the login screen instead of its own
        // screen.
        openDrawer(main).findViewById(R.id.tv_drawer_voucher).performClick();
        assertEquals(LoginActivity.class.getName(), Personal.started().getComponent().getClassName());

        // the manual update check needs no login; this build is the latest
        openDrawer(main).findViewById(R.id.tv_drawer_update).performClick();
        // The check's answer arrives asynchronously, so the looper is run until the latest toast
        // carries it; main set both the latest version and versionCode to 1.
        TestSupport.idleUntil(() -> "未检查到新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
