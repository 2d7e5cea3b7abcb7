/*
 * Runs the report screen: the driver types a report text, may attach pictures, and submits it for
 * the order whose id arrives in the launching intent. Picked images come back through
 * returnImageList, which adds a thumbnail to the grid and records the file path. On submit, each
 * recorded file is re-encoded in memory and uploaded by its own async task. The callbacks share
 * the image and pos fields to build a comma-separated URL list, and the last successful upload
 * calls comment(). With no pictures, comment() is called straight away with an empty image string.
 */
package com.garteno.youjiajiadriver.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.PicturesSelectActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.adapter.AddPictureAdapter;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.UpdataCommentBean;
import com.garteno.youjiajiadriver.http.postbean.UpdataCommentPostBean;
import com.garteno.youjiajiadriver.thread.UploadingPicAsynTask;
import com.garteno.youjiajiadriver.util.BitmapUtils;
import com.garteno.youjiajiadriver.util.CompressImage;
import com.bm.base.interfaces.ShowData;
import com.bm.base.widget.ProgressDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 报备
 * 
 */
public class FilingActivity extends PicturesSelectActivity {

	private TextView submitText;
	private EditText editText;
	private GridView gridView;
	public AddPictureAdapter adapter;
	/**
	 * Thumbnails shown by the grid adapter; the add-picture drawable is inserted first in onCreate
	 * and kept as the last element.
	 */
	private List<Drawable> list = new ArrayList<Drawable>();
	/**
	 * Path of every picked image, appended even when no thumbnail is added; these are the files
	 * uploaded on submit.
	 */
	private List<String> filePaths = new ArrayList<String>();
	private ProgressDialog progressDialog;
	/**
	 * Upload results are gathered here across async callbacks; both fields are reset at each
	 * submit so that a retry starts from an empty list.
	 */
	private String image = "";
	private int pos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filing);
		setTitle(getResources().getString(R.string.filing));
		findID();
		submitText.setText(getResources().getString(R.string.done));
		submitText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The upload path needs at least one picture and a non-empty text; otherwise the
				// else branch submits text only or asks for input.
				if (filePaths.size() > 0
						&& !BaseActivity.isEditTextEmpty(editText.getText().toString())) {
					progressDialog = new ProgressDialog(FilingActivity.this,
							true);
					progressDialog.setCancelable(false);
					progressDialog.show();
					image = "";
					pos = 0;
					for (String filePath : filePaths) {
						String fileName;
						StringBuffer pathBuffer = new StringBuffer(filePath);
						// The substring starts at the last slash, so the name keeps it:
						// "/sdcard/a.jpg" gives "/a.jpg".
						fileName = pathBuffer.substring(pathBuffer.lastIndexOf("/"));
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						Bitmap bit = BitmapUtils.getBitmapFormPath(filePath);
						// PNG is lossless, so the quality value has no effect; the whole image is
						// held in memory as bytes.
						bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
						InputStream is = new ByteArrayInputStream(
								baos.toByteArray());
						// The bytes are already copied into the stream, so the bitmap can be freed
						// before the upload runs.
						bit.recycle();
						new UploadingPicAsynTask(FilingActivity.this, is, fileName) {
							@Override
							public void getImageUrl(String url,
									boolean isSuccessful) {
								if (isSuccessful) {
									// Each callback adds its URL in completion order, which need
									// not match the order of filePaths.
									image = image + url + ",";
									pos++;
									// 全部图片上传完成后去掉末尾逗号再提交
									if (filePaths.size() > 0
											&& pos == filePaths.size()) {
										// Drops the trailing comma left by the last append, e.g.
										// "u1,u2," becomes "u1,u2", before the report is sent.
										StringBuffer stringBuffer = new StringBuffer(
												image);
										image = stringBuffer.substring(0,
												stringBuffer.length() - 1);
										comment();
									}
								} else if (progressDialog.isShowing()) {
									progressDialog.dismiss();
								}
							}
						}.execute();
					}
				} else {
					// No picture was picked, so the report is sent with image still "" from its
					// initial value.
					if (!BaseActivity.isEditTextEmpty(editText.getText().toString())) {
						progressDialog = new ProgressDialog(FilingActivity.this);
						progressDialog.setCancelable(false);
						progressDialog.show();
						comment();
					} else {
						Toast.makeText(FilingActivity.this, "请输入报备内容", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		// 添加一张添加按钮的图片进入集合
		list.add(getResources().getDrawable(R.drawable.add_more_image));

		adapter = new AddPictureAdapter(FilingActivity.this, list);
		// 给gridview设置适配器
		gridView.setAdapter(adapter);

	}

	/**
	 * 报备
	 */
	private void comment() {
		// Posts the text, the stored token, the "order_id" extra (1 when the extra is absent) and
		// the URL list. A state of "0" closes the screen; any other state keeps it open and shows
		// the server message.
		HttpService.updataComment(FilingActivity.this,
				new ShowData<UpdataCommentBean>() {

					@Override
					public void showData(UpdataCommentBean response) {
						if (response.getState().equals("0")) {
							Toast.makeText(FilingActivity.this, "报备成功",
									Toast.LENGTH_SHORT).show();
							if (progressDialog != null
									&& progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							finish();
						} else {
							if (progressDialog != null
									&& progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
							Toast.makeText(FilingActivity.this,
									response.getMsg(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				},
				new UpdataCommentPostBean(editText.getText().toString(),
						YouJiaJiaDriverApp.getToken(), getIntent().getIntExtra(
								"order_id", 1), image));

	}

	private void findID() {
		submitText = (TextView) findViewById(R.id.head_right_text);
		editText = (EditText) findViewById(R.id.activity_filing_edit);
		gridView = (GridView) findViewById(R.id.activity_filing_add_more_gridView);
	}

	@Override
	public void returnImageList(List<String> mSelectPath) {
		try {
			for (String path : mSelectPath) {
				// Each image is decoded downsampled for a 100×100 target, which keeps the grid
				// thumbnails small.
				Bitmap bitmap = CompressImage.decodeSampledBitmapFromPath(path,
						100, 100);
				Drawable drawable = new BitmapDrawable(bitmap);
				// 最多显示三张图片,添加按钮始终在最后
				if (this.list.size() < 4) {
					// Inserting at size-1 keeps the add button last; the size<4 check caps the
					// grid at three pictures plus the button, e.g. a fourth pick is not shown.
					list.add(list.size() - 1, drawable);
				}
				filePaths.add(path);
				adapter.notifyDataSetChanged();
			}

		} catch (Exception e) {
			// A decode failure is only logged; paths and thumbnails handled before it stay in
			// place.
			e.printStackTrace();
		}

	}
}
