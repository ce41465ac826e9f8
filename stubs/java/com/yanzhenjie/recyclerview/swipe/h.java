// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuCreator under the obfuscated name h.
package com.yanzhenjie.recyclerview.swipe;

public interface h {

    /** onCreateMenu */
    void a(f leftMenu, f rightMenu, int viewType);
}
