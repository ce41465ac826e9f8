/*
 * Same single onTriple signature as the other TripleInt callbacks, so only the type tells them
 * apart.
 */
package com.hf.gameApp.data.callback;

/**
 * 排行榜请求：榜单类型、起始位置、条数
 */
public interface TripleIntCancelCallback {
    void onTriple(int rankType, int start, int end);
}
