/*
 * Gets the topic and its game list together in one call, plus a refresh indicator toggle.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.GameInfo;
import com.hf.gameApp.entity.Subject;

import java.util.List;

/**
 * A topic and its games.
 */
public interface SubjectDetailsView {
    void showSubjectDetails(Subject subject, List<GameInfo> games);

    void setRefreshing(boolean isRefresh);
}
