// Stand-in for JiaoZiVideoPlayer's Jzvd: a video player frame that never plays here, so nothing is ever full screen or playing.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class Jzvd extends FrameLayout {

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Leaves full screen if a player is in it: never, as nothing plays. */
    public static boolean backPress() {
        return false;
    }

    /** Stops every player: none plays. */
    public static void releaseAllVideos() {
    }
}
