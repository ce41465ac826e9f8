/*
 * Shows a game's introduction screen: its description, version, update time, platform and size
 * details, a horizontal screenshot gallery, and a review card that is hidden when the game has no
 * review. initArguments reads the GameInfo, and initPresenter uses it to attach a
 * GameDetailPresenter and request the details. The presenter answers through showGameInfo,
 * showPictures and showNoPictures. The fields pictures and newsInfo are filled by those callbacks
 * and read later by the gallery click handler and the review-row click.
 */
package com.hf.gameApp.ui.game.gameAppDetails;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hf.gameApp.R;
import com.hf.gameApp.adapter.PictureAdapter;
import com.hf.gameApp.baseAdapter.BaseRecyclerAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.constant.ApiConstants;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.NewsInfo;
import com.hf.gameApp.entity.Picture;
import com.hf.gameApp.mvp.presenter.GameDetailPresenter;
import com.hf.gameApp.mvp.presenterImpl.GameDetailPresenterImpl;
import com.hf.gameApp.mvp.view.GameDetailView;
import com.hf.gameApp.widget.PhotoView;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.imageLoader.ImageLoader;
import com.zly.widget.CollapsedTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment implements GameDetailView {

    @BindView(R.id.txtScore)
    TextView txtScore;
    @BindView(R.id.lLayoutEvaluating)
    LinearLayout lLayoutEvaluating;
    @BindView(R.id.txt_news_title)
    TextView txtNewsTitle;
    @BindView(R.id.txt_second_title)
    TextView txtSecondTitle;
    @BindView(R.id.img_cdn_icon)
    ImageView imgCdnIcon;
    @BindView(R.id.txt_author)
    TextView txtAuthor;
    @BindView(R.id.txt_publish_date)
    TextView txtPublishDate;
    @BindView(R.id.rVIewGallery)
    RecyclerView rVIewGallery;

    private PictureAdapter adapter;
    /**
     * One list instance is shared: the adapter is built on it and the gallery click passes it to
     * PhotoView, so showPictures refills it in place instead of replacing the reference.
     */
    private List<Picture> pictures = new ArrayList<>();

    private GameDetailPresenter presenter;
    private GameInfo gameInfo;
    /**
     * Replaced by showNewsInfo on every detail load; null means no review, which onViewClicked
     * checks before building the review URL.
     */
    private NewsInfo newsInfo;

    @BindView(R.id.foldingTxt)
    CollapsedTextView foldingTxt;
    @BindView(R.id.txtInfor)
    TextView txtInfor;
    @BindView(R.id.txtSystem)
    TextView txtSystem;
    @BindView(R.id.txtVersion)
    TextView txtVersion;
    @BindView(R.id.txtApkSize)
    TextView txtApkSize;
    @BindView(R.id.txtVersionTime)
    TextView txtVersionTime;
    @BindView(R.id.fLayoutEvaluating)
    LinearLayout fLayoutEvaluating;

    @Override
    protected void initContentView() {
        setContentLayout(R.layout.fragment_introduce);
    }

    @Override
    protected void initArguments() {
        if (getArguments()!=null){
            // gameInfo stays null when there are no arguments, and initPresenter then sends no
            // request.
            gameInfo= (GameInfo) getArguments().getSerializable("Data");
        }

    }

    @Override
    protected void initPresenter() {
        presenter=new GameDetailPresenterImpl();
        // attachView comes before loadGameDetail, so the presenter already holds this view when
        // its results arrive.
        presenter.attachView(this);
        if(gameInfo!=null){
            // Concatenating with "" turns the numeric id into a string, e.g. id 42 becomes "42".
            presenter.loadGameDetail(gameInfo.id+"",gameInfo.gameType);
        }

    }

    @Override
    protected void initView(Bundle saveInstance) {
        // Horizontal scrolling, not reversed, so screenshots run left to right.
        rVIewGallery.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        adapter = new PictureAdapter(getContext(), pictures);
        adapter.bindToRecyclerView(rVIewGallery);
        rVIewGallery.setAdapter(adapter);
        // The empty-state layout appears while the shared list holds no pictures.
        adapter.setEmptyView(R.layout.empty_game_details);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // initListener relies on the adapter created in initView. A tap opens PhotoView over the
        // whole pictures list, starting at the tapped position.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter recyclerAdapter, View v, int position, Object data) {
                new PhotoView(getContext(),getActivity(),pictures,position).showPhotoDialog();
            }
        });
    }

    @OnClick({R.id.lLayoutEvaluating})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lLayoutEvaluating:
                if (newsInfo != null) {
                    // For a review with id 7, the URL is GAME_EVALUATING_URL +
                    // "?id=7&news_title=&second_title=", so both title parameters are sent empty.
                    String webUrl = ApiConstants.GAME_EVALUATING_URL + "?id=" + newsInfo.getId() + "&news_title=" + "" +
                            "&second_title=" + "";
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", webUrl);
                    ActivityUtils.startActivity(getActivity(), GameEvaluatingActivity.class, bundle);
                } else {
                    // Reached when no details have loaded yet or the loaded game has no review.
                    ToastUtils.showLongToast("游戏评测地址为空");
                }
                break;
        }
    }

    @Override
    public void showGameInfo(Game game) {
        // Each detail below falls back to the same fixed text when its getter returns null, and
        // Html.fromHtml renders the label part in bold.
        String gameDesc = game.getGameDesc();
        if (gameDesc != null) {
            foldingTxt.setText(gameDesc);
        } else {
            foldingTxt.setText("暂无");
        }
        String info = game.getGameVersion();
        if (info != null) {
            txtVersion.setText(Html.fromHtml("<strong>版本信息： </strong>" + info));
        } else {
            txtVersion.setText(Html.fromHtml("<strong>版本信息： </strong>" + "暂无"));

        }
        info = game.getPublishDate();
        if (info != null) {
            txtVersionTime.setText(Html.fromHtml("<strong>更新时间： </strong>" + info));

        } else {
            txtVersionTime.setText(Html.fromHtml("<strong>更新时间： </strong>" + "暂无"));

        }
        info = game.getGameOS();
        if (info != null) {
            txtSystem.setText(Html.fromHtml("<strong>平台系统： </strong>" + info));
        } else {
            txtSystem.setText(Html.fromHtml("<strong>平台系统： </strong>" + "暂无"));
        }
        // The unit is appended to the raw size, e.g. a size of 35.5 shows as "35.5 MB ".
        info = game.getSize() + " MB ";
        if (info != null) {
            txtApkSize.setText(Html.fromHtml("<strong>容量大小： </strong>" + info));

        } else {
            txtApkSize.setText(Html.fromHtml("<strong>容量大小： </strong>" + "暂无"));
        }
        // The review card is refreshed on every detail load, which keeps newsInfo in step with the
        // displayed game.
        showNewsInfo(game);
    }

    @Override
    public void showPictures(List<Picture> pictures) {
        // The gallery is made visible again in case an earlier showNoPictures hid it.
        rVIewGallery.setVisibility(View.VISIBLE);
        // The shared list is refilled in place, so later PhotoView taps see the new pictures.
        this.pictures.clear();
        this.pictures.addAll(pictures);
        adapter.setNewData(pictures);
    }

    @Override
    public void showNoPictures() {
        // Hides the whole gallery rather than showing the adapter's empty layout.
        rVIewGallery.setVisibility(View.GONE);
    }

    /************************ 游戏评测 *********************************/

    /**
     * 显示游戏评测信息，没有评测时隐藏
     */
    private void showNewsInfo(Game game) {
        newsInfo = game.getNewsInfo();
        if (newsInfo != null) {
            // The score is rounded to one decimal before the unit suffix is added, e.g. "8"
            // becomes "8.0".
            txtScore.setText(formatScore(newsInfo.getScore(), 1) + "分");
            txtAuthor.setText(newsInfo.getAuthor());
            txtNewsTitle.setText(newsInfo.getNews_title());
            txtSecondTitle.setText(newsInfo.getSecond_title());
            txtPublishDate.setText(newsInfo.getPublish_date());
            // The cover image is loaded from the review's network URL into imgCdnIcon.
            ImageLoader.getInstance().displayFromNet(getActivity(), newsInfo.getCdn_indexPic(), imgCdnIcon);
            fLayoutEvaluating.setVisibility(View.VISIBLE);
        } else {
            fLayoutEvaluating.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the text as a float and formats it with the pattern "0.0", e.g. "8.76" gives "8.8"
     * and "9" gives "9.0". Null or empty input is returned unchanged. Text that does not parse has
     * its stack trace printed and is also returned as it came in.
     */
    public String formatScore(String value, int bits) {
        if (!TextUtils.isEmpty(value)) {
            try {
                float fScore = Float.parseFloat(value);
                DecimalFormat format = new DecimalFormat("0.0");
                value = format.format(fScore);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }
}
