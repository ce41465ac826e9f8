/*
 * Maps a detail tab title to a new page instance on every call.
 */
package com.hf.gameApp.utils;

import android.support.v4.app.Fragment;

import com.hf.gameApp.ui.game.fragment.DetailDiscountFragment;
import com.hf.gameApp.ui.game.fragment.GameGiftFragment;
import com.hf.gameApp.ui.game.fragment.IntroduceFragment;
import com.hf.gameApp.ui.game.fragment.OpenServerFragment;

/**
 * The tab pages of the game detail, by tab title ("detaildiscount" for the discount tab).
 */
public class FragmentFactory {

    public static Fragment getFragment(String title) {
        // Unknown titles give null, and a null title makes the String switch throw
        // NullPointerException.
        switch (title) {
            case "介绍":
                return new IntroduceFragment();
            case "detaildiscount":
                return new DetailDiscountFragment();
            case "开服":
                return new OpenServerFragment();
            case "礼包":
                return new GameGiftFragment();
            default:
                return null;
        }
    }
}
