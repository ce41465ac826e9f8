/*
 * Measures how long a code section takes, in milliseconds, through one shared instance.
 * printStartTimeLog records a start timestamp and logs it with the formatted current time.
 * printEndTimeAndConsumingLog then records the end timestamp and logs the difference. Call start
 * before end: otherwise startTime is still 0 and the logged duration is the whole end timestamp.
 * Overlapping measurements share the same fields, so each start overwrites the previous one.
 */
package com.yang.commonUtils.test;

import com.yang.commonUtils.TimeUtils;
import com.yang.commonUtils.klog.KLog;

/**
 * 用于检测程序段运行时间
 */
public class TestPropertyUtils {

    private static final String TAG = "TestPropertyUtils";

    private long startTime;
    private long endTime;

    /**
     * 初始化TestPropertyUtils
     */
    private TestPropertyUtils() {
        startTime = 0;
        endTime = 0;
    }

    /**
     * 获得TestPropertyUtils唯一实例
     *
     * @return 实例
     */
    public final static TestPropertyUtils getInstance() {
        return TestPropertyUtilsHolder.INSTANCE;
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class TestPropertyUtilsHolder {
        private final static TestPropertyUtils INSTANCE = new TestPropertyUtils();
    }

    /**
     * 打印开始时间
     */
    public void printStartTimeLog() {
        startTime = TimeUtils.getNowMills();
        KLog.dFromTagMap(TAG,"开始时间（startTime） :   "
                + TimeUtils.getCurrentTime(TimeUtils.DATE_FROMAT.FORMAT1.toString()) + "      毫秒："
                + "      " + startTime);
    }

    /**
     * 打印结束时间和程序耗时
     */
    public void printEndTimeAndConsumingLog() {
        endTime = TimeUtils.getNowMills();
        KLog.dFromTagMap(TAG,"运行耗时（毫秒）："
                + "    " + (endTime - startTime)
                + "    结束时间（endTime） :   "
                + TimeUtils.getCurrentTime(TimeUtils.DATE_FROMAT.FORMAT1.toString()) + "      毫秒："
                + "      " + endTime);
    }

}
