/*
 * Shows the update dialog: version, size, a list of change-log lines, and an update button that
 * gives way to a progress bar while the APK downloads. Settings travel in the fragment arguments
 * built by newInstance and are read back in onCreate. initView looks up the views, initLogic fills
 * them and binds them to AppDownloader, and initListener wires the clicks; initLogic depends on
 * the views that initView found. The download itself lives in the AppDownloader singleton, so
 * reopening the dialog picks up a download already in progress.
 */
package com.hf.gameApp.update_app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hf.gameApp.R;
import com.hf.gameApp.base.BaseDialogFragment;
import com.hf.gameApp.widget.HorizontalProgressbar;

import java.text.MessageFormat;
import java.util.ArrayList;

public class UpdateAppDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String DOWNLOAD_URL_KEY = "downloadUrl";
    private static final String VERSION_KEY = "version";
    private static final String APP_SIZE_KEY = "appSize";
    private static final String BUTTON_TEXT_KEY = "appUpdateButtonText";
    private static final String UPDATE_LOGS_KEY = "updateLogs";
    private static final String TOP_IMAGE_KEY = "topImage";
    private static final String FORCED_UPDATE_KEY = "isForcedUpdate";
    private static final String BUTTON_BACKGROUND_KEY = "updateButtonBackground";

    private String appSize;
    private String downloadUrl;
    private String version;
    private ArrayList<String> updateLogs = new ArrayList<>();
    private String buttonText;
    private @DrawableRes
    int topImageResId = 0;
    private @DrawableRes
    int buttonBackgroundResId = 0;
    private boolean forced;
    private Context context;

    private TextView versionNameView;
    private TextView appSizeView;
    private RecyclerView logsList;
    private ImageView closeIcon;
    private Button updateButton;
    private HorizontalProgressbar progressBar;
    private ImageView topImageView;
    private UpdateAppDialogHelper.UpdateCancelListener  listener;
    private TextView logsTitleView;
    private LinearLayout closeLayout;

    /**
     * Values go into the arguments Bundle rather than fields so the framework restores them when
     * it recreates the fragment. A topImage or buttonBackground of 0 means the layout's own
     * default is kept.
     */
    public static UpdateAppDialogFragment newInstance(String downloadUrl, String version, String appSize, String buttonText,
                                                      ArrayList<String> updateLogs, @DrawableRes int topImage,
                                                      boolean forced, @DrawableRes int buttonBackground){
        Bundle args = new Bundle();
        UpdateAppDialogFragment fragment = new UpdateAppDialogFragment();
        args.putString(DOWNLOAD_URL_KEY,downloadUrl);
        args.putString(VERSION_KEY,version);
        args.putString(APP_SIZE_KEY,appSize);
        args.putString(BUTTON_TEXT_KEY,buttonText);
        args.putStringArrayList(UPDATE_LOGS_KEY,updateLogs);
        args.putInt(TOP_IMAGE_KEY,topImage);
        args.putBoolean(FORCED_UPDATE_KEY,forced);
        args.putInt(BUTTON_BACKGROUND_KEY,buttonBackground);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held in a plain field, not in the arguments, so it is null in a fragment the
     * framework recreates.
     */
    public void setUpdateListener(UpdateAppDialogHelper.UpdateCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_update_app_dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default, including the empty updateLogs list.
        if (getArguments() != null) {
            downloadUrl = getArguments().getString(DOWNLOAD_URL_KEY);
            version = getArguments().getString(VERSION_KEY);
            appSize = getArguments().getString(APP_SIZE_KEY);
            buttonText = getArguments().getString(BUTTON_TEXT_KEY);
            updateLogs = getArguments().getStringArrayList(UPDATE_LOGS_KEY);
            topImageResId = getArguments().getInt(TOP_IMAGE_KEY);
            forced = getArguments().getBoolean(FORCED_UPDATE_KEY);
            buttonBackgroundResId = getArguments().getInt(BUTTON_BACKGROUND_KEY);
        }
    }

    /**
     * Optional; initLogic falls back to the hosting activity when this is null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void initView(View view) {
         topImageView = view.findViewById(R.id.iv_top);
         versionNameView = view.findViewById(R.id.version_name);
         appSizeView = view.findViewById(R.id.app_size);
         logsList = view.findViewById(R.id.update_logs_list);
         closeIcon = view.findViewById(R.id.iv_close);
         updateButton = view.findViewById(R.id.update_btn);
         progressBar = view.findViewById(R.id.update_progress);
         logsTitleView = view.findViewById(R.id.update_logs_title);
         closeLayout = (LinearLayout) view.findViewById(R.id.close_layout);
    }

    @Override
    protected void initLogic(Bundle savedInstanceState) {
        super.initLogic(savedInstanceState);

        // A forced update hides the close row, so the dialog has no close control.
        if (forced){
            closeLayout.setVisibility(View.GONE);
        }else {
            closeLayout.setVisibility(View.VISIBLE);
        }
        // Zero is the builder's "not set" value, so the layout's image stays.
        if (topImageResId != 0){
            topImageView.setImageResource(topImageResId);
        }
        if (!TextUtils.isEmpty(buttonText)){
            updateButton.setText(buttonText);
        }
        // For version "2.0" the label reads 最新版本：2.0 (latest version: 2.0); an empty version
        // leaves the layout text unchanged.
        if (!TextUtils.isEmpty(version)){
            versionNameView.setText(MessageFormat.format("最新版本：{0}",version));
        }
        if (!TextUtils.isEmpty(appSize)){
            appSizeView.setText(MessageFormat.format("新版本大小：{0}",appSize));
        }
        // The logs title is shown only when there is at least one log line.
        if (updateLogs.size() != 0){
            logsTitleView.setVisibility(View.VISIBLE);
        }else {
            logsTitleView.setVisibility(View.GONE);
        }
        if (context == null){
            context = getActivity();
        }
        if (buttonBackgroundResId != 0){
            updateButton.setBackground(ContextCompat.getDrawable(context,buttonBackgroundResId));
        }
        UpdateAppLogsAdapter logsAdapter = new UpdateAppLogsAdapter(R.layout.app_update_logs_item,updateLogs);
        logsList.setLayoutManager(new LinearLayoutManager(context));
        logsList.setAdapter(logsAdapter);
        // The download is keyed by a fixed prefix plus the version. It uses the activity, not the
        // stored context, to find the cache directory. bindViews must come after initTask because
        // it reads the task's status.
        AppDownloader.getInstance().initTask(getActivity(),downloadUrl,"GameHub"+version );
        AppDownloader.getInstance().bindViews(progressBar,updateButton);
        // Returning true consumes every key, including Back, so keys never dismiss the dialog,
        // even when the update is not forced; only the close icon does.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        closeIcon.setOnClickListener(this);
        updateButton.setOnClickListener(this);
    }

    /**
     * Close notifies the listener and then dismisses. The update button hides itself at once;
     * AppDownloader's taskEnd makes it visible again when the download ends.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                if (listener != null){
                    listener.onCancel();
                }
                dismiss();
                break;
                case R.id.update_btn:
                    updateButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    startUpdate();
                    break;
        }
    }

    private void startUpdate(){
        AppDownloader.getInstance().startDownload();
    }


    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void show(FragmentManager manager, String tag){
        // FragmentManager.isDestroyed exists only from API 17, hence the version check; a
        // destroyed manager means the dialog is silently not shown.
        if (Build.VERSION.SDK_INT > 16&&manager.isDestroyed()){
            return;
        }
        // Any exception from showing is printed and swallowed, so the caller never sees a failure
        // to show.
        try {
            super.show(manager,tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
