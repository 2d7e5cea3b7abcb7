/*
 * Lets a driver attach photos and an oil sample number to a delivered order and upload them, or
 * view the vouchers already uploaded for it. The order arrives as a Parcelable extra under "data".
 * initData fills the labels and, when isuploadvoucher is "1", loads the stored vouchers from the
 * server in read-only mode. Photos come from the camera or a multi-image picker through
 * onActivityResult. mSelectList keeps their paths in the same order as the photo tiles in
 * glayoutImage, whose last child is the add-photo tile. The button text doubles as the mode:
 * "重新上传凭证" switches to upload mode, and "提交" compresses each photo on a background thread and
 * sends one multipart request.
 */
package com.garteno.youjiajiadriver.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.MultipartRequest;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.garteno.youjiajiadriver.http.bean.UploadReceiptBean;
import com.garteno.youjiajiadriver.http.bean.UploadReceiptDataBean;
import com.garteno.youjiajiadriver.http.postbean.UploadReceiptPostBean;
import com.garteno.youjiajiadriver.tempdata.BitmapData;
import com.garteno.youjiajiadriver.util.BitmapUtils;
import com.garteno.youjiajiadriver.util.DialogUtils;
import com.garteno.youjiajiadriver.util.ImageLoader;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.HttpConnect;
import com.bm.base.widget.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class UploadReceiptActivity extends BaseActivity {
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.igvGoodsPicture)
    ImageView igvGoodsPicture;
    @BindView(R.id.txtOrderId)
    TextView txtOrderId;
    @BindView(R.id.txtOrderName)
    TextView txtOrderName;
    @BindView(R.id.txtOrderNum)
    TextView txtOrderNum;
    @BindView(R.id.txtUploadMethod)
    TextView txtUploadMethod;
    @BindView(R.id.txtSendTime)
    TextView txtSendTime;
    @BindView(R.id.txtRecievePerson)
    TextView txtRecievePerson;
    @BindView(R.id.txtRecievePhone)
    TextView txtRecievePhone;
    @BindView(R.id.llayoutOrderAddr)
    LinearLayout llayoutOrderAddr;
    @BindView(R.id.txtOrderAddr)
    TextView txtOrderAddr;
    @BindView(R.id.llayoutNowAddr)
    LinearLayout llayoutNowAddr;
    @BindView(R.id.txtNowAddr)
    TextView txtNowAddr;
    @BindView(R.id.txtRemark)
    TextView txtRemark;
    @BindView(R.id.llayoutOrderMsg)
    LinearLayout llayoutOrderMsg;
    @BindView(R.id.edtOilNumber)
    EditText edtOilNumber;
    @BindView(R.id.glayoutImage)
    GridLayout glayoutImage;
    @BindView(R.id.llayoutUploadPhoto)
    LinearLayout llayoutUploadPhoto;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    /**
     * Request code for the multi-image picker. The camera is started with the literal request code
     * 1 instead, and PhotoViewActivity with REQUEST_PHOTOVIEW.
     */
    private final int REQUEST_MEDIA = 100;
    private final int REQUEST_PHOTOVIEW = 200;
    /**
     * Size of each photo tile in pixels, set in initView to a third of the screen width and
     * applied to every tile that addChildView and addShowChildView inflate.
     */
    private int mPhotoItemWidth, mPhotoItemHeight;//图片的宽高
    private GetSendOrderPageDataBean dataBean;
    /**
     * Paths of the shown photos: local file paths in upload mode, or server prefix plus voucher
     * path in view mode. Its order must match the photo tiles in glayoutImage, because
     * PhotoViewActivity returns deletions as indices that are applied to both.
     */
    private ArrayList<String> mSelectList = new ArrayList<>();
    /**
     * Output path of the pending camera shot. It is set just before the camera starts and read
     * back in onActivityResult, so a second launch before the result arrives overwrites it.
     */
    private String mFilePath;
    private final String mPicturePath = "/systemCemer/";
    /**
     * Uri handed to the camera as EXTRA_OUTPUT: a file Uri below Android N, otherwise a content
     * Uri from a MediaStore insert.
     */
    private Uri mUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadreceopt);
        // Binding must happen before initView, because initView reads the bound views at once.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Computes tile sizes from the screen width, then reads the order from the launching
        // intent.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        // The add tile leaves 30dp of margin before dividing by three. For example, at 1080px wide
        // and density 3, 30dp is 90px, giving (1080 - 90) / 3 = 330px. Width and height receive
        // the same value, so the tile is square.
        int itemHeight = (mScreenWidth - UiUtils.dipToPx(this, 30)) / 3;
        int itemWidth = (mScreenWidth - UiUtils.dipToPx(this, 30)) / 3;
        // Photo tiles use the full third without the margin, so the same 1080px screen gives 360px
        // tiles.
        mPhotoItemWidth = mScreenWidth / 3;
        mPhotoItemHeight = mScreenWidth / 3;
        ViewGroup.LayoutParams layoutParams = llayoutUploadPhoto.getLayoutParams();
        layoutParams.width = itemHeight;
        layoutParams.height = itemWidth;
        llayoutUploadPhoto.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, dataBean stays null and initData is skipped, leaving the
            // labels unfilled.
            dataBean = intent.getParcelableExtra("data");
            if (dataBean != null) {
                initData(dataBean);
            }
        }
    }

    /**
     * 初始化布局Data
     */
    private void initData(GetSendOrderPageDataBean dataBean) {
        //订单ID
        txtOrderId.setText("订单号：" + (dataBean.getOrderid() == null ? "" : dataBean.getOrderid()));
        //商品图片
        ImageLoader.getInstance().imageLoader(dataBean.getPicurl(), igvGoodsPicture);
        //商品名称
        txtOrderName.setText("商品名称：" + (dataBean.getGoodsname() == null ? "" : dataBean.getGoodsname()));
        //实送油量
        txtOrderNum.setText("实送油量：" + dataBean.getAddpetro() + " " + (dataBean.getUnitname() == null ? "" : dataBean.getUnitname()));
        //卸油方式
        switch (dataBean.getUnloadingway()) {
            // Only codes 1 and 2 have a label.
            case 1:
                txtUploadMethod.setVisibility(View.VISIBLE);
                txtUploadMethod.setText("卸油方式：油枪卸油");
                break;
            case 2:
                txtUploadMethod.setVisibility(View.VISIBLE);
                txtUploadMethod.setText("卸油方式：油管卸油");
                break;
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            default:
                txtUploadMethod.setVisibility(View.INVISIBLE);
                break;
        }
        // 送达时间
        txtSendTime.setText("送达时间：" + (dataBean.getFinishtime() == null ? "" : dataBean.getFinishtime()));
        //收货人
        txtRecievePerson.setText("收货人：" + (dataBean.getName() == null ? "" : dataBean.getName()));
        //联系电话
        String phoneStr = "联系电话：" + (dataBean.getPhone() == null ? "" : dataBean.getPhone());
        // The label "联系电话：" is five characters long, so the spans starting at index 5 colour and
        // underline only the number. When the phone is null, both spans cover the empty range
        // 5..5.
        SpannableString phoneSpannable = new SpannableString(phoneStr);
        phoneSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.default_color)), 5, phoneStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        phoneSpannable.setSpan(new UnderlineSpan(), 5, phoneStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtRecievePhone.setText(phoneSpannable);
        //订单地址
        txtOrderAddr.setText("订单地址：" + (dataBean.getAddr() == null ? "" : dataBean.getAddr()));
        //实际地址
        txtNowAddr.setText("实际地址：" + (dataBean.getActualaddress() == null ? "" : dataBean.getActualaddress()));
        //备注信息
        txtRemark.setText(dataBean.getUserremark() == null ? "" : dataBean.getUserremark());
        // "1" means vouchers already exist, so the screen opens in view mode and fetches them. "2"
        // is plain upload mode. Any other value changes neither the title nor the button text.
        if ("1".equals(dataBean.getIsuploadvoucher())) {
            headTitle.setText("查看凭证");
            getData();
            //查看凭证
            llayoutUploadPhoto.setVisibility(View.GONE);
            btnCommit.setText("重新上传凭证");
            // The oil number is read-only until the user presses "重新上传凭证".
            edtOilNumber.setFocusable(false);
            edtOilNumber.setFocusableInTouchMode(false);
        } else if ("2".equals(dataBean.getIsuploadvoucher())) {
            //普通上传凭证
            headTitle.setText("上传凭证");
        }
    }

    /**
     * 请求服务端数据
     */
    private void getData() {
        // Asks the server for the stored vouchers of this order, keyed by the token and
        // ordersendcarid. On success it fills the oil number and one tile per voucher.
        HttpService.getShowVouchers(this, new ShowData<UploadReceiptDataBean>() {
            @Override
            public void showData(UploadReceiptDataBean uploadReceiptDataBean) {
                if (uploadReceiptDataBean.isSuccess()) {
                    // Only the first entry of the returned list is read.
                    UploadReceiptBean uploadReceiptBean = uploadReceiptDataBean.getData().get(0);
                    if (uploadReceiptBean != null) {
                        edtOilNumber.setText("" + uploadReceiptBean.getOilsamplenum());
                        List<UploadReceiptBean.ImageUrl> voucherurls = uploadReceiptBean.getVoucherurls();
                        for (UploadReceiptBean.ImageUrl imageUrl : voucherurls) {
                            // Each URL is the server prefix plus the voucher path. It goes into
                            // both mSelectList and a new tile, keeping the two in the same order.
                            mSelectList.add(uploadReceiptBean.getServerurl() + imageUrl.getVoucherurl());
                            addShowChildView(uploadReceiptBean.getServerurl() + imageUrl.getVoucherurl());
                        }
                    }
                }
            }
        }, new UploadReceiptPostBean(YouJiaJiaDriverApp.getToken(), dataBean.getOrdersendcarid()));
    }

    /**
     * The add tile opens a camera/album chooser. For the button, its current text decides whether
     * to switch into upload mode or to submit.
     */
    @OnClick({R.id.llayoutUploadPhoto, R.id.btnCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llayoutUploadPhoto:
                DialogUtils.DialogUtils(this, "拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //拍照
                        dialog.dismiss();
                        // Camera shots go into a "systemCemer" folder under external storage,
                        // created on first use.
                        mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/systemCemer";
                        File outFilePath = new File(mFilePath);
                        if (!outFilePath.exists()) {
                            outFilePath.mkdirs();
                        }
                        // Names use yyyyMMddHHmmss, so two shots taken within the same second get
                        // the same file name.
                        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        mFilePath = mFilePath + "/" + timeStamp + ".jpg";
                        File outFile = new File(mFilePath);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            mUri = Uri.fromFile(outFile);
                            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            startActivityForResult(camera, 1);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            ContentValues contentValues = new ContentValues(1);
                            contentValues.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
                            mUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            startActivityForResult(intent, 1);
                        }
                    }
                }, "相册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //相册
                        dialog.dismiss();
                        // The picker shows a camera entry, allows up to 6 images in multi mode,
                        // and preselects the current list. Its result is therefore the full new
                        // selection, not an addition.
                        Intent intent = new Intent(UploadReceiptActivity.this, MultiImageSelectorActivity.class);
                        // 是否显示拍摄图片
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
                        // 最大可选择图片数量
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 6);
                        // 选择模式
                        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                        // 默认选择
                        if (mSelectList != null && mSelectList.size() > 0) {
                            intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mSelectList);
                        }
                        startActivityForResult(intent, REQUEST_MEDIA);
                    }
                });
                break;
            case R.id.btnCommit:
                // Switches from view mode to upload mode. The stored vouchers are discarded, and
                // the user must pick new photos and may edit the oil number.
                if ("重新上传凭证".equals(btnCommit.getText().toString())) {
                    edtOilNumber.setFocusableInTouchMode(true);
                    edtOilNumber.setFocusable(true);
                    edtOilNumber.requestFocus();
                    // Setting "2" also changes the mode that later tile clicks pass to
                    // PhotoViewActivity through BitmapData.
                    dataBean.setIsuploadvoucher("2");
                    headTitle.setText("上传凭证");
                    btnCommit.setText("提交");
                    mSelectList.clear();
                    // Removing every view drops the voucher tiles. Adding the add tile back makes
                    // it the only, and therefore last, child, which the insert-before-last logic
                    // depends on.
                    glayoutImage.removeAllViews();
                    llayoutUploadPhoto.setVisibility(View.VISIBLE);
                    glayoutImage.addView(llayoutUploadPhoto);
                } else if ("提交".equals(btnCommit.getText().toString())) {
                    //提交信息
                    if (mSelectList.size() > 0) {
                        // Submission goes ahead only while external storage is mounted.
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            final Dialog dialog = new ProgressDialog(UploadReceiptActivity.this);
                            // The progress dialog stays up until one of the request listeners
                            // dismisses it.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            // Decoding, compression and file writes run off the main thread. The
                            // thread then only queues the request; it does not wait for the
                            // response.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("token", YouJiaJiaDriverApp.getToken());
                                    params.put("oilsamplenum", edtOilNumber.getText().toString());
                                    params.put("ordersendcarid", "" + dataBean.getOrdersendcarid());
                                    List<File> files = new ArrayList<>();
                                    //压缩上传凭证的图片
                                    for (int i = 0; i < mSelectList.size(); i++) {
                                        // Each photo is loaded through BitmapUtils with the
                                        // arguments 480 and 800, then re-encoded as JPEG at
                                        // quality 70 into memory.
                                        Bitmap bitmap = BitmapUtils.getBitmapFormPath(mSelectList.get(i), 480, 800);
                                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                                        FileOutputStream fos = null;
                                        try {
                                            // Files are named by index in the cache directory.
                                            // Three photos give 0.jpg, 1.jpg and 2.jpg, replacing
                                            // any files with those names left by an earlier
                                            // submit.
                                            fos = new FileOutputStream(getCacheDir().getAbsolutePath() + "/" + i + ".jpg");
                                            bos.writeTo(fos);
                                            fos.flush();
                                            bos.flush();
                                            bitmap.recycle();
                                            File compressedFile = new File(getCacheDir().getAbsolutePath() + "/" + i + ".jpg");
                                            // A photo is added to the upload only after its file
                                            // was written. If writing throws, that photo is left
                                            // out and the loop moves on to the next one.
                                            files.add(compressedFile);
                                        } catch (FileNotFoundException e) {
                                            System.out.println("FileNotFoundException");
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            // Both streams are closed here whether or not the
                                            // write succeeded.
                                            if (bos != null) {
                                                try {
                                                    bos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (fos != null) {
                                                try {
                                                    fos.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                    // 请求
                                    MultipartRequest multipartRequest = new MultipartRequest(HttpService.IP + HttpService.UPLOADVOUCHERS, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            // Only a visible dialog is dismissed, in case it has
                                            // already gone away.
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            System.out.println("111111111111111111111");
                                            ToastTools.show(UploadReceiptActivity.this, "上传失败");
                                        }
                                    }, new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                            // The response body is not inspected: any successful
                                            // response returns RESULT_OK to the caller and closes
                                            // this screen.
                                            setResult(RESULT_OK);
                                            finish();
                                            ToastTools.show(UploadReceiptActivity.this, "上传成功");
                                        }
                                    }, "Files", files, params);
                                    HttpConnect.getInstance().add(multipartRequest);
                                }
                            }.start();
                        } else {
                            System.out.println("22222222222222222222222222222");
                            ToastTools.show(this, "上传失败");
                        }
                    } else {
                        ToastTools.show(this, "请添加上传图片");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three request codes are handled: the picker, the camera (1) and the photo viewer.
        // Results with other codes or without RESULT_OK are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        // 相册图片选择之后
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK) {
            // The picker result replaces the whole list, since the current selection was passed in
            // as the default.
            mSelectList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            int childCount = glayoutImage.getChildCount();
            // The last child is the add tile. It is kept aside so the grid can be rebuilt from
            // scratch and the tile put back at the end.
            View lastChild = glayoutImage.getChildAt(childCount - 1);
            glayoutImage.removeAllViews();
            for (int i = 0; i < mSelectList.size(); i++) {
                // false appends, because the grid is empty at this point and the add tile is
                // re-added afterwards.
                addChildView(mSelectList.get(i), false);
            }
            glayoutImage.addView(lastChild);
            // Six is the picker's maximum, so the add tile is hidden once it is reached.
            if (mSelectList.size() == 6) {
                lastChild.setVisibility(View.GONE);
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            //拍照
            int length = mSelectList.size();
            // With 5 photos already listed, this shot becomes the sixth, so the add tile is hidden
            // first. With 6 listed, the shot is not added and a toast says six is the limit.
            if (length < 6) {
                if (length == 5) {
                    llayoutUploadPhoto.setVisibility(View.GONE);
                }
                mSelectList.add(mFilePath);
                addChildView(mFilePath, true);
                // The media-scanner broadcast registers the new file, so other apps that browse
                // images can list it.
                Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(mFilePath);
                Uri contentUri = Uri.fromFile(file);
                scanIntent.setData(contentUri);
                sendBroadcast(scanIntent);
            } else {
                Toast.makeText(this, "图片上传不允许超过6张", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_PHOTOVIEW && resultCode == RESULT_OK) {
            //查看大图，删除返回
            ArrayList<Integer> deletelist = data.getIntegerArrayListExtra("deletelist");
            // Each index removes the list entry (the first string equal to it) and the grid child
            // at the same position. This relies on list and grid keeping the same order.
            for (Integer i : deletelist) {
                mSelectList.remove(mSelectList.get(i));
                glayoutImage.removeView(glayoutImage.getChildAt(i));
            }
            // With five or fewer photos left, the add tile is shown again.
            if (mSelectList.size() <= 5) {
                llayoutUploadPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加子控件
     */
    private void addChildView(final String path, boolean zhuijia) {
        // Inflates one photo tile for a local path. With zhuijia true it is inserted just before
        // the last child (the add tile); with false it is appended, as when the grid is being
        // rebuilt.
        View view = View.inflate(this, R.layout.item_uploadimage, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mPhotoItemWidth, mPhotoItemHeight);
        view.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) view.findViewById(R.id.igvUploadImage);
        // Tapping a tile opens PhotoViewActivity with the tapped path, the whole list and the
        // current mode. Its deletions come back under REQUEST_PHOTOVIEW.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看大图
                BitmapData data = new BitmapData();
                data.setPath(path);
                data.setListPath(mSelectList);
                data.setIsisuploadvoucher(dataBean.getIsuploadvoucher());
                Intent intent = new Intent(UploadReceiptActivity.this, PhotoViewActivity.class);
                intent.putExtra("bitmap", data);
                startActivityForResult(intent, REQUEST_PHOTOVIEW);
            }
        });
        // Local paths go through ImageLoader.imagePicassoLoader, while server vouchers in
        // addShowChildView use ImageLoader.getInstance().imageLoader.
        ImageLoader.imagePicassoLoader(this, path, imageView);
        if (zhuijia) {
            // childCount - 1 puts the new tile in front of the add tile, so the add tile stays
            // last.
            glayoutImage.addView(view, glayoutImage.getChildCount() - 1);
        } else {
            glayoutImage.addView(view);
        }
    }

    /**
     * Same tile as addChildView, but for server voucher URLs, and it always inserts before the
     * last child.
     */
    private void addShowChildView(final String path) {
        View view = View.inflate(this, R.layout.item_uploadimage, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mPhotoItemWidth, mPhotoItemHeight);
        view.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) view.findViewById(R.id.igvUploadImage);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看大图
                BitmapData data = new BitmapData();
                data.setPath(path);
                data.setListPath(mSelectList);
                data.setIsisuploadvoucher(dataBean.getIsuploadvoucher());
                Intent intent = new Intent(UploadReceiptActivity.this, PhotoViewActivity.class);
                intent.putExtra("bitmap", data);
                startActivityForResult(intent, REQUEST_PHOTOVIEW);
            }
        });
        ImageLoader.getInstance().imageLoader(path, imageView);
        glayoutImage.addView(view, glayoutImage.getChildCount() - 1);

    }

    /**
     * 清空List中的指定数据
     */
    private void cliearList(String path) {
        // Removes every list entry equal to path, then shows the add tile again when there is room
        // for more photos.
        for (int i = 0; i < mSelectList.size(); i++) {
            if (mSelectList.get(i).equals(path)) {
                mSelectList.remove(i);
            }
        }
        if (mSelectList.size() <= 5) {
            llayoutUploadPhoto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
