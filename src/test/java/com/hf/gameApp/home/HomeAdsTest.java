/*
 * Runs three ad scenarios on the home tab. Each starts MainActivity through Home.start, clicks an
 * ad surface, then reads the started intent from Home.started to check its target and extras. The
 * banner case clicks only the page on screen. The pop-up case starts the activity a second time to
 * check the one-show-a-day cap through PopAdvDao. The buoy case waits for the floating button to
 * appear before tapping it.
 */
package com.hf.gameApp.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.db.dao.PopAdvDao;
import com.hf.gameApp.ui.MainActivity;
import com.hf.gameApp.ui.game.game_detail.GameDetailActivity;
import com.hf.gameApp.ui.webview.AdWebActivity;
import com.hf.gameApp.widget.dialog.OnlyShowImageDialog;
import com.talronix.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A home banner, the pop-up ad with its daily cap, and the floating buoy, each opening its target. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    @Test
    public void bannerOpensItsGame() {
        MainActivity main = Home.start();
        // The banner is in the first row of the home list, and its pages are inside the ViewPager
        // nested in the Banner view, so both are found by class.
        ViewPager pager = Home.find(Home.find(Home.row(Home.list(main), 0), Banner.class), ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Only the page whose left edge equals the pager's scroll offset is on screen, so only
            // that page is clicked and a neighbouring page never starts a second activity. For
            // example, with pages 1080 px wide and scrollX at 1080, only the page laid out at left
            // 1080 is clicked.
            if (page.getLeft() == pager.getScrollX()) {
                page.performClick();
            }
        }
        Intent intent = Home.started();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("game_id"));
    }

    @Test
    public void popupAdOpensItsGameAndShowsOncePerDay() {
        // the recommended-install popup has been shown before, so the home tab goes on to the ad
        SPUtils.getInstance().put("is_show_recommended_install", false);
        MainActivity main = Home.start();
        // The pop-up is not there yet when start returns, so the looper runs until the dialog
        // exists.
        TestSupport.idleUntil(() -> Home.find(main, OnlyShowImageDialog.class) != null);
        Home.find(main, OnlyShowImageDialog.class).findViewById(R.id.iv_content).performClick();
        Intent intent = Home.started();
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("game_id"));
        // The same click both starts the game and dismisses the dialog.
        assertNull(Home.find(main, OnlyShowImageDialog.class));

        // the ad allows one show a day: the next start counts it but does not show it
        MainActivity again = Home.start();
        // The second start raises the stored show count to 2 without showing the ad again. Waiting
        // on that count confirms the start has finished its check before the dialog's absence is
        // asserted.
        TestSupport.idleUntil(() -> PopAdvDao.search().get(0).getToNum() == 2);
        assertNull(Home.find(again, OnlyShowImageDialog.class));
        // There is still one stored record, so the repeat start updates the existing row instead
        // of adding a duplicate.
        assertEquals(1, PopAdvDao.search().size());
    }

    @Test
    public void buoyOpensItsArticle() {
        MainActivity main = Home.start();
        View fab = Home.fragment(main).getView().findViewById(R.id.btn_fab);
        // The buoy is not visible right after start, and a click before it shows would prove
        // nothing, so the looper runs until it is VISIBLE.
        TestSupport.idleUntil(() -> fab.getVisibility() == View.VISIBLE);
        fab.performClick();
        Intent intent = Home.started();
        assertEquals(AdWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("id"));
        assertEquals("6", intent.getStringExtra("newsType"));
    }
}
