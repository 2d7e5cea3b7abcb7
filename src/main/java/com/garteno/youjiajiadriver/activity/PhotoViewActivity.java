/*
 * Shows a list of image paths in a swipeable pager with zoomable pages, and the title shows the
 * current position over the count. The caller passes a BitmapData extra holding the paths, the
 * path to open first and a voucher flag. The flag picks the image loader and whether deletion is
 * offered. Deleting removes pages from the shared list and records their indices. Leaving through
 * the header image or the back key then returns those indices as the deletelist extra with
 * RESULT_OK.
 */
package com.garteno.youjiajiadriver.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.tempdata.BitmapData;
import com.garteno.youjiajiadriver.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 相册
 */
public class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.igvDelete)
    ImageView igvDelete;
    @BindView(R.id.vgViewPager)
    ViewPager vgViewPager;

    private List<String> dataList;

    private MyViewPagerAdapter mAdapter;
    /**
     * Turns true on the first delete and decides whether leaving returns the deletelist result.
     */
    private boolean isDelete;
    /**
     * Indices are relative to the list at the moment of each deletion, not to the original order.
     * For paths A, B and C, deleting A and then B records 0 and 0, so the caller must apply the
     * removals in sequence.
     */
    private ArrayList<Integer> deleteList;
    /**
     * Defaults to "1", which hides the delete button and loads pages through the ImageLoader
     * singleton. A BitmapData extra replaces the value.
     */
    private String isuploadvoucher="1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photoview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // Without a BitmapData extra nothing is set up and the pager stays empty.
            BitmapData mBitmapData = intent.getParcelableExtra("bitmap");
            if (mBitmapData != null){
                deleteList = new ArrayList<Integer>();
                dataList = mBitmapData.getListPath();
                isuploadvoucher=mBitmapData.getIsisuploadvoucher();
                int currentPosition = getCurrentItem(mBitmapData);
                if("1".equals(isuploadvoucher)){
                    igvDelete.setVisibility(View.GONE);
                }
                mAdapter = new MyViewPagerAdapter(this);
                vgViewPager.setAdapter(mAdapter);
                // The adapter receives the same list object as dataList, so removals from dataList
                // reach the pager once notifyDataSetChanged is called.
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();
                vgViewPager.setCurrentItem(currentPosition);
                // The title is one-based: opening index 2 of five paths shows 3/5.
                headTitle.setText((currentPosition + 1) + "/" + dataList.size());
                vgViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        headTitle.setText((position + 1) + "/" + dataList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }


    /**
     * Scans the path list for the first entry equal to the starting path and returns its index. It
     * returns 0 when the list is null or no entry matches.
     */
    private int getCurrentItem(BitmapData mBitmapData) {

        List<String> listPath = mBitmapData.getListPath();
        if (listPath != null){
            for (int i = 0; i < listPath.size(); i++) {
                if (mBitmapData.getPath().equals(listPath.get(i))) {
                    return i;
                }
            }
        }

        return 0;
    }


    /**
     * An inner class, so instantiateItem reads the activity's isuploadvoucher at the moment each
     * page is built.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private Context context;

        private List<String> mList;

        public MyViewPagerAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<String> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String path = mList.get(position);
            ImageView imageView = (ImageView) View.inflate(context, R.layout.item_photoview, null);
            // "2" uses the static imagePicassoLoader and "1" the singleton loader. Any other value
            // leaves the page without an image.
            if("2".equals(isuploadvoucher)) {
                ImageLoader.imagePicassoLoader(context, path, imageView);
            }else if("1".equals(isuploadvoucher)){
                ImageLoader.getInstance().imageLoader(path, imageView);
            }
            // Attaching PhotoViewAttacher gives the page zoom gestures, and update applies them to
            // the view as it stands.
            PhotoViewAttacher viewAttcher = new PhotoViewAttacher(imageView);
            viewAttcher.update();
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager)container).removeView((View)object);
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
         * deleted image does not stay on screen.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

    }


    @OnClick({R.id.head_image, R.id.igvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_image:   //返回
                // The result is set only after a deletion. Otherwise the screen just closes.
                if (isDelete) {
                    Intent data = new Intent();
                    data.putIntegerArrayListExtra("deletelist", deleteList);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.igvDelete:    //删除图片
                isDelete = true;
                int currentItem = vgViewPager.getCurrentItem();
                // With one image left, its index is recorded and the screen closes at once without
                // removing it from dataList.
                if (dataList.size() == 1) {
                    deleteList.add(currentItem);
                    Intent data = new Intent();
                    data.putIntegerArrayListExtra("deletelist", deleteList);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    // After removing a middle page, the same index now holds the next image. With
                    // four images, deleting index 1 leaves three images and shows 2/3.
                    if (currentItem < dataList.size() - 1) {
                        dataList.remove(currentItem);
                        deleteList.add(currentItem);
                        mAdapter.notifyDataSetChanged();
                        vgViewPager.setCurrentItem(currentItem);
                        headTitle.setText((currentItem + 1) + "/" + dataList.size());
                    } else {
                        dataList.remove(currentItem);
                        deleteList.add(currentItem);
                        mAdapter.notifyDataSetChanged();
                        vgViewPager.setCurrentItem(dataList.size() - 1);
                        headTitle.setText((dataList.size()) + "/" + dataList.size());
                    }
                }

                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, after a deletion returns the result. All
        // other presses fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (isDelete) {
                Intent data = new Intent();
                data.putIntegerArrayListExtra("deletelist", deleteList);
                setResult(Activity.RESULT_OK, data);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
