/*
 * Binds the settings screen's views to fields of a SettingActivity and wires five of them to its
 * click handlers. The constructor finds each view in the source hierarchy by id. It stores the
 * view in the target's field, or in this object for views that only take clicks, and attaches
 * debounced listeners that call the target. unbind may run once afterwards; it nulls every bound
 * field and detaches every listener.
 */
package com.hf.gameApp.ui.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; it is nulled on the first unbind, which is how a second
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Views with a click listener are kept here even when the activity has no field for them,
   * because unbind must detach their listeners; the nickname, bind phone and exit login views
   * exist only here.
   */
  private View headerImgView;
  private View changePwdView;
  private View setNicknameView;
  private View bindPhoneView;
  private View exitLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the headerImg field and the selectImage handler; the plain View is
    // cast afterwards and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.header_img, "field 'headerImg' and method 'selectImage'");
    target.headerImg = Utils.castView(view, R.id.header_img, "field 'headerImg'", ImageView.class);
    headerImgView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImage();
      }
    });
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.bindPhoneText = Utils.findRequiredViewAsType(source, R.id.bind_phone, "field 'bindPhoneText'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.change_pwd_layout, "field 'changePwdLayout' and method 'changePwd'");
    target.changePwdLayout = Utils.castView(view, R.id.change_pwd_layout, "field 'changePwdLayout'", RelativeLayout.class);
    changePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePwd();
      }
    });
    target.bindPhoneChevronRightImg = Utils.findRequiredViewAsType(source, R.id.bind_phone_chevron_right, "field 'bindPhoneChevronRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_nickname_layout, "method 'setNickname'");
    setNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_phone_layout, "method 'bindPhoneLayout'");
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindPhoneLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'exitLogin'");
    exitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated call fails here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.headerImg = null;
    target.nicknameText = null;
    target.bindPhoneText = null;
    target.line = null;
    target.changePwdLayout = null;
    target.bindPhoneChevronRightImg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through the captured target.
    headerImgView.setOnClickListener(null);
    headerImgView = null;
    changePwdView.setOnClickListener(null);
    changePwdView = null;
    setNicknameView.setOnClickListener(null);
    setNicknameView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    exitLoginView.setOnClickListener(null);
    exitLoginView = null;
  }
}
