/*
 * Presenter contract for editing the user's profile. loadEditInformation takes no arguments,
 * uploadAvatar sends a File, and saveInformation sends nickname, birthdate and phone as Strings
 * with gender as an int.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.EditInformationBean;
import com.hf.gameApp.bean.GeneralThreeParamBean;

import java.io.File;

/**
 * Parameter and result outcomes share GeneralThreeParamBean, so only the called method tells them
 * apart.
 */
public interface EditInformationPresenter extends BasePresenter {
    // 加载编辑信息
    void loadEditInformation();
    // 显示编辑信息
    void showEditInformation(EditInformationBean editInformationBean);
    // 显示编辑信息参数错误
    void showEditInformationParam(GeneralThreeParamBean generalThreeParamBean);
    // 显示编辑信息结果
    void showEditInformationResult(GeneralThreeParamBean generalThreeParamBean);
    // 上传头像
    void uploadAvatar(File file);
    // 保存信息
    void saveInformation(String nickname, String birthdate, String phone, int gender);
    // 清理编辑信息资源
    void clearEditInformation();
}
