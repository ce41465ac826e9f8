/*
 * The activity serves both as the Context and as the tap listener, and the game part of each row
 * is registered with a Game built from the service.
 */
package com.hf.gameApp.adapter;

import com.hf.gameApp.R;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.ui.classify.OpenServiceDetailActivity;

import java.util.List;

/**
 * The servers opening soon, of all games; a tap on the game (gameLayout) reaches the screen with the game.
 */
public class OpenServiceAdapter2 extends BaseRecyclerAdapter<OpenService> {

    public OpenServiceAdapter2(OpenServiceDetailActivity activity, List<OpenService> services) {
        super(activity, services);
        // Set in the constructor, so the activity receives taps from the first bind.
        setOnItemClickListener(activity);
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_tfi_open_server_game;
    }

    @Override
    protected void convert(ViewHolder holder, OpenService service, int position) {
        holder.setImageUrl(R.id.game_icon, service.getGameIcon())
                .setText(R.id.txtGameName, service.getGameName())
                .setText(R.id.txtServerName, service.getServerName())
                .setText(R.id.txtOpenTime, service.getOpenTime());
        // toGame converts the row, so the listener gets the same Game type that
        // ClassifyDetailAdapter sends for its open-server rows.
        holder.addOnClickListener(holder.getView(R.id.gameLayout), service.toGame());
    }
}
