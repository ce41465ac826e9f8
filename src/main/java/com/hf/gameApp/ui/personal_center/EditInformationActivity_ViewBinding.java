/*
 * Binds EditInformationActivity to its layout by looking up each view by id, casting it into the
 * activity's fields and wiring click handlers. The clickable views get a DebouncingOnClickListener
 * that forwards to onViewClicked, or to nickNameClick for the nickname field. References to those
 * clickable views are kept so that unbind can remove their listeners. unbind then clears every
 * bound field, and a second call throws.
 */
package com.hf.gameApp.ui.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;

public class EditInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private EditInformationActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners and drop
     * the references.
     */
    private View ivBackView;
    private View tvSaveView;
    private View flChangeHeaderImageView;
    private View edtNicknameView;
    private View flBirthdayView;
    private View flSexView;
    private View flBindPhoneView;

    @UiThread
    public EditInformationActivity_ViewBinding(EditInformationActivity target) {
        // Uses the window's decor view as the root for the lookups, so the layout must already be
        // set on the activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.ivBackView = view;
        // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap on
        // Save does not start two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
        this.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step and keep no reference for
        // unbind.
        target.mCivHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.fl_change_header_image, "field 'mFlChangeHeaderImage' and method 'onViewClicked'");
        target.mFlChangeHeaderImage = Utils.castView(view, R.id.fl_change_header_image, "field 'mFlChangeHeaderImage'", FrameLayout.class);
        this.flChangeHeaderImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'mFlHeader'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.edt_nickname, "field 'mEdtNickname' and method 'nickNameClick'");
        target.mEdtNickname = Utils.castView(view, R.id.edt_nickname, "field 'mEdtNickname'", EditText.class);
        this.edtNicknameView = view;
        // The nickname field is the one view routed to nickNameClick instead of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nickNameClick();
            }
        });
        target.mEdtIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_introduction, "field 'mEdtIntroduction'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_birthday, "field 'mFlBirthday' and method 'onViewClicked'");
        target.mFlBirthday = Utils.castView(view, R.id.fl_birthday, "field 'mFlBirthday'", FrameLayout.class);
        this.flBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_sex, "field 'mFlSex' and method 'onViewClicked'");
        target.mFlSex = Utils.castView(view, R.id.fl_sex, "field 'mFlSex'", FrameLayout.class);
        this.flSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The red-dot field is declared as a plain View, so the found view is assigned without a
        // cast.
        target.viewRedPoint = Utils.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
        // The phone row has no field in the activity; it is bound only so that taps reach
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.fl_bind_phone, "method 'onViewClicked'");
        this.flBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInformationActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of failing on null
        // references.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, then every bound field is nulled so the activity no longer
        // holds these views.
        this.target = null;

        target.mIvBack = null;
        target.mTvSave = null;
        target.mCivHeader = null;
        target.mFlChangeHeaderImage = null;
        target.mFlHeader = null;
        target.mEdtNickname = null;
        target.mEdtIntroduction = null;
        target.mFlBirthday = null;
        target.mFlSex = null;
        target.mTvSex = null;
        target.mTvBirthday = null;
        target.tvPhone = null;
        target.viewRedPoint = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the stored view is released.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvSaveView.setOnClickListener(null);
        this.tvSaveView = null;
        this.flChangeHeaderImageView.setOnClickListener(null);
        this.flChangeHeaderImageView = null;
        this.edtNicknameView.setOnClickListener(null);
        this.edtNicknameView = null;
        this.flBirthdayView.setOnClickListener(null);
        this.flBirthdayView = null;
        this.flSexView.setOnClickListener(null);
        this.flSexView = null;
        this.flBindPhoneView.setOnClickListener(null);
        this.flBindPhoneView = null;
    }
}
