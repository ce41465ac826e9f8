/*
 * Shows the user's replies as one unpaged list. initView builds a PersonalRepeatAdapter that uses
 * the item_personal_repeat row layout, adds a big_line divider and requests the replies from the
 * presenter. showRepeats then passes them to the adapter.
 */
package com.hf.gameApp.ui.personal_center;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.PersonalRepeatAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.PersonalRepeatBean;
import com.hf.gameApp.presenter.PersonalRepeatPresenter;
import com.hf.gameApp.view.PersonalRepeatView;
import com.hf.gameApp.widget.CommonUnderlineDecoration;

import java.util.List;

//我的回贴
public class PersonalRepeatFragment extends BaseFragment implements PersonalRepeatView {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private PersonalRepeatAdapter repeatAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return createRepeatPresenter();
    }

    public PersonalRepeatPresenter createRepeatPresenter() {
        return new PersonalRepeatPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        repeatAdapter = new PersonalRepeatAdapter(R.layout.item_personal_repeat);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CommonUnderlineDecoration(0, 0,
                ContextCompat.getColor(getActivity(),
                        R.color.big_line), 11));
        // The adapter is attached before the request, so repeatAdapter is already set when
        // showRepeats runs.
        recyclerView.setAdapter(repeatAdapter);
        ((PersonalRepeatPresenter) mPresenter).loadPersonalRepeat();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_personal_repeat);
    }

    @Override
    public void showRepeats(List<PersonalRepeatBean> repeatBeans) {
        // Each call replaces the shown rows, and nothing from earlier calls is kept.
        repeatAdapter.setNewData(repeatBeans);
    }
}
