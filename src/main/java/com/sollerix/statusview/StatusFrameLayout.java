/*
 * Switches a FrameLayout between content, loading, empty, error, no-network and extend states, one
 * at a time. XML attributes supply a layout for each state. Once inflation finishes, the layout
 * records its XML children, pre-inflates every configured state layout and enters the content
 * state. Each show method first detaches what the current state put on screen, through
 * removeCurrentView, then attaches its own view, and viewStatus tracks the active state. Content
 * is either its own layout or, when none is set, the XML children themselves, hidden and restored
 * through their visibilities.
 */
package com.sollerix.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusFrameLayout extends FrameLayout implements StatusDisplay {

    /**
     * Shared by every state view added here, so each one fills the whole container.
     */
    private static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    /**
     * Marks both a missing layout attribute and the time before the first show call.
     * restoreVisibilities also uses it as the default when a position has no saved entry.
     */
    private static final int UNSET = -1;
    /**
     * Visibility of each direct child, keyed by child index, taken when the content state is left. It
     * is used only when no content layout attribute is set.
     */
    private SparseArray<Integer> savedVisibilities;
    private View contentView;
    private View emptyView;
    private View loadingView;
    private View noNetworkView;
    private View errorView;
    private View extendView;
    private LayoutInflater inflater;
    /**
     * Holds direct children of this container and of each inflated state root, keyed by view id. A
     * later put with the same id replaces the earlier view, and every child without an id shares
     * the key View.NO_ID.
     */
    private SparseArray<View> childViews = new SparseArray<>();
    /**
     * Set to this container by captureChildren and null before that runs.
     */
    private ViewGroup rootView;
    // 0 content, 1 loading, 2 empty, 3 error, 4 no network, 5 extend
    private int viewStatus = UNSET;
    private int contentLayoutId;
    private int loadingLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;
    private int noNetworkLayoutId;
    private int extendLayoutId;

    public StatusFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Any attribute missing from the XML reads as UNSET, which later makes that state show no
        // view of its own.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusFrameLayout, defStyleAttr, 0);
        contentLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fContentView, UNSET);
        loadingLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fLoadingView, UNSET);
        emptyLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fEmptyView, UNSET);
        errorLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fErrorView, UNSET);
        noNetworkLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fNoNetworkView, UNSET);
        extendLayoutId = typedArray.getResourceId(R.styleable.StatusFrameLayout_fExtendView, UNSET);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run while only the XML-declared children are attached, so the saved positions and
        // visibilities describe them alone.
        captureChildren();
        // Each layout is inflated with attachToRoot false, so nothing is added to the container
        // yet.
        inflateAllViews();
        // viewStatus is still UNSET here, so showContent passes its early return and settles the
        // state at 0.
        showContent();
    }

    private void captureChildren() {
        rootView = this;
        savedVisibilities = saveVisibilities(rootView);
        collectChildViews(rootView, childViews);
    }

    @Override
    public void showContent() {
        // Repeat calls do nothing. Without this check, addView would be given a view that already
        // has a parent, which Android rejects with IllegalStateException.
        if (viewStatus == 0) {
            return;
        }
        // 内容类型有自定义的 view 的布局
        if (contentLayoutId != UNSET) {
            // This clears every child, including the XML-declared ones and any state view, so the
            // content layout fully replaces them.
            removeAllViews();
            if (contentView == null) {
                contentView = inflater.inflate(contentLayoutId, this, false);
                if (contentView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) contentView, childViews);
                }
            }
            addView(contentView, MATCH_PARENT_PARAMS);
        } else {        // 内容类型是容器布局及其子 view
            // Detaching the state view first leaves only the XML children, so their positions line
            // up with the saved indexes again. With XML children at 0 and 1 and the empty view at
            // 2, removing the empty view lets positions 0 and 1 take back their saved
            // visibilities.
            removeCurrentView();
            restoreVisibilities(rootView, savedVisibilities);
        }
        viewStatus = 0;
    }

    @Override
    public void showEmpty() {
        if (viewStatus == 2) {
            return;
        }
        // Runs before viewStatus changes, because removeCurrentView picks what to detach from the
        // old state.
        removeCurrentView();

        viewStatus = 2;
        // Without an empty layout, nothing replaces what was just detached, so the container shows
        // no view for this state.
        if (emptyLayoutId != UNSET) {
            if (emptyView == null) {
                emptyView = inflater.inflate(emptyLayoutId, this, false);
                if (emptyView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) emptyView, childViews);
                }
            }
            addView(emptyView, MATCH_PARENT_PARAMS);
        }
    }

    private void removeCurrentView() {
        switch (viewStatus) {
            case 0:
                if (contentLayoutId != UNSET) {
                    removeView(contentView);
                } else {
                    // The snapshot is taken just before hiding, so visibility changes the app made
                    // while content was showing return on the next showContent.
                    savedVisibilities = saveVisibilities(rootView);
                    setAllViewGone(rootView);
                }
                break;
            case 1:
                removeView(loadingView);
                break;
            case 2:
                removeView(emptyView);
                break;
            case 3:
                removeView(errorView);
                break;
            case 4:
                removeView(noNetworkView);
                break;
            case 5:
                removeView(extendView);
                break;
            // UNSET lands here: before the first show call nothing has been attached, so there is
            // nothing to detach.
            default:
                break;
        }
    }

    /**
     * Only direct children are set GONE, which also hides their descendants without changing the
     * descendants' own visibility.
     */
    private static void setAllViewGone(ViewGroup viewGroup) {
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
    }


    @Override
    public void showError() {
        if (viewStatus == 3) {
            return;
        }
        removeCurrentView();

        viewStatus = 3;
        if (errorLayoutId != UNSET) {
            if (errorView == null) {
                errorView = inflater.inflate(errorLayoutId, this, false);
                if (errorView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) errorView, childViews);
                }
            }
            addView(errorView, MATCH_PARENT_PARAMS);
        }
    }

    @Override
    public void showNoNetwork() {
        if (viewStatus == 4) {
            return;
        }
        removeCurrentView();

        viewStatus = 4;
        if (noNetworkLayoutId != UNSET) {
            if (noNetworkView == null) {
                noNetworkView = inflater.inflate(noNetworkLayoutId, this, false);
                if (noNetworkView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) noNetworkView, childViews);
                }
            }
            addView(noNetworkView, MATCH_PARENT_PARAMS);
        }
    }

    @Override
    public void showLoading() {
        if (viewStatus == 1) {
            return;
        }
        removeCurrentView();

        viewStatus = 1;
        if (loadingLayoutId != UNSET) {
            if (loadingView == null) {
                loadingView = inflater.inflate(loadingLayoutId, this, false);
                if (loadingView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) loadingView, childViews);
                }
            }
            addView(loadingView, MATCH_PARENT_PARAMS);
        }
    }

    @Override
    public void showExtend() {
        if (viewStatus == 5) {
            return;
        }
        removeCurrentView();

        viewStatus = 5;
        if (extendLayoutId != UNSET) {
            if (extendView == null) {
                extendView = inflater.inflate(extendLayoutId, this, false);
                if (extendView instanceof ViewGroup) {
                    collectChildViews((ViewGroup) extendView, childViews);
                }
            }
            addView(extendView, MATCH_PARENT_PARAMS);
        }
    }

    /**
     * Only ids stored in childViews can be found, meaning direct children of this container or of
     * a state layout root. Deeper views and unknown ids give null, and then nothing happens.
     */
    @Override
    public void setOnViewClickListener(int viewId, View.OnClickListener clickListener) {
        View view = getChildView(viewId);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Passes both arguments straight to setOnViewClickListener.
     */
    public void a(int viewId, View.OnClickListener clickListener) {
        setOnViewClickListener(viewId, clickListener);
    }

    private View getChildView(int viewId) {
        return childViews.get(viewId);
    }

    @Override
    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * Keys are child positions, not ids, so restoring is correct only while the XML children keep
     * their order.
     */
    private SparseArray<Integer> saveVisibilities(ViewGroup viewGroup) {
        final int count = viewGroup.getChildCount();
        SparseArray<Integer> array = new SparseArray<>(count);
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            array.put(i, view.getVisibility());
        }
        return array;
    }

    private void collectChildViews(ViewGroup viewGroup, SparseArray<View> saver) {
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            saver.put(view.getId(), view);
        }
    }

    private void restoreVisibilities(ViewGroup viewGroup, SparseArray<Integer> visibilities) {
        final int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            // A position with no saved entry, such as a child added after the snapshot, is made
            // VISIBLE.
            int vis = visibilities.get(i, UNSET);
            if (vis == UNSET) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(vis);
            }
        }
    }

    /**
     * Builds every configured state view up front, so ids inside these views can receive click
     * listeners before the state is first shown.
     */
    private void inflateAllViews() {
        if (contentLayoutId != UNSET) {
            contentView = inflater.inflate(contentLayoutId, this, false);
            if (contentView instanceof ViewGroup) {
                collectChildViews((ViewGroup) contentView, childViews);
            }
        }
        if (emptyLayoutId != UNSET) {
            emptyView = inflater.inflate(emptyLayoutId, this, false);
            if (emptyView instanceof ViewGroup) {
                collectChildViews((ViewGroup) emptyView, childViews);
            }
        }
        if (errorLayoutId != UNSET) {
            errorView = inflater.inflate(errorLayoutId, this, false);
            if (errorView instanceof ViewGroup) {
                collectChildViews((ViewGroup) errorView, childViews);
            }
        }
        if (noNetworkLayoutId != UNSET) {
            noNetworkView = inflater.inflate(noNetworkLayoutId, this, false);
            if (noNetworkView instanceof ViewGroup) {
                collectChildViews((ViewGroup) noNetworkView, childViews);
            }
        }
        if (loadingLayoutId != UNSET) {
            loadingView = inflater.inflate(loadingLayoutId, this, false);
            if (loadingView instanceof ViewGroup) {
                collectChildViews((ViewGroup) loadingView, childViews);
            }
        }
        if (extendLayoutId != UNSET) {
            extendView = inflater.inflate(extendLayoutId, this, false);
            if (extendView instanceof ViewGroup) {
                collectChildViews((ViewGroup) extendView, childViews);
            }
        }
    }
}
