/*
 * Binds every view field of GameInforTFIActivity from a root view and wires its click handler. The
 * constructor looks each id up in source, casts it to the field's type and stores it directly into
 * the activity's package-private fields. For the four tab texts and the progress bar, it also
 * installs a debouncing listener that forwards to onViewClicked. Those five views are kept in
 * private fields so unbind can detach their listeners after clearing every activity field. The
 * object is single-use: unbind drops the target, and a second call throws.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hf.gameApp.R;
import com.hf.gameApp.widget.MixTextProgressBar;
import com.yang.commonUtils.view.CustomViewPager;

public class GameInforTFIActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the already-cleared marker.
   */
  private GameInforTFIActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewTxtIntroduce;

  private View viewTxtRecharge;

  private View viewTxtOpenServer;

  private View viewTxtGiftBag;

  private View viewMixTextProgressBar;

  /**
   * Each required lookup throws if the id is missing from source, and the quoted description names
   * the field in that error.
   */
  @UiThread
  public GameInforTFIActivity_ViewBinding(final GameInforTFIActivity target, View source) {
    this.target = target;

    View view;
    // A typed lookup casts to the field class, so a view of another type fails here rather than at
    // first use.
    target.txtTitleBar = Utils.findRequiredViewAsType(source, R.id.txtTitleBar, "field 'txtTitleBar'", TextView.class);
    target.rLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rLayoutTitleBar, "field 'rLayoutTitleBar'", RelativeLayout.class);
    // Plain View fields need no cast, so only the required lookup is done.
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.rLayoutHead = Utils.findRequiredViewAsType(source, R.id.rLayoutHead, "field 'rLayoutHead'", RelativeLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    // Clickable views are looked up once as View and then cast for the field. The same instance is
    // kept for unbinding and is given the listener.
    view = Utils.findRequiredView(source, R.id.txtIntroduce, "field 'txtIntroduce' and method 'onViewClicked'");
    target.txtIntroduce = Utils.castView(view, R.id.txtIntroduce, "field 'txtIntroduce'", TextView.class);
    viewTxtIntroduce = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtRecharge, "field 'txtRecharge' and method 'onViewClicked'");
    target.txtRecharge = Utils.castView(view, R.id.txtRecharge, "field 'txtRecharge'", TextView.class);
    viewTxtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOpenServer, "field 'txtOpenServer' and method 'onViewClicked'");
    target.txtOpenServer = Utils.castView(view, R.id.txtOpenServer, "field 'txtOpenServer'", TextView.class);
    viewTxtOpenServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtGiftBag, "field 'txtGiftBag' and method 'onViewClicked'");
    target.txtGiftBag = Utils.castView(view, R.id.txtGiftBag, "field 'txtGiftBag'", TextView.class);
    viewTxtGiftBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.nsViewContent = Utils.findRequiredViewAsType(source, R.id.nsViewContent, "field 'nsViewContent'", NestedScrollView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.rLayoutProgress = Utils.findRequiredViewAsType(source, R.id.rLayoutProgress, "field 'rLayoutProgress'", RelativeLayout.class);
    target.iBtnBack = Utils.findRequiredViewAsType(source, R.id.iBtnBack, "field 'iBtnBack'", ImageButton.class);
    target.txtGameName = Utils.findRequiredViewAsType(source, R.id.txtGameName, "field 'txtGameName'", TextView.class);
    target.txtGameType = Utils.findRequiredViewAsType(source, R.id.txtGameType, "field 'txtGameType'", TextView.class);
    target.txtBlueLabel = Utils.findRequiredViewAsType(source, R.id.txtBlueLabel, "field 'txtBlueLabel'", TextView.class);
    target.txtRedLabel = Utils.findRequiredViewAsType(source, R.id.txtRedLabel, "field 'txtRedLabel'", TextView.class);
    target.txtYellowLabel = Utils.findRequiredViewAsType(source, R.id.txtYellowLabel, "field 'txtYellowLabel'", TextView.class);
    target.rLayoutIntroduce = Utils.findRequiredViewAsType(source, R.id.rLayoutIntroduce, "field 'rLayoutIntroduce'", RelativeLayout.class);
    target.rLayoutRecharge = Utils.findRequiredViewAsType(source, R.id.rLayoutRecharge, "field 'rLayoutRecharge'", RelativeLayout.class);
    target.rLayoutOpenServer = Utils.findRequiredViewAsType(source, R.id.rLayoutOpenServer, "field 'rLayoutOpenServer'", RelativeLayout.class);
    target.rLayoutGiftBag = Utils.findRequiredViewAsType(source, R.id.rLayoutGiftBag, "field 'rLayoutGiftBag'", RelativeLayout.class);
    // The progress bar gets the same treatment as the tabs because onViewClicked also handles it.
    view = Utils.findRequiredView(source, R.id.mixTextProgressBar, "field 'mixTextProgressBar' and method 'onViewClicked'");
    target.mixTextProgressBar = Utils.castView(view, R.id.mixTextProgressBar, "field 'mixTextProgressBar'", MixTextProgressBar.class);
    viewMixTextProgressBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and fails fast if unbind already ran. It then clears the
    // field, so any repeated call throws.
    GameInforTFIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views. Code that touches views
    // afterwards must null-check, as the progress callback does.
    target.txtTitleBar = null;
    target.rLayoutTitleBar = null;
    target.viewLine1 = null;
    target.imgIcon = null;
    target.rLayoutHead = null;
    target.viewLine2 = null;
    target.txtIntroduce = null;
    target.txtRecharge = null;
    target.txtOpenServer = null;
    target.txtGiftBag = null;
    target.viewpager = null;
    target.nsViewContent = null;
    target.viewLine = null;
    target.rLayoutProgress = null;
    target.iBtnBack = null;
    target.txtGameName = null;
    target.txtGameType = null;
    target.txtBlueLabel = null;
    target.txtRedLabel = null;
    target.txtYellowLabel = null;
    target.rLayoutIntroduce = null;
    target.rLayoutRecharge = null;
    target.rLayoutOpenServer = null;
    target.rLayoutGiftBag = null;
    target.mixTextProgressBar = null;

    // Listeners are removed through the stored view references, which still point to the views
    // even though the activity fields are already null.
    viewTxtIntroduce.setOnClickListener(null);
    viewTxtIntroduce = null;
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;
    viewTxtOpenServer.setOnClickListener(null);
    viewTxtOpenServer = null;
    viewTxtGiftBag.setOnClickListener(null);
    viewTxtGiftBag = null;
    viewMixTextProgressBar.setOnClickListener(null);
    viewMixTextProgressBar = null;
  }
}
