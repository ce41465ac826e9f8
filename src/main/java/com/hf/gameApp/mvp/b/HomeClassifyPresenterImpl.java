/*
 * Fills the classify tab with two chained requests. The classify-labels answer gives one name per
 * category and one row per label; OPEN_SERVICE_NAME is appended to the names, each category's rows
 * are shown under its index, and only then are the open servers fetched and shown as a single row
 * under the next index. The refresh indicator stops only at the end of the chain or on a failure;
 * setView must come first, since the answers call the view without a null check.
 */
package com.hf.gameApp.mvp.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hf.gameApp.entity.Game;
import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.HomeClassifyBean;
import com.hf.gameApp.entity.OpenService;
import com.hf.gameApp.mvp.a.HomeClassifyPresenter;
import com.hf.gameApp.mvp.c.HomeClassifyView;
import com.hf.gameApp.mvp.model.GameModel;
import com.hf.gameApp.mvp.model.Requests;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per label of each category (its header opens the label's page), then a last category of the servers
 * opening soon.
 */
public class HomeClassifyPresenterImpl implements HomeClassifyPresenter {
    /**
     * Used both as the last tab name and as the open-server row's typeName, so the two always
     * match.
     */
    private static final String OPEN_SERVICE_NAME = "开服";
    private final GameModel model = new GameModel();
    private HomeClassifyView view;

    @Override
    public void setView(HomeClassifyView view) {
        this.view = view;
    }

    @Override
    public void requestClassifies() {
        // No parameters are posted, unlike CategoryPresenterImpl, and every entry of data is read
        // as a category.
        Requests.post(CategoryPresenterImpl.CLASSIFY_LABELS_URL, new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                List<String> names = new ArrayList<>();
                List<List<HomeClassifyBean>> classifies = new ArrayList<>();
                JsonElement data = json.get("data");
                if (data != null && data.isJsonArray()) {
                    for (JsonElement element : data.getAsJsonArray()) {
                        JsonObject type = element.getAsJsonObject();
                        names.add(Requests.text(type, "typeName"));
                        List<HomeClassifyBean> rows = new ArrayList<>();
                        for (JsonElement label : type.getAsJsonArray("labels")) {
                            JsonObject l = label.getAsJsonObject();
                            HomeClassifyBean row = new HomeClassifyBean();
                            row.setType(HomeClassifyBean.CLASSIFY_NORMAL);
                            // classifies.size() before this category is added equals its index, so
                            // every row of the third category gets tag 2.
                            row.setTag(classifies.size());
                            row.setTypeId(Requests.text(type, "typeId"));
                            // the label's page is opened by this name
                            row.setTypeName(Requests.text(l, "gameLabelName"));
                            row.setGameLabel(l.get("gameLabel").getAsInt());
                            row.setGameLabelName(Requests.text(l, "gameLabelName"));
                            row.setLabelGames(Requests.list(l.get("labelGames"), GameInfo.class));
                            rows.add(row);
                        }
                        classifies.add(rows);
                    }
                }
                // With three categories, the names become the three category names followed by
                // OPEN_SERVICE_NAME, which lands at index 3.
                names.add(OPEN_SERVICE_NAME);
                view.showClassifyNames(names);
                for (int i = 0; i < classifies.size(); i++) {
                    view.showClassifies(classifies.get(i), i);
                }
                // classifies.size() is the next free index, the same position OPEN_SERVICE_NAME
                // holds in names.
                requestOpenServices(classifies.size());
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed first request stops the refresh and never starts the open-server
                // request.
                view.stopRefresh(false);
            }
        });
    }

    private void requestOpenServices(final int index) {
        model.getOpenServiceData(new Requests.Answer() {
            @Override
            public void onAnswer(JsonObject json) {
                List<Game> games = new ArrayList<>();
                for (OpenService service : Requests.list(json.get("data"), OpenService.class)) {
                    games.add(service.toGame());
                }
                // Empty data still yields this row, just with no games.
                HomeClassifyBean row = new HomeClassifyBean();
                row.setType(HomeClassifyBean.CLASSIFY_OPEN_SERVER);
                row.setTag(index);
                row.setTypeName(OPEN_SERVICE_NAME);
                row.setOpenGames(games);
                List<HomeClassifyBean> rows = new ArrayList<>();
                rows.add(row);
                view.showClassifies(rows, index);
                view.stopRefresh(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The open-server tab name is already shown, but its index gets no rows.
                view.stopRefresh(false);
            }
        });
    }
}
