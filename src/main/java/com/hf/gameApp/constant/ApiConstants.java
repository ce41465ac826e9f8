/*
 * Builds the address by appending gameEvaluating directly onto gameBaseUrl, with no separator
 * added.
 */
package com.hf.gameApp.constant;

import com.hf.gameApp.api.ApiUrls;

public class ApiConstants {
    /**
     * Web page of a game review.
     */
    public static final String GAME_EVALUATING_URL = ApiUrls.gameBaseUrl + "gameEvaluating";
}
