/*
 * Connects MineFragment's annotated fields and click handlers to views in the inflated layout, and
 * removes those links on unbind. The constructor looks up each required view by id, casts it where
 * the field needs a type, and attaches a DebouncingOnClickListener that calls the matching
 * fragment method. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind clears target first, so a second call throws IllegalStateException, then nulls every
 * fragment field and listener reference.
 */
package com.hf.gameApp.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then also marks this binding as used.
   */
  private MineFragment target;

  /**
   * Click-bound views are held here only so unbind can remove their listeners.
   */
  private View viewImgNoRecentPlay;

  private View viewCustomerServiceImg;

  private View viewMessage;

  private View viewClickLogin;

  private View viewQuickRegister;

  private View viewSetting;

  private View viewMyWalletLayout;

  private View viewMyGiftsLayout;

  private View viewMyVoucherLayout;

  private View viewInstalledLayout;

  private View viewDownloadingLayout;

  private View viewH5GameLayout;

  private View viewCheckUpdate;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names what was
    // being bound, for that error.
    target.unReadPoint = Utils.findRequiredView(source, R.id.view_un_read_point, "field 'unReadPoint'");
    target.mineUnLoginLayout = Utils.findRequiredView(source, R.id.mine_un_login_layout, "field 'mineUnLoginLayout'");
    target.mineAlreadyLoginLayout = Utils.findRequiredView(source, R.id.mine_already_login_layout, "field 'mineAlreadyLoginLayout'");
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'headerIcon'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'username'", TextView.class);
    target.tvMyGiftsCount = Utils.findRequiredViewAsType(source, R.id.tv_my_gifts_count, "field 'tvMyGiftsCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'tvMoney'", TextView.class);
    target.tvMyVoucher = Utils.findRequiredViewAsType(source, R.id.tv_my_voucher, "field 'tvMyVoucher'", TextView.class);
    target.tvAlreadyInstall = Utils.findRequiredViewAsType(source, R.id.tv_already_install, "field 'tvAlreadyInstall'", TextView.class);
    target.tvDownloadingCount = Utils.findRequiredViewAsType(source, R.id.tv_downloading_count, "field 'tvDownloadingCount'", TextView.class);
    target.tvH5 = Utils.findRequiredViewAsType(source, R.id.tv_h5, "field 'tvH5'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast to ImageView for the
    // field, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_no_recent_play, "field 'imgNoRecentPlay' and method 'toClassify'");
    target.imgNoRecentPlay = Utils.castView(view, R.id.img_no_recent_play, "field 'imgNoRecentPlay'", ImageView.class);
    viewImgNoRecentPlay = view;
    // The debouncing listener suppresses near-simultaneous repeat clicks, so a double tap does not
    // run toClassify twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClassify();
      }
    });
    target.ryRecentPlay = Utils.findRequiredViewAsType(source, R.id.ry_recent_play, "field 'ryRecentPlay'", RecyclerView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    // Views bound only for clicks need no cast, so the plain View is kept.
    view = Utils.findRequiredView(source, R.id.customer_service_img, "method 'toCustom'");
    viewCustomerServiceImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCustom();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'toMessage'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_login, "method 'clickLogin'");
    viewClickLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_register, "method 'register'");
    viewQuickRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'toMyWallet'");
    viewMyWalletLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyWallet();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gifts_layout, "method 'toMyGifts'");
    viewMyGiftsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyGifts();
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_my_voucher_layout, "method 'toMyVoucher'");
    viewMyVoucherLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyVoucher();
      }
    });
    view = Utils.findRequiredView(source, R.id.installed_layout, "method 'toInstalled'");
    viewInstalledLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toInstalled();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_layout, "method 'toDownloading'");
    viewDownloadingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDownloading();
      }
    });
    view = Utils.findRequiredView(source, R.id.h5_game_layout, "method 'toH5Game'");
    viewH5GameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toH5Game();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'checkUpdate'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held in a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    MineFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the field first makes a second unbind throw instead of reaching views that are
    // already null.
    this.target = null;

    target.unReadPoint = null;
    target.mineUnLoginLayout = null;
    target.mineAlreadyLoginLayout = null;
    target.headerIcon = null;
    target.username = null;
    target.tvMyGiftsCount = null;
    target.tvMoney = null;
    target.tvMyVoucher = null;
    target.tvAlreadyInstall = null;
    target.tvDownloadingCount = null;
    target.tvH5 = null;
    target.imgNoRecentPlay = null;
    target.ryRecentPlay = null;
    target.tvCurrentVersion = null;

    // Listeners are removed so the views no longer reference the fragment through the anonymous
    // listeners.
    viewImgNoRecentPlay.setOnClickListener(null);
    viewImgNoRecentPlay = null;
    viewCustomerServiceImg.setOnClickListener(null);
    viewCustomerServiceImg = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewClickLogin.setOnClickListener(null);
    viewClickLogin = null;
    viewQuickRegister.setOnClickListener(null);
    viewQuickRegister = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMyWalletLayout.setOnClickListener(null);
    viewMyWalletLayout = null;
    viewMyGiftsLayout.setOnClickListener(null);
    viewMyGiftsLayout = null;
    viewMyVoucherLayout.setOnClickListener(null);
    viewMyVoucherLayout = null;
    viewInstalledLayout.setOnClickListener(null);
    viewInstalledLayout = null;
    viewDownloadingLayout.setOnClickListener(null);
    viewDownloadingLayout = null;
    viewH5GameLayout.setOnClickListener(null);
    viewH5GameLayout = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
  }
}
