// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuBridge: which row's menu was used.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge extends g {

    SwipeMenuBridge(int adapterPosition) {
        super(adapterPosition);
    }
}
