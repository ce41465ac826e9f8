package com.yang.commonUtils.update;

import com.yang.commonUtils.AppUtils;
import com.yang.commonUtils.klog.KLog;

public class AppUpdateUtils {

    /**更新模式*/
    public enum UpDateMode {
        /**提示模式*/
        HINT(1),
        /**强制模式*/
        FORCE(2),
        /**自动模式*/
        AUTO(3);

        private int mode = 0;
        UpDateMode(int mode){
            this.mode = mode;
        }
        public int toInt(){
            return mode;
        }
    }


    /**
     * 按更新模式分发更新逻辑，通过callback回调对应的处理
     *
     * @param version  服务器存储的版本
     * @param content  更新内容
     * @param mode 更新方式
     * @param callback 回调函数
     * @param desc 扩展数据
     */
    private static void upDateApp(int version, String content, int mode, Callback callback, String... desc) {
        // Update is needed only when the server version is strictly greater than the installed
        // version code; equal versions go to notNeedCallback.
        if (isNeedUpdate(version)) {
            //模式1：提示更新模式
            if (UpDateMode.HINT.toInt() == mode) {
                callback.hintCallback(content, desc);
                System.out.println("提示更新");
                //模式2：强制更新模式
            } else if (UpDateMode.FORCE.toInt() == mode) {
                callback.forceCallback(content, desc);
                System.out.println("强制更新");
                //模式3：自动更新模式
            } else if (UpDateMode.AUTO.toInt() == mode) {
                callback.autoCallback(content, desc);
                System.out.println("自动更新");
            }
        } else {
            callback.notNeedCallback(content, desc);
            System.out.println("无需更新");
        }
    }


    /**
     * 更新app
     *
     * @param version  服务器存储的版本
     * @param content  更新内容
     * @param force    是否强制更新
     * @param auto     是否自动更新
     * @param hint     是否提示更新
     * @param callback 回调函数
     * @param desc 扩展字段，用户添加内容
     */
    private static void upDateApp(int version, String content, boolean force, boolean auto, boolean hint, Callback callback, String... desc) {
        //提示用户进行更新,该功能可由用户选择性决定是否更新
        if (isNeedUpdate(version)) {
            // Hint takes precedence over force, so both true gives only the hint callback.
            if (hint) {
                callback.hintCallback(content, desc);
                KLog.i("提示更新");
            } else if (force) {
                callback.forceCallback(content, desc);
                KLog.i("强制更新");
            }
            // Auto is checked independently, so it can fire after a hint or force callback in the
            // same call.
            if (auto) {
                callback.autoCallback(content, desc);
                KLog.i("自动更新");
            }
        } else {
            callback.notNeedCallback(content, desc);
            KLog.i("无需更新");
        }
    }


    /**
     * 判断是否需要更新
     *
     * @param version 版本
     * @return 是否需要更新
     */
    private static boolean isNeedUpdate(int version) {
        //比较版本号
        return version > AppUtils.getAppVersionCode();
    }


    /**
     * Every method receives the same content and extra desc values passed to upDateApp.
     */
    interface Callback {

        void hintCallback(String content, String... desc);

        void forceCallback(String content, String... desc);

        void autoCallback(String content, String... desc);

        void notNeedCallback(String content, String... desc);


    }


}
