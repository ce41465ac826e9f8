package com.hf.gameApp.utils;

/**
 * 秒数转换为时间文字，如 3725 → 01:02:05，125 → 02:05
 */
public class SecondToTimeUtil {

    public static String secToTime(int time) {
        if (time <= 0) {
            return "00:00";
        }
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
        return String.format("%02d:%02d", minute, second);
    }
}
