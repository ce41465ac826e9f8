/*
 * Builder-style entry point for the update dialog. Callers set values on UpdateDialogBuilder, and
 * build() constructs the helper, which copies them and immediately shows an
 * UpdateAppDialogFragment on the context's support fragment manager. The context must therefore be
 * a FragmentActivity, and calling build() has the side effect of showing the dialog.
 */
package com.hf.gameApp.update_app;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.util.ArrayList;

public class UpdateAppDialogHelper {

    private Context context;
    private String appSize;
    private String downloadUrl;
    private String version;
    private ArrayList<String> updateLogs;
    private String buttonText;
    private @DrawableRes int topImage;
    private  @DrawableRes int buttonBackground;
    private boolean forced;
    private UpdateCancelListener listener;

    /**
     * Showing happens inside the constructor, so every build() call shows a new dialog.
     */
    private UpdateAppDialogHelper(UpdateDialogBuilder builder) {
        context = builder.context;
        version = builder.version;
        appSize = builder.appSize;
        downloadUrl = builder.downloadUrl;
        updateLogs = builder.updateLogs;
        buttonText = builder.buttonText;
        topImage = builder.topImage;
        forced = builder.forced;
        buttonBackground = builder.buttonBackground;
        listener = builder.listener;
        showDialog();
    }

    private void showDialog() {
        // A null or empty download url fails fast with NullPointerException ("please enter a valid
        // app download address") before any fragment is created.
        if (TextUtils.isEmpty(downloadUrl)){
            throw new NullPointerException("请输入有效的app下载地址");
        }
        UpdateAppDialogFragment updateAppDialogFragment = UpdateAppDialogFragment.newInstance(downloadUrl,version,
                appSize,buttonText,updateLogs,topImage,forced,buttonBackground);
        if (updateAppDialogFragment != null){
            updateAppDialogFragment.setUpdateListener(listener);
            updateAppDialogFragment.setContext(context);
            // The cast throws ClassCastException when the context is not a FragmentActivity.
            updateAppDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(),"dialog");
        }
    }

    /**
     * Defaults are an empty log list, not forced, and 0 for both drawable ids, which the fragment
     * treats as "keep the layout default".
     */
    public static class UpdateDialogBuilder{
        private Context context;
        private String appSize;
        private String downloadUrl;
        private String version;
        private ArrayList<String> updateLogs = new ArrayList<>();
        private String buttonText;
        private @DrawableRes int topImage;
        private  @DrawableRes int buttonBackground;
        private boolean forced = false;
        private UpdateCancelListener listener;

        public UpdateDialogBuilder(Context context) {
            this.context = context;
        }

        public UpdateDialogBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public UpdateDialogBuilder setAppSize(String appSize) {
            this.appSize = appSize;
            return this;
        }

        public UpdateDialogBuilder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public UpdateDialogBuilder setUpdateLogs(ArrayList<String> updateLogs) {
            this.updateLogs = updateLogs;
            return this;
        }

        public UpdateDialogBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public UpdateDialogBuilder setTopImage(@DrawableRes int topImage) {
            this.topImage = topImage;
            return this;
        }

        public UpdateDialogBuilder setForced(boolean forced) {
            this.forced = forced;
            return this;
        }

        public UpdateDialogBuilder setButtonBackground( int buttonBackground) {
            this.buttonBackground = buttonBackground;
            return this;
        }

        public UpdateDialogBuilder setListener(UpdateCancelListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The helper is returned only after its dialog has been shown, and it has no public
         * methods of its own.
         */
        public UpdateAppDialogHelper build(){
            UpdateAppDialogHelper updateAppDialog = new UpdateAppDialogHelper(this);
            return updateAppDialog;
        }
    }

    /**
     * Called only when the user taps the dialog's close icon, just before it is dismissed.
     */
    public interface UpdateCancelListener{
        public void onCancel();
    }
}
