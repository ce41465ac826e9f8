/*
 * Shows a paged list of wallet transactions filtered by record type and time range. Two drop-down
 * lists write the chosen index into typeFilter or timeFilter; each selection, each pull-to-refresh
 * and the first load reset pageNo to 1 and ask the presenter for that page, while load-more
 * increments pageNo. The presenter answers through showHistory, which appends the rows, ends the
 * refresh or load-more state according to pageNo, and switches the page status when no rows are
 * held at all.
 */
package com.hf.gameApp.ui.mine.my_wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.DropDownListAdapter;
import com.hf.gameApp.adapter.RechargeHistoryAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.RechargeHistoryBean;
import com.hf.gameApp.mvp.presenter.RechargeHistoryPresenter;
import com.hf.gameApp.mvp.view.RechargeHistoryView;
import com.hf.gameApp.widget.CustomMaterialHeader;
import com.hf.gameApp.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RechargeHistoryActivity extends BaseActivity implements RechargeHistoryView {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.drop_down_content_view)
    FrameLayout dropDownContentView;
    @BindView(R.id.ry_recharge_history)
    RecyclerView ryHistory;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mMultipleStatusView;

    private List<View> tabViews = new ArrayList<>();

    /**
     * Tab labels in fixed order: index 0 is the record-type tab, index 1 the time tab; the item
     * listeners restore them when position 0 is picked.
     */
    private String[] typeMenuTitles = {"所有记录", "所有时间"};//传到下拉菜单的界面
    private String[] recordTypeNames = {"所有记录", "只看充值", "只看消费"};
    private String[] timeRangeNames = {"所有时间", "最近一周", "最近一个月", "最近三个月", "最近半年", "最近一年"};
    private DropDownListAdapter typeAdapter, timeAdapter;

    private List<RechargeHistoryBean.DataBean> historyData;
    private RechargeHistoryAdapter historyAdapter;
    /**
     * pageNo is 1-based, and each request asks for pageSize rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    // 下列自定义常量代表对应recordTypeNames、timeRangeNames对应列表的索引
    private int typeFilter = 0; // 记录类型（不同的整数代表不同的记录类型）
    /**
     * Both filters are plain list indices, so reordering recordTypeNames or timeRangeNames changes
     * which filter value the presenter receives.
     */
    private int timeFilter = 0; // 时间范围（不同的整数代表不同的时间范围）


    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge_history);

    }

    @Override
    protected void initEngines() {
        // showHistory uses historyData and historyAdapter, which are created just below, so the
        // presenter's reply has to arrive after this method returns.
        super.initEngines();
        ((RechargeHistoryPresenter) mPresenter).loadHistory(pageNo, pageSize, typeFilter, timeFilter);

        historyData = new ArrayList<>();
        historyAdapter = new RechargeHistoryAdapter(R.layout.item_recharge_history, historyData);
        ryHistory.setLayoutManager(new LinearLayoutManager(this));
        ryHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        mToolbarTitle.setText("交易明细");
        initStatusView(mMultipleStatusView);

        //init filterList
        final ListView recordTypeList = new ListView(this);
        typeAdapter = new DropDownListAdapter(this, Arrays.asList(recordTypeNames));
        // Divider height 0 removes the separator lines between drop-down entries.
        recordTypeList.setDividerHeight(0);
        recordTypeList.setAdapter(typeAdapter);

        //init timeList
        final ListView timeList = new ListView(this);
        timeAdapter = new DropDownListAdapter(this, Arrays.asList(timeRangeNames));
        timeList.setDividerHeight(0);
        timeList.setAdapter(timeAdapter);

        //init tabViews
        tabViews.add(recordTypeList);
        tabViews.add(timeList);

        //init dropDownMenu
        recordTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                typeAdapter.setSelectedPosition(position);
                // Index 0 shows the default tab title; here it equals the first list entry, so the
                // text is the same either way.
                dropDownMenu.setTabText(position == 0 ? typeMenuTitles[0] : recordTypeNames[position]);
                dropDownMenu.closeMenu(position);

                typeFilter = position;
                // Rows are cleared before the request because showHistory only appends, and the
                // new page 1 must not mix with rows from the old filter.
                historyData.clear();
                historyAdapter.notifyDataSetChanged();
                pageNo = 1;
                ((RechargeHistoryPresenter) mPresenter).loadHistory(pageNo, pageSize, position, timeFilter);
            }
        });

        timeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                timeAdapter.setSelectedPosition(position);
                dropDownMenu.setTabText(position == 0 ? typeMenuTitles[1] : timeRangeNames[position]);
                dropDownMenu.closeMenu(position);

                timeFilter = position;
                historyData.clear();
                historyAdapter.notifyDataSetChanged();
                pageNo = 1;
                ((RechargeHistoryPresenter) mPresenter).loadHistory(pageNo, pageSize, typeFilter, position);
            }
        });

        // 设置下拉菜单
        dropDownMenu.setDropDownMenu(Arrays.asList(typeMenuTitles), tabViews, dropDownContentView);
    }


    @Override
    protected void initListener() {
        super.initListener();

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 下拉刷新
        mSmartRefreshLayout.setRefreshHeader(new CustomMaterialHeader(this).setColorSchemeColors(ContextCompat.getColor(this, R.color.danlanse)));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                historyData.clear();
                historyAdapter.notifyDataSetChanged();
                pageNo = 1;
                ((RechargeHistoryPresenter) mPresenter).loadHistory(pageNo, pageSize, typeFilter, timeFilter);
            }
        });
        // 上拉加载
        mSmartRefreshLayout.a(new b_2() {

            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {
                // pageNo is incremented before the request so that showHistory, reading pageNo,
                // treats the reply as a later page.
                pageNo++;
                ((RechargeHistoryPresenter) mPresenter).loadHistory(pageNo, pageSize, typeFilter, timeFilter);
            }
        });
    }

    protected RechargeHistoryPresenter newPresenter() {
        return new RechargeHistoryPresenter(this);
    }

    /**
     * Back first closes an open drop-down; only when none is open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showHistory(List<RechargeHistoryBean.DataBean> list) {
        // Rows are appended in arrival order; resetting to page 1 is done by the callers, which
        // clear historyData before requesting.
        historyData.addAll(list);
        historyAdapter.notifyDataSetChanged();

        // An empty page triggers an extra call on the refresh layout, in addition to the
        // page-dependent call below.
        if (list.size() == 0) {
            mSmartRefreshLayout.i();
        }
        // pageNo decides which of two layout calls runs: one after a first-page load, the other
        // after a later page.
        if (pageNo == 1) {
            mSmartRefreshLayout.g();
        } else {
            mSmartRefreshLayout.h();
        }

        // The status switch happens only when nothing is held after appending, so an empty later
        // page keeps the existing rows visible. Example: page 3 returning 0 rows while 20 are held
        // leaves the list as it is.
        if (historyData.size() == 0) {
            pageStatusManager(2);
            ((TextView) findViewById(R.id.tv_empty_tip)).setText("暂无交易记录");
        }
    }

    @Override
    public void pageStatusManager(int type) {
        // Delegates the type value unchanged to the base class's showPageStatus.
        showPageStatus(type);
    }
}
