/*
 * Exercises the order report screen end to end against the test server. Pictures are added through
 * the grid's add cell, an album dialog and a faked picker result. The text is then typed and the
 * header button submits. A report is expected to carry its uploaded images as comma-joined URLs
 * that serve the pictures. filings() reads the server's stored reports through private fields, so
 * held counts depend on the order of submissions within each test.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.FilingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import gate.GateServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filing a report on an order, with up to 3 pictures. */
public class FilingTest extends AppTestBase {

    /** The order in delivery that 13800000001 drives. */
    private static final int ORDER = 1009;

    private static FilingActivity filing(int order) {
        // The screen takes the order id from the int extra "order_id"; the tests pass ORDER or
        // another order the driver does not hold.
        return open(FilingActivity.class, new Intent().putExtra("order_id", order));
    }

    /** The grid's last cell, the add button, as the adapter makes it. */
    private static View addButton(FilingActivity screen) {
        GridView grid = (GridView) screen.findViewById(R.id.activity_filing_add_more_gridView);
        // The add cell is the adapter's last position, so with two pictures the count is 3 and
        // position 2 is the button. It is built fresh with no convertView and is not the grid's
        // attached child.
        return screen.adapter.getView(screen.adapter.getCount() - 1, null, grid);
    }

    /** Taps the add button, then the album, and hands the pictures back as the picker does; the picker's intent. */
    private static Intent addPictures(FilingActivity screen, String... names) throws Exception {
        // Tapping the add cell opens a dialog whose album button starts the picker, which
        // Robolectric records instead of launching.
        addButton(screen).findViewById(R.id.igv_add_picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pictures_from_album_selection_button).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // Each picture is a 120x90 PNG written into the app's cache directory by
            // ProfileTest.png. The width of 120 is checked again on the uploaded copies.
            paths.add(ProfileTest.png(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), 120, 90).getPath());
        }
        // Hands the paths back under "select_result" with RESULT_OK, as the picker would, so the
        // screen adds them to its grid.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The returned intent is the one the screen started, so callers can read the
        // "max_select_count" it allowed.
        return pick;
    }

    private static void finish(FilingActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.activity_filing_edit)).setText(text);
        // The header's right text ("完成") is the submit button; the text is set before the tap so
        // the screen reads it on submit.
        click(screen, R.id.head_right_text);
    }

    /** The filings the server holds (it has no call that answers them). */
    @SuppressWarnings("unchecked")
    private List<JSONObject> filings() throws Exception {
        // Follows AppTestBase.server, then GateServer.data, then GateData.filings through private
        // fields. GateData is loaded by name, so renaming any of these fields fails only when the
        // test runs.
        Field server = AppTestBase.class.getDeclaredField("server");
        Field data = GateServer.class.getDeclaredField("data");
        Field filings = Class.forName("gate.GateData").getDeclaredField("filings");
        server.setAccessible(true);
        data.setAccessible(true);
        filings.setAccessible(true);
        return (List<JSONObject>) filings.get(data.get(server.get(this)));
    }

    @Test
    public void reportWithTwoPicturesUploadsThemThenFilesTheReport() throws Exception {
        login(DRIVER);
        FilingActivity screen = filing(ORDER);
        assertEquals("完成", ((android.widget.TextView) screen.findViewById(R.id.head_right_text)).getText().toString());
        addPictures(screen, "a.png", "b.png");
        // Two pictures plus the add cell make three grid cells.
        assertEquals(3, screen.adapter.getCount());
        finish(screen, "卸油口阀门漏油，已通知站方");
        awaitToast("报备成功");
        assertTrue(screen.isFinishing());

        List<JSONObject> held = filings();
        // Exactly one report is held, so the uploads and the filing did not produce duplicates.
        assertEquals(1, held.size());
        assertEquals(ORDER, held.get(0).getIntValue("ordersendcarid"));
        assertEquals("卸油口阀门漏油，已通知站方", held.get(0).getString("comment"));
        // "image" holds the uploaded URLs joined by commas. Each is fetched and decoded to confirm
        // that the server stored the real picture, 120 pixels wide as made in addPictures.
        List<String> images = Arrays.asList(held.get(0).getString("image").split(","));
        assertEquals(2, images.size());
        for (String image : images) {
            try (InputStream in = new URL(image).openStream()) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                assertEquals(120, picture.getWidth());
            }
        }
    }

    @Test
    public void aFailedUploadClosesTheProgressAndTheReportCanBeSentAgain() throws Exception {
        login(DRIVER);
        FilingActivity screen = filing(ORDER);
        addPictures(screen, "a.png", "b.png");
        // no connection to the server: the uploads fail
        stopGate();
        finish(screen, "卸油口阀门漏油");
        // The latest dialog after the tap is the upload progress. Waiting for it to close shows
        // that the failure path dismisses it instead of leaving it open.
        final Dialog progress = ShadowDialog.getLatestDialog();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The same screen, still holding its two pictures, is submitted again once the server runs
        // and the driver is logged in again.
        startGate();
        login(DRIVER);
        finish(screen, "卸油口阀门漏油");
        awaitToast("报备成功");
        // The report filed on the retry carries both images.
        assertEquals(2, filings().get(0).getString("image").split(",").length);
    }

    @Test
    public void atMostThreePicturesTextRequiredAndPicturesOptional() throws Exception {
        login(DRIVER);
        FilingActivity screen = filing(ORDER);
        // Each pick lowers the allowed count: 3 with none chosen, 2 after one, 1 after two. The
        // limit is therefore 3 minus the pictures already in the grid.
        assertEquals(3, addPictures(screen, "a.png").getIntExtra("max_select_count", 0));
        assertEquals(2, addPictures(screen, "b.png").getIntExtra("max_select_count", 0));
        assertEquals(1, addPictures(screen, "c.png").getIntExtra("max_select_count", 0));
        // With three pictures the add cell stays in the grid but is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, addButton(screen).getVisibility());

        // A single space counts as no text, so the refusal toast is shown at once and nothing is
        // sent.
        finish(screen, " ");
        assertEquals("请输入报备内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // without pictures the text alone is filed; an order not the driver's is refused
        FilingActivity plain = filing(ORDER);
        // A fresh screen with no pictures files the text alone.
        finish(plain, "车辆晚到一小时");
        awaitToast("报备成功");
        // With no pictures the server stores "image" as an empty string; get(0) is this report
        // because it is the only one held.
        assertEquals("", filings().get(0).getString("image"));
        // Order 1018 is not this driver's, so the server answers "订单不存在", the screen stays open
        // and no report is added.
        FilingActivity other = filing(1018);
        finish(other, "车辆晚到一小时");
        awaitToast("订单不存在");
        assertFalse(other.isFinishing());
        assertEquals(1, filings().size());
    }
}
