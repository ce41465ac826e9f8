package com.hf.gameApp.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.api.CommonParams;
import com.hf.gameApp.bean.UnReadNotice;
import com.hf.gameApp.constants.AppConstants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * Asks the server whether the logged-in user has unread messages; logged out counts as none.
 */
public class MessageUtils {

    public void setOnUnReadListener(final UnreadListener listener) {
        if (!SPUtils.getInstance().getBoolean(AppConstants.loginKey, false)) {
            listener.onUnRead(false);
            return;
        }
        JSONObject params = CommonParams.buildCommonParams();
        OkGo.<String>post(ApiUrls.baseUrl + "news/gnc").upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UnReadNotice notice = new Gson().fromJson(response.body(), UnReadNotice.class);
                UnReadNotice.Bean counts = notice == null ? null : notice.getData();
                listener.onUnRead(counts != null && counts.getInforms() + counts.getAgreeCount()
                        + counts.getAnswerCount() + counts.getAttentionCount() > 0);
            }
        });
    }

    public interface UnreadListener {
        void onUnRead(boolean unRead);
    }
}
