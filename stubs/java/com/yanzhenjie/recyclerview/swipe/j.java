// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuItemClickListener under the obfuscated name j.
package com.yanzhenjie.recyclerview.swipe;

public interface j {

    /** onItemClick */
    void a(g menuBridge);
}
