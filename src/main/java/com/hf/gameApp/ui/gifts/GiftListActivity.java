/*
 * Shows one game's gift packs in a paged list and lets the user claim them. initView reads the
 * game id, name, icon and count from the launching intent and draws the header, and each onResume
 * asks the GameGiftPresenter for the first page. The presenter answers through the GameGiftView
 * callbacks: showGifts replaces or appends rows depending on loadingMore, and onLoadMoreError
 * steps offset back. The load-more listener and these callbacks share offset and loadingMore,
 * while clickPosition, set when a claim button is tapped, tells markGiftGot and markGiftNotGot
 * which row to update.
 */
package com.hf.gameApp.ui.gifts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.m;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.adapter.GiftListAdapter;
import com.hf.gameApp.adapter.ClassifyLoadMoreView;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GiftListBean;
import com.hf.gameApp.mvp.presenter.GameGiftPresenter;
import com.hf.gameApp.mvp.view.GameGiftView;
import com.hf.gameApp.ui.mine.login.AccountLoginActivity;
import com.hf.gameApp.utils.CommonUtils;

import java.util.List;

public class GiftListActivity extends BaseActivity implements GameGiftView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.game_tv)
    TextView gameTv;
    @BindView(R.id.desc_tv)
    TextView descTv;


    private GiftListAdapter adapter;
    private String gameId;
    private String gameName;
    private String giftIcon;
    /**
     * Count shown in the header, taken from the "gift_size" extra, which GiftsFragment fills with
     * total minus remain.
     */
    private int giftSize;
    /**
     * True from a load-more request until showGifts or onLoadMoreError handles its answer;
     * showGifts appends while it is true and replaces the list while it is false.
     */
    private boolean loadingMore;
    /**
     * Start index of the last page requested, stepped by 10 per load-more and reset to 0 on every
     * resume.
     */
    private int offset;
    /**
     * Adapter index of the row whose claim button was tapped last; only the latest tap is
     * remembered, and both mark callbacks update that row.
     */
    private int clickPosition;
    /**
     * Read in initView and again on every resume, so a login made on the login screen is seen
     * on return.
     */
    private boolean loggedIn;


    @Override
    protected BasePresenterImpl createPresenter() {
        // Later casts of mPresenter to GameGiftPresenter depend on the object returned here.
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_list);
        setTranslucentStatus(true);

        TextView titleTv = findViewById(R.id.toolbarTitle);

        titleTv.setText("礼包列表");
    }

    protected GameGiftPresenter newPresenter() {
        return new GameGiftPresenter();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The adapter starts empty; rows only arrive through showGifts after onResume requests the
        // first page.
        initAdapter();

        loggedIn = m.a().c(AppConstants.KEY_LOGGED_IN);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry these four extras, as GiftsFragment puts them; a missing
        // string reads as null and a missing int as 0.
        gameId = bundle.getString("game_id");
        gameName = bundle.getString("game_name");
        giftIcon = bundle.getString("gift_icon");
        giftSize = bundle.getInt("gift_size");
        // Runs after the extras are read, because it draws the icon, name and count from those
        // fields.
        bindGameInfo();
        Log.d("Sollerix-Log", "gameId:"+gameId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login state and the list are both refreshed here, so coming back from the login or
        // detail screen shows current claim states starting again from offset 0.
        loggedIn = m.a().c(AppConstants.KEY_LOGGED_IN);
        offset = 0;
        ((GameGiftPresenter)mPresenter).loadGiftList(gameId,0);
    }

    private void bindGameInfo() {
        // Glide fetches the icon given by the gift_icon extra and places it in iv when it is
        // ready.
        Glide.with(this)
                .load(giftIcon)
                .into(iv);
        gameTv.setText(gameName);
        // The header is assembled from the text pieces "共有", the count and "个礼包", together with
        // the danlanse color resource.
        descTv.setText(new SpanUtils()
                .a("共有")
                .a("" + giftSize).a(ContextCompat.getColor(this, R.color.danlanse))
                .a("个礼包").a());
    }

    private void initAdapter() {
        adapter = new GiftListAdapter(R.layout.item_gift_list_rv_content,null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // ClassifyLoadMoreView draws the footer for the loading, end and failed states set by the
        // callbacks below.
        adapter.setLoadMoreView(new ClassifyLoadMoreView());

    }

    @Override
    public void showGifts(List<GiftListBean.DataBean> giftList) {
        // A pending load-more with an empty page ends paging, and a non-empty one is appended and
        // the footer reset; any other answer, such as the offset-0 reload from onResume, replaces
        // all rows.
        if (loadingMore) {
            if (CommonUtils.isEmpty(giftList)) {
                loadingMore = false;
                adapter.loadMoreEnd();
            }else{
                loadingMore = false;
                adapter.addData(giftList);
                adapter.loadMoreComplete();
            }
        }else {
            adapter.setNewData(giftList);
        }
    }

    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void markGiftGot() {
        // is_get "1" marks the row claimed, and remain drops by one but never below 0, so a remain
        // of 0 stays 0 rather than becoming -1.
        adapter.getData().get(clickPosition).setIs_get("1");
        int remain = adapter.getData().get(clickPosition).getRemain()-1;
        if (remain < 0) {
            remain = 0;
        }
        adapter.getData().get(clickPosition).setRemain(remain);
        // Only the claimed row is rebound, so the rest of the list keeps its state.
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void markGiftNotGot() {
        adapter.getData().get(clickPosition).setIs_get("0");
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void onLoadMoreError() {
        // Answers to offset-0 loads are ignored here; for a failed page, offset 20 falls back to
        // 10, so the next load-more request steps it to 20 again and retries the same page.
        if (loadingMore) {
            // roll back the page that failed to load
            offset = offset-10;
            adapter.loadMoreFail();
        }

    }


    @Override
    protected void initListener() {
        super.initListener();
        // The toolbar's navigation icon closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        // offset is stepped before the size test, so the first request makes it 10: with 10 rows
        // 10 >= 10 and page 10 is fetched, but with 7 rows 7 < 10 and paging ends.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadingMore = true;
                offset = offset + 10;
                Log.d("Sollerix-show", "mAdapter-size:"+adapter.getData().size());
                Log.d("Sollerix-show", "offset-size:"+offset);
                // a full last page means there may be more items to fetch
                if (adapter.getData().size()>=offset) {
                    // The request runs 500 ms later on the RecyclerView's handler and reads offset
                    // at that moment.
                    rv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((GameGiftPresenter)mPresenter).loadGiftList(gameId,offset);
                            Log.d("Sollerix-Log", gameId+"gameId");
                        }
                    },500);
                }else {
                    // Clearing the flag makes the next answer, such as an onResume reload, replace
                    // the rows.
                    loadingMore = false;
                    adapter.loadMoreEnd();
                }
            }
        },rv);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row body opens GiftsDetailedActivity with the gift's id passed as a
                // string extra named "giftId".
                Intent intent = new Intent(GiftListActivity.this,GiftsDetailedActivity.class);
                intent.putExtra("giftId",String.valueOf(GiftListActivity.this.adapter.getData().get(position).getId()));
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is stored first because the presenter's reply arrives later through
                // markGiftGot or markGiftNotGot, which read it.
                clickPosition = position;
                if (loggedIn) {
                    // The tapped button stops taking clicks while its claim is sent, which blocks
                    // repeat requests for that row.
                    view.setClickable(false);
                    ((GameGiftPresenter)mPresenter).receiveGift(GiftListActivity.this.adapter.getData().get(position).getId());
                }else {
                    // Without a login the user is sent to the login screen; onResume re-reads
                    // loggedIn when they return.
                    Intent intent = new Intent(GiftListActivity.this,AccountLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
