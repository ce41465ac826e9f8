/*
 * Shows the sign-in screen by inflating activity_sign_in; it has no other state, listeners or
 * logic.
 */
package com.hf.gameApp.ui.game.sign_in;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.hf.gameApp.R;

/**
 * Function: 签到
 */

public class SignInActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
    }
}
