/*
 * Both methods default to doing nothing, so an implementer overrides only the one it needs.
 */
package com.hf.gameApp.data.callback;

/**
 * Callback of a model with one request and no arguments; each model implements the one it serves.
 */
public interface SimpleCallback {
    default void onDone() {
    }

    default void onFinish() {
    }
}
