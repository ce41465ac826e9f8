/*
 * A centered popup with two buttons: ok calls sure, and the second button passes playType and an
 * isDownloadGame flag to enterOrDownloadGame; both then dismiss. The second button reads "enter
 * game" when playType is "7" or when ac.c returns non-null for the package name, and "download
 * now" when it returns null.
 */
package com.hf.gameApp.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.ac;
import com.hf.gameApp.R;
import com.lxj.xpopup.core.CenterPopupView;

public class TipRegisterGameDialog extends CenterPopupView {
    private OnMenuClick mClick;
    private String playType;
    private String packageName; //游戏包名
    /**
     * Stays false unless the package check below sets it, so playType "7" or an empty package name
     * always reports false.
     */
    private boolean isDownloadGame;

    /**
     * keyName is kept as the package name that decides the second button's label and flag.
     */
    public TipRegisterGameDialog(@NonNull Context context, String playType,
                                 String keyName, OnMenuClick click) {
        super(context);
        this.mClick = click;
        this.playType = playType;
        this.packageName = keyName;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView ok = findViewById(R.id.tv_ok);
        TextView enterGame = findViewById(R.id.tv_enter_game);
        if (TextUtils.equals(playType, "7")) {
            enterGame.setText("进入游戏");
        } else {
            // With an empty package name the button keeps its layout text.
            if (!TextUtils.isEmpty(packageName)) {
                 if (ac.c(packageName) != null){
                    isDownloadGame = false;
                     enterGame.setText("进入游戏");
                 } else {
                    isDownloadGame = true;
                     enterGame.setText("立即下载");
                 }
            }
        }
        ok.setOnClickListener(view -> {
            mClick.sure();
            dismiss();
        });
        enterGame.setOnClickListener(view -> {
            mClick.enterOrDownloadGame(playType, isDownloadGame);
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tip_register_game_dialog_layout;
    }

    public interface OnMenuClick{
        void sure();
        void enterOrDownloadGame(String type, boolean isDownloadGame);
    }
}
