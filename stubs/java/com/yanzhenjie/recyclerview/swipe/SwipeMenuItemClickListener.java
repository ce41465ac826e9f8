// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {

    void onItemClick(SwipeMenuBridge menuBridge);
}
