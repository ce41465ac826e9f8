// Stand-in for XPopup's BasePopupView: a full-screen layer added to the activity's decor view that shows the layout of
// getImplLayoutId() in the container of its subclass, with optional dim background, back-key and outside-touch dismissal.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    /** Settings copied in by XPopup.Builder. */
    public View atView;
    public PointF touchPoint;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;

    private boolean created;
    private boolean showing;
    private View focusBeforeShow;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The container the impl layout is inflated into. */
    protected abstract ViewGroup getPopupContainer();

    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the impl layout; subclasses call super first, then look up their views. */
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), true);
        }
    }

    protected void onCreate() {
    }

    /** Places the container once the layer is laid out (used by attached popups). */
    protected void onShowLayout() {
    }

    /**
     * The layer appears at once, with no animation, where the library animates the popup in.
     */
    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        focusBeforeShow = decor.findFocus();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        onShowLayout();
        requestFocus();
        if (autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                input.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return this;
    }

    /**
     * The layer is removed at once, where the library runs a dismiss animation first.
     */
    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindowToken(), 0);
        // Focus goes back to what held it before the layer showed, or to the page's content: a focused layer that is
        // removed would have the window hand focus to the first focusable view below, e.g. a row of a list.
        Activity activity = findActivity(getContext());
        if (hasFocus() && activity != null) {
            if (focusBeforeShow == null || !focusBeforeShow.isAttachedToWindow() || !focusBeforeShow.requestFocus()) {
                View content = activity.findViewById(android.R.id.content);
                content.setFocusableInTouchMode(true);
                content.requestFocus();
            }
        }
        focusBeforeShow = null;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isDismiss() {
        return !showing;
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The container consumes its own touches, so what reaches the layer is outside the popup.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
