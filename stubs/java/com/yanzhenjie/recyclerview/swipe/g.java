// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenuBridge under the obfuscated name g: which row's menu was used.
package com.yanzhenjie.recyclerview.swipe;

public class g {

    private final int mAdapterPosition;

    g(int adapterPosition) {
        mAdapterPosition = adapterPosition;
    }

    /** getAdapterPosition */
    public int a() {
        return mAdapterPosition;
    }
}
