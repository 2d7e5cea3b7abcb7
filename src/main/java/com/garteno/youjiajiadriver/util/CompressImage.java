package com.garteno.youjiajiadriver.util;

import android.graphics.Bitmap;

/**
 * Small thumbnails of picture files.
 */
public class CompressImage {

    /** The file decoded sampled down to about reqWidth x reqHeight (see BitmapUtils). */
    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
        return BitmapUtils.getBitmapFormPath(path, reqWidth, reqHeight);
    }
}
