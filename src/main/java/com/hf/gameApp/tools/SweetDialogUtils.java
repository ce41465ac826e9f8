/*
 * Shows the app's standard dialogs from a shared instance: plain hints, success and error alerts,
 * a confirm-or-cancel warning that turns into a result alert, and one- and two-button custom
 * dialogs. Each call builds and shows a new dialog. Methods that test their Context or Activity do
 * nothing when it is null. Some Activity overloads finish the calling activity when confirm is
 * pressed.
 */
package com.hf.gameApp.tools;

import android.app.Activity;
import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hf.gameApp.view.Dialog1Btn;
import com.hf.gameApp.view.Dialog2Btn;

/**
 * 对话框工具类
 * 项目需求中常用的对话框进行封装
 */
public class SweetDialogUtils {
    /**
     * Holds only the dialog created by the latest showSimpleHint call; no other method reads or
     * writes it.
     */
    private static volatile SweetAlertDialog sd = null;

    private volatile static SweetDialogUtils httpOkUtils = null;
    private SweetDialogUtils() {
    }

    public static SweetDialogUtils getInstance() {

        // The lock is taken on every call, so at most one instance is created even when callers
        // run concurrently.
        synchronized(SweetDialogUtils.class){
        if (httpOkUtils == null) {
            httpOkUtils = new SweetDialogUtils();
        }
    }

        return httpOkUtils;
    }

    /**
     * Each call replaces sd with a new dialog; an earlier hint stays open until the user closes
     * it.
     */
    public void showSimpleHint(Context context,String s) {
        sd = new SweetAlertDialog(context);

        sd.setTitleText(s);
        sd.setCancelable(true);
        sd.setCanceledOnTouchOutside(true);
        sd.show();
    }

    public void showSuccessWindow(Context context,String s) {
        if (null != context) {

            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(s)
                    .show();
        }
    }

    /**
     * Confirm dismisses the dialog first, then finishes the activity only when closeOnConfirm is
     * true; with false it is a plain success alert that closes on confirm.
     */
    public void showSuccessWindow(Activity activity,String s,boolean closeOnConfirm) {
        if (null != activity) {

            new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText(s)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            if (closeOnConfirm) {
                                activity.finish();
                            }

                        }
                    })
                    .show();
        }
    }

    public void showFailureWindow(Context context,String s) {
        if (null != context) {

            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(s)
                    .show();
        }
    }

    /**
     * Overload resolution picks this method for any argument whose static type is Activity, so
     * confirm finishes that activity; pass it as a Context to get the plain error alert instead.
     */
    public void showFailureWindow(Activity activity,String s) {
        if (null != activity) {

            new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(s)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            activity.finish();
                        }
                    })
                    .show();
        }
    }

    public void showFailureWindow(Context context,String s,boolean closeOnConfirm) {
        if (null != context) {

            new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(s)
                    .show();
        }
    }
    /**
     * Both buttons reuse the same dialog: confirm turns it into a success alert titled
     * successItem, and cancel into an error alert titled failureItem, each with the content "OK".
     */
    public void showSelectWindow(Context context, String title, String content, String confirmTextStr, final String successItem, final String failureItem) {
        if (null != context) {
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(title)
                    .setContentText(content)
                    .setConfirmText(confirmTextStr)
                    .showCancelButton(true)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Hiding cancel and clearing both listeners keeps these callbacks from
                            // running again once the dialog shows its result.
                            sweetAlertDialog
                                    .setTitleText(successItem)
                                    .setContentText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener((SweetAlertDialog.OnSweetClickListener) null)
                                    .setConfirmClickListener((SweetAlertDialog.OnSweetClickListener) null)
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog
                            .setTitleText(failureItem)
                            .setContentText("OK")
                            .showCancelButton(false)
                            .setCancelClickListener((SweetAlertDialog.OnSweetClickListener) null)
                            .setConfirmClickListener((SweetAlertDialog.OnSweetClickListener) null)
                            .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                }
            }).show();
        }
    }

    /**
     * The single button only dismisses the dialog; nothing is reported back to the caller.
     */
    public void showDialog1Btn(Activity activity, String s) {
        if (null != activity) {

            new Dialog1Btn(activity)
                    .setContent(s)
                    .setDialog1BtnListener(new Dialog1Btn.Dialog1BtnListener() {
                        @Override
                        public void onPositiveListener(Dialog1Btn dialog) {

                            dialog.dismiss();

                        }
                    })
                    .show();

        }

    }
    /**
     * Both buttons only dismiss the dialog, so the caller learns nothing about which one was
     * pressed.
     */
    public void showDialog2Btn(Activity activity, String s) {
        if (null != activity) {

            new Dialog2Btn(activity)
                    .setContent(s)
                    .setDialog2BtnListener(new Dialog2Btn.Dialog2BtnListener() {
                        @Override
                        public void onPositiveListener(Dialog2Btn dialog) {

                            dialog.dismiss();

                        }

                        @Override
                        public void onCancelListener(Dialog2Btn dialog) {

                            dialog.dismiss();
                        }
                    })
                    .show();

        }

    }public void showDialog2Btn(Activity activity, String s, Dialog2Btn.Dialog2BtnListener listener) {
        // The caller's listener handles both buttons and must dismiss the dialog itself, because
        // this overload adds no dismiss call.
        if (null != activity) {

            new Dialog2Btn(activity)
                    .setContent(s)
                    .setDialog2BtnListener(listener)
                    .show();

        }

    }
}
