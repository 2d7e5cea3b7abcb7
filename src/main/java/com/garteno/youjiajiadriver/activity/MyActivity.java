/*
 * Profile screen of the logged-in driver. It shows name, order count, fuel tonnage and total money
 * from getInfo, switches push notifications on and off, changes the head image, and links to
 * messages, suggestions, password change, the service phone and logout. The live instance is kept
 * in a static field so other screens can reach it, as ModifyPasswordActivity does after a password
 * change. A new head image comes from the camera or the media picker. onActivityResult encodes it
 * to PNG bytes, UploadingPicAsynTask uploads them, and only after a successful upload is the
 * returned URL sent through updateHeadImg and the image shown, with a blurred copy as the
 * background.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetInfoBean;
import com.garteno.youjiajiadriver.http.bean.UpdateHeadImgBean;
import com.garteno.youjiajiadriver.http.postbean.GetInfoPostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdateHeadImgPostBean;
import com.garteno.youjiajiadriver.listener.CallPhoneListener;
import com.garteno.youjiajiadriver.thread.UploadingPicAsynTask;
import com.garteno.youjiajiadriver.util.BitmapUtils;
import com.garteno.youjiajiadriver.util.BlurBitmap;
import com.garteno.youjiajiadriver.util.DialogUtils;
import com.garteno.youjiajiadriver.view.AlertDialog;
import com.garteno.youjiajiadriver.view.CircleImageView;
import com.bm.base.interfaces.ShowData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

import vn.tungdx.mediapicker.MediaItem;
import vn.tungdx.mediapicker.MediaOptions;
import vn.tungdx.mediapicker.activities.MediaPickerActivity;

/**
 * 我
 */
