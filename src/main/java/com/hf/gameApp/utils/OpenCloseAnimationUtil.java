package com.hf.gameApp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Opens (to 135 dp) or closes (to 0) a panel by animating its height, then tells the listener.
 */
public class OpenCloseAnimationUtil {
    private static final int OPEN_HEIGHT_DP = 135;
    private final RelativeLayout layout;
    private AnimationEndListener listener;

    public OpenCloseAnimationUtil(RelativeLayout layout) {
        this.layout = layout;
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.listener = listener;
    }

    public void openAnim() {
        layout.setVisibility(View.VISIBLE);
        animate(CommonUtils.dp2px(OPEN_HEIGHT_DP));
    }

    public void closeAnim() {
        animate(0);
    }

    private void animate(int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(Math.max(0, layout.getHeight()), toHeight);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            layout.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    public interface AnimationEndListener {
        void onEnd();
    }
}
