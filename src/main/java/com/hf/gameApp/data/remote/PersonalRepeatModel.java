/*
 * Builds a fixed in-memory list of PersonalRepeatBean entries and gives it to the presenter when
 * onFinish is called, without any network request.
 */
package com.hf.gameApp.data.remote;

import com.hf.gameApp.bean.PersonalRepeatBean;
import com.hf.gameApp.data.callback.SimpleCallback;
import com.hf.gameApp.contract.PersonalRepeatPresenter;

import java.util.ArrayList;
import java.util.List;

public class PersonalRepeatModel implements SimpleCallback {
    /**
     * Receives the list and is set only in the constructor.
     */
    private PersonalRepeatPresenter view;

    public PersonalRepeatModel(PersonalRepeatPresenter view) {
        this.view = view;
    }

    @Override
    public void onFinish() {
        // Fills the list with 50 identical sample entries
        List<PersonalRepeatBean> list=new ArrayList<>();
        // Each pass creates a new bean, so the 50 entries are separate objects with equal field
        // values.
        for (int i = 0; i < 50; i++) {
            PersonalRepeatBean bean=new PersonalRepeatBean();
            bean.setUsername("法国周杰伦");
            bean.setIconUrl("https://gss3.bdstatic.com/-Po3dSag_xI4khGkpoWK1HF6hhy/baike/s%3D220/sign=2626b1e71738534388cf8023a312b01f/9c16fdfaaf51f3dea783fbef93eef01f3a297903.jpg");
            bean.setTitle("2003年周杰伦制作专辑");
            bean.setContent("2004年，该专辑获得了第15届金曲奖最佳流行音乐演唱专辑奖、新城国语力颁奖礼新城国语力亚洲大碟奖、第四届全球华语歌曲排行榜颁奖典礼年度最受欢迎专辑奖 [1-3]  。");
            bean.setRepeatPeopleName("张学友");
            bean.setReceiverName("法国周杰伦");
            bean.setTime("06-11");
            bean.setLikeSize(32);
            bean.setMsgSize(12);
            list.add(bean);
        }
        // Called once, after all 50 entries are added, so the presenter never sees a partial list.
        view.showPersonalRepeat(list);
    }
}
