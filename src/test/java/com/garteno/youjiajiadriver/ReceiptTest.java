/*
 * Drives the receipt screens end to end against the test server. The first test writes two images
 * to the pictures folder, picks them through the multi-image selector and deletes one in the photo
 * viewer. It then submits with a sample number and checks the server's order list and voucher
 * record. The second test opens an order that already has a voucher, checks the read-only view and
 * switches it to a fresh upload. Helpers fetch an order bean the way the app's list parses it,
 * search view trees, copy intents through a Parcel and feed a started screen's result back to its
 * caller.
 */
package com.garteno.youjiajiadriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garteno.youjiajiadriver.activity.PhotoViewActivity;
import com.garteno.youjiajiadriver.activity.UploadReceiptActivity;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageBean;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.garteno.youjiajiadriver.tempdata.BitmapData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receipts: pick, view, delete and upload pictures; view an uploaded receipt and upload again. */
public class ReceiptTest extends AppTestBase {

    /** The done order as the done-orders list holds it (the server's answer parsed as the app does). */
    private static GetSendOrderPageDataBean doneOrder(String token, int id) throws Exception {
        // Asks for done orders (type "2"), page 1 with up to 20 rows, so an order missing from
        // that first page fails with the AssertionError below even if the server holds it.
        JSONObject q = new JSONObject();
        q.put("token", token);
        q.put("type", "2");
        q.put("page", 1);
        q.put("rows", 20);
        // The reply is written back to JSON text and parsed into GetSendOrderPageBean, so the item
        // returned is a bean rather than a raw JSONObject; the first item whose ordersendcarid
        // equals id wins.
        for (GetSendOrderPageDataBean o : JSON.parseObject(post("app/driverSend/v3/getSendOrderPage", q).toJSONString(),
                GetSendOrderPageBean.class).getData()) {
            if (o.getOrdersendcarid() == id) {
                return o;
            }
        }
        throw new AssertionError("order " + id + " not listed");
    }

    /**
     * Depth-first search that checks the root before its children, and children in index order, so
     * it returns the first match in that order (the root itself if it already has the type) and
     * null when the tree holds none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.head_title)).getText().toString();
    }

    /**
     * The started screen's intent as a device hands it over: marshalled, so its extras are copies
     * (Robolectric passes the very objects).
     */
    private static Intent handedOver(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The read position must go back to 0 after writing, or createFromParcel would start
        // reading at the end of the data.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // With this loader, BitmapData extras such as "bitmap" can be rebuilt when the opened
        // screen reads them.
        copy.setExtrasClassLoader(BitmapData.class.getClassLoader());
        return copy;
    }

