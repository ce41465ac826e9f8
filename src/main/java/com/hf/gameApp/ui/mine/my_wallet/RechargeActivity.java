/*
 * Lets the user pick or type a recharge amount and a payment method, then asks the presenter to
 * pay. Six preset amounts shown in a three-column grid are kept in step with the text field:
 * tapping a preset writes its amount into the field, and typing an amount selects the preset with
 * an equal amount, or none. The radio group sets payType, and pay passes it to the presenter after
 * checking for the WeChat package when type 2 is chosen. The presenter reads the amount back
 * through getRechargeMoney, and setNeedReload lets other code request a reload on the next resume.
 */
package com.hf.gameApp.ui.mine.my_wallet;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.t;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.SelectRechargeMoneyAdapter;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.SelectRechargeMoneyBean;
import com.hf.gameApp.mvp.presenter.RechargePresenter;
import com.hf.gameApp.mvp.view.RechargeView;
import com.hf.gameApp.utils.EditTextUtil;
import com.hf.gameApp.utils.InputFilterMinMax;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity implements RechargeView {
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.select_money_ry)
    RecyclerView selectMoneyRy;
    @BindView(R.id.input_recharge_money)
    EditText rechargeMoneyEdt;
    @BindView(R.id.rGroupPay)
    RadioGroup rGroupPay;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private SelectRechargeMoneyAdapter moneyAdapter;
    private List<SelectRechargeMoneyBean> moneyList;
    /**
     * Amount of the preset last chosen by tapping, or 0 when none; the text watcher compares the
     * typed number with it to tell a tap-driven text change from hand typing.
     */
    private int selectedMoney = 0;
    private int payType = 1;    // 1-支付宝, 2-微信
    /**
     * When true at the next onResume, the presenter's reload runs once and the flag is then
     * cleared.
     */
    private boolean needReload = false;


    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recharge);

    }

    @Override
    protected void initEngines() {
        super.initEngines();
        moneyList = new ArrayList<>();
        // Each preset's numeric amount has to match its label, because the text watcher selects a
        // preset by comparing the typed number with getMoney.
        moneyList.add(new SelectRechargeMoneyBean( 1,"10元", 10, false));
        moneyList.add(new SelectRechargeMoneyBean( 1,"20元", 20, false));
        moneyList.add(new SelectRechargeMoneyBean( 1,"50元", 50, false));
        moneyList.add(new SelectRechargeMoneyBean(1, "100元", 100, false));
        moneyList.add(new SelectRechargeMoneyBean(1, "200元", 200, false));
        moneyList.add(new SelectRechargeMoneyBean(1, "500元", 500, false));

        selectMoneyRy.setLayoutManager(new GridLayoutManager(this, 3));
        moneyAdapter = new SelectRechargeMoneyAdapter(R.layout.item_select_recharge_money, moneyList);
        moneyAdapter.notifyDataSetChanged();
        selectMoneyRy.setAdapter(moneyAdapter);


    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        super.initView(mSavedInstanceState);
        mToolbarTitle.setText("钱包充值");
        EditTextUtil.clearEditText(rechargeMoneyEdt, clearImg);
        rechargeMoneyEdt.setFilters(new InputFilter[]{new InputFilterMinMax(1, 9999)});
    }

    @Override
    protected void initListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        moneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Tapping a preset toggles it: tapping the selected one clears every selection, and
            // tapping another selects only that one, so at most one item is selected afterwards.
            // Example: with 20 selected, tapping 50 leaves only 50 selected, sets selectedMoney to
            // 50 and puts "50" in the field.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // 判断当前moneyList中的指定条目是否是选中状态
                if (moneyList.get(i).isSelect()) {
                    // 遍历所有item, 把所有的item更改为非选中状态
                    for (int m = 0; m < moneyList.size(); m++) {
                        moneyList.get(m).setSelect(false);
                    }
                } else {
                    // 遍历所有item, 把非所点击的item更改为非选中状态
                    for (int m = 0; m < moneyList.size(); m++) {
                        if (m == i) {
                            moneyList.get(i).setSelect(true);
                        } else {
                            moneyList.get(m).setSelect(false);
                        }
                    }
                }


                if (moneyList.get(i).isSelect()) {
                    // selectedMoney is set before setText because setText runs moneyWatcher
                    // immediately; with selectedMoney already equal to the parsed text, the
                    // watcher skips its re-matching. Example: tapping 100 sets selectedMoney to
                    // 100, the watcher parses "100", finds them equal and only redraws the grid.
                    selectedMoney = moneyList.get(i).getMoney();
                    rechargeMoneyEdt.setText(String.valueOf(moneyList.get(i).getMoney()));
                    // Puts the cursor after the new text so further typing appends to it.
                    rechargeMoneyEdt.setSelection(rechargeMoneyEdt.getText().toString().length());
                } else {
                    selectedMoney = 0;
                    // Emptying the field makes the watcher take its empty branch, which deselects
                    // every item again.
                    rechargeMoneyEdt.setText("");
                }
                // Redraws the grid so each item reflects its new selection flag.
                moneyAdapter.notifyDataSetChanged();
            }

        });

        rechargeMoneyEdt.addTextChangedListener(moneyWatcher);
        // payType keeps its default of 1 until a radio button is checked; only the two known ids
        // change it.
        rGroupPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_aliPay == checkedId) {
                    payType = 1;
                } else if (R.id.rb_WxPay == checkedId) {
                    payType = 2;
                }
            }
        });

    }

    /**
     * Keeps the preset grid in step with the amount in the field; all work happens after each text
     * change.
     */
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            // Empty text deselects every preset and returns before parsing, because parseInt
            // throws on an empty string.
            if (TextUtils.isEmpty(content)) {
                // 遍历所有item, 把所有的item更改为非选中状态
                for (int m = 0; m < moneyList.size(); m++) {
                    moneyList.get(m).setSelect(false);
                }
                moneyAdapter.notifyDataSetChanged();
                return;
            }

            // The text must be a decimal integer within int range here, as parseInt throws
            // NumberFormatException otherwise.
            int money = Integer.parseInt(content);

            // A number different from the tapped amount counts as hand typing: selectedMoney
            // resets to 0 and the preset with an equal amount, if any, is selected. Example:
            // typing "50" selects the 50 preset, while typing "55" leaves none selected.
            if (selectedMoney != money) {
                selectedMoney = 0;
                // 遍历所有item, 把所有的item更改为非选中状态
                for (int m = 0; m < moneyList.size(); m++) {
                    moneyList.get(m).setSelect(false);
                }

                for (int m = 0; m < moneyList.size(); m++) {

                    if (money == moneyList.get(m).getMoney()) {
                        moneyList.get(m).setSelect(true);
                    } else {
                        moneyList.get(m).setSelect(false);
                    }
                }

            }
            moneyAdapter.notifyDataSetChanged();

        }
    };

    protected RechargePresenter newPresenter() {
        return new RechargePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs at most once per request, since the flag is cleared on every resume
        // whether or not it was set.
        if (needReload) {
            ((RechargePresenter) mPresenter).reload();
        }
        setNeedReload(false);
    }


    @Override
    public void pageStatusManager(int type) {

    }

    @OnClick(R.id.btn_recharge)
    public void pay() {
        // Any payType other than 1 or 2 does nothing.
        switch (payType) {
            case 1:
                ((RechargePresenter) mPresenter).pay(1);
                break;
            case 2:
                // The presenter is not asked to pay with type 2 unless isWeChatInstalled returns
                // true; otherwise the message is passed to t.a and the switch ends.
                if (!isWeChatInstalled(this)) {
                    t.a("请安装微信客户端!");
                    break;
                }
                ((RechargePresenter) mPresenter).pay(2);
                break;
        }
    }

    @Override
    public String getRechargeMoney() {
        // The amount is returned as trimmed text; parsing and validation are left to the
        // presenter.
        return rechargeMoneyEdt.getText().toString().trim();
    }

    public void setNeedReload(boolean needReload) {
        this.needReload = needReload;
    }

    /**
     * Scans the installed packages for the exact name "com.tencent.mm" and returns true at the
     * first match; the result is false when the list is null or holds no match. Flags 0 requests
     * no extra package details.
     */
    public static boolean isWeChatInstalled(Context context) {
        boolean hasInstalledWechat = false;

        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (null != pkgList) {
            for (int i = 0; i < pkgList.size(); i++) {
                PackageInfo pI = pkgList.get(i);
                if (pI.packageName.equals("com.tencent.mm")) {
                    hasInstalledWechat = true;
                    break;
                }
            }
        }

        return hasInstalledWechat;
    }

}
