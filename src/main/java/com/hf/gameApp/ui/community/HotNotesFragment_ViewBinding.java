/*
 * Binds HotNotesFragment's appointmentList field to the RecyclerView with id appointment_list and
 * sets it to null on unbind. Construction throws IllegalStateException if that view is missing or
 * is not a RecyclerView.
 */
package com.hf.gameApp.ui.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class HotNotesFragment_ViewBinding implements Unbinder {
  private HotNotesFragment target;

  @UiThread
  public HotNotesFragment_ViewBinding(HotNotesFragment target, View source) {
    this.target = target;

    target.appointmentList = Utils.findRequiredViewAsType(source, R.id.appointment_list, "field 'appointmentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotNotesFragment target = this.target;
    // Only one unbind per binding is allowed; a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appointmentList = null;
  }
}
