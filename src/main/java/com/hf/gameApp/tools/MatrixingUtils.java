package com.hf.gameApp.tools;

import java.text.DecimalFormat;

/**
 * 数学工具类
 */
public class MatrixingUtils {
    /**
     * 进行简单的百分比运算
     * 根据分子分母得出百分比的字符形式
     *
     * @param denominator 分母
     * @param numerator   分子
     * @return 百分比字符串
     */
    public static String toPercentage(int denominator, int numerator) {
        DecimalFormat df = new DecimalFormat("######0");
        // The division is done in float; a denominator of 0 gives Infinity or NaN, not an
        // exception. For example, 1 out of 3 gives "33".
        float num = (float) (numerator / (float) denominator * 100);
        return df.format(num);
    }

    /**
     * 用于 屏幕视图 分页时
     * 初始下页数为 0 id 列表加载 传递 0
     * 后续加载为 0 递增
     * 网络请求时将当前页码数据加一
     */
    public static int pagingToStart(int nextPage) {
        //后续加载为递增
        int page = 0;
        //首次加载进行处理
        if (nextPage != 0) {

            //获取当前页数 并加一
            page = nextPage + 1;
        }
        return page;
    }

}
