/*
 * Drives the main screen's three order tabs (to deliver, in delivery, done) and the order detail
 * screen against the test server. The server keeps its state through each test, so every step
 * depends on the changes before it. Helpers find the added fragment of a class, read rows from a
 * pull-to-refresh list's adapter, press a row's action button and answer the confirm dialog.
 * state(), send() and order() talk to the server directly with the token from the last login, to
 * change or read an order behind the screen's back. The delivery tab is an EmptyFragment hosting a
 * child page (driver, escort or blank), which delivery() finds by visibility.
 */
package com.garteno.youjiajiadriver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.activity.OrderDetailActivity;
import com.garteno.youjiajiadriver.fragment.CompliteFragment;
import com.garteno.youjiajiadriver.fragment.EmptyFragment;
import com.garteno.youjiajiadriver.fragment.GoingFragmentDriver;
import com.garteno.youjiajiadriver.fragment.GoingFragmentSupercargo;
import com.garteno.youjiajiadriver.fragment.UnCompliteFragment;
import com.garteno.youjiajiadriver.fragment.WhiteFragment;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tabs of the main screen and the order detail. */
public class OrdersTest extends AppTestBase {

    /**
     * Token of the last login made through main() or a direct assignment; send() uses it for every
     * direct server call.
     */
    private String token;

    private MainActivity main(String phone) throws Exception {
        // Logs in before building the screen so its first requests already carry the token.
        token = login(phone);
        return open(MainActivity.class, new Intent());
    }