public class MyActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Request code for the media picker; onActivityResult uses it to tell picker results from
	 * camera results.
	 */
	private static final int REQUEST_MEDIA = 100;
	private ImageView headBackgroundImage;
	private ImageView backImage;
	private ImageButton messageImageButton;
	private CircleImageView headImage;
	private ToggleButton toggleButton;
	private View suggestionView;
	private View changePasswordView;
	private View contactServiceView;
	private TextView nameText;
	private TextView orderNumberText;
	private TextView oilNumberText;
	private TextView totalMoneyText;
	private RelativeLayout myRelativeLayout;
	private Button quiteButton;
	private List<MediaItem> mMediaSelectedList;
	/**
	 * Request code for the system camera intent. It must differ from REQUEST_MEDIA so the two
	 * results take different branches in onActivityResult.
	 */
	private int CAMERA = 1000;

	/**
	 * The last created instance, handed out by getMyActivity; onCreate sets it and onDestroy
	 * clears it.
	 */
	private static MyActivity myActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		myActivity=this;
		setTitle(R.string.my);
		findID();
		setData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the field only if it still points to this instance, so a newer MyActivity that
		// replaced it is not lost when the old one is destroyed.
		if (myActivity == this) {
			myActivity = null;
		}
	}
	
	private void setData(){
		
		// A stored push value of "0", or none at all (empty string), means push is on, so a fresh
		// install shows the toggle checked. "1" is what the toggle stores when push is turned off.
		if(YouJiaJiaDriverApp.getPush().equals("0") || YouJiaJiaDriverApp.getPush().equals("")){
			toggleButton.setChecked(true);
		}else{
			toggleButton.setChecked(false);
		}
		HttpService.getInfo(this, new ShowData<GetInfoBean>() {
			
			@Override
			public void showData(final GetInfoBean t) {
				if(t.getState().equals("0")){
					// Only the first element of the returned data list is read, for every field.
					nameText.setText(t.getData().get(0).getDrivername());
					orderNumberText.setText(t.getData().get(0).getNum()+getResources().getString(R.string.ci));
					oilNumberText.setText(t.getData().get(0).getSendpetroton()+getResources().getString(R.string.ton));
					totalMoneyText.setText(t.getData().get(0).getTotalmoney()+getResources().getString(R.string.yuan));
					// Skips loading when the URL is null or empty, so the default head image and
					// background stay.
					if(t.getData().get(0).getHeadurl()!=null && !t.getData().get(0).getHeadurl().equals("")){
						ImageLoader.getInstance().displayImage(t.getData().get(0).getHeadurl(), headImage,new SimpleImageLoadingListener(){
							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								if (loadedImage == null) {
									return;
								}else{
								try {
									// Blurring runs only on API 17 (JELLY_BEAN_MR1) or later; on
									// older devices the head image loads but the background is not
									// replaced.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
										Bitmap bitmap = BlurBitmap.blurBitmap(
												loadedImage, MyActivity.this);
										headBackgroundImage.setImageBitmap(bitmap);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								}
							}
						});
					}
				}else{
					Toast.makeText(MyActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, new GetInfoPostBean(YouJiaJiaDriverApp.getToken()));
		
	}
	
	private void findID() {
		headBackgroundImage = (ImageView)this.findViewById(R.id.activity_my_background_image);
		backImage = (ImageView)this.findViewById(R.id.activity_my_back_image);
		messageImageButton = (ImageButton)this.findViewById(R.id.activity_my_imageButton_message);
		headImage=(CircleImageView)this.findViewById(R.id.activity_my_head);
		nameText=(TextView) this.findViewById(R.id.activity_my_name_text);
		orderNumberText=(TextView) this.findViewById(R.id.activity_my_text_order_time);
		oilNumberText=(TextView) this.findViewById(R.id.activity_my_text_oil_number);
		totalMoneyText=(TextView) this.findViewById(R.id.activity_my_text_total_money);
		toggleButton=(ToggleButton) this.findViewById(R.id.activity_my_toggleButton);
		suggestionView=this.findViewById(R.id.activity_my_view_suggestion);
		changePasswordView=this.findViewById(R.id.activity_my_view_change_password);
		contactServiceView=this.findViewById(R.id.activity_my_service_phone);
		quiteButton=(Button) this.findViewById(R.id.activity_my_button_quite);
		myRelativeLayout=(RelativeLayout)findViewById(R.id.myRelativeLayout);
		backImage.setOnClickListener(this);
		messageImageButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		toggleButton.setOnClickListener(this);
		suggestionView.setOnClickListener(this);
		changePasswordView.setOnClickListener(this);
		contactServiceView.setOnClickListener(this);
		quiteButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		// The empty intent is built before the switch and only used by the branches that start a
		// screen.
		switch (v.getId()) {
		case R.id.activity_my_back_image:
			finish();
			break;
		case R.id.activity_my_imageButton_message:
			intent.setClass(MyActivity.this, MessageListActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_my_head:
			//把图片提交到服务器，更改头像
			DialogUtils.DialogUtils(this,"拍照", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(camera, CAMERA);
				}
			},"相册", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					MediaOptions.Builder builder =  new MediaOptions.Builder();
					// A random long in the file name gives each crop its own file in the app's
					// external pictures directory.
					File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), new Random().nextLong() + ".jpg"); //Create a temp image file path.
					// Cropping with a fixed aspect ratio, and the cropped copy is written to the
					// file above.
					MediaOptions options = builder.setIsCropped(true).setFixAspectRatio(true).setCroppedFile(file).build();
					MediaPickerActivity.open(MyActivity.this, REQUEST_MEDIA, options);
				}
			} );
			break;
		case R.id.activity_my_toggleButton:
			// The toggle's checked state has already flipped when the click arrives, so checked
			// means the user just turned push on. The stored "0" or "1" is what setData reads on
			// the next launch.
			if(toggleButton.isChecked()){
				YouJiaJiaDriverApp.getInstance().savePush("0");
				JPushInterface.resumePush(getApplicationContext());
			}else{
				YouJiaJiaDriverApp.getInstance().savePush("1");
				JPushInterface.stopPush(getApplicationContext());
			}
			break;
		case R.id.activity_my_view_suggestion:
			// myActivity equals this while the screen is alive, so it works here as the context.
			intent.setClass(myActivity, SuggestingActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_my_view_change_password:
			intent.setClass(myActivity, ModifyPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.activity_my_service_phone:
			final AlertDialog alertDialog=new AlertDialog(this);
			alertDialog.builder().setTitle("联系客服").setMsg(getResources().getString(R.string.person_phone))
			.setCancelable(true).setPositiveButton("确定", new CallPhoneListener(this,alertDialog)).setNegativeButton("取消", null).show();
			break;
		case R.id.activity_my_button_quite:
			final AlertDialog quiteAlertDialog=new AlertDialog(this);
			quiteAlertDialog.builder().setTitle("退出登录").setMsg("是否退出当前账号?")
			.setCancelable(true).setPositiveButton("确定", new QuiteLoginListener(quiteAlertDialog)).setNegativeButton("取消", null).show();
			
			break;
		default:
			break;
		}
	}
	/**
	 * Returns the last MyActivity created. It is null before any was created and again once that
	 * instance is destroyed.
	 */
	public static MyActivity getMyActivity() {
		return myActivity;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with any other code, or a cancelled pick, fall through both branches and do
		// nothing.
		if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
			mMediaSelectedList = MediaPickerActivity.getMediaItemSelected(data);
			if (mMediaSelectedList != null) {
				Bitmap bit =null;
					// Each selected item starts its own upload, so picking several images would
					// send several requests.
					for (MediaItem mediaItem : mMediaSelectedList) {
						String path=mediaItem.getPathCropped(MyActivity.this);
						Bitmap bitmap=BitmapUtils.getBitmapFormPath(path);
						System.out.println("bitmap.getConfig() = " + (bitmap != null ? bitmap.getConfig() : null));
						if(path==null || bitmap==null){
							Log.e("MyActivity", "获取图片失败");
						}else{
							// The path is decoded a second time: bit is encoded and recycled,
							// while the first decode, bitmap, stays intact for display after the
							// upload.
							bit=BitmapUtils.getBitmapFormPath(path);
							ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
							// PNG is lossless, so the quality value 100 has no effect; the bytes
							// are wrapped in an in-memory stream for the upload task.
							bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
							InputStream is = new ByteArrayInputStream(baos.toByteArray());
							bit.recycle();
							// A final copy is needed because the anonymous callback below uses it.
							final Bitmap pickedBitmap = bitmap;
							UploadingPicAsynTask task = new UploadingPicAsynTask(MyActivity.this,is,headImage,headBackgroundImage,"UserHead.jpg") {
								@Override
								public void getImageUrl(String strResult,boolean isSuccess) {
									// A failed upload stops here: updateHeadImg is never called
									// and the displayed head image is left unchanged.
									if (!isSuccess) {
										return;
									}
									// strResult, the URL from the upload, is what gets saved as
									// the new head image; the views change only if this second
									// call succeeds.
									HttpService.updateHeadImg(MyActivity.this, new ShowData<UpdateHeadImgBean>() {
										@Override
										public void showData(UpdateHeadImgBean t) {
											if(t.isSuccess()){
												headImage.setImageBitmap(pickedBitmap);
												Bitmap outBitMap=BlurBitmap.blurBitmap(pickedBitmap, MyActivity.this);
												headBackgroundImage.setImageBitmap(outBitMap);
												Toast.makeText(MyActivity.this, "修改头像   成功", Toast.LENGTH_SHORT).show();
											}else{
												Toast.makeText(MyActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
											}
										}
									}, new UpdateHeadImgPostBean(YouJiaJiaDriverApp.getToken(), strResult));
								}
							};
							task.execute(0);
						}
				  
				   }
				}
		} else if (requestCode == CAMERA && resultCode == RESULT_OK) {
				Bitmap bitmap = null;
			 	// Some camera apps return a file URI; its path is decoded first.
			 	if (data.getData() != null) {
			 		bitmap = BitmapFactory.decodeFile(data.getData().getPath());
			 	}
			     
			 	// Otherwise the image comes from the "data" extra; if neither source gives a
			 	// bitmap, the user sees a failure toast and nothing is uploaded.
			 	if (bitmap == null) {
			 		Bundle bundle = data.getExtras();
			 		if (bundle != null) {
			 			bitmap = (Bitmap) bundle.get("data");
			 		}
			 		if (bitmap == null) {
			 			Toast.makeText(MyActivity.this, "上传失败",Toast.LENGTH_SHORT).show();
				             return;
			 		}
			 	}
			 
			 	// Scales the photo with zoomImage to a 200 by 200 target before upload, so the
			 	// sent PNG stays small whatever the camera resolution.
			 	Bitmap bitmapZoom = BitmapUtils.zoomImage(bitmap, 200.0, 200.0);
			 	if (bitmap != null) {
			 		ByteArrayOutputStream baos = new ByteArrayOutputStream();
			 		bitmapZoom.compress(Bitmap.CompressFormat.PNG, 100, baos);
		            
		            InputStream is = new ByteArrayInputStream(baos.toByteArray());
		            // Only the full-size original is recycled; bitmapZoom is kept because the
		            // success callback encodes it again.
		            bitmap.recycle();
		            UploadingPicAsynTask task=new UploadingPicAsynTask(MyActivity.this,is,headImage,headBackgroundImage,"UserHead.jpg") {
		            	@Override
		            		public void getImageUrl(String strResult,boolean isSuccess) {
		            			if (!isSuccess) {
		            				return;
		            			}
		            			HttpService.updateHeadImg(MyActivity.this, new ShowData<UpdateHeadImgBean>() {
		            				@Override
		            				public void showData(
		            						UpdateHeadImgBean t) {
		            					if(t.isSuccess()){
		            						// The scaled bitmap is encoded and decoded again, so
		            						// the views get a fresh bitmap and bitmapZoom can be
		            						// recycled right after.
		            						ByteArrayOutputStream baos = new ByteArrayOutputStream();
		            						bitmapZoom.compress(Bitmap.CompressFormat.PNG, 100, baos);
		            						InputStream is = new ByteArrayInputStream(baos.toByteArray());
		            						Bitmap headBitmap=BitmapFactory.decodeStream(is);
		            						headImage.setImageBitmap(headBitmap);
		            						Bitmap outBitMap=BlurBitmap.blurBitmap(headBitmap, MyActivity.this);
		            						headBackgroundImage.setImageBitmap(outBitMap);
		            						bitmapZoom.recycle();
		            						try {
		            							is.close();
		            						} catch (Exception e) {}
		            						Toast.makeText(MyActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
		            					}else{//上传失败
		            						Toast.makeText(MyActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
		            					}
		            				}
		            			}, new UpdateHeadImgPostBean(YouJiaJiaDriverApp.getToken(), strResult));
		            		}
		            	};
		            	task.execute(0);
			 	}
		}
	}
	
	/**
	 * 退出登录的方法
	 *
	 */
	private class QuiteLoginListener implements View.OnClickListener {
		/**
		 * The custom AlertDialog this listener closes once logout has started.
		 */
		private AlertDialog dialog;
		public QuiteLoginListener(AlertDialog dialog) {
			this.dialog = dialog;
		}
		@Override
		public void onClick(View v) {
			// 设置退出登录状态
			YouJiaJiaDriverApp.getInstance().setLoginState(false);
			Intent intent=new Intent();
			intent.setClass(MyActivity.this, LoginActivity.class);
			MyActivity.this.startActivity(intent);
			dialog.dialog.dismiss();
			// Finishing after starting LoginActivity removes the profile screen from the back
			// stack.
			MyActivity.this.finish();
		}
	}
}
