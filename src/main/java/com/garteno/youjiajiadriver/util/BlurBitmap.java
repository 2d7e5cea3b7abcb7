package com.garteno.youjiajiadriver.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A blurred copy of a bitmap, for backgrounds: scaled down to an eighth, then box-blurred twice
 * in plain Java. The input bitmap is not changed.
 */
public class BlurBitmap {

    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    public static Bitmap blurBitmap(Bitmap bitmap, Context context) {
        int w = Math.max(1, bitmap.getWidth() / SCALE);
        int h = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, null, new Rect(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < 2; i++) {
            // Each pass blurs the rows and writes them transposed, so two passes cover both axes.
            blurRows(pixels, temp, w, h);
            blurRows(temp, pixels, h, w);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with RADIUS neighbours on either side of its row (edges repeated). */
    private static void blurRows(int[] in, int[] out, int w, int h) {
        int div = 2 * RADIUS + 1;
        for (int y = 0; y < h; y++) {
            int row = y * w;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int c = in[row + clamp(i, w)];
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int x = 0; x < w; x++) {
                out[x * h + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int gone = in[row + clamp(x - RADIUS, w)];
                int come = in[row + clamp(x + RADIUS + 1, w)];
                a += (come >>> 24) - (gone >>> 24);
                r += ((come >> 16) & 0xff) - ((gone >> 16) & 0xff);
                g += ((come >> 8) & 0xff) - ((gone >> 8) & 0xff);
                b += (come & 0xff) - (gone & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }
}
