/*
 * Lets the user write a rated comment for a game, or edit an existing comment passed in as "bean".
 * getIntentData reads the extras before initView pre-fills the rating and text from that comment.
 * The release button checks that the trimmed text is not empty, then asks for confirmation. On
 * confirm it calls loadWelfareExchange with the comment id when editing, or exchangeWelfare with
 * the game id for a new comment, both on AddResultPresenter. Results return through the
 * ShareChannelView callbacks. showTitle and showImage close the screen with RESULT_OK, while
 * showContent and showUrl only show the message.
 */
package com.hf.gameApp.ui.game.game_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseActivity;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.CommentBean;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.presenter.AddResultPresenter;
import com.hf.gameApp.view.ShareChannelView;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.LogUtils;
import com.hf.gameApp.widget.dialog.CustomNormalDialog;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.willy.ratingbar.BaseRatingBar;

public class WriteCommentActivity extends BaseActivity implements ShareChannelView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.edt_input_comment)
    EditText edtInputComment;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    /**
     * Read as a String from the "game_id" extra. It stays null when the activity starts without
     * extras.
     */
    private String gameId;
    /**
     * Non-null switches every step into edit mode: prefilling, the dialog text and the presenter
     * call.
     */
    private CommentBean.DataBean comment;

    @Override
    protected BasePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_comment);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            gameId = bundle.getString("game_id");
            comment = bundle.getParcelable("bean");
            LogUtils.i("gameId: "+gameId);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (comment!=null){
            // The stored score is scaled down by 20 with float division, e.g. 80 becomes 4.0 and
            // 90 becomes 4.5 on the rating bar.
            float score = (float) comment.getScore() / 20;
            ratingBar.setRating(score);
            edtInputComment.setText(comment.getCommentContent());
            // Puts the cursor after the prefilled text.
            edtInputComment.setSelection(edtInputComment.getText().length());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Back closes the screen without setting a result.
        mIvBack.setOnClickListener(v->finish());
    }

    protected AddResultPresenter newPresenter() {
        return new AddResultPresenter();
    }
    /**
     * 发表评论
     */
    @OnClick(R.id.tv_release)
    public void releaseComment(){
        // Trimming makes text made only of spaces count as empty, so no dialog is shown for it.
        if (TextUtils.isEmpty(edtInputComment.getText().toString().trim())){
            ToastUtils.a("评论内容不能为空!");
        }else{
            if (comment!=null){
               new XPopup.Builder(this).asCustom(new CustomNormalDialog(this, "温馨提示", "您确定修改并发布该条评论吗?", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        // The cast drops any fraction, so a 3.5 rating is sent as 3. The text is
                        // trimmed again at confirm time.
                        int grade = (int) ratingBar.getRating();
                        ((AddResultPresenter) mPresenter).loadWelfareExchange(comment.getId(),edtInputComment.getText().toString().trim(),grade);
                    }

                    @Override
                    public void cancel() {

                    }

                })).show();
            }else{
                // A new comment is sent with the game id, not a comment id.
                new XPopup.Builder(this).asCustom(new CustomNormalDialog(this, "温馨提示", "您确定发布该条评论吗?", new CustomNormalDialog.DialogListener() {
                    @Override
                    public void confirm() {
                        int grade = (int) ratingBar.getRating();
                        ((AddResultPresenter) mPresenter).exchangeWelfare(gameId,edtInputComment.getText().toString().trim(),grade);
                    }

                    @Override
                    public void cancel() {

                    }

                })).show();
            }

        }
    }
    @Override
    public void pageStatusManager(int code) {

    }

    @Override
    public void onRefreshed() {

    }

    @Override
    public void showTitle(String result) {
        ToastUtils.a(result);
        // On this success path the game id is recorded for upload and sent as the "detail_comment"
        // analytics event before the screen closes.
        HfUploader.addUplaodInfo(new UploadInfo(11,"游戏详情",23,"评论",3,gameId));
        MobclickAgent.onEvent(this, "detail_comment", AppAnalysis.getMap("11","游戏详情","23","评论","3",String.valueOf(gameId)));
        // RESULT_OK tells the starting activity that the comment went through.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Only shows the message and keeps the screen open, so the user can try again.
     */
    @Override
    public void showContent(String result) {
        ToastUtils.a(result);
    }

    @Override
    public void showImage(String result) {
        // Closes with RESULT_OK like showTitle, but records no upload or analytics event.
        ToastUtils.a(result);
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void showUrl(String url) {
        // The given string is only shown as a message; the screen stays open.
        ToastUtils.a(url);
    }

}
