/*
 * Connects IntroduceFragment's view fields to a view tree. The constructor looks up each id under
 * source, casts the view to the field's type and stores it on the target. It also routes clicks on
 * the review row to onViewClicked. unbind reverses this: it nulls every field and removes that
 * click listener. The evaluatingView field holds the clicked view between the two calls. A binding
 * object can be unbound only once, and a second call throws.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.zly.widget.CollapsedTextView;

@SuppressWarnings("unchecked ")
public class IntroduceFragment_ViewBinding implements Unbinder {
    private IntroduceFragment target;

    @UiThread
    public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
        // The review row is looked up once and serves as both the field value and the click
        // source. It is kept in evaluatingView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.lLayoutEvaluating, "field 'lLayoutEvaluating' and method 'onViewClicked'");
        target.lLayoutEvaluating = (LinearLayout) Utils.castView(view, R.id.lLayoutEvaluating, "field 'lLayoutEvaluating'", LinearLayout.class);
        evaluatingView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so one
        // burst of taps opens the review screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtNewsTitle = Utils.findRequiredViewAsType(source, R.id.txt_news_title, "field 'txtNewsTitle'", TextView.class);
        target.txtSecondTitle = Utils.findRequiredViewAsType(source, R.id.txt_second_title, "field 'txtSecondTitle'", TextView.class);
        target.imgCdnIcon = Utils.findRequiredViewAsType(source, R.id.img_cdn_icon, "field 'imgCdnIcon'", ImageView.class);
        target.txtAuthor = Utils.findRequiredViewAsType(source, R.id.txt_author, "field 'txtAuthor'", TextView.class);
        target.txtPublishDate = Utils.findRequiredViewAsType(source, R.id.txt_publish_date, "field 'txtPublishDate'", TextView.class);
        target.rVIewGallery = Utils.findRequiredViewAsType(source, R.id.rVIewGallery, "field 'rVIewGallery'", RecyclerView.class);
        // The explicit cast matches the CollapsedTextView type declared on the fragment field.
        target.foldingTxt = (CollapsedTextView) Utils.findRequiredViewAsType(source, R.id.foldingTxt, "field 'foldingTxt'", CollapsedTextView.class);
        target.txtInfor = Utils.findRequiredViewAsType(source, R.id.txtInfor, "field 'txtInfor'", TextView.class);
        target.txtSystem = Utils.findRequiredViewAsType(source, R.id.txtSystem, "field 'txtSystem'", TextView.class);
        target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txtVersion, "field 'txtVersion'", TextView.class);
        target.txtApkSize = Utils.findRequiredViewAsType(source, R.id.txtApkSize, "field 'txtApkSize'", TextView.class);
        target.txtVersionTime = Utils.findRequiredViewAsType(source, R.id.txtVersionTime, "field 'txtVersionTime'", TextView.class);
        target.fLayoutEvaluating = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.fLayoutEvaluating, "field 'fLayoutEvaluating'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroduceFragment target = this.target;
        // The guard makes unbind single-use, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeat call hits the guard above.
        this.target = null;
        target.txtScore = null;
        target.lLayoutEvaluating = null;
        target.txtNewsTitle = null;
        target.txtSecondTitle = null;
        target.imgCdnIcon = null;
        target.txtAuthor = null;
        target.txtPublishDate = null;
        target.rVIewGallery = null;
        target.foldingTxt = null;
        target.txtInfor = null;
        target.txtSystem = null;
        target.txtVersion = null;
        target.txtApkSize = null;
        target.txtVersionTime = null;
        target.fLayoutEvaluating = null;

        // Removing the listener drops the anonymous class's reference to the fragment from the row
        // view.
        evaluatingView.setOnClickListener(null);
        evaluatingView = null;
    }

    /**
     * Non-null only between the constructor and unbind.
     */
    private View evaluatingView;
}
