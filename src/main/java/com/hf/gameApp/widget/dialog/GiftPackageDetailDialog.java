/*
 * Shows a centred dialog with the details of one game gift bag and chooses between three states:
 * an already-claimed code with a copy button, a claimed-out notice, or a claim button. The data
 * bean comes in through the constructor and is read once in onCreate. Claiming is delegated to the
 * caller's OnClickListener after a login check, and both claiming and copying also record an
 * upload entry through HfUploader and an analytics event.
 */
package com.hf.gameApp.widget.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.bean.GameDetailWelfareBean;
import com.hf.gameApp.constant.PrefKeys;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.ui.register.LoginActivity;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.GlideUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.Objects;

public class GiftPackageDetailDialog extends CenterPopupView {
    private GameDetailWelfareBean.DataBean.GiftbagsBean mBean;
    private Activity mActivity;
    private OnClickListener mListener;

    public GiftPackageDetailDialog(@NonNull Context context, GameDetailWelfareBean.DataBean.GiftbagsBean mBean, OnClickListener mListener) {
        super(context);

        this.mBean = mBean;
        // The cast requires an Activity, which later supplies the clipboard service.
        mActivity = (Activity) context;
        this.mListener = mListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.gift_package_detail_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ff_close).setOnClickListener(v -> {
            dismiss();
        });

        ImageView iv_app_icon = findViewById(R.id.iv_app_icon);
        TextView tv_gift_title = findViewById(R.id.tv_gift_title);
        ProgressBar gift_count_progress = findViewById(R.id.gift_count_progress);
        TextView tv_gift_left_count = findViewById(R.id.tv_gift_left_count);
        LinearLayout ll_show_gift_code_layout = findViewById(R.id.ll_show_gift_code_layout);
        LinearLayout ll_receive_gift_code_layout = findViewById(R.id.ll_receive_gift_code_layout);
        EditText edt_gift_code = findViewById(R.id.edt_gift_code);
        Button btn_copy = findViewById(R.id.btn_copy);
        TextView tv_gift_content = findViewById(R.id.tv_gift_content);
        TextView tv_used = findViewById(R.id.tv_used);
        TextView tv_time = findViewById(R.id.tv_time);
        Button btn_receive = findViewById(R.id.btn_receive);

        //填充数据
        GlideUtil.showImage(mBean.getGame_icon(), iv_app_icon, 10);
        tv_gift_title.setText(mBean.getName());
        // Percentage computed from remain and total, e.g. 30 of 120 gives 0.25 * 100 = 25; the
        // extra * 1f factors change nothing. A total of 0 makes the float quotient NaN or
        // infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
        gift_count_progress.setProgress((int) (mBean.getRemain() * 1f / mBean.getTotal() * 1f * 100f));
        // The label uses the server-provided remain rate, not the value computed above, so the bar
        // and the text can differ.
        tv_gift_left_count.setText(MessageFormat.format("剩余{0}%", mBean.getRemainRate()));
        edt_gift_code.setText(mBean.getGift_bag_code());
        tv_gift_content.setText(mBean.getGift_content());
        tv_used.setText(mBean.getUse_way());
        tv_time.setText(mBean.getUndercarriageTimeStr());


        //isget == 1弹出礼包码界面   0如果礼包领完 提示已领完 没领完 显示领取按钮
        if (mBean.getIs_get() == 1) {
            ll_show_gift_code_layout.setVisibility(View.VISIBLE);
            ll_receive_gift_code_layout.setVisibility(View.GONE);
            // The copy listener is attached only in this branch, so the copy button has no action
            // in the other two states.
            copyToClipboard(btn_copy, mBean.getGift_bag_code());
        } else {
            // With nothing left the button only shows its text and gets no listener, so tapping it
            // does nothing.
            if (mBean.getRemain() == 0) {
                ll_show_gift_code_layout.setVisibility(View.GONE);
                ll_receive_gift_code_layout.setVisibility(View.VISIBLE);
                btn_receive.setText("已领完");
            } else {
                ll_show_gift_code_layout.setVisibility(View.GONE);
                ll_receive_gift_code_layout.setVisibility(View.VISIBLE);
                btn_receive.setText("领取");
                btn_receive.setOnClickListener(v -> {
                    //未登录跳转登录界面
                    if (!SPUtils.getInstance().getBoolean(PrefKeys.LOGIN_SUCCESS)) {
                        ActivityUtils.a(LoginActivity.class);
                        return;
                    }
                    //领取礼包
                    mListener.onClickReceiveGiftCode();
                    // After the caller is asked to claim, a record with category 12 and action 1
                    // is queued for upload with the gift and game names and ids.
                    HfUploader.addUplaodInfo(new UploadInfo(12, "礼包详情", 1, "领取礼包",
                            1, mBean.getName(), String.valueOf(mBean.getId()),
                            mBean.getGame_name(), String.valueOf(mBean.getGame_id())));
                    MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "detail_gift", AppAnalysis.getMap("11", "游戏详情", "16", "游戏礼包列表", "2", mBean.getName(), String.valueOf(mBean.getId()),mBean.getGame_name(),String.valueOf(mBean.getGame_id())));
                    // Dismissed last, so the listener and both records run while the dialog is
                    // still showing.
                    dismiss();
                });
            }
        }

    }

    /**
     * Installs a click handler on the given view that copies the code passed in at setup, so later
     * changes to the bean do not change what is copied.
     */
    private void copyToClipboard(View view, String giftCode) {
        view.setOnClickListener(v -> {
            ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData myClip = ClipData.newPlainText("Label", giftCode);
            // Throws NullPointerException if no clipboard service is available, before anything is
            // copied or recorded.
            Objects.requireNonNull(myClipboard).setPrimaryClip(myClip);
            ToastUtils.a("礼包码复制成功");

            // Copying is recorded with category 12 and action 2, matching the claim record except
            // for the action number.
            HfUploader.addUplaodInfo(new UploadInfo(12, "礼包详情", 2, "复制礼包码",
                    1, mBean.getName(), String.valueOf(mBean.getId()),
                    mBean.getGame_name(), String.valueOf(mBean.getGame_id())));
            MobclickAgent.onEvent(BaseApplication.application.getApplicationContext(), "copy_gift_code", AppAnalysis.getMap("12", "礼包详情", "2", "复制礼包码", "1"));
        });
    }

    public interface OnClickListener {
        void onClickReceiveGiftCode();
    }
}
