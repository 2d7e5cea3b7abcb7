/*
 * Runs the order home screen: three radio buttons switch among three fragments in one container,
 * with an indicator bar that slides under the selected tab. onCreate calls initLocation,
 * initFragments, initView and checkVersion in that order. initView needs the fragments for the
 * first tab and reads the version info that checkVersion shows as an upgrade dialog. The location
 * client is set up here but is started only through openLocation; each fix it reports is posted to
 * the server with the driver's token. Two back presses within four seconds exit the app, and a
 * configuration change recomputes the indicator size.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.fragment.CompliteFragment;
import com.garteno.youjiajiadriver.fragment.EmptyFragment;
import com.garteno.youjiajiadriver.fragment.UnCompliteFragment;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;
import com.garteno.youjiajiadriver.http.bean.LocationBean;
import com.garteno.youjiajiadriver.http.postbean.LocationPostBean;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.bm.base.interfaces.ShowData;

/**
 * 主页
 *
 */
public class HomeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, BDLocationListener {

    private ImageView personImage;
    private View mImageView;
    private RadioGroup group;
    private RadioButton rbUnGoing;
    private RadioButton rbGoing;
    private RadioButton rbDo;
    /**
     * Fragments are created once in initFragments and reused; changeFragment shows or hides them
     * and does not recreate them.
     */
    private CompliteFragment mCompliteFragment;
    private UnCompliteFragment mUnCompliteFragment;// 未进行fragment
    private EmptyFragment mEmptuFragment;
    private FragmentTransaction transaction;
    private FragmentManager mFragmentManager;
    /**
     * The fragment now visible, or null before the first tab is shown; changeFragment hides it
     * when another tab is picked.
     */
    private Fragment mCurrentFragment;
    /**
     * Index of the tab under the indicator (0 undone, 1 going, 2 done); it is the starting point
     * of the next slide animation.
     */
    private int mCurrentPosition;
    /**
     * A third of the screen width in pixels, i.e. the width of one tab slot.
     */
    private int width;
    private LocationClient mLocationClient;
    private CheckVersion mCheckVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initLocation();
        initFragments();
        initView();
        checkVersion();
    }

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        // Requests a fix every 30 seconds in "bd09ll" coordinates with GPS turned off. The client
        // does nothing until openLocation calls start, and onDestroy stops it.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(30000);
        option.setOpenGps(false);
        option.setLocationNotify(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Version info is present only when the launching intent carries a "check_version"
        // parcelable. When it is absent, checkVersion shows no dialog.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCheckVersion = bundle.getParcelable("check_version");
        }
        // 设置标题栏
        setTitle("订单");
        group = (RadioGroup) findViewById(R.id.activity_main_radio_group);
        rbUnGoing = (RadioButton) findViewById(R.id.activity_main_radio_undone);
        rbDo = (RadioButton) findViewById(R.id.activity_main_radio_done);
        rbGoing = (RadioButton) findViewById(R.id.activity_main_radio_going);
        personImage = (ImageView) findViewById(R.id.head_right_image);
        mImageView = findViewById(R.id.view_undone);
        width = UiUtils.getScreenWidthPixels(this) / 3;
        // 设置下面横线长度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        // Worked example on a 1080px-wide screen: a slot is 360px, so the bar is 288px wide with
        // 36px margins on each side, centered under its tab.
        layoutParams.width = (int) (width * 0.8);
        layoutParams.setMargins((int) (width * 0.1), 0, (int) (width * 0.1), 0);
        mImageView.setLayoutParams(layoutParams);
        // 设置radioGroup点击监听
        group.setOnCheckedChangeListener(this);

        mFragmentManager = getSupportFragmentManager();
        transaction = mFragmentManager.beginTransaction();
        // 初始化fragment
        checkSelectRadioButton(R.id.activity_main_radio_undone);
        // 点击个人
        personImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(HomeActivity.this, MyActivity.class);
                startActivity(intent);
            }
        });
        YouJiaJiaDriverApp.getInstance().addToDestroy(this);
    }

    private void checkVersion() {
        // Builds a dialog that the back key cannot dismiss. Confirm opens the download link held
        // in getMsg through an ACTION_VIEW intent.
        if (mCheckVersion != null) {
            SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#ff7e02"));
            pDialog.setTitleText("有新的版本可以升级");
            pDialog.setCancelable(false);
            pDialog.setConfirmText("现在升级");
            pDialog.setCancelText("下次再说");
            pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // 强制升级时不允许关闭
                    if (!mCheckVersion.getDriverUpdate()) {
                        // When getDriverUpdate is true, the cancel button leaves the dialog open,
                        // so confirming is the only way forward.
                        sweetAlertDialog.dismiss();
                    }
                }
            });
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(mCheckVersion.getMsg()));
                    startActivity(it);
                    sweetAlertDialog.dismiss();
                    // A forced update closes the app after opening the download link, so the old
                    // version cannot keep running.
                    if (mCheckVersion.getDriverUpdate()) {
                        YouJiaJiaDriverApp.getInstance().exitApp();
                    }
                }
            });
            pDialog.show();
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        mCompliteFragment = new CompliteFragment();
        mUnCompliteFragment = new UnCompliteFragment();
        mEmptuFragment = new EmptyFragment();
    }

    public void openLocation() {
        // Starts the periodic fixes configured in initLocation; each fix arrives in
        // onReceiveLocation.
        mLocationClient.start();
    }

    public void closeLocation() {
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeLocation();
    }

    /**
     * radioGroup 点击监听
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        checkSelectRadioButton(id);
    }

    /**
     * Each case highlights its own button in orange and greys the other two. It then slides the
     * indicator and swaps the fragment, and only then records the new current fragment, because
     * changeFragment needs the old one to hide it.
     */
    private void checkSelectRadioButton(int id) {
        switch (id) {
            case R.id.activity_main_radio_undone:
                rbUnGoing.setTextColor(getResources().getColor(
                        R.color.head_orange));
                rbDo.setTextColor(getResources().getColor(R.color.color_text_grey));
                rbGoing.setTextColor(getResources().getColor(
                        R.color.color_text_grey));
                changeImageView(0);
                changeFragment(mCurrentFragment, mUnCompliteFragment, false,
                        false);
                mCurrentFragment = mUnCompliteFragment;
                break;
            case R.id.activity_main_radio_going:
                rbGoing.setTextColor(getResources()
                        .getColor(R.color.head_orange));
                rbDo.setTextColor(getResources().getColor(R.color.color_text_grey));
                rbUnGoing.setTextColor(getResources().getColor(
                        R.color.color_text_grey));
                changeImageView(1);
                changeFragment(mCurrentFragment, mEmptuFragment, false, false);
                mCurrentFragment = mEmptuFragment;
                break;
            case R.id.activity_main_radio_done:
                rbDo.setTextColor(getResources()
                        .getColor(R.color.head_orange));
                rbUnGoing.setTextColor(getResources().getColor(
                        R.color.color_text_grey));
                rbGoing.setTextColor(getResources().getColor(
                        R.color.color_text_grey));
                changeImageView(2);
                changeFragment(mCurrentFragment, mCompliteFragment, false,
                        false);
                mCurrentFragment = mCompliteFragment;
                break;
        }
    }

    public void initEmptyFragmentData() {
        // Calls initData only once the empty fragment has been added by selecting its tab; before
        // that the call does nothing.
        if (mEmptuFragment != null && mEmptuFragment.isAdded()) {
            mEmptuFragment.initData();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Posts longitude and latitude as strings with the current token; the response is ignored.
        HttpService.location(HomeActivity.this, new ShowData<LocationBean>() {
            @Override
            public void showData(LocationBean response) {

            }
        }, new LocationPostBean(YouJiaJiaDriverApp.getToken(),
                String.valueOf(bdLocation.getLongitude()),
                String.valueOf(bdLocation.getLatitude())));
    }

    /**
     * With isRefresh the container's content is replaced. Otherwise newFg is added on first use or
     * shown again, and currentFg is hidden so its state is kept. canBack puts the change on the
     * back stack.
     */
    public void changeFragment(Fragment currentFg, Fragment newFg,
                               boolean canBack, boolean isRefresh) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (isRefresh) {
            transaction.replace(R.id.content, newFg);
        } else {
            if (!newFg.isAdded()) { // 先判断是否被add过
                transaction.add(R.id.content, newFg);
            } else {
                transaction.show(newFg);
            }
            if (currentFg != null) {
                transaction.hide(currentFg);
            }
        }
        if (canBack) {
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the change can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void changeImageView(int position) {
        // Slides from the old slot to the new one, e.g. from tab 0 to tab 2 with 360px slots moves
        // from 0 to 720px. fillAfter keeps the bar there after the animation.
        TranslateAnimation ta = new TranslateAnimation(mCurrentPosition * width, width * position, 0, 0);
        ta.setFillAfter(true);
        ta.setDuration(300);
        mImageView.setAnimation(ta);
        mCurrentPosition = position;
    }

    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean status = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press, or one more than 4 s after the last, shows a toast and records
            // the time. A second press within 4 s exits, e.g. presses at 0 s and 3 s exit. Back is
            // always consumed; other keys go to the default handler.
            if ((System.currentTimeMillis() - exitTime) > 4000) {
                Toast.makeText(this,
                        getString(R.string.toast_exit)
                                + getString(R.string.app_name), Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                YouJiaJiaDriverApp.getInstance().exitApp();
            }

        } else {
            status = super.onKeyDown(keyCode, event);
        }
        return status;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the slot width and bar size for the new screen width. It then animates from the
        // current slot to itself, which moves the bar straight to the new offset of the same tab.
        width = UiUtils.getScreenWidthPixels(this) / 3;
        // 设置下面横线长度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImageView.getLayoutParams();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.setMargins((int) (width * 0.1), 0, (int) (width * 0.1), 0);
        mImageView.setLayoutParams(layoutParams);
        changeImageView(mCurrentPosition);
    }
}
