/*
 * Contract for a subject-details presenter: attach a view first, then load one subject by its id.
 */
package com.hf.gameApp.mvp.presenter;

import com.hf.gameApp.mvp.view.SubjectDetailsView;

public interface SubjectDetailsPresenter {
    void attachView(SubjectDetailsView view);

    void loadSubjectDetails(String subjectId);
}
