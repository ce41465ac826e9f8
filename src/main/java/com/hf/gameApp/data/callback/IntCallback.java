/*
 * Declares onInt, through which a caller passes one int id to whatever implements it.
 */
package com.hf.gameApp.data.callback;

/**
 * Callback of a model whose request takes one number.
 */
public interface IntCallback {
    void onInt(int id);
}
