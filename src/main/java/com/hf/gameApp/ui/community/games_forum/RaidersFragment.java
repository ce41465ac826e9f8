/*
 * Raiders page of the game forum tabs; it only inflates its layout, passing false for attaching
 * since the fragment framework adds the returned view to container.
 */
package com.hf.gameApp.ui.community.games_forum;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.gameApp.R;

public class RaidersFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_forum_raiders, container, false);
    }
}
