/*
 * Hooks the per-test cleanup in TestSupport into Robolectric's test lifecycle, on top of the app's
 * own BaseApplication.
 */
package com.hf.gameApp;

import com.hf.gameApp.base.BaseApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app's own application (robolectric.properties names it for every test), with Robolectric's hook after each
 * test: what the test left running ends there, before the next test's application starts.
 */
public class TestApplication extends BaseApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        TestSupport.leaveNothingBehind();
    }
}
