/*
 * Shows the user's storage-box gifts in a paged list requested through MyGiftsPresenter, with each
 * page arriving in showGifts. pageOffset drives both sides: refresh and the retry view reset it to
 * 0 so showGifts replaces the adapter data, and load-more adds pageSize so the next page is
 * appended. A logged-out user gets llViewAll in place of the status view. Each shown item and each
 * item click is recorded with HfUploader, clicks also go to MobclickAgent, and a click opens a
 * detail popup that showGiftDetail builds from the clicked item.
 */
package com.hf.gameApp.ui.welfare.gifepackage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.at;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollerix.statusview.StatusFrameLayout;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.MyGiftsAdapter;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.bean.MyGiftsBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.MyGiftsPresenter;
import com.hf.gameApp.view.MyGiftsView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.widget.CommonUnderlineDecoration;
import com.hf.gameApp.widget.dialog.GiftPackageDetailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StorageBoxFragment extends BaseFragment implements MyGiftsView {

    @BindView(R.id.appointment_list)
    RecyclerView appointmentList;
    @BindView(R.id.multiple_status)
    StatusFrameLayout multipleStatus;
    @BindView(R.id.ll_viewAll)
    LinearLayout llViewAll;
    @BindView(R.id.lay_smartRefresh)
    SmartRefreshLayout laySmartRefresh;
    /**
     * Start of the next page: 0 for the first page, refresh and retry, then 10, 20, ...; showGifts
     * reads it to choose between replacing and appending.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    private MyGiftsAdapter giftsAdapter;
    private boolean isLoggedIn;

    @Override
    public BasePresenterImpl createPresenter() {
        return createStorageBoxPresenter();
    }

    public MyGiftsPresenter createStorageBoxPresenter() {
        return new MyGiftsPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_storagebox);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws the list on every start; the null check skips this before initView has built the
        // adapter.
        if (giftsAdapter != null) {
            giftsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initStatusView(multipleStatus);

        isLoggedIn = at.a().f(PrefKeys.LOGIN_SUCCESS);
        if (isLoggedIn) {
            ((MyGiftsPresenter) mPresenter).loadMyGifts(pageOffset, pageSize);
        } else {
            // Logged out: llViewAll is shown and the status view hidden.
            llViewAll.setVisibility(View.VISIBLE);
            multipleStatus.setVisibility(View.GONE);
        }

        // initListener attaches the item click listener to this adapter, so it must be built by
        // then.
        giftsAdapter = new MyGiftsAdapter();
        //设置RecyclerView 样式
        appointmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Item 分割线
        appointmentList.addItemDecoration(new CommonUnderlineDecoration(10, 0,
                ContextCompat.getColor(getActivity(), R.color.line_color), (float) 1));
        appointmentList.setAdapter(giftsAdapter);
        //加载存号箱礼包
        pageStatusManager(1);
        ((MyGiftsPresenter) mPresenter).loadMyGifts(pageOffset, pageSize);
    }

    @Override
    public void pageStatusManager(int pageStatu) {
        showPageStatus(pageStatu);
    }

    @Override
    public void onRefreshed() {
        if (pageOffset == 0) {
            laySmartRefresh.g();
        } else {
            laySmartRefresh.h();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // The retry listener resets pageOffset to 0, so its reload goes through the first-page
        // branch of showGifts and replaces the list.
        multipleStatus.a(R.id.no_network_retry_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageOffset = 0;
                ((MyGiftsPresenter) mPresenter).loadMyGifts(pageOffset, pageSize);
            }
        });

        // position indexes the adapter's whole data, so it is the row's place in the full list,
        // not within one page.
        giftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //礼包中心，存号箱礼包点击上传
                HfUploader.addUplaodInfo(new UploadInfo(26,
                        "礼包中心",
                        3,
                        "存号箱",
                        3,
                        giftsAdapter.getData().get(position).getName(),
                        String.valueOf(giftsAdapter.getData().get(position).getGift_id()),
                        "",
                        String.valueOf(position)));

                // Sends the same values as the UploadInfo above, as strings, under the gift_box
                // event; the fifth value is 3 for a click and 1 for a display in showGifts.
                MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "gift_box",
                        AppAnalysis.getMap("26",
                                "礼包中心",
                                "3",
                                "存号箱",
                                "3",
                                giftsAdapter.getData().get(position).getName(),
                                String.valueOf(giftsAdapter.getData().get(position).getGift_id()),
                                "",
                                String.valueOf(position)));

                showGiftDetail(giftsAdapter.getData().get(position));
            }
        });
        laySmartRefresh.a(new b_2() {
            // With pageSize 10 the requested offsets run 10, 20, ...; showGifts then sees a
            // non-zero pageOffset and appends.
            @Override
            public void a(@NonNull j j) {
                // 从pageOffset开始加载下一页，数据追加到列表后面
                pageOffset = pageOffset + pageSize;
                ((MyGiftsPresenter) mPresenter).loadMyGifts(pageOffset, pageSize);
            }
        });
        laySmartRefresh.a((com.scwang.smartrefresh.layout.c.d) j -> {
            // No clearing is needed here: with pageOffset back at 0, showGifts replaces the
            // adapter data through setNewData.
            pageOffset = 0;
            ((MyGiftsPresenter) mPresenter).loadMyGifts(pageOffset, pageSize);
        });
    }

    @Override
    public void showGifts(List<MyGiftsBean.DataBean> datas) {
        // First page: an empty result shows status 2 and llViewAll and hides the list; a non-empty
        // one hides llViewAll, shows the list and sets status 0.
        if (pageOffset == 0) {
            giftsAdapter.setNewData(datas);
            if (datas.size() == 0) {
                pageStatusManager(2);
                llViewAll.setVisibility(View.VISIBLE);
                appointmentList.setVisibility(View.GONE);
            } else {
                llViewAll.setVisibility(View.GONE);
                appointmentList.setVisibility(View.VISIBLE);
                pageStatusManager(0);
            }
        } else {
            // Later pages are appended, and status 0 is set even when the page is empty.
            giftsAdapter.addData(datas);
            pageStatusManager(0);
        }
        // An empty page at any offset calls i() on laySmartRefresh.
        if (datas.size() == 0) {
            laySmartRefresh.i();
        }
        //礼包中心存号箱礼包展示上传
        for (int j = 0; j < datas.size(); j++) {
            // j counts within this batch only, so for the page at offset 10 the first item is sent
            // with index "0".
            HfUploader.addUplaodInfo(new UploadInfo(26,
                    "礼包中心",
                    3,
                    "存号箱",
                    1,
                    datas.get(j).getName(),
                    String.valueOf(datas.get(j).getGift_id()),
                    "",
                    String.valueOf(j)));
        }
    }

    /**
     * Copies the fields the dialog needs from the storage-box item into a GiftbagsBean, sets
     * is_get to 1 for every item, and shows a GiftPackageDetailDialog whose receive-code callback
     * does nothing.
     */
    private void showGiftDetail(MyGiftsBean.DataBean giftData) {
        // 展示礼包的详细信息
        GameDetailWelfareBean.DataBean.GiftbagsBean giftbagsBean = new GameDetailWelfareBean.DataBean.GiftbagsBean();
        giftbagsBean.setId(giftData.getGift_id());
        giftbagsBean.setName(giftData.getName());
        giftbagsBean.setGift_content(giftData.getGift_content());
        giftbagsBean.setTotal(giftData.getTotal());
        giftbagsBean.setRemain(giftData.getRemain());
        giftbagsBean.setGame_icon(giftData.getGame_icon());
        giftbagsBean.setIs_get(1);
        giftbagsBean.setRemainRate(giftData.getRemainRate());
        giftbagsBean.setUse_way(giftData.getUse_way());
        giftbagsBean.setGift_bag_code(giftData.getGift_bag_code());
        giftbagsBean.setUndercarriageTimeStr(giftData.getUndercarriageTimeStr());
        new com.lxj.xpopup.b_2.a_2(getActivity())
                .a(new GiftPackageDetailDialog(getActivity(), giftbagsBean, new GiftPackageDetailDialog.OnClickListener() {
                    @Override
                    public void onClickReceiveGiftCode() {}
                }))
                .show();
    }


}
