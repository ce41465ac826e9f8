/*
 * Wraps base-adapter calls under its own names and binds each GifBag into the gift layout,
 * formatting its end date when one is present.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.GifBag;
import com.yang.commonUtils.TimeUtils;

import java.util.List;

/**
 * The gift bags the user holds: game icon, name, code and the date it stays valid to. All come in one answer, so
 * paging ends at once.
 */
public class GifBagAdapter extends BaseRecyclerAdapter<GifBag> {

    public GifBagAdapter(Context context, List<GifBag> gifts) {
        super(context, gifts);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setEmptyLayout(int layoutId) {
        setEmptyView(layoutId);
    }

    public void setData(List<GifBag> gifts) {
        setNewData(gifts);
    }

    public void loadMore() {
        // Every load-more request is answered with the end state and never with a new page.
        loadMoreEnd();
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_my_gift;
    }

    @Override
    protected void convert(ViewHolder holder, GifBag gift, int position) {
        holder.setImageUrl(R.id.game_icon, gift.getGame_icon())
                .setText(R.id.gift_title, gift.getName())
                .setText(R.id.txtGiftCode, gift.getGift_bag_code());
        // A missing end date becomes 0, which the next line turns into an empty label instead of a
        // date.
        long end = gift.getUndercarriage_time() == null ? 0 : gift.getUndercarriage_time().getTime();
        // A non-zero time prints as 有效期至 followed by the year, month and day joined by dashes.
        holder.setText(R.id.have_time, end == 0 ? "" : "有效期至 " + TimeUtils.format(end, "yyyy-MM-dd"));
    }
}
