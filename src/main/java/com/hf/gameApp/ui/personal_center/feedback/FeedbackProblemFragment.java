/*
 * Collects a feedback report: the user picks one of five categories, writes a message, may fill in
 * phone and mail, and may attach images, then submits it through FeedbackPresenter. A picked image
 * comes back in onActivityResult, is turned into a File by getFileFromUri, compressed, and passed
 * to the presenter for upload. Upload results arrive in showImageResult and are appended to
 * imageList, which the horizontal image list shows directly. On submit the image URLs are joined
 * with commas and sent with the other fields, and onSubmitSuccess closes the host activity.
 * imageList and imageAdapter are created in initView and must exist before initListener or any
 * result callback uses them.
 */
package com.hf.gameApp.ui.personal_center.feedback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.at;
import com.blankj.utilcode.util.bd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hf.gameApp.R;
import com.hf.gameApp.adapter.ImageListAdapter;
import com.hf.gameApp.base.BaseFragment;
import com.hf.gameApp.base.BasePresenterImpl;
import com.hf.gameApp.bean.FeedBackImageBean;
import com.hf.gameApp.bean.FeedBackProgramBean;
import com.hf.gameApp.presenter.FeedbackPresenter;
import com.hf.gameApp.view.FeedBackView;
import com.nanchen.compresshelper.CompressHelper;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FeedbackProblemFragment extends BaseFragment implements FeedBackView {
    /**
     * onActivityResult starts an upload only for a result that carries this request code and
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_IMAGE = 1001;
    @BindView(R.id.rb_feed)
    RadioButton rbFeed;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_pwd)
    RadioButton rbPwd;
    @BindView(R.id.rb_welfare)
    RadioButton rbWelfare;
    @BindView(R.id.rb_register)
    RadioButton rbRegister;
    @BindView(R.id.rg_feedback_problem)
    RadioGroup rgFeedbackProblem;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_contact_mail)
    EditText etContactMail;
    @BindView(R.id.btn_sub)
    TextView btnSub;
    /**
     * Holds 1 to 5, one value per radio button, and is sent unchanged to submitFeedBack. It starts
     * at 1, the value the rb_feed case sets, so a submit with no radio change still sends a
     * category.
     */
    int feedbackType = 1;//类型
    @BindView(R.id.editText)
    EditText et_feedDeco;//留言框
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;//添加图片
    @BindView(R.id.rv_image)
    RecyclerView rvImage;//图片list

    private ArrayList<AlbumFile> selectedAlbumFiles;
    private File currentImageFile;
    private ImageListAdapter imageAdapter;
    String feedbackContent;//反馈留言
    String contactPhone;
    String contactMail;
    String userId;
    private ArrayList<String> imagePaths;
    private String placeholder = "";
    /**
     * The adapter is given this list instance itself, so adding or removing entries and then
     * calling notifyDataSetChanged is how the image row updates.
     */
    List<FeedBackImageBean.DataBean> imageList;
    /**
     * Rebuilt from imageList on each submit, as a comma-separated list of the uploaded image URLs.
     */
    String imageUrls="";

    @Override
    public BasePresenterImpl createPresenter() {
        return createFeedbackPresenter();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.fragment_feedback_problem);
    }
    public FeedbackPresenter createFeedbackPresenter() {
        return new FeedbackPresenter(getActivity());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        imageList=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(manager);
        // The adapter shares imageList rather than copying it, which is why later code never
        // passes a new list to the adapter.
        imageAdapter = new ImageListAdapter(R.layout.inflater_image, imageList, getActivity());
        rvImage.setAdapter(imageAdapter);
        userId = at.a().b("uid");
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FeedbackPresenter) mPresenter).clearFeedBack();
            }
        });

        rgFeedbackProblem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both drawables are loaded again on every check change. setCompoundDrawables
                // draws with the drawable's own bounds, which are empty until setBounds is called,
                // so skipping setBounds leaves the marker invisible.
                Drawable selectDrawable = getResources().getDrawable(
                        R.mipmap.rb_selected);
                // 这一步必须要做,否则不会显示.
                selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(),
                        selectDrawable.getMinimumHeight());
                Drawable unSelectDrawable = getResources().getDrawable(
                        R.drawable.feedback_cicle);
                // 这一步必须要做,否则不会显示.
                unSelectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(),
                        unSelectDrawable.getMinimumHeight());
                // Each case stores its category number and gives the checked button the selected
                // marker and the other four the unselected one. This keeps exactly one marker
                // shown even though each button's drawable is set by hand.
                switch (checkedId) {
                    case R.id.rb_feed:
                        feedbackType = 1;
                        rbFeed.setCompoundDrawables(selectDrawable, null, null, null);
                        rbMoney.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbPwd.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbWelfare.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbRegister.setCompoundDrawables(unSelectDrawable, null, null, null);
                        break;
                    case R.id.rb_money:
                        feedbackType = 2;
                        rbMoney.setCompoundDrawables(selectDrawable, null, null, null);
                        rbPwd.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbWelfare.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbRegister.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbFeed.setCompoundDrawables(unSelectDrawable, null, null, null);
                        break;
                    case R.id.rb_pwd:
                        feedbackType = 3;
                        rbPwd.setCompoundDrawables(selectDrawable, null, null, null);
                        rbWelfare.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbRegister.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbFeed.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbMoney.setCompoundDrawables(unSelectDrawable, null, null, null);
                        break;
                    case R.id.rb_welfare:
                        feedbackType = 4;
                        rbWelfare.setCompoundDrawables(selectDrawable, null, null, null);
                        rbRegister.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbFeed.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbMoney.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbPwd.setCompoundDrawables(unSelectDrawable, null, null, null);

                        break;
                    case R.id.rb_register:
                        feedbackType = 5;
                        rbRegister.setCompoundDrawables(selectDrawable, null, null, null);
                        rbFeed.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbMoney.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbWelfare.setCompoundDrawables(unSelectDrawable, null, null, null);
                        rbPwd.setCompoundDrawables(unSelectDrawable, null, null, null);

                        break;
                    default:
                        break;
                }
            }
        });


    }


    /**
     * Hands the result straight back to the presenter; this fragment keeps none of it.
     */
    @Override
    public void showProgramResult(FeedBackProgramBean data) {
        ((FeedbackPresenter) mPresenter).showFeedBackProgram(data);
    }

    @Override
    public String getContent() {
        return et_feedDeco.getText().toString();
    }

    @Override
    public String getContact() {
        return etContactPhone.getText().toString();
    }

    @Override
    public String getType() {
        return etContactMail.getText().toString();
    }

    @Override
    public void showImageResult(FeedBackImageBean feedBackImageBean) {
        // New records are appended, so images from earlier uploads stay in the list.
        imageList.addAll(feedBackImageBean.getData());
        imageAdapter.notifyDataSetChanged();
        for (int i = 0; i < feedBackImageBean.getData().size(); i++) {
            imageUrls=feedBackImageBean.getData().get(i).getUrl();
        }
        // Five images is the cap: the add-image view is hidden at exactly five entries and shown
        // for any other count.
        if (imageList.size() == 5) {
            tvFeedback.setVisibility(View.GONE);
        } else {
            tvFeedback.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSubmitSuccess() {
        getActivity().finish();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // A DebouncedClickListener, so a second tap within five seconds of an accepted tap does
        // not send a duplicate report.
        btnSub.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {

                // The fields are read when the button is tapped, not cached from earlier edits.
                feedbackContent = et_feedDeco.getText().toString();
                contactPhone = etContactPhone.getText().toString();
                contactMail = etContactMail.getText().toString();
                for (int i = 0; i < imageList.size(); i++) {
                    imageUrls=imageList.get(i).getUrl();
                }
                // Joins zero to five URLs with commas and no trailing comma; for example, three
                // images with URLs a, b and c give "a,b,c", and no images give an empty string.
                if(imageList.size()==0){
                    imageUrls="";
                }else if(imageList.size()==1){
                    imageUrls=imageList.get(0).getUrl();
                }else if(imageList.size()==2){
                    imageUrls=imageList.get(0).getUrl()+","+imageList.get(1).getUrl();
                }else if(imageList.size()==3){
                    imageUrls=imageList.get(0).getUrl()+","+imageList.get(1).getUrl()+","+imageList.get(2).getUrl();
                }else if(imageList.size()==4){
                    imageUrls=imageList.get(0).getUrl()+","+imageList.get(1).getUrl()+","+imageList.get(2).getUrl()+","+imageList.get(3).getUrl();
                }else if(imageList.size()==5){
                    imageUrls=imageList.get(0).getUrl()+","+imageList.get(1).getUrl()+","+imageList.get(2).getUrl()+","+imageList.get(3).getUrl()+","+imageList.get(4).getUrl();
                }

                // Only the message text is required; empty phone, mail or image fields still allow
                // the submit call.
                if(TextUtils.isEmpty(feedbackContent)){
                    bd.a("请输入反馈内容");
                }else{
                    ((FeedbackPresenter) mPresenter).submitFeedBack(userId, feedbackContent, contactPhone, contactMail, feedbackType, imageUrls);

                }
            }
        });

        // The delete control removes that image from the shared list. After a removal the list is
        // below the cap, so the add-image view is shown again.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                imageList.remove(position);//删除图片
                imageAdapter.notifyDataSetChanged();
                tvFeedback.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both a matching request code and RESULT_OK are needed, so a cancelled pick uploads
        // nothing. The picked file is compressed before upload, and a URI that getFileFromUri
        // cannot resolve to a path is skipped.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK) {
            currentImageFile = getFileFromUri(data.getData(), getActivity());
            if (currentImageFile != null) {
                File compressedImageFile = CompressHelper.getDefault(getActivity()).compressToFile(currentImageFile);  //图片压缩
                ((FeedbackPresenter) mPresenter).uploadFeedBackImage(at.a().b("uid"), compressedImageFile);
            }
        }

        // Runs for every activity result, whatever its request code, so the add-image view always
        // matches the current image count.
        if (imageList.size() == 5) {
            tvFeedback.setVisibility(View.GONE);
        } else {
            tvFeedback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No page status handling on this screen; the interface method is left empty.
     */
    @Override
    public void pageStatusManager(int status) {

    }

    @Override
    public void onRefreshed() {

    }

    //返回图片路径
    public static File getFileFromUri(Uri uri, Context context) {
        // Resolves a picked image URI to a File. A file URI keeps its decoded path, after a
        // MediaStore lookup that can replace it with the DATA value of a matching row. A content
        // URI reads its DATA column, and any other scheme gives null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // Looks for MediaStore image rows whose DATA column equals the decoded path; the
                // path is passed as a selection argument rather than concatenated into the query.
                Cursor cur = cr.query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA },
                        buff.toString(), new String[] { path }, null );
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // If several rows match, the last one's _ID and DATA win. If none match, index
                // stays 0 and path keeps its decoded value.
                while (!cur.isAfterLast())
                {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cur.getString(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0)
                {
                    Uri u = Uri.parse( "content://media/external/images/media/" + index );
                    System.out.println( "temp uri is :" + u );
                }
            }
            // A file URI with no encoded path falls through to the final return null.
            if (path != null)
            {
                return new File(path);
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            // Only the first row is read; an empty cursor gives null instead of a File.
            String picturePath = cursor.moveToFirst()
                    ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    : null;
            cursor.close();
            return picturePath == null ? null : new File(picturePath);
        }
        return null;
    }

    /**
     * Passes a click on to onDebouncedClick only if more than DEBOUNCE_INTERVAL_MS have passed
     * since the last click it accepted. Ignored clicks do not move that time forward, so the
     * window counts from the accepted click.
     */
    public abstract class DebouncedClickListener implements View.OnClickListener {
        public static final int DEBOUNCE_INTERVAL_MS = 5000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long clickTime = Calendar.getInstance().getTimeInMillis();
            // lastClickTime starts at 0, so the first click always passes. For example, after an
            // accepted click at time t, a click at t+3000 is dropped and one at t+5001 is
            // accepted.
            if (clickTime - lastClickTime > DEBOUNCE_INTERVAL_MS) {
                lastClickTime = clickTime;
                onDebouncedClick(v);
            }
        }

        protected abstract void onDebouncedClick(View v);
    }

}
