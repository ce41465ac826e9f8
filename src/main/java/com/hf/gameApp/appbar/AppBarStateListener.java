/*
 * Maps app bar offsets to three states, calling onStateChanged only when the state differs from
 * the last one stored, and passes every in-between offset to onAppBarIdle.
 */
package com.hf.gameApp.appbar;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as IDLE, so a first partial offset fires no state change.
     */
    private State currentState = State.IDLE;
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (offset == 0) {
            if(currentState!=State.EXPANDED)
                onStateChanged(appBarLayout,State.EXPANDED);
            currentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            if(currentState!=State.COLLAPSED)
                onStateChanged(appBarLayout,State.COLLAPSED);
            currentState = State.COLLAPSED;
        } else {
            if(currentState!=State.IDLE)
                onStateChanged(appBarLayout,State.IDLE);
            currentState = State.IDLE;
            // Runs on every partial offset, not only on the transition into IDLE.
            onAppBarIdle(offset);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    public abstract void onAppBarIdle(int offset);

    public enum State{
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
