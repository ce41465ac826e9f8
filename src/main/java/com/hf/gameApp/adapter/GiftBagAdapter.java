/*
 * Binds each GifBag's name, content and remaining count, then picks the button text from the bag's
 * state.
 */
package com.hf.gameApp.adapter;

import android.text.TextUtils;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.GifBag;

import java.util.List;

/**
 * The gift bags of a game: name, content, what is left, and the claim button (get_gift), which shows the code once
 * claimed. A tap on the row (lLayoutGiftBag) or the button reaches the listener with the bag.
 */
public class GiftBagAdapter extends BaseRecyclerAdapter<GifBag> {

    public GiftBagAdapter(List<GifBag> giftBags) {
        super(giftBags);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_gift_bag;
    }

    @Override
    protected void convert(ViewHolder holder, GifBag bag, int position) {
        // The count follows the prefix directly, so a remain of 5 shows as 剩余5.
        holder.setText(R.id.gift_title, bag.getName())
                .setText(R.id.gift_detail, bag.getGift_content())
                .setText(R.id.have_time, "剩余" + bag.getRemain());
        // The order of checks sets the priority: a code wins over the claimed flag, which wins
        // over the sold-out check, so a claimed bag with remain 0 and a code shows the code.
        if (!TextUtils.isEmpty(bag.getGift_bag_code())) {
            holder.setText(R.id.get_gift, bag.getGift_bag_code());
        } else if ("1".equals(bag.getIs_get())) {
            holder.setText(R.id.get_gift, "已领取");
        } else if (bag.getRemain() == 0) {
            holder.setText(R.id.get_gift, "已领完");
        } else {
            holder.setText(R.id.get_gift, "领取");
        }
        // The button is registered whatever its text, including the claimed and sold-out states.
        holder.addOnClickListener(R.id.get_gift);
    }
}
