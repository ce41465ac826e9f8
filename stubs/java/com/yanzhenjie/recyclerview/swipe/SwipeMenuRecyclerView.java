// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuRecyclerView: a left swipe on a row that has a right menu calls the menu item click listener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeMenuRecyclerView extends RecyclerView {

    private SwipeMenuCreator mCreator;
    private h mObfCreator;
    private SwipeMenuItemClickListener mListener;
    private j mObfListener;
    private float mDownX;
    private float mDownY;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mCreator = creator;
    }

    public void setSwipeMenuCreator(h creator) {
        mObfCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mListener = listener;
    }

    public void setSwipeMenuItemClickListener(j listener) {
        mObfListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dx < -slop && Math.abs(dx) > Math.abs(dy)) {
                View child = findChildViewUnder(mDownX, mDownY);
                if (child != null && onSwipedLeft(getChildAdapterPosition(child), getChildViewHolder(child).getItemViewType())) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean onSwipedLeft(int position, int viewType) {
        if (position == NO_POSITION) {
            return false;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        if (mCreator != null) {
            mCreator.onCreateMenu(left, right, viewType);
        }
        if (mObfCreator != null) {
            mObfCreator.a(left, right, viewType);
        }
        if (right.items.isEmpty()) {
            return false;
        }
        // The listener fires as soon as the left swipe ends, and the bridge carries only the row
        // position. In the library, a swipe only opens the menu. The listener fires when one of
        // the menu's buttons is tapped, and the bridge also tells which button and which side.
        SwipeMenuBridge bridge = new SwipeMenuBridge(position);
        if (mListener != null) {
            mListener.onItemClick(bridge);
        }
        if (mObfListener != null) {
            mObfListener.a(bridge);
        }
        return true;
    }
}
