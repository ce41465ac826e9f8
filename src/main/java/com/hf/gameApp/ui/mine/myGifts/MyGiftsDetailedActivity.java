/*
 * Shows one gift bag's details (icon, name, code, content, use, rules and validity period) and
 * lets the user copy the code. The id comes as a String extra from MyGiftActivity and is stored by
 * readIntent. initPresenter, onRefresh and the retry text each pass it with 200 to loadGiftDetail.
 * The presenter answers through showGift and showRefreshing.
 */
package com.hf.gameApp.ui.mine.myGifts;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.presenter.GiftDetailPresenter2;
import com.hf.gameApp.mvp.impl.GiftDetailPresenterImpl2;
import com.hf.gameApp.mvp.view.GiftDetailView2;
import com.hf.gameApp.tools.CommonUtils;
import com.yang.commonUtils.ClipboardUtils;
import com.yang.commonUtils.TimeUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.imageLoader.ImageLoader;

public class MyGiftsDetailedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, GiftDetailView2 {
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.txtGiftName)
    TextView txtGiftName;
    @BindView(R.id.rLayoutTitle)
    RelativeLayout rLayoutTitle;
    @BindView(R.id.txtGiftCode)
    TextView txtGiftCode;
    @BindView(R.id.btnCope)
    Button btnCope;
    @BindView(R.id.txtGiftDesc)
    TextView txtGiftDesc;
    @BindView(R.id.txtGiftUser)
    TextView txtGiftUser;
    @BindView(R.id.txtGiftRange)
    TextView txtGiftRange;
    @BindView(R.id.txtGiftDate)
    TextView txtGiftDate;

    private GiftDetailPresenter2 presenter;
    /**
     * Null if the extra is absent or was not sent as a String; it is passed to every
     * loadGiftDetail call as it is.
     */
    private String giftId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_gifts_detailed);
    }

    @Override
    protected void readIntent() {
        giftId = getIntent().getStringExtra("giftId");
    }

    @Override
    protected void initPresenter() {
        presenter = new GiftDetailPresenterImpl2();
        presenter.attachView(this);
        presenter.loadGiftDetail(200, giftId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitleBar.setText("礼包详情");

        // 初始化判断网络的布局
        CommonUtils.setNotNetworkView(lLayoutNotNet);

        // swipeRefreshLayout属性
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // The spinner starts on for the first load; showRefreshing can only stop it.
        swipeLayout.setRefreshing(true);
        swipeLayout.setOnRefreshListener(this);
        // The binding class wires only btnCope, so the retry view is wired here.
        getDataTV.setOnClickListener(this::onViewClick);
    }

    /**
     * btnCope is wired to this method by the binding class, getDataTV by initView.
     */
    @OnClick({R.id.getDataTV, R.id.btnCope})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.getDataTV:
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.loadGiftDetail(200, giftId);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
            case R.id.btnCope:
                // Copies whatever txtGiftCode shows at that moment, so before showGift runs it
                // copies the layout's own text; the success toast appears every time.
                ClipboardUtils.copyText(txtGiftCode.getText());
                ToastUtils.showLongToast("礼包码复制成功");
                break;
            default:
                break;
        }
    }


    @Override
    public void onRefresh() {
        presenter.loadGiftDetail(200, giftId);
    }

    @Override
    public void showGift(GifBag gift) {
        ImageLoader.getInstance().displayFromNet(this, gift.getGame_icon(), imgIcon);
        txtGiftName.setText(gift.getName());
        txtGiftCode.setText(gift.getGift_bag_code());
        txtGiftDesc.setText(gift.getGift_content());
        txtGiftUser.setText(gift.getUse_way());
        txtGiftRange.setText(gift.getRegulation());

        GifBag.GroundingTimeBean grounding_time = gift.getGrounding_time();
        GifBag.UndercarriageTimeBean undercarriage_time = gift.getUndercarriage_time();

        // A missing time bean counts as 0, and the check below reads 0 as no end date.
        long startTime = (grounding_time != null) ? grounding_time.getTime() : 0L;
        long endTime = (undercarriage_time != null) ? undercarriage_time.getTime() : 0L;

        // Only the end time decides: with no end time the placeholder shows even if a start time
        // exists, and with an end time but no start the start is formatted from 0.
        if (endTime == 0) {
            txtGiftDate.setText("暂无记录");
        } else {
            String start = TimeUtils.format(startTime, "yyyy年MM月dd日 HH:mm");
            String end = TimeUtils.format(endTime, "yyyy年MM月dd日 HH:mm");
            String start_end_time = start + " - " + end;
            txtGiftDate.setText(start_end_time);
        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // Can stop a running spinner but never starts an idle one.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(refreshing);
        }
    }
}
