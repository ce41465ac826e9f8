/*
 * Opens MyVouchersActivity for a fresh user and checks the unused, used and expired tabs with the
 * counts the stub server gives a new user. The tab helper selects a tab, moves the main looper's
 * clock forward so that tab's delayed load runs, and then returns that tab fragment's list.
 */
package com.hf.gameApp.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.ui.personal_center.my_vouchers.MyVouchersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My vouchers, unused, used and expired, as the drawer opens them. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    /**
     * Runs before every test, so the voucher lists load from a started stub server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** The list of a voucher tab once selected: each tab loads shortly after it becomes visible. */
    private static RecyclerView tab(MyVouchersActivity vouchers, int position, int listId, int rows) {
        RecyclerView tabs = vouchers.findViewById(R.id.ry_my_vouchers_tab);
        Personal.row(tabs, position).performClick();
        // Advancing the clock 300 ms runs the posts delayed within that window, including the
        // newly visible tab's load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Fragments are taken by tab position, so the fragment manager is expected to hold them in
        // tab order.
        Fragment fragment = vouchers.getSupportFragmentManager().getFragments().get(position);
        return Personal.list(fragment, listId, rows);
    }

    // a new user's vouchers: two unused, one used, one expired
    @Test
    public void vouchersByState() throws Exception {
        Personal.login("代金券");
        MyVouchersActivity vouchers = Personal.open(MyVouchersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVouchersActivity.class));

        RecyclerView unused = tab(vouchers, 0, R.id.ry_un_use_voucher, 2);
        assertEquals(2, unused.getAdapter().getItemCount());
        // The first unused voucher's title must match the server's data.
        assertEquals("满50元可用", Personal.text(Personal.row(unused, 0), R.id.tv_voucher_title));
        assertEquals(1, tab(vouchers, 1, R.id.ry_already_use_voucher, 1).getAdapter().getItemCount());
        assertEquals(1, tab(vouchers, 2, R.id.ry_expired_voucher, 1).getAdapter().getItemCount());
    }
}
