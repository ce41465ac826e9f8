/*
 * Filter bar: a row of menu tabs above a content area. The constructor stacks a horizontal tab row
 * over a FrameLayout. setDropDownMenu fills the row with one equal-width tab per text, then layers
 * into the FrameLayout, bottom to top, the content, a dimming mask and a white panel holding all
 * the popup views. currentTabPosition is the only open/closed state: -1 means closed, otherwise it
 * is the index of the tab whose popup is shown. switchMenu opens or toggles a tab, and closeMenu
 * resets the state.
 */
package com.hf.gameApp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of menu tabs over the content; a tab opens its list over a dimmed content, a second tap
 * or a tap on the dim closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * -1 means closed. isShowing and setTabText both read it.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Pairs by index: tab i shows popupViews element i. Tabs and popups are appended to what is
     * already there, not replaced.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(v -> switchMenu(index));
            tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A view that already has a parent cannot be added elsewhere; addView would throw. The
        // content is therefore detached from any current parent first.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Index 0 keeps the content underneath the mask and the popup panel.
        containerView.addView(contentView, 0);
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(v -> closeMenu());
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        popupMenuViews.setBackgroundColor(0xFFFFFFFF);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Added last, so the panel sits at the top of the content area, above the mask.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index) {
        // Tapping the open tab again closes its popup.
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        // Shows only the matching popup. Picking another tab while one is open swaps popups
        // without closing first.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTabPosition = index;
    }

    /**
     * The title of the open tab.
     */
    public void setTabText(String text) {
        // Does nothing while the menu is closed.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        // The views are null before setDropDownMenu. In that case only the state is reset.
        if (popupMenuViews != null) {
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
        }
        currentTabPosition = -1;
    }

    /**
     * Closes the menu after the entry at that position was picked.
     */
    public void closeMenu(int position) {
        // Same as closeMenu(). The position plays no part.
        closeMenu();
    }
}
