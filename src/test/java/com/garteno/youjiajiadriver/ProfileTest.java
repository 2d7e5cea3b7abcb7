/*
 * Exercises the driver's profile screen, MyActivity, against server data: the order figures, the
 * push toggle, the service-call and log-out dialogs, and replacing the head picture from the album
 * or the camera. The picture tests write a real PNG to disk and hand it to the screen as an
 * activity result through Robolectric's shadows. They then wait for the success toast, fetch the
 * head picture the server now reports through getInfo, and check that it is 200 by 200. Dialogs
 * are answered by tapping the positive button of the latest one.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.LoginActivity;
import com.garteno.youjiajiadriver.activity.MyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import cn.jpush.android.api.JPushInterface;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile: figures, push switch, service call, log out, new head picture (album and camera). */
public class ProfileTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Writes a real PNG of w x h to file. */
    static File png(File file, int w, int h) throws Exception {
        // Creates missing parent folders so that writing into a fresh Pictures or cache directory
        // does not fail.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Fills every pixel with one opaque colour so that the file decodes to a real image; PNG
        // is lossless, so the quality of 100 has no effect.
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        // The stream is closed before the file is returned, so its bytes are complete when the app
        // reads them.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The head picture the server holds for the driver, fetched from the address getInfo answers. */
    private static Bitmap serverHead(String token) throws Exception {
        JSONObject body = new JSONObject();
        body.put("token", token);
        // Takes headurl from the first entry of the data array that getInfo answers for this
        // token.
        String url = post("driver/getInfo", body).getJSONArray("data").getJSONObject(0).getString("headurl");
        assertNotEquals("", url);
        // Rejects an empty address and one ending in head-1.png, so the size checks only ever run
        // on some other picture.
        assertFalse(url.endsWith("head-1.png"));
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The picker's list (its views are built in code, without ids). */
    private static ListView listIn(View view) {
        // Depth-first search through the view tree: the first ListView found is returned, and null
        // comes back when there is none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        // Taps the positive button of whichever dialog opened last, then idles so the work posted
        // by that click runs before any assertion.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_positive).performClick();
        idle();
    }

    @Test
    public void profileShowsTheDriversFiguresSwitchesPushCallsServiceAndLogsOut() throws Exception {
        login(DRIVER);
        final MyActivity my = open(MyActivity.class, new Intent());
        // The profile figures come from the server asynchronously, so the test waits for the name
        // before reading them.
        await(() -> "张建国".equals(text(my, R.id.activity_my_name_text)));
        // 13800000001's seven done orders (as driver or escort): 58 t; goods (none on a pick-up) + freight - discount
        assertEquals("7次", text(my, R.id.activity_my_text_order_time));
        assertEquals("58.0吨", text(my, R.id.activity_my_text_oil_number));
        assertEquals("381980.0元", text(my, R.id.activity_my_text_total_money));

        ToggleButton push = (ToggleButton) my.findViewById(R.id.activity_my_toggleButton);
        assertTrue(push.isChecked());
        // Push starts on; the first tap stores "1" and stops JPush, and the second stores "0" and
        // resumes it.
        push.performClick();
        assertEquals("1", YouJiaJiaDriverApp.getPush());
        assertTrue(JPushInterface.isPushStopped(my));
        push.performClick();
        assertEquals("0", YouJiaJiaDriverApp.getPush());
        assertFalse(JPushInterface.isPushStopped(my));

        click(my, R.id.activity_my_service_phone);
        // The dialog is held before confirming so the test can check later that confirming closed
        // it.
        Dialog service = ShadowDialog.getLatestDialog();
        confirm();
        // Confirming starts an ACTION_CALL intent to the service number.
        Intent call = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertFalse(service.isShowing());

        click(my, R.id.activity_my_button_quite);
        confirm();
        // Logging out clears the app's login state, starts LoginActivity and finishes the profile
        // screen.
        assertFalse(YouJiaJiaDriverApp.getInstance().getLoginState());
        assertEquals(LoginActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        assertTrue(my.isFinishing());
    }

    @Test
    public void newHeadPictureFromTheAlbumIsCroppedUploadedAndKeptAtTheServer() throws Exception {
        // The token from login is used later to ask getInfo for the stored picture.
        String token = login(DRIVER);
        // A 300 by 200 picture is put in the public Pictures folder so that the picker has an
        // entry to list.
        png(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png"), 300, 200);
        MyActivity my = open(MyActivity.class, new Intent());
        click(my, R.id.activity_my_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pictures_from_album_selection_button).performClick();
        Intent pick = shadowOf(my).getNextStartedActivity();
        // Robolectric does not launch the started activity by itself, so the picker is opened with
        // the very intent MyActivity sent.
        MediaPickerActivity picker = open(MediaPickerActivity.class, pick);
        ListView rows = listIn(picker.getWindow().getDecorView());
        // Clicks the first row (position 0, id 0, no view), which selects the picture.
        rows.performItemClick(null, 0, 0);
        // Hands the picker's result back to MyActivity as if the pick had returned.
        shadowOf(my).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        awaitToast("修改头像   成功");
        // the cropped square went to the server, which now answers it as the head picture
        Bitmap head = serverHead(token);
        // The expected 200 by 200 matches the shorter side of the 300 by 200 source.
        assertEquals(200, head.getWidth());
        assertEquals(200, head.getHeight());
    }

    @Test
    public void cameraResultIsScaledAndUploadedAndAnEmptyOneRefused() throws Exception {
        String token = login(DRIVER);
        // The camera shot is written to the app's cache directory; its file Uri is returned as the
        // result data.
        File shot = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png"), 640, 480);
        MyActivity my = open(MyActivity.class, new Intent());
        click(my, R.id.activity_my_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pictures_photograph_button).performClick();
        Intent camera = shadowOf(my).getNextStartedActivity();
        // The photograph button must start an image-capture intent; its result is then delivered
        // to the screen.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(my).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        awaitToast("修改头像成功");
        // the head shows the new picture, still drawable
        ImageView face = (ImageView) my.findViewById(R.id.activity_my_head);
        // The head must still show a drawable bitmap after upload, not one that has been recycled.
        assertFalse(((BitmapDrawable) face.getDrawable()).getBitmap().isRecycled());
        Bitmap head = serverHead(token);
        // The 640 by 480 shot also arrives at the server as 200 by 200, so it is scaled, not just
        // cut down.
        assertEquals(200, head.getWidth());
        assertEquals(200, head.getHeight());

        // Clears earlier toasts so that the next check sees only the answer to the empty result.
        ShadowToast.reset();
        // A camera result with no data is refused at once with an upload-failed toast; no await is
        // needed.
        shadowOf(my).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
    }
}
