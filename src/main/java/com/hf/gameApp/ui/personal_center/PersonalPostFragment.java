/*
 * Shows the user's posts as one unpaged list. initView sets up the RecyclerView with a divider and
 * a PersonalPostAdapter, then asks the presenter for the posts. The presenter's reply arrives
 * through showPosts, which hands the list to the adapter.
 */
package com.hf.gameApp.ui.personal_center;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.PersonalPostAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.base.PersonalPostBean;
import com.hf.gameApp.presenter.PersonalPostPresenter;
import com.hf.gameApp.view.PersonalPostView;
import com.hf.gameApp.widget.CommonUnderlineDecoration;

import java.util.List;

//我的帖子
public class PersonalPostFragment extends BaseFragment implements PersonalPostView {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private PersonalPostAdapter postAdapter;

    @Override
    public BasePresenterImpl createPresenter() {
        return createPostPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_personal_post);
    }

    public PersonalPostPresenter createPostPresenter() {
        return new PersonalPostPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        postAdapter = new PersonalPostAdapter(null);
        recyclerView.addItemDecoration(new CommonUnderlineDecoration(0, 0,
                ContextCompat.getColor(getActivity(),
                        R.color.line_color), 1));
        // The adapter is attached before the load request, so postAdapter is already set whenever
        // showPosts is called.
        recyclerView.setAdapter(postAdapter);
        ((PersonalPostPresenter) mPresenter).loadPersonalPost();
    }

    @Override
    public void showPosts(List<PersonalPostBean> postBeans) {
        // Each call replaces the whole list and nothing is appended, so every post has to arrive
        // in a single call.
        postAdapter.setNewData(postBeans);
    }
}
