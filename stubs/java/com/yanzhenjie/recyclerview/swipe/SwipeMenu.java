// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenu: the items of one side's menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenu extends f {
}
