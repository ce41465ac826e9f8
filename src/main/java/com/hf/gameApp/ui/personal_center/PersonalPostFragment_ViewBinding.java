/*
 * Binds PersonalPostFragment's recyclerView field to the view with id rv and clears it on unbind.
 * The lookup throws if that view is missing or is not a RecyclerView.
 */
package com.hf.gameApp.ui.personal_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hf.gameApp.R;

public class PersonalPostFragment_ViewBinding implements Unbinder {
  private PersonalPostFragment target;

  @UiThread
  public PersonalPostFragment_ViewBinding(PersonalPostFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.recyclerView = null;
  }
}
