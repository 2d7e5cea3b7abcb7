/*
 * Wraps image display. One shared instance loads URLs or local file paths into ImageViews through
 * Universal Image Loader, showing a loading drawable in the meantime. A static method loads a
 * local file through Picasso instead.
 */
package com.garteno.youjiajiadriver.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.garteno.youjiajiadriver.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * @Description: 获取最新图片
 */
public class ImageLoader {

	private static ImageLoader imageLoader;


	/**
	 * Lazily creates the shared instance, checking once before and once inside the class lock, so
	 * concurrent first calls build only one.
	 */
	public static ImageLoader getInstance() {
		if (imageLoader == null) {
			synchronized (ImageLoader.class) {
				if (imageLoader == null) {
					imageLoader = new ImageLoader();
				}
			}
		}
		return imageLoader;
	}

	/**
	 * 获取最新图片
	 *
	 * @param imageUrl
	 * @param imageView
	 */
	public void imageLoader(String imageUrl, ImageView imageView) {

		// The later cacheOnDisk(false) overrides the earlier true, so images are cached in memory
		// only. EXIF orientation is applied, and the view is cleared before each load.
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.load).cacheOnDisk(false)
				.considerExifParams(true).resetViewBeforeLoading(true).build();// 这个类设置缓冲
		ImageAware imageAware = new ImageViewAware(imageView, false);
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, imageAware, defaultOptions);
	}
	public void imageLoaderUrl(String imageurl, ImageView imageView) {

		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.load).cacheOnDisk(false)
				.considerExifParams(true).resetViewBeforeLoading(true).build();// 这个类设置缓冲
		ImageAware imageAware = new ImageViewAware(imageView, false);
		File imageFile = new File(imageurl);
		// The plain path is turned into a file URI so the library reads the image from local
		// storage.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(Uri.fromFile(imageFile).toString(), imageAware, defaultOptions);
	}
	
	
	public static void imagePicassoLoader(Context context, String filePath, ImageView imageView) {
		File file = new File(filePath);
		
		// The load drawable serves as both placeholder and error image. The decoded image is
		// resized to 480 by 800 and center-cropped to fill that box.
		Picasso.with(context).load(file).placeholder(R.drawable.load).error(R.drawable.load).resize(480, 800).centerCrop().into(imageView);
	}

}
