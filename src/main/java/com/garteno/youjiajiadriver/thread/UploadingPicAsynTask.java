/*
 * Uploads one image stream as a multipart POST on a background thread and hands the outcome to the
 * subclass. doInBackground posts the stream, and onPostExecute parses the JSON reply on the UI
 * thread. Success and every failure path both end in exactly one getImageUrl call, carrying the
 * first returned image on success and null otherwise. The image views passed to the first
 * constructor are only stored here.
 */
package com.garteno.youjiajiadriver.thread;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.AppUserUploadBean;
import com.garteno.youjiajiadriver.view.CircleImageView;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class UploadingPicAsynTask extends AsyncTask<Integer, Integer, String> {
	private Activity activity;
	private CircleImageView portraitImageView;
	private ImageView headBackgroundImage;
	private InputStream is;
	private boolean isSuccess = false;
	private String picName;
	private AppUserUploadBean bean;


	public UploadingPicAsynTask(Activity activity, InputStream is, CircleImageView portraitImageView, ImageView
			
            headBackgroundImage, String picName) {
		this.activity = activity;
		this.portraitImageView = portraitImageView;
		this.headBackgroundImage = headBackgroundImage;
		this.is = is;
		this.picName = picName;
	}
	
	/**
	 * Leaves the two image view fields null; only the stream and file name are kept.
	 */
	public UploadingPicAsynTask(Activity activity, InputStream is,String picName) {
		this.activity = activity;
		this.is = is;
		this.picName = picName;
	}
	
	/**
     * 这里的Integer参数对应AsyncTask中的第一个参数 
     * 这里的String返回值对应AsyncTask的第三个参数
     * 该方法并不运行在UI线程当中，主要用于异步操作，所有在该方法中不能对UI当中的空间进行设置和修改
     * 但是可以调用publishProgress方法
     */
	@Override
	protected String doInBackground(Integer... params) {
		// The execute arguments are ignored; the stream and the file name both come from the
		// constructor.
		return uploadFilePOST(is);
	}

	/**
     * 这里的String参数对应AsyncTask中的第三个参数（也就是接收doInBackground的返回值）
     * 在doInBackground方法执行结束之后在运行，并且运行在UI线程当中 可以对UI空间进行设置
     */
	@Override
	protected void onPostExecute(String strResult) {
		super.onPostExecute(strResult);
		if (strResult != null) {
			// A non-null body is returned only for a 200 reply. On success the image of the first
			// entry in getData() is passed on, so that list must be non-empty.
			bean = JSON.parseObject(strResult, AppUserUploadBean.class);
			if (bean.isSuccess()) {
				Log.e("uploadFilePOST:", "上传成功");
				isSuccess = true;
				getImageUrl(bean.getData().get(0).getImage(), isSuccess);
			} else {
				Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
				getImageUrl(null, false);
			}
		} else {
			Log.e("uploadFilePOST:", "strResult null ");
			Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
			getImageUrl(null, false);
		}
	}

	public String uploadFilePOST(InputStream is) {
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// Each call builds its own client, and the finally block shuts down its connection
		// manager, so a client is never reused across uploads.
		HttpPost httpRequest = new HttpPost(HttpService.IP + "app/user/upload");

		try {
			MultipartEntityBuilder reqEntity = MultipartEntityBuilder.create();
			reqEntity.addBinaryBody("imagefile", is, ContentType.create("image/*"), picName);
			HttpEntity httpEntity = reqEntity.build();

			httpRequest.setEntity(httpEntity);
			HttpResponse httpResponse = null;

			// DefaultHttpClient is an HttpClient, so the instrumented execute is the branch that
			// runs.
			if (!(httpclient instanceof HttpClient)) {
				httpResponse = httpclient.execute(httpRequest);
			} else {
				httpResponse = HttpInstrumentation.execute(httpclient, httpRequest);
			}

			// Non-200 replies and any exception both fall through to return null, which
			// onPostExecute treats as a failed upload.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse.getEntity(), "UTF-8"); // 获取返回信息
				Log.e("uploadFilePOST:", strResult);
				return strResult;
			} else {
				Log.e("uploadFilePOST:", " error ");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	/**
	 * Called once on the UI thread after each upload. On success it receives the uploaded image
	 * value with success true; on failure it receives null with success false.
	 */
	public abstract void getImageUrl(String image, boolean success);

}
