/*
 * Shows a game's discount rates in a fragment. readArguments takes the GameInfo passed under the
 * "Data" key, and loadData creates a presenter, attaches this fragment as its view and requests
 * discounts by game id. The presenter answers through showLoading, hideLoading and showDiscount. A
 * rate below 1 counts as a real discount and is shown as a tenths-style figure, while a rate of 1
 * or more hides its row. When both rates are 1 or more, the empty-state layout replaces the
 * discount layout.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.entity.Discount;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.mvp.contract.DiscountPresenter;
import com.hf.gameApp.mvp.presenter.DiscountPresenterImpl;
import com.hf.gameApp.mvp.view.DiscountView;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscountFragment extends BaseFragment implements DiscountView {
    private GameInfo gameInfo;
    /**
     * Created and attached in loadData, and null until then.
     */
    private DiscountPresenter presenter;

    @BindView(R.id.lLayoutSearching)
    LinearLayout lLayoutSearching;
    @BindView(R.id.txt_first_discount)
    TextView txtFirstDiscount;
    @BindView(R.id.rLayoutFirst)
    RelativeLayout rLayoutFirst;
    @BindView(R.id.txt_second_discount)
    TextView txtSecondDiscount;
    @BindView(R.id.rLayoutSecond)
    RelativeLayout rLayoutSecond;
    @BindView(R.id.txt_discount_des)
    TextView txtDiscountDes;
    @BindView(R.id.txt_question)
    TextView txtQuestion;
    @BindView(R.id.lLayout_discount)
    LinearLayout lLayoutDiscount;
    @BindView(R.id.img_empty_icon)
    ImageView imgEmptyIcon;
    @BindView(R.id.lLayoutEmptyDiscount)
    LinearLayout lLayoutEmptyDiscount;

    @Override
    protected void initLayout() {
        setContentLayout(R.layout.fragment_discount);
    }

    @Override
    public void readArguments() {
        if (getArguments() != null)
            gameInfo = (GameInfo) getArguments().getSerializable("Data");
    }

    @Override
    protected void loadData() {
        presenter = new DiscountPresenterImpl();
        presenter.attachView(this);
        // Without arguments gameInfo stays null and no request is made, so the layouts keep the
        // visibility the layout file gives them.
        if (gameInfo != null)
            presenter.loadDiscount(gameInfo.gameId + "");
    }

    @Override
    public void showDiscount(Discount discount) {
        // Each rate is a fraction of full price, so a value below 1 means a discount exists; 1 or
        // more hides the matching view.
        if (discount.getFirstDiscount() < 1) {
            txtFirstDiscount.setText("任意金额" + formatDiscount(discount.getFirstDiscount()) + "折");
            rLayoutFirst.setVisibility(View.VISIBLE);
        } else {
            rLayoutFirst.setVisibility(View.GONE);
        }

        // Only the text view is toggled here; rLayoutSecond keeps its own visibility whatever the
        // second rate is.
        if (discount.getNextDiscount() < 1) {
            txtSecondDiscount.setText("任意金额" + formatDiscount(discount.getNextDiscount()) + "折");
            txtSecondDiscount.setVisibility(View.VISIBLE);
        } else {
            txtSecondDiscount.setVisibility(View.GONE);
        }

        // The empty layout shows only when neither rate is a discount; one discount is enough to
        // show the discount layout.
        if (discount.getNextDiscount() >= 1 && discount.getFirstDiscount() >= 1) {
            lLayoutDiscount.setVisibility(View.GONE);
            lLayoutEmptyDiscount.setVisibility(View.VISIBLE);
        } else {
            lLayoutDiscount.setVisibility(View.VISIBLE);
            lLayoutEmptyDiscount.setVisibility(View.GONE);
            // Colours each match of the keyword within the text these views already hold, which
            // comes from the layout or from earlier calls.
            highlightText(0xFFFF4848, txtDiscountDes, "示例平台");

            highlightText(0xFFFF4848, txtQuestion, "示例平台");
        }

    }

    @Override
    public void showLoading() {
        // The discount layout stays hidden until showDiscount makes it visible again, because
        // hideLoading only hides the searching area.
        lLayoutDiscount.setVisibility(View.GONE);
        lLayoutSearching.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        lLayoutSearching.setVisibility(View.GONE);
    }

    /**
     * 格式化折扣
     */
    private String formatDiscount(float discount) {
        // Multiplies by ten and keeps one decimal place, so 0.75 becomes "7.5" and 0.5 becomes
        // "5.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(discount * 10);
    }

    /**
     * keywords is compiled as a regular expression, so any special characters in it act as regex
     * syntax. Every match gets its own colour span, and the trimmed text replaces the view's
     * content. If an exception is thrown it is printed, and the view keeps its text unless the
     * failure came after setText.
     */
    public void highlightText(int color, TextView textView, String keywords) {
        try {
            String str = textView.getText().toString().trim();
            SpannableString span = new SpannableString(str);
            Pattern p = Pattern.compile(keywords);
            Matcher m = p.matcher(span);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                span.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(span);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
