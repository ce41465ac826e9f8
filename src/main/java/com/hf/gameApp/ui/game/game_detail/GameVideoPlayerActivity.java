/*
 * Creates a JzvdStd player in code as the whole content view, sets it up from the intent's
 * video_url and game_name extras, and releases all players when the activity pauses.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.os.Bundle;

import com.hf.gameApp.base.BaseActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * 游戏视频播放，extras: game_name, game_id, video_url
 */
public class GameVideoPlayerActivity extends BaseActivity {
    private JzvdStd videoPlayer;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        videoPlayer = new JzvdStd(this);
        setContentView(videoPlayer);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        // With no extras the player is left without a source, and nothing is set up.
        if (bundle != null) {
            videoPlayer.setUp(bundle.getString("video_url"), bundle.getString("game_name"), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when it handled back itself, such as leaving fullscreen;
        // only otherwise does the activity close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on every pause stops playback whenever the screen leaves the foreground, so
        // returning does not resume the video.
        Jzvd.releaseAllVideos();
    }
}
