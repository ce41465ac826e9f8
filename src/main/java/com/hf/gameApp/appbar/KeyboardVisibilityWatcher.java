/*
 * Checks the activity's visible window height on each global layout pass and reports the keyboard
 * as shown or hidden when the height falls or rises by more than 200 pixels, passing the size of
 * that change; attach builds a watcher and then sets its listener.
 */
package com.hf.gameApp.appbar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityWatcher {
    private View decorView;
    /**
     * Zero means no height is stored yet, so the first layout pass only records the height.
     */
    int previousHeight;
    private KeyboardListener listener;

    public KeyboardVisibilityWatcher(Activity activityContext) {
        decorView = activityContext.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int currentHeight = rect.height();
                if(previousHeight==0){
                    previousHeight=currentHeight;
                    return;
                }else if(previousHeight==currentHeight){
                    return;
                }else {
                    // Example: 1800 to 1100 is a drop of 700, reported as keyBoardShow(700);
                    // changes of 200 or less leave previousHeight unchanged, so small shifts add
                    // up against the old baseline.
                    if((previousHeight-currentHeight)>200){
                        if(listener!=null){
                            listener.keyBoardShow(previousHeight-currentHeight);
                        }
                        previousHeight=currentHeight;
                        return;
                    }else if((currentHeight-previousHeight)>200){
                        if(listener!=null){
                            listener.keyBoardHide((currentHeight-previousHeight));
                        }
                        previousHeight=currentHeight;
                        return;
                    }

                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public static void attach(final Activity context, KeyboardListener listener) {
        new KeyboardVisibilityWatcher(context).setListener(listener);
    }

    public interface KeyboardListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
}
