/*
 * Shows a fixed discount description page in an X5WebView, with a back image that closes the
 * screen. initView registers H5Bridge under the JavaScript name android. The page itself is loaded
 * at the end of initListener, after the back listener is set. onDestroy tears the web view down
 * and clears its field.
 */
package com.hf.gameApp.ui.webview;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.utils.H5Bridge;
import com.hf.gameApp.utils.X5WebView;

import java.lang.ref.WeakReference;

public class DiscountDescriptionWebActivity extends BaseActivity {
    /**
     * Built once, when the instance is created, from the value ApiUrls.gameBaseUrl holds at that
     * moment.
     */
    private String pageUrl = ApiUrls.gameBaseUrl+"app/discount.html";

    @BindView(R.id.cash_explainback)
    ImageView back;
    @BindView(R.id.x5_web_view)
    X5WebView mX5WebView;

    @Override
    protected BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setTranslucentStatus(true);
        setContentView(R.layout.activity_discount_description_web);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mX5WebView.addJavascriptInterface(new H5Bridge(new WeakReference<>(this)),"android");
    }

    @Override
    protected void initListener() {
        super.initListener();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mX5WebView.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, and its field is nulled so the null
        // check skips any later attempt.
        if (mX5WebView != null) {
            mX5WebView.removeAllViews();
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }

}