    private static void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.tblayoutScrollTab)).getChildAt(i).performClick();
        idle();
    }

    private static <F extends Fragment> F page(MainActivity main, Class<F> type) {
        // Returns the first fragment of the type that is added. Fragments the manager still lists
        // but that are no longer attached are skipped, and none found fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static PullToRefreshListView list(Fragment f) {
        return (PullToRefreshListView) f.getView().findViewById(R.id.activity_main_listView);
    }

    private static GetSendOrderPageDataBean row(PullToRefreshListView list, int i) {
        // Reads the adapter's data item rather than a view, so rows off screen can be checked too.
        return (GetSendOrderPageDataBean) list.getRefreshableView().getAdapter().getItem(i);
    }

    /** The row's view as the list shows it. */
    private static View rowView(PullToRefreshListView list, int i) {
        // Idles first so the list has laid out after a data change. Child indexes are offset by
        // the first visible position, so a row scrolled out of view gives null.
        idle();
        ListView lv = list.getRefreshableView();
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    /** The row of this order. */
    private static int rowOf(PullToRefreshListView list, int order) {
        // Scans the adapter for the order id, since rows move once an order's state changes.
        for (int i = 0; i < list.getRefreshableView().getAdapter().getCount(); i++) {
            if (row(list, i).getOrdersendcarid() == order) {
                return i;
            }
        }
        throw new AssertionError("no row " + order);
    }

    /** Accepts the order, then starts its delivery, through the buttons of its row. */
    private static void acceptAndStart(PullToRefreshListView list, int order) throws Exception {
        button(list, rowOf(list, order)).performClick();
        confirm("确认接单?");
        awaitToast("接单成功");
        // The row is looked up again before the second tap, because accepting changes the order
        // and may reload and reorder the list.
        button(list, rowOf(list, order)).performClick();
        confirm("确认开始配送?");
        awaitToast("已开始配送");
    }

    private static TextView button(PullToRefreshListView list, int i) {
        return (TextView) rowView(list, i).findViewById(R.id.bt_order_commit);
    }

    private static void awaitRows(final PullToRefreshListView list, final int n) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the list reports canAutoFresh and its adapter holds exactly n rows,
                // for example 5 for the first page and 9 after one more page.
                return list.canAutoFresh() && list.getRefreshableView().getAdapter().getCount() == n;
            }
        });
    }

    private static void pull(PullToRefreshListView list, PullToRefreshBase.Mode end) {
        // The mode picks the end being pulled: PULL_FROM_END loads the next page and
        // PULL_FROM_START reloads from page one.
        list.setCurrentMode(end);
        list.setRefreshing();
    }

    /** Taps the confirm dialog's positive button and answers the dialog. */
    private static Dialog confirm(String msg) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(msg, ((TextView) d.findViewById(R.id.alert_dialog_msg)).getText().toString());
        // Toasts are cleared before the tap so awaitToast sees only the toast the resulting
        // request causes. The dialog is returned so callers can check that it closed.
        ShadowToast.reset();
        d.findViewById(R.id.alert_dialog_positive).performClick();
        idle();
        return d;
    }

    private JSONObject send(String path, int id, String key, String value) throws Exception {
        // Every direct call carries the token, the order id and one extra key with its value.
        JSONObject q = new JSONObject();
        q.put("token", token);
        q.put("id", id);
        q.put(key, value);
        return post(path, q);
    }

    private void state(int id, String state) throws Exception {
        // A "0" state means the server accepted the change.
        assertEquals("0", send("app/driverSend/v2/updateState", id, "state", state).getString("state"));
    }

    /** The order as the server holds it now. */
    private JSONObject order(int id) throws Exception {
        // Asks with type "1" and takes the first element of the answer's data array.
        return send("app/driverSend/v3/getOneOrderSend", id, "type", "1").getJSONArray("data").getJSONObject(0);
    }

    private static String text(ViewGroup tabs, int i) {
        return ((TextView) tabs.getChildAt(i)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The child page EmptyFragment shows now. */
    private static Fragment delivery(MainActivity main) {
        // The child manager's list can be null before any child page was added, so an empty list
        // stands in. The result is null when no child is visible.
        List<Fragment> children = page(main, EmptyFragment.class).getChildFragmentManager().getFragments();
        for (Fragment f : children != null ? children : new ArrayList<Fragment>()) {
            if (f != null && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static void awaitDelivery(final MainActivity main, final Class<?> type) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return type.isInstance(delivery(main));
            }
        });
    }

    @Test
    public void ordersToTakeLoadPagedAndReloadOnPullAndEveryTwoMinutes() throws Exception {
        token = login(DRIVER);
        // Built through a controller so the test can later pause, stop and destroy the screen and
        // see the reload stop.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = screen.get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tblayoutScrollTab);
        assertEquals(3, tabs.getChildCount());
        assertEquals("未配送 配送中 已完成", text(tabs, 0) + " " + text(tabs, 1) + " " + text(tabs, 2));
        PullToRefreshListView list = list(page(main, UnCompliteFragment.class));
        // The first page holds 5 rows, with order 1006 first.
        awaitRows(list, 5);
        assertEquals(1006, row(list, 0).getOrdersendcarid());
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        // Loading the next page appends 4 rows, 9 in all, ending with order 1009.
        awaitRows(list, 9);
        assertEquals(1009, row(list, 8).getOrdersendcarid());
        // an empty page adds nothing
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        // A page past the end leaves the 9 rows as they are.
        awaitRows(list, 9);

        // The state is changed on the server directly. A reload from the start then drops the
        // appended rows (back to 5) and shows the new state "3" on the first row.
        state(1006, "3");
        pull(list, PullToRefreshBase.Mode.PULL_FROM_START);
        awaitRows(list, 5);
        assertEquals("3", row(list, 0).getState());

        state(1005, "3");
        // Moving the looper clock two minutes fires the periodic reload, so the second row (order
        // 1005) shows the state changed on the server without a pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        final PullToRefreshListView l = list;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3".equals(row(l, 1).getState());
            }
        });
        // the screen closed: the two-minute reload stops with it
        screen.pause().stop().destroy();
        idle();
        // With the screen destroyed and the looper idle, no task remains scheduled, so the
        // periodic reload was removed with the screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void acceptingAnOrderThenDriverOpensDetailAndEscortStartsDelivery() throws Exception {
        MainActivity main = main(DRIVER);
        PullToRefreshListView list = list(page(main, UnCompliteFragment.class));
        awaitRows(list, 5);
        // row 1: order 1005, this driver drives it
        assertEquals(1005, row(list, 1).getOrdersendcarid());
        // The row offers "接单" (accept), and the tap asks for confirmation before any request.
        assertEquals("接单", button(list, 1).getText().toString());
        button(list, 1).performClick();
        Dialog dialog = confirm("确认接单?");
        awaitToast("接单成功");
        assertFalse(dialog.isShowing());
        // After acceptance the server holds state "3". For an order this account drives, the
        // button then reads "已接单" and opens the detail instead of changing the state again.
        assertEquals("3", order(1005).getString("state"));
        assertEquals("已接单", button(list, 1).getText().toString());
        button(list, 1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail gets the order id as a String extra and type "1" for an order still to
        // deliver.
        assertEquals("1005", detail.getStringExtra("orderId"));
        assertEquals("1", detail.getStringExtra("type"));

        // row 0: order 1006, this driver escorts it
        button(list, 0).performClick();
        confirm("确认接单?");
        awaitToast("接单成功");
        // For an order this account escorts, the accepted row's button offers starting delivery.
        assertEquals("开始配送", button(list, 0).getText().toString());
        button(list, 0).performClick();
        confirm("确认开始配送?");
        awaitToast("已开始配送");
        // Starting delivery sets state "1" on the server. The list then reloads and the row's
        // button is hidden (GONE), since nothing more is done from this tab.
        assertEquals("1", order(1006).getString("state"));
        awaitRows(list, 5);
        final PullToRefreshListView l = list;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(row(l, 0).getState());
            }
        });
        assertEquals(View.GONE, button(list, 0).getVisibility());
        // the delivery tab shows the order just started, with no pull
        tab(main, 1);
        // The delivery tab shows the escort page for the order just started, without a pull.
        awaitDelivery(main, GoingFragmentSupercargo.class);
        assertEquals("订单号：DD20261217001", text(delivery(main).getView(), R.id.tv_order_number));
    }

    @Test
    public void orderDetailShowsTheOrderToTakeOrTheDoneOrder() throws Exception {
        token = login(DRIVER);
        // opened without an order, it asks for none and keeps its blank fields
        View blank = open(OrderDetailActivity.class, new Intent()).getWindow().getDecorView();
        assertEquals("", text(blank, R.id.tv_order_name));
        // Type "1" loads an order still to deliver; the fields are filled once the request
        // answers, hence the wait on the product name.
        OrderDetailActivity toTake = open(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "1005").putExtra("type", "1"));
        final View a = toTake.getWindow().getDecorView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(a, R.id.tv_order_name).equals("95#汽油");
            }
        });
        assertEquals("订单号：DD20261216005", text(a, R.id.tv_order_uploadmethod));
        assertEquals("订货数量：5.0 吨", text(a, R.id.tv_order_num));
        assertTrue(text(a, R.id.txt_orderditail_go_time).startsWith("送货时间：") && text(a, R.id.txt_orderditail_go_time).endsWith("16:00"));
        assertEquals("收货人：城东加油站", text(a, R.id.txt_orderditail_receive_psersion));
        assertEquals("到站前电话联系", text(a, R.id.txt_orderditail_remark));
        assertEquals("商品总额：￥45900.00", text(a, R.id.txt_orderditail_total_money));
        assertEquals("优　　惠：-￥100.00", text(a, R.id.txt_orderditail_favorable));
        assertEquals("已收金额：￥0.00", text(a, R.id.txt_orderditail_already_money));
        assertEquals("应收金额：￥46100.00", text(a, R.id.txt_orderditail_receive_money));
        assertEquals("油车押运：王海涛", text(a, R.id.txt_orderditail_car_delivery));
        // The current-address row stays hidden for an order still to deliver.
        assertEquals(View.GONE, a.findViewById(R.id.llayoutNowAddr).getVisibility());

        OrderDetailActivity done = open(OrderDetailActivity.class,
                new Intent().putExtra("orderId", "1013").putExtra("type", "2"));
        final View b = done.getWindow().getDecorView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(b, R.id.tv_order_uploadmethod).equals("订单号：DD20261212001");
            }
        });
        assertEquals("实送油量：5.0 吨", text(b, R.id.txtRealityOilNum));
        assertTrue(text(b, R.id.txt_orderditail_go_time).endsWith("09:50"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.llayoutNowAddr).getVisibility());
        assertEquals("东城区建设路18号", text(b, R.id.txtNowAddr));
        assertEquals("已收金额：￥46150.00", text(b, R.id.txt_orderditail_already_money));
    }

    @Test
    public void escortConfirmsDeliveryAndTheMainScreenMovesToTheDoneTab() throws Exception {
        // Logs in an account that escorts order 1009, which is already in delivery.
        MainActivity main = main("13800000003");
        tab(main, 1);
        awaitDelivery(main, GoingFragmentSupercargo.class);
        View going = delivery(main).getView();
        assertEquals("订单号：DD20261215001", text(going, R.id.tv_order_number));
        ((EditText) going.findViewById(R.id.edt_supercargo_remark)).setText("卸油完毕");
        // Confirming delivery sends the typed remark. The server then holds state "2" and that
        // remark, and the pager moves to index 2, the done tab.
        going.findViewById(R.id.btn_supercargo_finish).performClick();
        awaitToast("确认送达成功");
        JSONObject order = order(1009);
        assertEquals("2", order.getString("state"));
        assertEquals("卸油完毕", order.getString("remark"));
        final ViewPager pager = (ViewPager) main.findViewById(R.id.vpFragmentContent);
        assertEquals(2, pager.getCurrentItem());
        final PullToRefreshListView done = list(page(main, CompliteFragment.class));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The done list reloads with 5 rows and the order just finished first.
                return done.getRefreshableView().getAdapter().getCount() == 5 && row(done, 0).getOrdersendcarid() == 1009;
            }
        });
        // back on the delivery tab: nothing in delivery any more
        tab(main, 1);
        // With nothing in delivery, the delivery tab switches to the blank page.
        awaitDelivery(main, WhiteFragment.class);
        // the next order this escort starts shows on the new delivery page, with no pull
        tab(main, 0);
        PullToRefreshListView toTake = list(page(main, UnCompliteFragment.class));
        // This account has 4 orders left to deliver; starting 1005 shows it on the new delivery
        // page without a pull.
        awaitRows(toTake, 4);
        acceptAndStart(toTake, 1005);
        tab(main, 1);
        awaitDelivery(main, GoingFragmentSupercargo.class);
        assertEquals("订单号：DD20261216005", text(delivery(main).getView(), R.id.tv_order_number));
    }

    @Test
    public void deliveryTabShowsTheDriverPageOrABlankPageAndPullRefreshes() throws Exception {
        MainActivity driver = main(DRIVER);
        tab(driver, 1);
        // This account drives order 1009, so the delivery tab shows the driver page rather than
        // the escort page.
        awaitDelivery(driver, GoingFragmentDriver.class);
        assertFalse(delivery(driver) instanceof GoingFragmentSupercargo);
        assertEquals("订单号：DD20261215001", text(delivery(driver).getView(), R.id.tv_order_number));

        // A second account with nothing in delivery gets the blank page. Its screen is built
        // through a controller so it can be recreated.
        token = login("13800000002");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity other = screen.get();
        tab(other, 1);
        awaitDelivery(other, WhiteFragment.class);
        // recreated (turned) on the delivery tab, then the escort starts order 1001 on the first tab
        other = screen.recreate().get();
        tab(other, 0);
        PullToRefreshListView toTake = list(page(other, UnCompliteFragment.class));
        awaitRows(toTake, 4);
        acceptAndStart(toTake, 1001);
        tab(other, 1);
        awaitDelivery(other, GoingFragmentSupercargo.class);
        assertEquals("订单号：DD20261216001", text(delivery(other).getView(), R.id.tv_order_number));
        // a pull shows it on the same escort page
        final PullToRefreshBase<?> scroll = (PullToRefreshBase<?>) page(other, EmptyFragment.class).getView().findViewById(R.id.scv_refresh);
        // Pulling the delivery scroll view refreshes the page; after it settles, exactly one
        // escort page exists among the children. Refreshing therefore reuses the page instead of
        // stacking another.
        scroll.setRefreshing();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return scroll.canAutoFresh();
            }
        });
        idle();
        int escortPages = 0;
        for (Fragment f : page(other, EmptyFragment.class).getChildFragmentManager().getFragments()) {
            escortPages += f instanceof GoingFragmentSupercargo ? 1 : 0;
        }
        assertEquals(1, escortPages);

        // 1001 is driven by 13800000001 too: a pull shows it, and its customer's ratings open from it
        login(DRIVER);
        ((PullToRefreshBase<?>) page(driver, EmptyFragment.class).getView().findViewById(R.id.scv_refresh)).setRefreshing();
        final MainActivity d = driver;
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return delivery(d) != null && text(delivery(d).getView(), R.id.tv_order_number).equals("订单号：DD20261216001");
            }
        });
        delivery(driver).getView().findViewById(R.id.txtSuperCargoComment).performClick();
        // The comment link on the driver page starts an activity with the order's customer id
        // "101".
        assertEquals("101", shadowOf(driver).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void doneOrdersPageAndOpenDetailOnlyWhileNotExpired() throws Exception {
        MainActivity main = main(DRIVER);
        tab(main, 2);
        PullToRefreshListView list = list(page(main, CompliteFragment.class));
        awaitRows(list, 5);
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        // The done list shows 5 rows, then 7 after the next page.
        awaitRows(list, 7);
        ListView lv = list.getRefreshableView();
        assertEquals(1011, row(list, 0).getOrdersendcarid());
        // Clicking row 0 (order 1011) opens the detail with type "2" for a done order.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1011", detail.getStringExtra("orderId"));
        assertEquals("2", detail.getStringExtra("type"));

        assertEquals(1017, row(list, 6).getOrdersendcarid());
        // Clicking row 6 (order 1017) is refused with the no-permission toast and starts nothing.
        lv.performItemClick(lv.getAdapter().getView(6, null, lv), 6, 6);
        assertEquals("没有权限查看订单详情！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedStateChangesShowTheServersMessageAndChangeNothing() throws Exception {
        MainActivity main = main(DRIVER);
        PullToRefreshListView list = list(page(main, UnCompliteFragment.class));
        awaitRows(list, 5);
        // taken meanwhile (another device): the stale row's accept is refused
        state(1005, "3");
        button(list, 1).performClick();
        Dialog dialog = confirm("确认接单?");
        awaitToast("该订单已接单或状态已变化，不能接单");
        assertFalse(dialog.isShowing());
        assertEquals("接单", button(list, 1).getText().toString());

        // After a reload the row shows state "3" and offers starting delivery. The server then
        // moves it to "1", so the start is refused and the row keeps state "3".
        state(1006, "3");
        pull(list, PullToRefreshBase.Mode.PULL_FROM_START);
        awaitRows(list, 5);
        assertEquals("开始配送", button(list, 0).getText().toString());
        state(1006, "1");
        button(list, 0).performClick();
        confirm("确认开始配送?");
        awaitToast("当前订单状态不能开始配送");
        assertEquals("3", row(list, 0).getState());
    }

    @Test
    public void listPagesKeepThePageAfterAnEmptyPageAndClearOnAPageOneReload() throws Exception {
        MainActivity main = main(DRIVER);
        tab(main, 2);
        PullToRefreshListView list = list(page(main, CompliteFragment.class));
        awaitRows(list, 5);
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        awaitRows(list, 7);
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        // A pull past the last page keeps 7 rows and does not advance the page number.
        awaitRows(list, 7);
        // four more done orders (this driver escorts them): 11, so page 3 now holds one
        for (int id : new int[]{1002, 1004, 1006, 1008}) {
            if (id != 1008) {
                state(id, "3");
            }
            state(id, "1");
            assertEquals("0", send("app/driverSend/v3/updateFinish", id, "remark", "").getString("state"));
        }
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        // This pull asks for page 3 again rather than page 4, so the empty earlier pull had left
        // the page in place; the one new row makes 8.
        awaitRows(list, 8);
        pull(list, PullToRefreshBase.Mode.PULL_FROM_START);
        // A reload from the start clears the appended rows, back to page one's 5, with order 1008,
        // the last one finished, first.
        awaitRows(list, 5);
        assertEquals(1008, row(list, 0).getOrdersendcarid());
    }
}

