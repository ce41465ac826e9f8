/*
 * Shows the personal dynamic page by inflating fragment_personal_dynamic without attaching it to
 * the container; no data or presenter is involved.
 */
package com.hf.gameApp.ui.personal_center;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hf.gameApp.R;

//我的动态
public class PersonalDynamicFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_personal_dynamic, container, false);
    }
}
