/*
 * Connects OpenServerFragment's list and searching layout to a view tree by looking up each id
 * under source and storing the view on the target. unbind nulls both fields, and a second call
 * throws because the target reference was already cleared.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

@SuppressWarnings("unchecked ")
public class OpenServerFragment_ViewBinding implements Unbinder {
    private OpenServerFragment target;

    @UiThread
    public OpenServerFragment_ViewBinding(OpenServerFragment target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or has a different view type.
        target.rvOpenServer = Utils.findRequiredViewAsType(source, R.id.rv_open_server, "field 'rvOpenServer'", RecyclerView.class);
        target.lLayoutSearching = Utils.findRequiredViewAsType(source, R.id.lLayoutSearching, "field 'lLayoutSearching'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later unbind fails the guard above.
        this.target = null;
        target.rvOpenServer = null;
        target.lLayoutSearching = null;

    }
}
