// Stand-in for yanzhenjie SwipeRecyclerView's SwipeMenu under the obfuscated name f: the items of one side's menu.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class f {

    final List<i> items = new ArrayList<>();

    /** addMenuItem */
    public void a(i item) {
        items.add(item);
    }
}
