/*
 * The order list screen: three fragments in a LazyViewPager tied to a TabLayout, and an upgrade
 * dialog when a "check_version" extra is present. The custom adapter records each page's
 * FragmentManager tag as it is instantiated, so pages can be found again by position.
 * initEmptyFragmentData swaps the position-1 EmptyFragment for a fresh instance, and
 * refreshGoingOrder asks it to reload. Both depend on fragmentList putting EmptyFragment at index
 * 1. Pressing back twice within 4000 ms exits the app.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.fragment.CompliteFragment;
import com.garteno.youjiajiadriver.fragment.EmptyFragment;
import com.garteno.youjiajiadriver.fragment.UnCompliteFragment;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;
import com.tigerliang.tablayout.LazyViewPager;
import com.tigerliang.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tblayoutScrollTab)
    TabLayout tblayoutScrollTab;
    @BindView(R.id.head_right_image)
    ImageView headRightImage;
    @BindView(R.id.vpFragmentContent)
    LazyViewPager vpFragmentContent;

    /**
     * Starts at 0, so the first back press always gives currentTimeMillis() - 0 > 4000 and shows
     * the toast rather than exiting.
     */
    private long exitTime;

    private CheckVersion mCheckVersion;
    /**
     * Titles are matched by index to fragmentList order: 0 labels UnCompliteFragment, 1
     * EmptyFragment and 2 CompliteFragment.
     */
    private String[] titleStrings = new String[]{"未配送", "配送中", "已完成", "已完成"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerStateAdatper mStateAdapter;
    private CompliteFragment mCompliteFragment;
    private UnCompliteFragment mUnCompliteFragment;
    private EmptyFragment mEmptuFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("订单");
        ButterKnife.bind(this);
        checkVersion();
        initFragments();
        initViewPagerData();

        YouJiaJiaDriverApp.getInstance().addToDestroy(this);
    }

    private void initFragments() {
        mCompliteFragment = new CompliteFragment();
        mUnCompliteFragment = new UnCompliteFragment();
        mEmptuFragment = new EmptyFragment();
        // This order fixes the page positions. Index 1 must stay the EmptyFragment, because
        // destroyItem, initEmptyFragmentData and refreshGoingOrder all rely on position 1.
        fragmentList.add(mUnCompliteFragment);
        fragmentList.add(mEmptuFragment);
        fragmentList.add(mCompliteFragment);
    }
    private void initViewPagerData() {
        mStateAdapter = new MyViewPagerStateAdatper(getSupportFragmentManager());
        mStateAdapter.setFragmentsAndTitles(titleStrings,fragmentList);
        vpFragmentContent.setAdapter(mStateAdapter);
        tblayoutScrollTab.setupWithViewPager(vpFragmentContent);
        tblayoutScrollTab.setTabMode(1);
        tblayoutScrollTab.setBackgroundResource(R.color.color_white);
    }


    /**
     * The dialog cannot be cancelled with back. "Later" closes it only when getDriverUpdate() is
     * false, so for a forced update the dialog stays up. Confirm opens msg with ACTION_VIEW,
     * closes the dialog, and exits the whole app when the update is forced.
     */
    private void checkVersion() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mCheckVersion = bundle.getParcelable("check_version");
        }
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
                    if (!mCheckVersion.getDriverUpdate()) {
                        sweetAlertDialog.dismiss();
                    }
                }
            });
            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Uri uri = Uri.parse(mCheckVersion.getMsg());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(it);
                    sweetAlertDialog.dismiss();
                    if (mCheckVersion.getDriverUpdate()) {
                        YouJiaJiaDriverApp.getInstance().exitApp();
                    }
                }
            });
            pDialog.show();
        }

    }

    @OnClick(R.id.head_right_image)
    public void onClick() {
        Intent intent=new Intent();
        intent.setClass(this, MyActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Example: press at t, and t - exitTime > 4000 shows the toast and sets exitTime = t.
            // A second press at t+3000 exits; a press at t+5000 shows the toast again and resets
            // the timestamp.
            if ((System.currentTimeMillis() - exitTime) > 4000) {
                Toast.makeText(this, getString(R.string.toast_exit) + getString(R.string.app_name),
                        Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                YouJiaJiaDriverApp.getInstance().exitApp();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Back is always consumed here, so it never finishes the activity through the default
        // path.
        return true;
    }

    /**
     * 重新加载配送中列表
     */
    public void initEmptyFragmentData() {
        // Walks the recorded tags and acts only on the first EmptyFragment that is currently
        // added. In one transaction it removes that fragment and adds a new EmptyFragment under
        // the same tag into the pager. commitNow applies this at once, so the tag lookup finds the
        // new instance straight away. The new fragment then goes to destroyItem for position 1,
        // the page switches to index 2, and notifyDataSetChanged makes every page re-instantiate
        // because getItemPosition returns POSITION_NONE.
        if (mStateAdapter != null) {
            List<String> tagList = mStateAdapter.getTagList();
            for (int i = 0; i < tagList.size(); i++) {
                Fragment fragment = mStateAdapter.getFragmentByPosition(i);
                if (fragment != null) {
                    if (fragment instanceof EmptyFragment) {
                        if (fragment.isAdded()) {
                            FragmentTransaction ft = getSupportFragmentManager()
                                    .beginTransaction();
                            ft.remove(fragment);

                            Fragment newFragment = new EmptyFragment();
                            ft.add(vpFragmentContent.getId(), newFragment, mStateAdapter.getFragmentTag(i));
                            ft.attach(newFragment);
                            ft.commitNow();
                            mStateAdapter.destroyItem(vpFragmentContent, 1, newFragment);
                            vpFragmentContent.setCurrentItem(2);
                            mStateAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 配送中刷新数据
     */
    public void refreshGoingOrder() {
        // getFragmentByPosition(1) reads mTagList.get(1), so page 1 must already have been
        // instantiated; before that, the list holds fewer than two entries. mStateAdapter is set
        // in onCreate.
        Fragment fragment = mStateAdapter.getFragmentByPosition(1);
        if (fragment instanceof EmptyFragment && fragment.isAdded()){
            ((EmptyFragment) fragment).refresh();
        }
    }


    /**
     * A FragmentPagerAdapter that also records the tag of every position it instantiates, so a
     * page's fragment can later be fetched from the FragmentManager by index.
     */
    class MyViewPagerStateAdatper extends FragmentPagerAdapter {
        private String[] titleStrings;
        private List<Fragment> fragmentList;

        public MyViewPagerStateAdatper(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void setFragmentsAndTitles(String[] titleStrings, List<Fragment> fragmentList) {
            this.titleStrings = titleStrings;
            this.fragmentList = fragmentList;
        }


        /**
         * Kept as its own reference so getFragmentByPosition can look tags up in the same manager
         * the adapter uses.
         */
        private FragmentManager fm;
        private List<String> mTagList = new ArrayList<>();

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds the same tag FragmentPagerAdapter gives its fragments. With the default
            // getItemId equal to the position, container id X at position 1 gives
            // "android:switcher:X:1". The list is padded with nulls so out-of-order positions can
            // be set: instantiating position 2 first yields [null, null, tag].
            String tag = makeFragmentName(container.getId(), (int) getItemId(position));
            while (mTagList.size() <= position) {
                mTagList.add(null);
            }
            mTagList.set(position, tag);
            return (Fragment) super.instantiateItem(container, position);
        }


        @Override
        public Fragment getItem(int position) {
            // With no list set, the count is 0, so getItem is never asked for a page.
            return fragmentList != null ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleStrings[position];
        }

        /**
         * Only position 1 goes through the superclass's destroy handling. The other pages stay
         * attached when the pager lets them go.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            System.out.println("destroyItem  " + position);
            if (position == 1) {
                super.destroyItem(container, position, object);
            }

        }

        /**
         * 生成与FragmentPagerAdapter一致的fragment标签
         *
         * @param viewId
         * @param index
         * @return
         */
        public String makeFragmentName(int viewId, int index) {
            return "android:switcher:" + viewId + ":" + index;
        }

        /**
         * 通过下标返回fragment; 如果没有则返回null
         *
         * @param item
         * @return
         */
        public Fragment getFragmentByPosition(int item) {
            // An index past the recorded tags throws IndexOutOfBoundsException. A recorded tag
            // with no matching fragment gives null.
            return fm.findFragmentByTag(mTagList.get(item));
        }

        public String getFragmentTag(int position) {
            return mTagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as changed makes notifyDataSetChanged rebuild all pages rather
            // than keep the old instances.
            return POSITION_NONE;
        }

        public List<String> getTagList() {
            return mTagList;
        }
    }

}
