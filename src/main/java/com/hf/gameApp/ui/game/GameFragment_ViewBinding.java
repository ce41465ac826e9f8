/*
 * Wires a GameFragment's views and click handlers from an inflated view tree, then detaches them
 * later. The constructor looks up each required view by id inside source, assigns it to the
 * fragment's field, and attaches click handlers to four views. It keeps its own reference to each
 * of those four views so unbind can remove the listeners. unbind may run once; afterwards the
 * fragment's view fields are null and the listeners are gone. The text passed with each lookup
 * names the field or method, and Butter Knife uses it in the error it raises when the id is
 * missing.
 */
package com.hf.gameApp.ui.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * These four fields are needed because not every clickable view is stored on the fragment
     * (ic_msg and iv_search have no field), yet unbind must reach each of them to clear its
     * listener.
     */
    private View headerView;
    private View fabView;
    private View msgView;
    private View searchView;

    @UiThread
    public GameFragment_ViewBinding(final GameFragment target, View source) {
        this.target = target;

        View view;
        target.mStatusFrameLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusFrameLayout'", StatusFrameLayout.class);
        target.rcvGameContent = Utils.findRequiredViewAsType(source, R.id.rcv_game_content, "field 'rcvGameContent'", RecyclerView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
        // iv_header needs both a field and a click handler, so it is found once as a plain View
        // and then cast; castView fails if the view is not a CircleImageView.
        view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'personalCenter'");
        target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        headerView = view;
        // DebouncingOnClickListener drops clicks that arrive right after another one, so a double
        // tap calls personalCenter() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.personalCenter();
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_fab, "field 'btnFab' and method 'smallBuoyClick'");
        target.btnFab = Utils.castView(view, R.id.btn_fab, "field 'btnFab'", ImageView.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.smallBuoyClick();
            }
        });
        // viewCicle is bound as a plain View, so no type check is made.
        target.viewCicle = Utils.findRequiredView(source, R.id.view_cicle, "field 'viewCicle'");
        // ic_msg is found only to attach notice(); the fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.ic_msg, "method 'notice'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.notice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'search'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before clearing, so a second call finds null
        // and throws instead of clearing an unbound fragment.
        GameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusFrameLayout = null;
        target.rcvGameContent = null;
        target.toolbarLayout = null;
        target.ivHeader = null;
        target.mRefreshLayout = null;
        target.btnFab = null;
        target.viewCicle = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        headerView.setOnClickListener(null);
        headerView = null;
        fabView.setOnClickListener(null);
        fabView = null;
        msgView.setOnClickListener(null);
        msgView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
