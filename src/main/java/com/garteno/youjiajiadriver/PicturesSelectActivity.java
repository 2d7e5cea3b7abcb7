/*
 * Lets a screen pick pictures. getPhoto prepares a file path for a camera shot and shows the
 * picker dialog. onActivityResult turns either the gallery result or that camera file into a list
 * of paths passed to returnImageList. filePath is shared between the two, so getPhoto must run
 * before a camera result arrives.
 */
package com.garteno.youjiajiadriver;

import android.content.Intent;
import android.os.Environment;

import com.garteno.youjiajiadriver.dialog.SelectPicturesDialog;
import com.garteno.youjiajiadriver.util.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的基类：getPhoto 弹出相册/拍照对话框，选中的图片路径经 returnImageList 交给子类。
 * 不设置布局，由子类 setContentView。
 */
public abstract class PicturesSelectActivity extends BaseActivity {

    /** 拍照时相机写入的文件 */
    private String filePath;

    /**
     * @param number 相册最多可选张数
     */
    public void getPhoto(int number) {
        // The folder under external storage is created on first use; mkdirs also creates any
        // missing parent folders.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/systemCemer/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from Tool.getTimeFileName, and filePath keeps it until the camera result
        // returns.
        filePath = dir + Tool.getTimeFileName() + ".jpg";
        new SelectPicturesDialog(this, number, filePath).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results end here, and returnImageList is not called.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SelectPicturesDialog.PHOTO_PICKED_WITH_DATA) {
            // Gallery paths arrive as a string list in the extra "select_result".
            returnImageList(data.getStringArrayListExtra("select_result"));
        } else if (requestCode == SelectPicturesDialog.CAMERA_WITH_DATA) {
            // A camera result has no data to read, so the list holds just the path prepared in
            // getPhoto.
            List<String> list = new ArrayList<String>();
            list.add(filePath);
            returnImageList(list);
        }
    }

    /**
     * 选中（或拍下）的图片路径，子类覆盖
     */
    public void returnImageList(List<String> mSelectPath) {
    }
}
