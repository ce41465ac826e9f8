/*
 * Exercises two version-B tabs hosted through VersionB.host: the classify list with its type
 * filter, and the open-server list after a change of time range. Both tests wait for the adapters'
 * data to arrive from the server, then check fields of the bound beans.
 */
package com.hf.gameApp.versionb;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.bean.ClassifyContentBean;
import com.hf.gameApp.bean.OpenServiceMultiItemBean;
import com.hf.gameApp.ui.classify.ClassifyFragment;
import com.hf.gameApp.ui.open_service.OpenServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The classify tab and its filters; the open-server tab and its time ranges. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyOpenServiceTest {

    /**
     * Before filtering, every game has play type "5" and game types are mixed. A click on the
     * second type row narrows the list to game type "1".
     */
    @Test
    public void typeFilterNarrowsTheGames() {
        ClassifyFragment classify = VersionB.host(new ClassifyFragment());
        RecyclerView games = classify.getView().findViewById(R.id.content_list);
        RecyclerView types = classify.getView().findViewById(R.id.rlv_recyclerview_type);
        // Both lists must be loaded, since the type row clicked next comes from the types adapter.
        TestSupport.idleUntil(() -> data(games).size() > 0 && types.getAdapter().getItemCount() > 1);
        assertTrue(data(games).stream().allMatch(g -> "5".equals(g.getPlayType())));
        assertTrue(data(games).stream().anyMatch(g -> !"1".equals(g.getGameType())));

        VersionB.row(types, 1).performClick();
        TestSupport.idleUntil(() -> data(games).size() > 0 && data(games).stream().allMatch(g -> "1".equals(g.getGameType())));
        assertEquals("星河远征", data(games).get(0).getGameName());
    }

    @Test
    public void laterRangeListsTheComingServers() {
        // The static serviceTimeType is set before hosting, so the fragment already has it when it
        // is created.
        OpenServiceFragment.serviceTimeType = 1;
        OpenServiceFragment open = VersionB.host(new OpenServiceFragment());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) open.getView().findViewById(R.id.stl_layout)).getChildAt(0);
        ((TextView) tabs.getChildAt(2)).performClick();
        TestSupport.idleUntil(() -> !items(open).isEmpty());
        List<OpenServiceMultiItemBean> items = items(open);
        // The first row is a date header (item type 1), and the next is a game carrying its server
        // list.
        assertEquals(1, items.get(0).getItemType());
        assertEquals("01月05日", items.get(0).getTime());
        assertEquals("星河远征", items.get(1).getGameName());
        assertEquals("S12 暗物质 10:00", items.get(1).getServers().get(0).getName());
    }

    /**
     * Reads the games bound to the list from its BaseQuickAdapter.
     */
    @SuppressWarnings("unchecked")
    private static List<ClassifyContentBean.DataBean> data(RecyclerView list) {
        return ((BaseQuickAdapter<ClassifyContentBean.DataBean, ?>) list.getAdapter()).getData();
    }

    /** The rows of the open-server page on show (the first, BT discount page). */
    @SuppressWarnings("unchecked")
    private static List<OpenServiceMultiItemBean> items(OpenServiceFragment open) {
        // Index 0 of the child fragments is taken as the page on show.
        android.support.v4.app.Fragment page = open.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rv);
        return ((BaseQuickAdapter<OpenServiceMultiItemBean, ?>) list.getAdapter()).getData();
    }
}
