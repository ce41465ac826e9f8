/*
 * Posts the type id to the classify-labels endpoint and turns the answer into two lists for the
 * view, label names and label ids. Only the first entry of data is read.
 */
package com.hf.gameApp.mvp.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hf.gameApp.api.ApiUrls;
import com.hf.gameApp.mvp.a.CategoryPresenter;
import com.hf.gameApp.mvp.c.CategoryView;
import com.hf.gameApp.mvp.model.Requests;
import com.yang.commonUtils.klog.KLog;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresenterImpl implements CategoryPresenter {
    /**
     * Package-private so that HomeClassifyPresenterImpl posts to the same endpoint.
     */
    static final String CLASSIFY_LABELS_URL = ApiUrls.baseUrl + "classifyLabels";
    private CategoryView view;

    @Override
    public void setView(CategoryView view) {
        this.view = view;
    }

    @Override
    public void requestCategories(String typeId) {
        Requests.post(CLASSIFY_LABELS_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                JsonElement data = json.get("data");
                // Missing, non-array or empty data still calls showCategories, with two empty
                // lists.
                if (data != null && data.isJsonArray() && data.getAsJsonArray().size() > 0) {
                    for (JsonElement label : data.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("labels")) {
                        names.add(Requests.text(label.getAsJsonObject(), "gameLabelName"));
                        // Filled in the same loop as names, so ids.get(i) belongs to names.get(i).
                        ids.add(label.getAsJsonObject().get("gameLabel").getAsInt());
                    }
                }
                view.showCategories(names, ids);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure is only logged; the view is not called.
                KLog.e("CategoryPresenterImpl", msg);
            }
        }, "typeId", typeId);
    }
}