    /** Returns what the started screen set as its result to the screen that started it. */
    private static void returnResult(Activity from, Intent started, Activity screen) {
        // Takes the result code and intent the screen set and delivers them to from as the answer
        // to the started intent; idle() runs before the caller asserts.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    @Test
    public void picturesArePickedViewedDeletedAndUploadedWithTheSampleNumber() throws Exception {
        final String token = login(DRIVER);
        // The public pictures directory below is used only after storage reads as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The text of each name from index 3 is the ImageIO format: "r1.jpg".substring(3) gives
        // "jpg" and "r2.png" gives "png"; a false from ImageIO.write fails the assert.
        for (String name : new String[]{"r1.jpg", "r2.png"}) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(3, 3, 0xE53935);
            assertTrue(ImageIO.write(image, name.substring(3), new File(dir, name)));
        }
        final UploadReceiptActivity upload = open(UploadReceiptActivity.class,
                new Intent().putExtra("data", doneOrder(token, 1015)));
        assertEquals("上传凭证", title(upload));

        click(upload, R.id.llayoutUploadPhoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_pictures_from_album_selection_button).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        // The album button starts the selector with a limit of six pictures.
        assertEquals(6, pick.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        MultiImageSelectorActivity picker = open(MultiImageSelectorActivity.class, pick);
        ListView pictures = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(2, pictures.getAdapter().getCount());
        // Positions 0 and 1 select both written pictures; the first Button found in the selector's
        // window is then taken as its confirm.
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 1);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        // Hands the selection back to the upload screen as if the selector had finished.
        returnResult(upload, pick, picker);
        ViewGroup tiles = (ViewGroup) upload.findViewById(R.id.glayoutImage);
        assertEquals(3, tiles.getChildCount()); // two pictures and the add tile
        // The add tile comes after the pictures, here at index 2.
        assertEquals(R.id.llayoutUploadPhoto, tiles.getChildAt(2).getId());

        tiles.getChildAt(0).findViewById(R.id.igvUploadImage).performClick();
        Intent view = shadowOf(upload).getNextStartedActivity();
        // The viewer gets a parcelled copy, so it works on copies of the extras as it would on a
        // device.
        PhotoViewActivity photo = open(PhotoViewActivity.class, handedOver(view));
        // The title reads position/total, here the first of two.
        assertEquals("1/2", title(photo));
        click(photo, R.id.igvDelete);
        assertEquals("1/1", title(photo));
        click(photo, R.id.head_image);
        // Leaving through the head image returns the deleted positions, here [0] for the first
        // picture.
        assertEquals(Arrays.asList(0), shadowOf(photo).getResultIntent().getIntegerArrayListExtra("deletelist"));
        returnResult(upload, view, photo);
        // One picture and the add tile remain.
        assertEquals(2, tiles.getChildCount());

        ((EditText) upload.findViewById(R.id.edtOilNumber)).setText("YP-T3-01");
        // Commits the one remaining picture together with the sample number typed into the edit
        // field.
        click(upload, R.id.btnCommit);
        // Waits until the upload screen is finishing before reading the toast, the result and the
        // server state.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return upload.isFinishing();
            }
        });
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("1", doneOrder(token, 1015).getIsuploadvoucher());
        JSONObject q = new JSONObject();
        q.put("token", token);
        q.put("ordersendcarid", 1015);
        // The first voucher of order 1015 must carry the typed sample number and exactly one URL,
        // for the one picture left after the delete.
        JSONObject voucher = post("app/driverSend/v3/showVouchers", q).getJSONArray("data").getJSONObject(0);
        assertEquals("YP-T3-01", voucher.getString("oilsamplenum"));
        assertEquals(1, voucher.getJSONArray("voucherurls").size());
    }

    @Test
    public void uploadedReceiptOpensForViewingAndSwitchesToUploadAgain() throws Exception {
        String token = login(DRIVER);
        GetSendOrderPageDataBean order = doneOrder(token, 1012);
        // The order already has a voucher, so the screen opens in viewing mode.
        assertEquals("1", order.getIsuploadvoucher());
        final UploadReceiptActivity upload = open(UploadReceiptActivity.class, new Intent().putExtra("data", order));
        final EditText sample = (EditText) upload.findViewById(R.id.edtOilNumber);
        final ViewGroup tiles = (ViewGroup) upload.findViewById(R.id.glayoutImage);
        // The tiles are not yet all present when open returns, so the test waits for three of them
        // before checking the viewing state.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tiles.getChildCount() == 3;
            }
        });
        assertEquals("查看凭证", title(upload));
        assertEquals("YP20261215-01", sample.getText().toString());
        assertEquals(View.GONE, upload.findViewById(R.id.llayoutUploadPhoto).getVisibility());
        Button commit = (Button) upload.findViewById(R.id.btnCommit);
        assertEquals("重新上传凭证", commit.getText().toString());

        // a picture opens from the server, without delete
        tiles.getChildAt(1).findViewById(R.id.igvUploadImage).performClick();
        // The second tile's picture is passed as a BitmapData whose path is a file under the gate
        // server's base URL.
        Intent view = shadowOf(upload).getNextStartedActivity();
        BitmapData shown = view.getParcelableExtra("bitmap");
        assertEquals(System.getProperty("gate.url") + "files/voucher-1012-2.png", shown.getPath());
        PhotoViewActivity photo = open(PhotoViewActivity.class, handedOver(view));
        assertEquals("2/2", title(photo));
        // In the viewer, pictures from the server have no delete button.
        assertEquals(View.GONE, photo.findViewById(R.id.igvDelete).getVisibility());

        // In viewing mode, the commit button switches the screen to upload mode: a new title and
        // button text, and only the add tile left, now shown.
        click(upload, R.id.btnCommit);
        assertEquals("上传凭证", title(upload));
        assertEquals("提交", commit.getText().toString());
        assertEquals(1, tiles.getChildCount());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.llayoutUploadPhoto).getVisibility());
        // Committing with no pictures is refused with a toast.
        click(upload, R.id.btnCommit);
        assertEquals("请添加上传图片", ShadowToast.getTextOfLatestToast());
    }
}
