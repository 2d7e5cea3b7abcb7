/*
 * Drives the rating screens against server data. OrderCommentActivity lets the driver rate an
 * order by choosing one option in each of six groups. ShowOrderCommentActivity shows an existing
 * rating, CustomerCommentActivity lists a customer's ratings in pages, and two demo screens are
 * covered too. Option views are found by the server's dimension ids, whose tens digit is the
 * group: the escort's request below builds group g's first option as g*10+1. The ring's number is
 * read by reflection from CircleProgressView's text and isStartThread fields. Stored ratings are
 * checked back at the server through showNowOrderJudge.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.CircleViewDemoActivity;
import com.garteno.youjiajiadriver.activity.CustomerCommentActivity;
import com.garteno.youjiajiadriver.activity.DemoActivity;
import com.garteno.youjiajiadriver.activity.OrderCommentActivity;
import com.garteno.youjiajiadriver.activity.ShowOrderCommentActivity;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeBean;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rate an order, an order's rating, a customer's ratings, the demos; rating rules. */
public class RatingTest extends AppTestBase {

    /** The ring's shown number once no animation runs any more. */
    private static void awaitRing(Activity activity, final String value) throws Exception {
        final CircleProgressView ring = (CircleProgressView) activity.findViewById(R.id.circleProgress);
        // Reads the view's own fields; setAccessible lets the test get at them whatever their
        // declared access.
        final Field text = CircleProgressView.class.getDeclaredField("text");
        final Field running = CircleProgressView.class.getDeclaredField("isStartThread");
        text.setAccessible(true);
        running.setAccessible(true);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Requiring the animation flag to be false as well means a passing animation frame
                // that happens to equal the value does not count.
                return value.equals(text.get(ring)) && !running.getBoolean(ring);
            }
        });
    }

    /** Opens the rating screen as the done-orders list does for order 1015 (customer 104) and lets it settle. */
    private static OrderCommentActivity openRating() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("orderId", 1015);
        intent.putExtra("name", "西山采石场");
        intent.putExtra("userId", 104);
        // orderId and userId go in as ints, not strings.
        final OrderCommentActivity activity = open(OrderCommentActivity.class, intent);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Six rows in ll_root means the server's six rule groups have been built; before
                // any choice, the ring then settles at 100.
                return ((ViewGroup) activity.findViewById(R.id.ll_root)).getChildCount() == 6;
            }
        });
        awaitRing(activity, "100");
        return activity;
    }

    /** Taps choices (dimension ids), then submit and "确定" in the confirm dialog. */
    private static void chooseAndSubmit(Activity activity, int... dimensionIds) {
        // Taps follow the given order, so a later id in the same group replaces an earlier choice.
        for (int id : dimensionIds) {
            activity.findViewById(id).performClick();
        }
        click(activity, R.id.btn_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the title makes sure the positive tap goes to the rating confirmation and not
        // to some other dialog.
        assertEquals("评价确认", ((TextView) dialog.findViewById(R.id.alert_dialog_title)).getText().toString());
        dialog.findViewById(R.id.alert_dialog_positive).performClick();
        // Runs whatever the confirmation click posted before the caller asserts.
        idle();
    }

    private static JSONObject orderJudge(String token, int order) throws Exception {
        JSONObject q = new JSONObject();
        q.put("token", token);
        q.put("ordersendcarid", order);
        // Returns the whole answer; callers read data[0] for a stored rating, or msg when there is
        // none.
        return post("app/orderJudge/v3/showNowOrderJudge", q);
    }

    @Test
    public void ratingAnOrderShowsTheWeightedTotalAndStoresIt() throws Exception {
        String token = login(DRIVER);
        final OrderCommentActivity activity = openRating();
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.ll_processshow).findViewById(R.id.glayoutGroup);
        assertEquals(6, rows.getChildCount());
        assertEquals("收货及时：", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getText().toString());

        // 11 then 12 in the first group: the later choice replaces the earlier one
        activity.findViewById(11).performClick();
        activity.findViewById(12).performClick();
        // Option 12 shows its 80% beside the first group.
        assertEquals(" 80%", ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_remark)).setText("卸油顺利");
        // 25*80% + 20*75% + 15*75% + 15*60% + 15*30% + 10*20% = 61.75, the ring shows it truncated
        chooseAndSubmit(activity, 22, 32, 42, 53, 63);
        awaitRing(activity, "61");
        // Option 53 shows 30% beside the fifth group.
        assertEquals(" 30%", ((TextView) ((ViewGroup) rows.getChildAt(4)).getChildAt(1)).getText().toString());
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK tells the screen that opened the rating that the submission succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        JSONObject judge = orderJudge(token, 1015).getJSONArray("data").getJSONObject(0);
        // The server keeps the exact 61.75, checked with zero tolerance, while the ring showed 61.
        assertEquals(61.75, judge.getDoubleValue("totalscore"), 0);
        assertEquals("卸油顺利", judge.getString("remark"));
        // The userid stored is the 104 passed in the intent extra.
        assertEquals(104, judge.getIntValue("userid"));
        // the chosen dimension ids (sent as whole numbers) name the dimensions the server gave
        JSONArray judges = judge.getJSONArray("judges");
        // Judges come back in group order: index 0 is group 1's choice 12, index 2 is group 3's
        // choice 32, and index 5 is group 6's choice 63.
        assertEquals("等待半小时内", judges.getJSONObject(0).getString("dimensiontitle"));
        assertEquals("场地一般", judges.getJSONObject(2).getString("dimensiontitle"));
        assertEquals("严重违规", judges.getJSONObject(5).getString("dimensiontitle"));
    }

    @Test
    public void ringFollowsTheChoicesAndSubmitIsRefusedUntilComplete() throws Exception {
        // not logged in, the rules are refused: submit only asks for the choices
        chooseAndSubmit(open(OrderCommentActivity.class, new Intent()));
        assertEquals("请您认真选择评价内容！", ShadowToast.getTextOfLatestToast());

        String token = login(DRIVER);
        OrderCommentActivity activity = openRating();
        // five groups chosen, 安全规范 keeps its full weight: 20 + 15 + 11.25 + 9 + 4.5 + 10 = 69.75
        chooseAndSubmit(activity, 12, 22, 32, 42, 53);
        // The ring shows 69.75 truncated, and submit is refused because group six has no choice.
        awaitRing(activity, "69");
        assertEquals("请您认真选择评价内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The server confirms that nothing was stored for order 1015.
        assertEquals("该订单暂无评价", orderJudge(token, 1015).getString("msg"));

        // the escort rated it meanwhile: the server refuses and the screen stays for another try
        JSONObject q = new JSONObject();
        // Logging in as the escort switches the session; its token signs this direct submit.
        q.put("token", login("13800000003"));
        q.put("ordersendcarid", 1015);
        q.put("totalscore", 100);
        JSONArray param = new JSONArray();
        // Picks each group's first option, sent as strings: group 3 gives judgeid "3" and
        // dimensionid "31".
        for (int g = 1; g <= 6; g++) {
            JSONObject p = new JSONObject();
            p.put("judgeid", "" + g);
            p.put("dimensionid", "" + (g * 10 + 1));
            param.add(p);
        }
        q.put("param", param);
        // State "0" means the escort's rating was accepted, so the order now counts as rated.
        assertEquals("0", post("app/orderJudge/v3/submitJudge", q).getString("state"));
        // Logs back in as DRIVER so that the screen's next request goes out under the driver's
        // session.
        login(DRIVER);
        // The earlier five choices are still held, so 63 completes the same set as the first test,
        // and the ring again shows 61.
        chooseAndSubmit(activity, 63);
        awaitRing(activity, "61");
        // The server's refusal appears as a toast, and the screen stays open for another try.
        awaitToast("该订单已评价");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderRatingShowsTotalRemarkAndChoicesAndOpensTheCustomer() throws Exception {
        login(DRIVER);
        Intent intent = new Intent();
        intent.putExtra("orderId", 1013);
        final ShowOrderCommentActivity activity = open(ShowOrderCommentActivity.class, intent);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One child in ll_root means the stored rating's block has been built.
                return ((ViewGroup) activity.findViewById(R.id.ll_root)).getChildCount() == 1;
            }
        });
        assertEquals("等了二十分钟才开始卸油", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        ViewGroup choices = (ViewGroup) activity.findViewById(R.id.ll_root).findViewById(R.id.glayoutGroup);
        assertEquals(6, choices.getChildCount());
        ViewGroup first = (ViewGroup) choices.getChildAt(0);
        assertEquals("收货及时：", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals("等待半小时内", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("态度一般", ((TextView) ((ViewGroup) choices.getChildAt(4)).getChildAt(1)).getText().toString());
        awaitRing(activity, "86"); // 86.75

        click(activity, R.id.btn_submit);
        // On this screen, submit opens the customer's ratings, passing the customer id as the
        // string "101".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("userid"));
    }

    /** A pull at one end of the list, until its answer is in. */
    private static void pull(final PullToRefreshListView list, PullToRefreshBase.Mode end, final int rows) throws Exception {
        // Sets which end is being pulled, then starts a refresh as a user's pull would.
        list.setCurrentMode(end);
        list.setRefreshing();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once the list reports canAutoFresh again and its adapter holds the expected
                // number of rows.
                return list.canAutoFresh() && list.getRefreshableView().getAdapter().getCount() == rows;
            }
        });
    }

    @Test
    public void customerRatingsShowSummaryMoreDrawerAndPages() throws Exception {
        login(DRIVER);
        // opened without a customer, it asks for nothing
        open(CustomerCommentActivity.class, new Intent());
        final CustomerCommentActivity activity = open(CustomerCommentActivity.class,
                new Intent().putExtra("userid", "101"));
        final PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.activity_custcomment_list);
        final ListView rows = list.getRefreshableView();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first page holds four of the customer's five ratings; the count label is
                // awaited along with the rows because both come from the answer.
                return rows.getAdapter() != null && rows.getAdapter().getCount() == 4
                        && "评价次数(5)".equals(((TextView) activity.findViewById(R.id.tv_commented_count)).getText().toString());
            }
        });
        assertEquals("下单次数(9)", ((TextView) activity.findViewById(R.id.tv_order_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llayoutContentView).getVisibility());
        // six rules: four in the block, all six in the drawer's two columns
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.rlayoutAppendItem)).getChildCount());
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.rlayoutMoreLeft)).getChildCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.rlayoutMoreRight)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtLookMore).getVisibility());
        awaitRing(activity, "84"); // (96.25 + 86.75 + 87.25 + 66.5 + 85.25) / 5 = 84.4
        click(activity, R.id.txtLookMore);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.slidingdrawer).getVisibility());

        // newest first; a pull up brings the fifth, another finds no more, a pull down starts again
        assertEquals("张建国", ((AllOrderJudgeBean) rows.getAdapter().getItem(0)).getTransname());
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END, 5);
        // A second pull from the end finds nothing more, and the count stays at 5 with no
        // duplicates.
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END, 5);
        AllOrderJudgeBean last = (AllOrderJudgeBean) rows.getAdapter().getItem(4);
        assertEquals("李卫东", last.getTransname());
        // The fifth row carries a judgenum of 3.
        assertEquals(3, last.getJudgenum());
        // A pull from the start reloads only the first page, so the list is back to four rows.
        pull(list, PullToRefreshBase.Mode.PULL_FROM_START, 4);

        // a customer without ratings shows the empty view
        final CustomerCommentActivity none = open(CustomerCommentActivity.class, new Intent().putExtra("userid", "104"));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.findViewById(R.id.llayoutEmptyView).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void demoShowsTheServersRuleGroups() throws Exception {
        login(DRIVER);
        final DemoActivity activity = open(DemoActivity.class, new Intent());
        final ViewGroup groups = (ViewGroup) activity.findViewById(R.id.demolinearlayout);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Six children means the server's six rule groups have been laid out.
                return groups.getChildCount() == 6;
            }
        });
        assertEquals("安全规范：", ((TextView) groups.getChildAt(5).findViewById(R.id.txtTitle)).getText().toString());
        // By the id scheme, 62 is the sixth group's second option.
        TextView choice = (TextView) activity.findViewById(62);
        assertEquals("存在隐患", choice.getText().toString());
        choice.performClick();
        // Tapping an option turns its text white.
        assertEquals(activity.getResources().getColor(R.color.color_white), choice.getCurrentTextColor());
    }

    @Test
    public void demoRingSetsProgressWithAndWithoutAnimation() throws Exception {
        // This demo needs no login.
        CircleViewDemoActivity activity = open(CircleViewDemoActivity.class, new Intent());
        // Without animation the ring goes straight to 50.
        click(activity, R.id.txtNoAnimation);
        awaitRing(activity, "50");
        click(activity, R.id.txtHaveAnimation);
        Field text = CircleProgressView.class.getDeclaredField("text");
        text.setAccessible(true);
        // Read right after the tap, the animated ring is still below 90; it reaches 90 only once
        // the animation has stopped.
        assertTrue(Integer.parseInt((String) text.get(activity.findViewById(R.id.circleProgress))) < 90);
        awaitRing(activity, "90");
    }
}
