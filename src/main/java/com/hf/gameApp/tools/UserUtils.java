/*
 * Reads fields of the User object saved through SPUtils, fetching it again on each call and
 * logging the value before returning it. getUserName also reads the stored loginFlag to choose
 * which name field applies.
 */
package com.hf.gameApp.tools;

import com.hf.gameApp.entity.User;
import com.yang.commonUtils.SPUtils;
import com.yang.commonUtils.klog.KLog;

public class UserUtils {
    public UserUtils() {
    }

    /**
     * 获取 用户名称
     */
    public static String getUserName() {
        String username = null;
        User objectData = SPUtils.getInstance().getObjectData(User.class);
        int login = SPUtils.getInstance().getInt("loginFlag");
        // Flags 1 and 2 use the nickname and flag 3 uses the user name; any other flag, such as
        // -1, returns null.
        switch (login) {
            case 1:
            case 2:
                username = objectData.getNickname();
                break;
            case 3:
                username = objectData.getUser_name();
                break;
        }
        KLog.i(username);
        return username;
    }

    /**
     * 获得 用户电话号码
     */
    public static String getPhone() {
        SPUtils spUtils = SPUtils.getInstance();
        // The stored User is used without a null check, so a User must have been saved before
        // these getters run.
        User objectData = spUtils.getObjectData(User.class);
        String user_phone = objectData.getUser_phone();
        KLog.i(user_phone);
        return user_phone;
    }

    /**
     * 获取 用户余额字符串
     */
    public static String getMoneyStr() {
        User objectData = SPUtils.getInstance().getObjectData(User.class);
        String moneyStr = objectData.getMoneyStr();
        KLog.i(moneyStr);
        return moneyStr;

    }

    /**
     * 获取 用户余额
     */
    public static double getMoney() {
        User objectData = SPUtils.getInstance().getObjectData(User.class);
        double coin = objectData.getMoney();
        KLog.i(coin);
        return coin;

    }
}
