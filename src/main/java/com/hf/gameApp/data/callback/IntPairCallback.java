/*
 * Two entry points: onInt takes one int id, onIntPair two ints, and an implementer must provide
 * both.
 */
package com.hf.gameApp.data.callback;

/**
 * Callback of a model with one request taking a number and one taking two.
 */
public interface IntPairCallback {
    void onInt(int id);

    void onIntPair(int first, int second);
}
