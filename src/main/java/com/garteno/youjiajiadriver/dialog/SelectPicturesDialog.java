/*
 * Shows a bottom dialog that lets the user take a photo or pick images, and starts the matching
 * activity on the host Activity. The result therefore comes back to that Activity's
 * onActivityResult. The request codes PHOTO_PICKED_WITH_DATA and CAMERA_WITH_DATA are public so
 * that Activity can tell the two results apart. The constructor stores how many images may be
 * picked and the file the camera should write to, and every button click then dismisses the
 * dialog.
 */
package com.garteno.youjiajiadriver.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garteno.youjiajiadriver.R;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Description : 自定义上传选择图片弹出的dialog
 */
public class SelectPicturesDialog extends Dialog implements View.OnClickListener {
    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int CAMERA_WITH_DATA = 3023;
    /**
     * Upper limit of images the picker allows, passed on as max_select_count.
     */
    private int number = 1;
    private Activity activity;

    /**
     * Path of the file the camera app is told to write the photo into, through EXTRA_OUTPUT.
     */
    private String filePath;

    public SelectPicturesDialog(Activity context, int number, String filePath) {
        super(context, R.style.dialog_select_pictures_button);
        this.activity = context;
        this.number = number;
        this.filePath = filePath;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pictures);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.dialog_select_pictures_back_button).setOnClickListener(this);
        findViewById(R.id.dialog_select_pictures_from_album_selection_button).setOnClickListener(this);
        findViewById(R.id.dialog_select_pictures_photograph_button).setOnClickListener(this);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onClick(View v) {
        // Every click ends at dismiss() below. The back button matches no case and reaches it only
        // through default.
        switch (v.getId()) {
            case R.id.dialog_select_pictures_photograph_button://拍照
                // Storage state is checked here and again inside doTakePhoto. From this path only
                // this short toast can appear, since doTakePhoto is reached only when storage is
                // mounted.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    doTakePhoto();// 用户点击了从照相机获取
                } else {
                    Toast.makeText(activity, R.string.not_sd, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.dialog_select_pictures_from_album_selection_button://选择相册
                // startActivityForResult throws ActivityNotFoundException when nothing can handle
                // the Intent. It is caught so a long toast appears instead of a crash.
                try {
                    Intent intentFromGallery = getPhotoPickIntent();
                    activity.startActivityForResult(intentFromGallery, PHOTO_PICKED_WITH_DATA);
                } catch (ActivityNotFoundException e) {
                	  Toast.makeText(activity, activity.getString(R.string.photoPickerNotFound),Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;

        }
        this.dismiss();
    }

    /**
     * Asks the multi-image selector for multi mode, without its own camera tile, capped at number
     * images.
     */
    public Intent getPhotoPickIntent() {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", false);
        intent.putExtra("max_select_count", number);
        intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
        return intent;
    }


    /**
     * 拍照获取图片
     */
    protected void doTakePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Log.e("eeeeeeeeeeee", filePath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(filePath)));
            activity.startActivityForResult(intent, CAMERA_WITH_DATA);
        } else {
            Toast.makeText(activity, R.string.not_sd, Toast.LENGTH_LONG).show();
        }
    }


}
