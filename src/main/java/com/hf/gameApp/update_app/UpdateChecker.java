/*
 * Asks the server whether a newer build exists and, depending on the flags, reports the result
 * through UpdateCheckCallback and shows the update dialog. checkUpdate gathers device and build
 * values from GlobalConfig, signs them, and posts them as JSON through GameApi. The observer's
 * handleUpdate then reports either update found or no update, and a dismissal can follow later.
 * Network failures produce only a bd.a message and never reach the callback.
 */
package com.hf.gameApp.update_app;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.bd;
import com.blankj.utilcode.util.v;
import com.hf.gameApp.api.DefaultApiClient;
import com.hf.gameApp.api.GameApi;
import com.hf.gameApp.base.BaseApplication;
import com.hf.gameApp.base.BaseObserver;
import com.hf.gameApp.bean.UpdateAppBean;
import com.hf.gameApp.constant.GlobalConfig;
import com.hf.gameApp.dataupload.HfUploader;
import com.hf.gameApp.db.UploadInfo;
import com.hf.gameApp.utils.AppAnalysis;
import com.hf.gameApp.utils.CreateBody;
import com.hf.gameApp.utils.RxJavaCustomTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class UpdateChecker {
    private static final String SUCCESS_CODE = "0";
    private static final String UPDATE_YES = "Yes";

    // 更新回调接口
    public interface UpdateCheckCallback {
        /**
         * Each check ends in at most one of onUpdateFound or onNoUpdate. onUpdateDismissed can
         * follow onUpdateFound if the user closes the dialog, and network or data errors call none
         * of them.
         */
        void onUpdateFound();
        void onNoUpdate();
        void onUpdateDismissed();
    }

    /**
     * 检查应用更新
     * @param context 上下文
     * @param showToastOnNoUpdate 无更新时是否显示提示
     * @param autoShowDialog 发现更新时是否自动显示更新对话框
     * @param callback 更新回调
     */
    public static void checkUpdate(final Context context,
                                   final boolean showToastOnNoUpdate,
                                   final boolean autoShowDialog,
                                   final UpdateCheckCallback callback) {
        // 记录自定义事件
        if(showToastOnNoUpdate) {
            // The analytics event is recorded only when showToastOnNoUpdate is true, the same flag
            // that passes the no-update message to bd.a.
            HfUploader.addUplaodInfo(
                    new UploadInfo(14, "个人中心", 12, "个人中心-检查更新", 1)
            );

            MobclickAgent.onEvent(BaseApplication.application, "person_update", AppAnalysis.getMap("14", "个人中心", "12", "检查更新", "1"));
        }

        final String appVersion = GlobalConfig.appVersion;
        long versionCode = GlobalConfig.versionCode;
        String imei = GlobalConfig.imei; // 设备唯一id
        String mac = GlobalConfig.mac; // mac 地址
        String ip = GlobalConfig.ip; // ip 地址
        String channel = GlobalConfig.channel; // 渠道号
        // The signing string joins the values sent in the JSON in this fixed order, followed by
        // "||" and a suffix. Changing any value, its order or a separator changes the sign; type
        // is always 8.
        String asstring = "appId=YOUR_APP_ID&channel=" + channel + "&type=" + "8" + "&versionCode="
                + versionCode + "&versionName=" + appVersion + "&ip=" + ip + "&mac=" + mac + "&imei=" + imei
                + "||YOUR_SIGN_SALT";
        // sign is the lower-cased result of v.c over the string's bytes.
        String sign = v.c(asstring.getBytes()).toLowerCase();
        //创建json
        JSONObject jsonObject = new JSONObject();
        // A failing put is printed and skipped, so the body is still sent with whatever fields
        // were added before it.
        try {
            jsonObject.put("sign", sign);
            jsonObject.put("appId", "YOUR_APP_ID");
            jsonObject.put("imei", imei);
            jsonObject.put("versionCode", versionCode);
            jsonObject.put("mac", mac);
            jsonObject.put("versionName", appVersion);
            jsonObject.put("type", "8");
            jsonObject.put("channel", channel);
            // ext becomes the string "1|0".
            jsonObject.put("ext", "1" + "|" + 0);
            jsonObject.put("ip", ip);
            jsonObject.put("platformType", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = CreateBody.createBodyWithJson(jsonObject.toString());
        GameApi api = DefaultApiClient.getInstance().getRetrofit().create(GameApi.class);
        api.checkAppUpdate(body)
                .compose(RxJavaCustomTransform.defaultSchedulers())
                .subscribe(new BaseObserver<UpdateAppBean>() {
                    @Override
                    public void onSuccess(UpdateAppBean updateAppBean) {
                        handleUpdate(updateAppBean);
                    }

                    private void handleUpdate(UpdateAppBean updateAppBean) {
                        // Only code "0" counts as success; any other code takes the same path as
                        // no update.
                        if(TextUtils.equals(updateAppBean.getCode(), SUCCESS_CODE)) {
                            // update must equal "Yes" exactly, case-sensitive; any other value
                            // reports no update.
                            if(!TextUtils.equals(updateAppBean.getData().getUpdate(), UPDATE_YES)) {
                                // 不需要更新
                                if(showToastOnNoUpdate) {
                                    bd.a("未检查到新版本");
                                }
                                if(callback != null) {
                                    callback.onNoUpdate();
                                }
                                return;
                            }

                            int versionId = updateAppBean.getData().getVersion_id();
                            // Only a strictly higher version_id counts as an update. With an
                            // installed versionCode of 12, version_id 12 reports no update and 13
                            // reports one.
                            if(versionId > GlobalConfig.versionCode) {
                                // 有新版本
                                if(callback != null) {
                                    // onUpdateFound fires before any dialog, even when
                                    // autoShowDialog is false.
                                    callback.onUpdateFound();
                                }

                                if(autoShowDialog) {
                                    // 自动显示更新对话框
                                    UpdateAppDialogHelper.UpdateDialogBuilder builder = new UpdateAppDialogHelper.UpdateDialogBuilder(context)
                                            .setDownloadUrl(updateAppBean.getData().getApk_file_url())
                                            .setAppSize(updateAppBean.getData().getTarget_size())
                                            .setVersion(updateAppBean.getData().getNew_version())
                                            .setUpdateLogs((ArrayList<String>) updateAppBean.getData().getUpdate_log())
                                            .setForced(updateAppBean.getData().isConstraint())
                                            .setListener(new UpdateAppDialogHelper.UpdateCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    if(callback != null) {
                                                        callback.onUpdateDismissed();
                                                    }
                                                }
                                            });

                                    // build() shows the dialog itself, with top image, button text
                                    // and background left at the builder defaults; the returned
                                    // helper is not kept.
                                    builder.build();
                                }
                            } else {
                                // 没有新版本
                                if(showToastOnNoUpdate) {
                                    bd.a("未检查到新版本");
                                }
                                if(callback != null) {
                                    callback.onNoUpdate();
                                }
                            }
                        } else {
                            // 请求失败
                            if(showToastOnNoUpdate) {
                                bd.a("未检查到新版本");
                            }
                            if(callback != null) {
                                callback.onNoUpdate();
                            }
                        }
                    }

                    @Override
                    public void netWorkError(Throwable e) {
                        // This runs regardless of showToastOnNoUpdate, and the callback is not
                        // notified.
                        bd.a("网络出现错误，请检查网络设置!");
                    }

                    // Data errors are ignored, with no message and no callback.
                    @Override
                    public void dataError(Throwable e) {

                    }
                });
    }
}
