/*
 * Shows one gift pack, identified by the "giftId" extra, and lets the user claim it, copy the
 * received code and reload the data. A GiftDetailPresenterImpl is attached with this activity as
 * its view. The detail is requested on every resume, on pull-to-refresh and from the retry text.
 * The presenter answers through showGiftBag, onGetGiftSuccess and setRefreshing. The gift id and
 * the launching Intent are kept in fields, so later loads reuse the id and a successful claim
 * returns its extras to the caller with result code 2.
 */
package com.hf.gameApp.ui.gifts;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.entity.GifBag;
import com.hf.gameApp.mvp.presenter.GiftDetailPresenter;
import com.hf.gameApp.mvp.impl.GiftDetailPresenterImpl;
import com.hf.gameApp.mvp.view.GiftDetailView;
import com.hf.gameApp.tools.CommonUtils;
import com.yang.commonUtils.ClipboardUtils;
import com.yang.commonUtils.DialogUtils;
import com.yang.commonUtils.TimeUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.imageLoader.ImageLoader;
import com.yang.commonUtils.view.GradientTextView;

public class GiftsDetailedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        GiftDetailView{

    @BindView(R.id.txtTitleBar)
    TextView txtTitleBar;
    @BindView(R.id.iBtnBack)
    ImageButton iBtnBack;
    @BindView(R.id.rLayoutTitleBar)
    RelativeLayout rLayoutTitleBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.txtGiftName)
    TextView txtGiftName;
    @BindView(R.id.pbarGiftBag)
    ProgressBar pbarGiftBag;
    @BindView(R.id.txtGiftNum)
    TextView txtGiftNum;
    @BindView(R.id.rLayoutTitle)
    RelativeLayout rLayoutTitle;
    @BindView(R.id.txtGiftCode)
    TextView txtGiftCode;
    @BindView(R.id.btnCopyGift)
    Button btnCopyGift;
    @BindView(R.id.txtGiftDesc)
    TextView txtGiftDesc;
    @BindView(R.id.txtGiftUser)
    TextView txtGiftUser;
    @BindView(R.id.txtGiftRange)
    TextView txtGiftRange;
    @BindView(R.id.txtGiftDate)
    TextView txtGiftDate;
    @BindView(R.id.txtGetGift)
    GradientTextView txtGetGift;
    @BindView(R.id.rLayout_gift_code)
    RelativeLayout rLayoutGiftCode;
    @BindView(R.id.fLayoutGetGift)
    FrameLayout fLayoutGetGift;
    @BindView(R.id.getDataTV)
    TextView getDataTV;
    @BindView(R.id.lLayoutNotNet)
    LinearLayout lLayoutNotNet;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Read once from the "giftId" extra and passed unchanged to every detail load and claim
     * request; it is null if the extra is absent.
     */
    private String giftId;
    private GiftDetailPresenter presenter;
    /**
     * The launching Intent, kept so onGetGiftSuccess can reuse it as the result Intent and add the
     * claimed code to it.
     */
    private Intent intent;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gifts_detailed);
    }

    @Override
    public void readIntentData() {
        intent = getIntent();
        giftId = intent.getStringExtra("giftId");
    }

    @Override
    protected void initPresenter() {
        presenter = new GiftDetailPresenterImpl();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in a one-time setup hook, means the detail is fetched again every time
        // the screen comes back to the foreground.
        presenter.loadGiftDetail(giftId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The boolean this returns is ignored here; onViewClick uses the same call's result to
        // choose between reloading and a no-network toast.
        CommonUtils.setNotNetworkView(lLayoutNotNet);
        txtTitleBar.setText("礼包详情");
        swipeLayout.setOnRefreshListener(this);
        // The spinner is started before the first load because setRefreshing only acts while the
        // spinner is already showing, so the presenter could not stop it otherwise.
        swipeLayout.setRefreshing(true);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
    }

    @Override
    public void showGiftBag(GifBag gifBag) {
        ImageLoader.getInstance().displayFromNet(this,gifBag.getGame_icon(),imgIcon);
        txtGiftName.setText(gifBag.getName());
        // A non-empty code means the pack is already claimed, so the code row shows only then; a
        // null code also hides it.
        if(TextUtils.isEmpty(gifBag.getGift_bag_code())){
            rLayoutGiftCode.setVisibility(View.GONE);
        }else {
            rLayoutGiftCode.setVisibility(View.VISIBLE);
        }
        txtGiftCode.setText(gifBag.getGift_bag_code());
        txtGiftDesc.setText(gifBag.getGift_content());
        txtGiftUser.setText(gifBag.getUse_way());
        txtGiftRange.setText(gifBag.getRegulation());
        // Integer percentage still left. Multiplying before dividing keeps precision, e.g. remain
        // 30 of total 120 gives 3000 / 120 = 25, whereas 30 / 120 * 100 would give 0.
        int unuse = gifBag.getRemain() * 100 / gifBag.getTotal();
        pbarGiftBag.setProgress(unuse);
        String remain = gifBag.getRemain() + "/" + gifBag.getTotal();
        txtGiftNum.setText(remain);

        GifBag.GroundingTimeBean groundingTime = gifBag.getGrounding_time();
        GifBag.UndercarriageTimeBean undercarriageTime = gifBag.getUndercarriage_time();
        // A missing time bean counts as 0, the same as no time.
        long startTime = groundingTime == null ? 0 : groundingTime.getTime();
        long endTime = undercarriageTime == null ? 0 : undercarriageTime.getTime();
        // Only the end time decides whether the placeholder text is shown; when it is non-zero,
        // both ends are formatted into one range.
        if (endTime == 0) {
            txtGiftDate.setText("暂无记录");
        } else {
            String start = TimeUtils.format(startTime, "yyyy年MM月dd日 HH:mm");
            String end = TimeUtils.format(endTime, "yyyy年MM月dd日 HH:mm");
            String text = start + " - " + end;
            txtGiftDate.setText(text);
        }

        // Button state in priority order: already claimed (a code exists), then sold out (remain
        // is 0), otherwise claimable with the filled background and white text.
        if (!TextUtils.isEmpty(gifBag.getGift_bag_code())){
            txtGetGift.setText("已领取");
            fLayoutGetGift.setBackgroundResource(R.drawable.btn_top_line);
            txtGetGift.setGradientColor(R.color.fea832, R.color.ff4848);
        } else {
            if (gifBag.getRemain() == 0) {
                txtGetGift.setText("已领完");
                fLayoutGetGift.setBackgroundResource(R.drawable.btn_top_line);
                txtGetGift.setGradientColor(R.color.select_gray_font, R.color.select_gray_font);
            } else {
                txtGetGift.setText("立即领取");
                fLayoutGetGift.setBackgroundResource(R.drawable.rr_gsfea832eff4848);
                txtGetGift.setGradientColor(R.color.white, R.color.white);
            }
        }
    }

    @Override
    public void onGetGiftSuccess(String giftCode) {
        // The reload refreshes the remaining count. The lines after it switch the code row and the
        // button at once, without waiting for that reload.
        presenter.loadGiftDetail(giftId);
        rLayoutGiftCode.setVisibility(View.VISIBLE);
        txtGiftCode.setText(giftCode);
        fLayoutGetGift.setBackgroundResource(R.drawable.btn_top_line);
        txtGetGift.setText("已领取");
        txtGetGift.setGradientColor(R.color.fea832, R.color.ff4848);
        // Hand the received code back to the calling screen
        intent.putExtra("get_code",true);
        intent.putExtra("code",giftCode);
        // Result code 2 carries the Intent with "get_code" and "code"; the caller receives it once
        // this activity finishes.
        setResult(2, intent);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Only changes the state while the spinner is showing, so a call with true never starts
        // it; this method can only stop a running spinner.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down runs the same load as onResume, and the presenter's setRefreshing call ends
        // the spinner.
        presenter.loadGiftDetail(giftId);
    }

    @OnClick({R.id.btnCopyGift, R.id.fLayoutGetGift, R.id.getDataTV})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.btnCopyGift:
                // Copies whatever the code text shows at that moment, which comes from showGiftBag
                // or onGetGiftSuccess.
                ClipboardUtils.copyText(txtGiftCode.getText());
                ToastUtils.showLongToast("礼包码复制成功");
                break;
            case R.id.fLayoutGetGift:
                // The claim is requested only when isNotLogin returns false, and the progress
                // dialog is shown before the request is sent.
                if (!CommonUtils.isNotLogin(this)) {
                    DialogUtils.showDefaultProgressDialogBeCancelable(this,"请等待",false,-1);
                    presenter.getGift(giftId);
                }
                break;
            case R.id.getDataTV:
                // The retry text reloads only when the network check returns true; otherwise the
                // user sees the no-network toast.
                if (CommonUtils.setNotNetworkView(lLayoutNotNet)) {
                    presenter.loadGiftDetail(giftId);
                } else {
                    ToastUtils.showLongToast(getString(R.string.not_net));
                }
                break;
        }
    }
}
