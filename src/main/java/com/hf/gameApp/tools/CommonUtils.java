/*
 * Collects static helpers for the UI and account flow: toggling a no-network view, regex checks
 * for email, ID number and phone formats, and length checks for account and password that show a
 * toast for the first rule that fails. Login state is kept in shared preferences. isNotLogin opens
 * LoginActivity when the stored loginFlag is -1, while exitLogin removes the login keys and
 * empties the cache directory. The getInstance singleton holds no state, since every helper is
 * static.
 */
package com.hf.gameApp.tools;

import android.app.Activity;
import android.view.View;

import com.hf.gameApp.constant.AppConstants;
import com.hf.gameApp.ui.mine.LoginActivity;
import com.yang.commonUtils.ActivityUtils;
import com.yang.commonUtils.NetworkUtils;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.ToastUtils;
import com.yang.commonUtils.file.FileUtils;
import com.yang.commonUtils.klog.KLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    private static CommonUtils commonUtils;
    private static final String TAG = "CommonUtils";
    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        if (commonUtils == null) {
            commonUtils = new CommonUtils();
        }
        return commonUtils;
    }

    /**
     * 初始化无网络视图
     */
    public static boolean setNotNetworkView(View view) {
        boolean connected = NetworkUtils.isConnected();
        KLog.i(TAG, "当前网络连接状态 ：  " + connected);
        // Only GONE and VISIBLE are swapped, so a view left INVISIBLE stays INVISIBLE whatever the
        // network state.
        if (connected) {
            if (view.getVisibility() == View.VISIBLE) {
                view.setVisibility(View.GONE);
            }
        } else {
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.VISIBLE);
            }
        }
        return connected;
    }

    /**
     * 判断邮箱格式是否正确
     */
    public static boolean isEmail(String strEmail) {
        String strPattern = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    /**
     * 判断 身份证 格式是否正确
     */
    public static boolean isID(String str) {
        // matches() needs the whole string to be 15 characters (14 digits plus one letter or
        // digit) or 18 characters (17 digits plus one); no checksum or date check is made.
        String strPattern1 = "(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])";
        Pattern p = Pattern.compile(strPattern1);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断手机号是否正确
     */
    @Deprecated
    public static boolean isPhoneNum(String s) {
        // Because of the ^ and $ anchors, find() still has to match the whole string: 11 digits
        // starting with 1, then 3 and any digit, or 58, 59, 88 or 89. So 13812345678 passes and
        // 15012345678 fails.
        String telRegex = "^[1]([3][0-9]{1}|59|58|88|89)[0-9]{8}$";
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(s);
        return m.find();

    }

    /**
     * 判断是否登录
     */
    public static boolean isNotLogin(Activity activity) {
        SPUtils spUtils = SPUtils.getInstance();
        int login = spUtils.getInt("loginFlag");
        // Only the stored value -1 counts as logged out; any other value returns false without
        // opening a screen.
        if (-1 == login) {
            ActivityUtils.startActivity(activity, LoginActivity.class);
            ToastUtils.showShortToast("请您先登录...");
            return true;
        }
        return false;
    }

    /**
     * 退出登录 并清空数据缓存
     */
    public static void exitLogin() {
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.remove("personSelectIcon");
        spUtils.remove("isLogin");
        spUtils.remove("loginFlag");
        spUtils.remove("com.hf.gameApp.model.User");
        spUtils.remove("userId");
        spUtils.remove("password");
        spUtils.remove("accounts");
        spUtils.remove("sid");
        FileUtils.deleteAllInDir(AppConstants.CACHE_PATH);
    }

    /**
     * 判断数值是不是为 0 ，如果为 0 使用 默认字符串
     */
    public static String equalZero2DefaultVal(float f, String s) {

        // The comparison with 0 is exact, so both 0.0 and -0.0 return s; any other value uses the
        // default float string, so 3f gives "3.0" and 2.5f gives "2.5".
        return f == 0 ? s : "" + f;
    }

    /**
     * 判断数值是不是为 0 ，如果为 0 使用 默认字符串
     */
    public static String equalZero2DefaultVal(double f, String s) {

        // Same rule for double: 1.25 gives "1.25" and 1e8 gives "1.0E8".
        return f == 0 ? s : "" + f;
    }

    /**
     * 判断是否是一个有效的账号
     */
    public static boolean ifAccount(String s) {
        // Null is tested first so the length checks cannot throw; only the first failing rule is
        // shown, and lengths from 6 to 13 inclusive pass.
        if (null == s) {
            ToastUtils.showShortToast("账号不能为空");
            return false;
        } else if (6 > s.length()) {
            ToastUtils.showShortToast("账号不能小于  6位数");
            return false;
        } else if (s.length() > 13) {
            ToastUtils.showShortToast("账号不能超过 13 位数");
            return false;
        }
        return true;
    }

    /**
     * 判断是否是一个有效的密码
     */
    public static boolean ifPassword(String passWord) {
        // Same order as ifAccount, but the upper bound is 12, so a 13-character password fails
        // while a 13-character account passes.
        if (null == passWord) {
            ToastUtils.showShortToast("密码不能为空");
            return false;
        } else if (6 > passWord.length()) {
            ToastUtils.showShortToast("密码不能小于  6位数");
            return false;
        } else if (passWord.length() > 12) {
            ToastUtils.showShortToast("密码不能超过 12 位数");
            return false;
        }
        return true;
    }
}
