// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuCreator.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
