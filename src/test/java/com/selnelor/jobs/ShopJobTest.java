/*
 * Walks the shop flows through AppDriver: a goods detail page with spec and quantity, the service
 * call and share sheet, order confirmation, address management, and the buyer's and seller's order
 * lists. There is no setUp; each test starts its own driver and most log in with the private logIn
 * helper, while tearDown stops the driver only if one was started. Screens are identified by their
 * simple class names, and list rows are read by scrolling a RecyclerView to a position and looking
 * inside its view holder. Server state left by earlier steps, such as the unpaid order or the
 * posted purchases, feeds later assertions in the same test.
 */
package com.selnelor.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selnelor.R;
import com.selnelor.launcher.AppDriver;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The shop jobs from the launcher: view goods and buy (the order stays unpaid, WeChat answers "not
 * paid"), share goods after logging in from their page, manage addresses from the order
 * confirmation, my orders by state and by page, and paying with no address.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    /**
     * Null until a test starts the driver; tearDown checks this so a test failing before start
     * does not raise a second error.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        if (app != null) {
            app.stop();
        }
    }

    @Test
    public void buyGoodsLeavesAnUnpaidOrderInMyOrders() throws Exception {
        app = AppDriver.start("");
        logIn("13800000001", "123456");
        play("text:首页", "text:网红别墅·洱海观景民宿");
        assertEquals("GoodsDetailActivity", app.activity().getClass().getSimpleName());
        assertEquals("¥699.00", text("tv_now_price"));
        assertEquals("10", text("tv_goods_count"));

        play("tap:tv_buy");
        // Buying before a spec is chosen is refused, and committing the spec sheet with nothing
        // picked is refused too.
        assertEquals("请先选择规格", AppDriver.toast());
        play("tap:rl_goods_spec", "tap:tv_commit");
        assertEquals("请选择规格", AppDriver.toast());
        play("item:hs_spec:1");
        // The count starts at 1, so nine taps reach the stock of 10 and the tenth is refused with
        // a warning; eight taps down then leave 2, shown as "*2".
        for (int i = 0; i < 10; i++) {
            app.find("tv_add").performClick();
        }
        assertEquals("选择数量不能超过库存", AppDriver.toast());
        assertEquals("10", text("tv_count"));
        for (int i = 0; i < 8; i++) {
            app.find("tv_sub").performClick();
        }
        play("tap:tv_commit");
        assertEquals("海景房*2", text("tv_goods_spec"));

        play("tap:iv_service");
        assertEquals("400-800-1234", text("tv_mobile"));
        app.find("root").performClick();
        // peekNextStartedActivity reads the dial intent started by the click without removing it
        // from the queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        play("back", "tap:iv_share");
        assertEquals("微信好友", text("shareSession"));
        play("tap:cancelTv");

        play("tap:tv_buy");
        assertEquals("OrderConfirmActivity", app.activity().getClass().getSimpleName());
        assertEquals("周明 13800000001", text("userInfoTv"));
        assertEquals("海景房", text("goodsSpecTv"));
        assertEquals("x2", text("goodsNum"));
        // Two rooms at 699.00 give the total 1398.00.
        assertEquals("总计：1398.00", text("totalPriceTv"));
        // Paying does not leave the confirmation screen, so the order stays unpaid.
        play("tap:goPayTv");
        assertEquals("OrderConfirmActivity", app.activity().getClass().getSimpleName());

        play("back", "back", "text:我的", "tap:mine_order");
        assertEquals("MineOrderActivity", app.activity().getClass().getSimpleName());
        // The new unpaid order heads the list at row 0; an already completed order follows at row
        // 1.
        assertEquals("网红别墅·洱海观景民宿", row("order_content_recycler_view", 0, R.id.order_title));
        assertEquals("待付款", row("order_content_recycler_view", 0, R.id.order_state));
        assertEquals("共计2件", row("order_content_recycler_view", 0, R.id.order_count));
        assertEquals("已完成", row("order_content_recycler_view", 1, R.id.order_state));
        play("text:待付款");
        // Choosing the unpaid tab leaves only the new order.
        assertEquals(1, list("order_content_recycler_view").getAdapter().getItemCount());
        assertEquals("待付款", row("order_content_recycler_view", 0, R.id.order_state));
    }

    @Test
    public void shareGoodsAfterLoggingInFromItsPage() throws Exception {
        app = AppDriver.start("");
        // Share is tapped while logged out; app.logIn is called right after, and the detail page
        // is expected in front again.
        play("wait:1500", "text:网红别墅·洱海观景民宿", "tap:iv_share");
        app.logIn("13800000001", "123456");
        assertEquals("GoodsDetailActivity", app.activity().getClass().getSimpleName());
        play("tap:iv_share", "tap:shareSession");
        // No dialog may remain after sharing to a friend.
        assertNull("the share went to WeChat", AppDriver.dialog());
    }

    @Test
    public void manageAddressesFromOrderConfirm() throws Exception {
        app = AppDriver.start("");
        logIn("13800000001", "123456");
        play("text:首页", "text:网红别墅·洱海观景民宿", "tap:rl_goods_spec", "item:hs_spec:0", "tap:tv_commit",
                "tap:tv_buy", "tap:addressLl");
        assertEquals("AddressMangerActivity", app.activity().getClass().getSimpleName());
        assertEquals("周明", row("addressRv", 0, R.id.nickNameTv));

        // The first addLL tap opens the add form; the second submits it empty and is refused.
        play("tap:addLL", "tap:addLL");
        assertEquals("收货人不能为空", AppDriver.toast());
        play("type:nameEt=李雷", "type:phoneEt=13900000000", "type:addressDetailEt=文三路1号", "tap:addLL");
        assertEquals("选择所在区域", AppDriver.toast());
        play("tap:addressLL");
        // The area is chosen in three levels, province, city and district, joined with spaces in
        // addressTv.
        play("text:浙江省", "text:杭州市", "text:西湖区");
        assertEquals("浙江省 杭州市 西湖区", text("addressTv"));
        play("tap:addLL", "wait:1200");
        assertEquals("AddressMangerActivity", app.activity().getClass().getSimpleName());
        assertEquals(2, list("addressRv").getAdapter().getItemCount());
        // The new address is row 1, its line being the area text, two spaces, then the detail.
        assertEquals("浙江省 杭州市 西湖区  文三路1号", row("addressRv", 1, R.id.addressDetailTv));

        rowView("addressRv", 1, R.id.cb).performClick();
        app.settle(1500);
        assertEquals("设置成功", AppDriver.toast());
        // Checking row 1's box makes it the default, which the server confirms with a toast.
        assertTrue(((CheckBox) rowView("addressRv", 1, R.id.cb)).isChecked());

        rowView("addressRv", 0, R.id.editLL).performClick();
        app.settle(1500);
        assertEquals("编辑收货地址", text("titleTv"));
        assertEquals("周明", text("nameEt"));
        play("type:addressDetailEt=古城人民路99号", "tap:addLL", "wait:1200");
        assertEquals("云南省 大理白族自治州 大理市  古城人民路99号", row("addressRv", 0, R.id.addressDetailTv));
        // Editing row 0 changes only its detail; the default mark stays on row 1.
        assertTrue(((CheckBox) rowView("addressRv", 1, R.id.cb)).isChecked());

        rowView("addressRv", 0, R.id.delLl).performClick();
        app.settle(1500);
        assertEquals("删除成功", AppDriver.toast());
        // Deleting row 0 leaves the single new address.
        assertEquals(1, list("addressRv").getAdapter().getItemCount());

        // Tapping the remaining row returns to order confirmation with that address filled in.
        play("item:addressRv:0");
        assertEquals("OrderConfirmActivity", app.activity().getClass().getSimpleName());
        assertEquals("李雷 13900000000", text("userInfoTv"));
        assertEquals("浙江省 杭州市 西湖区  文三路1号", text("addressTv"));
    }

    @Test
    public void salesOrdersByState() throws Exception {
        app = AppDriver.start("");
        logIn("13800000002", "abc123");
        // This second account opens its sales orders through mine_daren.
        play("tap:mine_daren");
        assertEquals("MineOrderActivity", app.activity().getClass().getSimpleName());
        assertEquals("手工牛油火锅底料", row("order_content_recycler_view", 0, R.id.order_title));
        assertEquals("￥39.90", row("order_content_recycler_view", 0, R.id.order_price));
        play("text:待付款");
        assertEquals(0, list("order_content_recycler_view").getAdapter().getItemCount());
        play("text:已完成");
        assertEquals("已完成", row("order_content_recycler_view", 0, R.id.order_state));

        // 10002 has no address: paying asks for one.
        play("back", "text:首页", "text:网红别墅·洱海观景民宿", "tap:rl_goods_spec", "item:hs_spec:0", "tap:tv_commit",
                "tap:tv_buy");
        // With no address on this account the confirmation shows noAddressTv, and paying asks for
        // an address instead of leaving.
        assertEquals(View.VISIBLE, app.find("noAddressTv").getVisibility());
        play("tap:goPayTv");
        assertEquals("请添加收货地址", AppDriver.toast());
        assertEquals("OrderConfirmActivity", app.activity().getClass().getSimpleName());
        // 11 more sales: two pages; a tab shown again starts at its first page
        for (int i = 0; i < 11; i++) {
            // Eleven purchases are posted straight to the server with the first account's ids,
            // each adding a sale to this seller's list.
            app.post("app/home/buy/wxPay", "mid=10001&mall_id=7&address_id=401&buy_num=1&goods_spec=微辣");
        }
        play("back", "back", "text:我的", "tap:mine_daren");
        // The list loads ten rows per page: 10 at first, and scrolling to position 9 loads the
        // last 2 for 12 in all.
        assertEquals(10, list("order_content_recycler_view").getAdapter().getItemCount());
        list("order_content_recycler_view").scrollToPosition(9);
        app.settle(500);
        assertEquals(12, list("order_content_recycler_view").getAdapter().getItemCount());
        // Switching tabs and back resets the list to its first page of 10.
        play("text:待付款", "text:全部订单");
        assertEquals(10, list("order_content_recycler_view").getAdapter().getItemCount());
        // a failed refresh stops its spinner and says so
        app.server().stop();
        play("pull:swipe_refresh");
        app.settle(500);
        // After the pull fails the spinner must have stopped, and the failure toast is shown.
        assertFalse(((SwipeRefreshLayout) app.find("swipe_refresh")).isRefreshing());
        assertEquals("操作失败，请稍后重试", AppDriver.toast());
    }

    private void logIn(String phone, String password) throws Exception {
        // Waits for the launch, opens the login from the 我的 tab and, after logIn, expects the main
        // screen again.
        play("wait:1500", "text:我的", "tap:mine_login_button");
        app.logIn(phone, password);
        assertEquals("MainActivity", app.activity().getClass().getSimpleName());
    }

    private void play(String... steps) throws Exception {
        for (String step : steps) {
            app.play(step);
        }
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private RecyclerView list(String id) {
        return (RecyclerView) app.find(id);
    }

    /**
     * Scrolls first so the row is laid out; findViewHolderForAdapterPosition returns null for a
     * row not laid out, which would throw here.
     */
    private View rowView(String listId, int position, int id) throws Exception {
        RecyclerView list = list(listId);
        list.scrollToPosition(position);
        app.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Throws ClassCastException if the view id found in the row is not a TextView.
     */
    private String row(String listId, int position, int id) throws Exception {
        return ((TextView) rowView(listId, position, id)).getText().toString();
    }

}
