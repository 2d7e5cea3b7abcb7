package com.garteno.youjiajiadriver.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;

/**
 * Decoding picture files at a reduced size, and scaling bitmaps.
 */
public class BitmapUtils {

    /** The file decoded to at most about 480 x 800; null when the path is null or unreadable. */
    public static Bitmap getBitmapFormPath(String path) {
        return getBitmapFormPath(path, 480, 800);
    }

    /**
     * The file decoded with the smallest power-of-two sample size that brings it within
     * width x height; null when the path is null or unreadable.
     */
    public static Bitmap getBitmapFormPath(String path, int width, int height) {
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** A new bitmap of newWidth x newHeight holding the whole of bitmap; bitmap is left as it is. */
    public static Bitmap zoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        Bitmap zoomed = Bitmap.createBitmap((int) newWidth, (int) newHeight, Bitmap.Config.ARGB_8888);
        new Canvas(zoomed).drawBitmap(bitmap, null, new Rect(0, 0, (int) newWidth, (int) newHeight),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return zoomed;
    }
}
