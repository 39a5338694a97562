package com.selnelor.jobs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnelor.MainActivity;
import com.selnelor.R;
import com.selnelor.launcher.AppDriver;
import com.selnelor.ui.mine.wallet.activity.CashRecordListActivity;
import com.selnelor.ui.mine.wallet.activity.EncourageCashActivity;
import com.selnelor.ui.mine.wallet.activity.EncourageFrozenInfoActivity;
import com.selnelor.ui.mine.wallet.activity.EncourageRecordActivity;
import com.selnelor.ui.mine.wallet.activity.GiftsSendRecordActivity;
import com.selnelor.ui.mine.wallet.activity.GiveMoneyInfoActivity;
import com.selnelor.ui.mine.wallet.activity.GiveMoneyListActivity;
import com.selnelor.ui.mine.wallet.activity.MineEncourageInfoActivity;
import com.selnelor.ui.mine.wallet.activity.RedPacketInfoActivity;
import com.selnelor.ui.mine.wallet.activity.RedPacketLogActivity;
import com.selnelor.ui.mine.wallet.activity.ShareCashInfoActivity;
import com.selnelor.ui.mine.wallet.activity.StoreIncomeListActivity;
import com.selnelor.ui.mine.wallet.activity.StoreIncomeWithdrawActivity;
import com.selnelor.ui.mine.wallet.activity.WalletActivity;
import com.selnelor.ui.mine.wallet.activity.WalletRechargeRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The wallet jobs, from the launcher through the Mine tab (logged in) to the wallet and each of
 * its screens, against the stand-in server: balances, withdrawals and their records, recharge
 * (WeChat Pay answers nothing, so nothing is credited), red packets, encouragement, gifts sent,
 * live income with its share poster, and store income.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    /** Wallet rows as the server lists them. */
    private static final int GOLD = 0;
    /**
     * Each constant is an adapter position in rv_wallet. If the server lists the rows in another
     * order, these must change with it.
     */
    private static final int RED_PACKET = 1;
    private static final int LIVE = 2;
    private static final int STORE = 3;
    private static final int ENCOURAGE = 4;
    private static final int GIFTS = 5;
    private static final int SHARE = 6;

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own driver and server and launches the manifest's launcher.
        app = AppDriver.start("");
        app.play("wait:1500");
    }

    @After
    public void tearDown() {
        // Destroys the activities top down, then stops the server.
        app.stop();
    }

    /**
     * Red packets: one claimed on the main screen shows in the log; a withdrawal refuses an empty,
     * zero or non-numeric amount, then lowers the balance and shows in the withdrawal records.
     * A store income tab with no rows shows none, not the rows of the tab before.
     */
    @Test
    public void redPacketClaimLogAndWithdraw() throws Exception {
        logIn("13800000002", "abc123");
        // the main screen offers the user's unclaimed packet
        app.play("text:首页");
        app.play("tap:dialog");
        app.play("tap:btn_seal");
        // The toast counts in fen: 50 shows as 0.50 in the wallet row.
        assertEquals("领取50分", ShadowToast.getTextOfLatestToast());
        app.play("back");
        openWallet();
        assertEquals("0.50", rowText("rv_wallet", RED_PACKET, R.id.tv_price));

        app.play("item:rv_wallet:" + RED_PACKET);
        assertEquals(RedPacketInfoActivity.class, app.activity().getClass());
        assertEquals("0.50", text("tv_crash_price"));
        // this user has no WeChat bound yet: the server refuses the withdrawal
        assertEquals(View.VISIBLE, app.find("btn_bind_wx").getVisibility());
        // The refusals run in this order: empty, zero, non-numeric, then the server's refusal for
        // the missing WeChat binding.
        withdraw("", "请输入提现金额");
        withdraw("0", "提现金额不能为0");
        withdraw("abc", "请输入正确的提现金额");
        withdraw("0.3", "请先绑定微信");
        assertEquals(RedPacketInfoActivity.class, app.activity().getClass());

        // bind WeChat: the SDK sends the request, WeChat answers through WXEntryActivity
        app.play("tap:btn_bind_wx");
        app.play("wechat:ok");
        assertEquals(View.GONE, app.find("btn_bind_wx").getVisibility());
        // 0.50 − 0.30 leaves 0.20. A successful withdrawal finishes the screen back to the wallet.
        withdraw("0.3", "提现申请已提交，1-3个工作日到账");
        assertEquals(WalletActivity.class, app.activity().getClass());
        assertEquals("0.20", rowText("rv_wallet", RED_PACKET, R.id.tv_price));
        // Checks the server's own balance, not only what the screen shows.
        assertTrue(app.post("app/moneyBag/getMoneyList", "mid=10002").contains("\"price\":\"0.20\""));
        // the share income row opens its withdrawal screen on the same balance
        app.play("item:rv_wallet:" + SHARE);
        assertEquals(ShareCashInfoActivity.class, app.activity().getClass());
        assertEquals("0.20", text("tv_crash_price"));
        // The total stays at 0.50 while only 0.20 is left to withdraw.
        assertEquals("0.50", text("tv_sum_price"));
        app.play("back");

        // the log lists the packet claimed on the main screen; the records list the withdrawal
        app.play("item:rv_wallet:" + RED_PACKET);
        app.play("tap:tv_toolbar_right");
        assertEquals(RedPacketLogActivity.class, app.activity().getClass());
        assertEquals(1, count("rv_list"));
        assertEquals("0.50", rowText("rv_list", 0, R.id.tv_price));
        app.play("tap:tv_toolbar_right");
        assertEquals(CashRecordListActivity.class, app.activity().getClass());
        assertEquals(1, count("rv_list"));
        assertEquals("红包提现", rowText("rv_list", 0, R.id.tv_title));
        assertEquals("0.30", rowText("rv_list", 0, R.id.tv_price));

        // Three backs leave the withdrawal records, the log and the red packet screen, back to the
        // wallet with rv_store.
        app.play("back");
        app.play("back");
        app.play("back");
        app.play("item:rv_store:1");
        assertEquals(StoreIncomeListActivity.class, app.activity().getClass());
        assertEquals(1, count("rv_list"));
        // This tab has no rows. The count must drop to 0, not keep the previous tab's row.
        app.play("text:已结算收益");
        assertEquals(0, count("rv_list"));
        assertEquals(View.VISIBLE, app.find("tv_empty").getVisibility());
    }

    /**
     * Recharge through WeChat Pay, which answers "not paid": an order waits unpaid, no gold is
     * credited, the recharge records list only the earlier paid one. Then the encouragement screens and the gifts sent.
     */
    @Test
    public void rechargeEncouragementAndGiftsSent() throws Exception {
        logIn("13800000001", "123456");
        openWallet();
        // The seeded gold balance, which the failed payment must leave unchanged.
        assertEquals("500", rowText("rv_wallet", GOLD, R.id.tv_price));
        app.play("tap:btn_go");
        assertNotNull(AppDriver.dialog());
        app.play("item:rv_rule:1");
        app.play("tap:btn_pay");
        // the order came back and went to WeChat Pay, which answers nothing: no gold is credited
        assertNull(AppDriver.dialog());
        assertTrue(app.post("app/moneyBag/getMoneyList", "mid=10001").contains("\"price\":\"500\""));
        app.play("item:rv_wallet:" + GOLD);
        assertEquals(WalletRechargeRecordActivity.class, app.activity().getClass());
        // only the seeded paid recharge; the unpaid order is not listed
        assertEquals(1, count("rv_list"));
        // The row's title is the seeded recharge's amount.
        assertEquals("330", rowText("rv_list", 0, R.id.tv_title));
        app.play("back");

        app.play("item:rv_wallet:" + ENCOURAGE);
        assertEquals(MineEncourageInfoActivity.class, app.activity().getClass());
        assertEquals("2.00", text("tv_price"));
        // Of the 2.00 encouragement, 0.20 is frozen.
        assertEquals("0.20", text("tv_frozen_money"));
        app.play("tap:ll_frozen");
        assertEquals(EncourageFrozenInfoActivity.class, app.activity().getClass());
        app.play("tap:tv_toolbar_right");
        assertEquals(EncourageRecordActivity.class, app.activity().getClass());
        assertEquals("收到美食家阿琳的鼓励", rowText("rv_list", 0, R.id.tv_title));
        // Two backs leave the records and the frozen screen, back to the encouragement info.
        app.play("back");
        app.play("back");
        app.play("tap:ll_withdraw");
        assertEquals(EncourageCashActivity.class, app.activity().getClass());
        app.play("type:et_price=1.5");
        app.play("tap:btn_sure");
        assertEquals("提现申请已提交，1-3个工作日到账", ShadowToast.getTextOfLatestToast());
        assertEquals(MineEncourageInfoActivity.class, app.activity().getClass());
        app.play("back");
        // 2.00 − 1.50 leaves 0.50.
        assertEquals("0.50", rowText("rv_wallet", ENCOURAGE, R.id.tv_price));

        assertEquals("25", rowText("rv_wallet", GIFTS, R.id.tv_price));
        app.play("item:rv_wallet:" + GIFTS);
        assertEquals(GiftsSendRecordActivity.class, app.activity().getClass());
        assertEquals(2, count("rv_list"));
        // The first row is listed first of the two gifts sent.
        assertEquals("送给美食家阿琳 ×10", rowText("rv_list", 0, R.id.tv_title));
    }

    /**
     * Live income: withdraw, its list and the share poster; store income: its list by type and
     * its withdrawal; both withdrawals in the records.
     */
    @Test
    public void liveAndStoreIncomeWithdrawals() throws Exception {
        logIn("13800000001", "123456");
        openWallet();
        app.play("item:rv_wallet:" + LIVE);
        assertEquals(GiveMoneyInfoActivity.class, app.activity().getClass());
        assertEquals("提现比例：50%", text("tv_percent"));
        // At the 50% ratio a 10 withdrawal is listed as 5.00 in the income list.
        withdraw("10", "提现申请已提交，1-3个工作日到账");
        assertEquals("26.00", rowText("rv_wallet", LIVE, R.id.tv_price));
        app.play("item:rv_wallet:" + LIVE);
        app.play("tap:tv_toolbar_right");
        assertEquals(GiveMoneyListActivity.class, app.activity().getClass());
        assertEquals("5.00", rowText("rv_list", 0, R.id.tv_price));
        app.play("tap:invite_share");
        assertNotNull(AppDriver.dialog());
        // The first back closes the share dialog. The next two leave the list and the info screen.
        app.play("back");
        app.play("back");
        app.play("back");

        app.play("item:rv_store:1");
        assertEquals(StoreIncomeListActivity.class, app.activity().getClass());
        // The default tab lists only the pending row. The 全部 tab shows both.
        assertEquals(1, count("rv_list"));
        assertEquals("待结算订单分成", rowText("rv_list", 0, R.id.tv_title));
        app.play("text:全部");
        assertEquals(2, count("rv_list"));
        app.play("back");
        app.play("item:rv_wallet:" + STORE);
        assertEquals(StoreIncomeWithdrawActivity.class, app.activity().getClass());
        // 20 withdrawn leaves 30.00, so the balance was 50.00, which 60 exceeds.
        withdraw("60", "可提现余额不足");
        withdraw("20", "提现申请已提交，1-3个工作日到账");
        assertEquals("30.00", rowText("rv_wallet", STORE, R.id.tv_price));

        app.play("tap:tv_toolbar_right");
        assertEquals(CashRecordListActivity.class, app.activity().getClass());
        // The newest withdrawal is listed first: store income above live income.
        assertEquals(2, count("rv_list"));
        assertEquals("门店收益提现", rowText("rv_list", 0, R.id.tv_title));
        assertEquals("直播收益提现", rowText("rv_list", 1, R.id.tv_title));
    }

    private void logIn(String phone, String password) throws Exception {
        app.play("text:我的");
        app.play("tap:mine_login_button");
        app.logIn(phone, password);
        // A successful log-in finishes the log-in screen back to MainActivity.
        assertEquals(MainActivity.class, app.activity().getClass());
    }

    private void openWallet() throws Exception {
        app.play("text:我的");
        app.play("tap:mine_wallet");
        assertEquals(WalletActivity.class, app.activity().getClass());
    }

    private void withdraw(String amount, String toast) throws Exception {
        app.play("type:et_price=" + amount);
        app.play("tap:btn_sure");
        // This is the latest toast shown. A step that shows none leaves the earlier toast's text
        // to be compared.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private int count(String listId) {
        return ((RecyclerView) app.find(listId)).getAdapter().getItemCount();
    }

    private String rowText(String listId, int position, int viewId) throws Exception {
        RecyclerView list = (RecyclerView) app.find(listId);
        // A row's holder exists only once it is laid out. Scroll and settle first, or
        // findViewHolderForAdapterPosition gives null.
        list.scrollToPosition(position);
        app.settle(100);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }
}
