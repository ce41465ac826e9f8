/*
 * Binds a mixed list of two item types. Type 1 is a date header showing the item's time text. Type
 * 2 is a game card with an icon, up to three labels, title, description, a flow layout of server
 * names with a more/less toggle, and a tap that opens the game detail screen. The flow layout
 * receives this adapter, its toggle text view and the row position, so it can reach the adapter,
 * including the expansion flags exposed by getExpandedStates. setContext must be called before the
 * first bind, because both the lazy inflater and the Glide load depend on it.
 */
package com.hf.gameApp.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.i;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hf.gameApp.R;
import com.hf.gameApp.bean.GameBean;
import com.hf.gameApp.bean.OpenServiceMultiItemBean;
import com.hf.gameApp.ui.game.activity.HomeGameDetailActivity;
import com.hf.gameApp.ui.open_service.OpenServiceFragment;
import com.hf.gameApp.utils.RoundedCornersUtils;
import com.hf.gameApp.widget.LimitWidthTextView;
import com.hf.gameApp.widget.OpenServiceFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OpenServiceItemAdapter extends BaseMultiItemQuickAdapter<OpenServiceMultiItemBean, BaseViewHolder> {
    /**
     * Remains null until setContext is called. It is used for the inflater and for Glide.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds one flag per item. Only setNewData rebuilds it, filling it with false for each entry;
     * no other method here resizes it.
     */
    private List<Boolean> expandedStates;

    public List<Boolean> getExpandedStates() {
        return expandedStates;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OpenServiceItemAdapter(List<OpenServiceMultiItemBean> data) {
        super(data);
        addItemType(1, R.layout.item_open_service_date);
        addItemType(2, R.layout.item_open_service_content);
    }

    @Override
    public void setNewData(@Nullable List<OpenServiceMultiItemBean> data) {
        // When the new list is null, the previous flags are kept unchanged while the superclass
        // handles the null list.
        if (data != null) {
            resetExpandedStates(data.size());
        }
        super.setNewData(data);
    }

    private void resetExpandedStates(int size) {
        expandedStates = new ArrayList<>(size);
        expandedStates.clear();
        for (int i = 0; i < size; i++) {
            expandedStates.add(false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenServiceMultiItemBean item) {
        bindOpenServiceItem(helper, item);
    }

    protected void bindOpenServiceItem(BaseViewHolder holder, OpenServiceMultiItemBean item) {
        // Keeps this holder out of RecyclerView's reuse pool. As a result, one game's server views
        // and toggle are not carried into another row.
        holder.setIsRecyclable(false);
        // Created once, from whatever context is set at the first bind, and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // These case values must match the addItemType registrations in the constructor. An item
        // of any other type binds nothing.
        switch (item.getItemType()) {
            case 1:
                holder.setText(R.id.tv_date, item.getTime());
                break;
            case 2:
                Glide.with(context)
                        .load(item.getGameIcon()).apply(RoundedCornersUtils.roundingRadius(10))
                        .into((ImageView) holder.getView(R.id.iv));
                TextView tvMore = holder.getView(R.id.tv_more);
                TextView tvDetail = holder.getView(R.id.tv_detail);
                OpenServiceFlowLayout openServiceLayout = holder.getView(R.id.fl_server);
                TextView labelText1 = holder.getView(R.id.tv_label1);
                TextView labelText2 = holder.getView(R.id.tv_label2);
                TextView labelText3 = holder.getView(R.id.tv_label3);

                i.a("item.getGameLableNameList():" + item.getGameLableNameList());

                // The label list must be non-null. With 2 labels, the first two are shown and the
                // third is INVISIBLE, so it still takes space. With 5 labels, only the first three
                // appear. With 0 labels, no branch runs and the visibility is left as it was.
                int gameLabelNum = item.getGameLableNameList().size();
                //图标标签内容
                if (gameLabelNum == 1) {
                    labelText1.setVisibility(View.VISIBLE);
                    labelText2.setVisibility(View.INVISIBLE);
                    labelText3.setVisibility(View.INVISIBLE);
                    labelText1.setText(item.getGameLableNameList().get(0));
                }
                if (gameLabelNum == 2) {
                    labelText1.setVisibility(View.VISIBLE);
                    labelText2.setVisibility(View.VISIBLE);
                    labelText3.setVisibility(View.INVISIBLE);
                    labelText1.setText(item.getGameLableNameList().get(0));
                    labelText2.setText(item.getGameLableNameList().get(1));
                }
                if (gameLabelNum >= 3) {
                    labelText1.setVisibility(View.VISIBLE);
                    labelText2.setVisibility(View.VISIBLE);
                    labelText3.setVisibility(View.VISIBLE);
                    labelText1.setText(item.getGameLableNameList().get(0));
                    labelText2.setText(item.getGameLableNameList().get(1));
                    labelText3.setText(item.getGameLableNameList().get(2));
                }
                //标题
                holder.setText(R.id.tv_title, item.getGameName()).setText(R.id.tv_desc, item.getGameIntr());


                // Old server views are cleared first, because the same holder can be bound again.
                // The position comes from getAdapterPosition, which is -1 (NO_POSITION) when the
                // adapter has pending updates.
                openServiceLayout.removeAllViews();
                openServiceLayout.setAdapter(this);
                openServiceLayout.setTvMore(tvMore);
                openServiceLayout.setPosition(holder.getAdapterPosition());

                List<OpenServiceMultiItemBean.ServersBean> servers = item.getServers();
                if (servers != null) {
                    int size = servers.size();
                    for (int i = 0; i < size; i++) {
                        // Inflating with attachToRoot set to false gives the child layout params
                        // from the flow layout without adding it. addView then adds it explicitly.
                        // The cast requires the root of item_open_service_server_tv to be a
                        // LimitWidthTextView.
                        TextView serverTV = (LimitWidthTextView) (inflater.inflate(R.layout.item_open_service_server_tv, openServiceLayout, false));
                        serverTV.setText(servers.get(i).getName());
                        openServiceLayout.addView(serverTV);
                    }
                }
                // Asks for a new layout so the flow layout measures the newly added server views.
                openServiceLayout.requestLayout();
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The decision rests only on the label text. When it reads "更多" (more),
                        // the content is opened; any other text closes it.
                        if (tvMore.getText().toString().equals("更多")) {
                            openServiceLayout.openContent();
                        } else {
                            openServiceLayout.closeContent();
                        }
                    }
                });
                holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a GameBean with the game type, the playType read from
                        // OpenServiceFragment converted to a string, and the game id converted to
                        // a string. It is passed to HomeGameDetailActivity under the key
                        // "intent_tag".
                        Bundle bundle = new Bundle();
                        GameBean gameBean = new GameBean();
                        gameBean.setGameType(item.getGameType());
                        gameBean.setPlayType(OpenServiceFragment.playType + "");
                        gameBean.setGameId(item.getGameId() + "");
                        bundle.putParcelable("intent_tag", gameBean);
                        ActivityUtils.startActivity(bundle, HomeGameDetailActivity.class);
                    }
                });
                break;
        }
    }
}
