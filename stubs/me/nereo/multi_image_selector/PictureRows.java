package me.nereo.multi_image_selector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the picker stand-ins (MultiImageSelectorActivity, MediaPickerActivity): lists the pictures of the
 * public Pictures folder, decodes them sampled, and shows them as rows (thumbnail, name, check box if checked given).
 */
public class PictureRows extends BaseAdapter {

    private final Context mContext;
    private final List<String> mPaths;
    private final List<String> mChecked;
    private final int mThumbDp;
    private final boolean mCover;

    /** Rows of paths; checked null: no check box; thumbnails decoded by decode(path, thumbDp * dp, cover). */
    public PictureRows(Context context, List<String> paths, List<String> checked, int thumbDp, boolean cover) {
        mContext = context;
        mPaths = paths;
        mChecked = checked;
        mThumbDp = thumbDp;
        mCover = cover;
    }

    /** Paths of the jpg, jpeg and png files of the public Pictures folder, newest first. */
    public static List<String> listPictures() {
        List<String> pictures = new ArrayList<String>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            return pictures;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                pictures.add(file.getAbsolutePath());
            }
        }
        return pictures;
    }

    /** The picture with its sides halved while both stay at least size (cover), else until both fit within size. */
    public static Bitmap decode(String path, int size, boolean cover) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth, h = options.outHeight, sample = 1;
        while (cover ? w / (sample * 2) >= size && h / (sample * 2) >= size : w / sample > size || h / sample > size) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A list of these rows over the rest of the screen, with a note when the folder has no pictures. */
    public View listView(AdapterView.OnItemClickListener click) {
        FrameLayout frame = new FrameLayout(mContext);
        ListView list = new ListView(mContext);
        TextView empty = new TextView(mContext);
        empty.setText("图片文件夹中没有图片");
        empty.setTextColor(Color.DKGRAY);
        empty.setGravity(Gravity.CENTER);
        frame.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        list.setEmptyView(empty);
        list.setAdapter(this);
        list.setOnItemClickListener(click);
        return frame;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int dp = (int) mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(8 * dp, 4 * dp, 8 * dp, 4 * dp);
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.LTGRAY);
            row.addView(image, new LinearLayout.LayoutParams(56 * dp, 56 * dp));
            TextView name = new TextView(mContext);
            name.setTextColor(Color.BLACK);
            name.setPadding(12 * dp, 0, 12 * dp, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            if (mChecked != null) {
                CheckBox check = new CheckBox(mContext);
                check.setFocusable(false);
                check.setClickable(false);
                row.addView(check);
            }
        }
        String path = mPaths.get(position);
        ((ImageView) row.getChildAt(0)).setImageBitmap(decode(path, mThumbDp * dp, mCover));
        ((TextView) row.getChildAt(1)).setText(new File(path).getName());
        if (mChecked != null) {
            ((CheckBox) row.getChildAt(2)).setChecked(mChecked.contains(path));
        }
        return row;
    }
}
