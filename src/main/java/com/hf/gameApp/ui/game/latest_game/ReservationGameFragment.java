/*
 * Shows a list of reservation games in a RecyclerView. initView fills the adapter with four new,
 * empty ReservationGameBean objects. It makes no request, attaches no refresh listeners and has no
 * presenter.
 */
package com.hf.gameApp.ui.game.latest_game;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ReservationGameAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.ReservationGameBean;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationGameFragment extends BaseFragment {

    @BindView(R.id.ry_reservation_game)
    RecyclerView mRyReservationGame;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private ReservationGameAdapter adapter;

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_reservation_game);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The adapter is built with the row layout it inflates for each item.
        adapter=new ReservationGameAdapter(R.layout.item_reservation_game);
        // Four beans added one by one give the list four rows before the adapter is attached.
        adapter.addData(new ReservationGameBean());
        adapter.addData(new ReservationGameBean());
        adapter.addData(new ReservationGameBean());
        adapter.addData(new ReservationGameBean());
        mRyReservationGame.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a line_color underline between rows, the same decoration StartingGameFragment uses
        // but with a width argument of 1.0 instead of 0.5.
        mRyReservationGame.addItemDecoration(new CommonUnderlineDecoration(96, 0, ContextCompat.getColor(getContext(), R.color.line_color), 1.0F));
        mRyReservationGame.setAdapter(adapter);
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

}
