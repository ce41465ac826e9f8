/*
 * Registers a user through the screens, then checks the login state and phone in SPUtils. It also
 * checks the mine tab's name and balance, and the wallet that the tab opens.
 */
package com.hf.gameApp.versionb;

import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.hf.gameApp.R;
import com.hf.gameApp.TestSupport;
import com.hf.gameApp.constants.AppConstants;
import com.hf.gameApp.ui.mine.MineFragment;
import com.hf.gameApp.ui.mine.my_wallet.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mine tab of a user registered through its screens, and the wallet it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void registeredUserSeesHisTabAndWallet() {
        String phone = VersionB.register("secret1");
        assertTrue(SPUtils.getInstance().getBoolean(AppConstants.loginKey, false));
        assertEquals(phone, SPUtils.getInstance().getString("phone"));

        MineFragment mine = VersionB.host(new MineFragment());
        TextView name = mine.getView().findViewById(R.id.tv_username);
        // The default name is 玩家 plus the phone's last four digits. newPhone gives eleven
        // characters, so 13900001234 shows as 玩家1234.
        TestSupport.idleUntil(() -> name.getText().toString().equals("玩家" + phone.substring(7)));
        // The tab shows the balance with one decimal, 0.0, while the wallet below shows two, 0.00.
        assertEquals("0.0", ((TextView) mine.getView().findViewById(R.id.money)).getText().toString());

        mine.getView().findViewById(R.id.my_wallet_layout).performClick();
        MyWalletActivity wallet = VersionB.open(MyWalletActivity.class, VersionB.nextStarted(MyWalletActivity.class));
        TextView money = wallet.findViewById(R.id.money);
        TestSupport.idleUntil(() -> "0.00".equals(money.getText().toString()));
    }
}
