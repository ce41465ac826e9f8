/*
 * Maps a status number to one of five actions. Only the matching Runnable runs, and any other
 * number runs none. The private constructor keeps the class from being instantiated, so it is used
 * through its static method alone.
 */
package com.hf.gameApp.base;

/**
 * The page status of BaseActivity/BaseFragment.showPageStatus: 0 content, 1 loading, 2 empty, 3 error, 4 no network.
 */
final class PageStatus {
    private PageStatus() {
    }

    static void show(int status, Runnable content, Runnable loading, Runnable empty, Runnable error, Runnable noNetwork) {
        switch (status) {
            case 0:
                content.run();
                break;
            case 1:
                loading.run();
                break;
            case 2:
                empty.run();
                break;
            case 3:
                error.run();
                break;
            case 4:
                noNetwork.run();
                break;
            default:
                break;
        }
    }
}
