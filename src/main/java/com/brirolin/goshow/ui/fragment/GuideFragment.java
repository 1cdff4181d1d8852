/*
 * Shows four guide images in a Banner and reveals the button only while the last image is
 * selected. Tapping it records in ACache that the guide was shown and opens PlaceholderFragment
 * with this page's arguments. The page listener reads list, which init fills before the images are
 * handed to the banner.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.ACache;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.GlideImageLoader;
import com.brirolin.goshow.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {


    @BindView(R.id.app_gui_banner)
    Banner appGuiBanner;
    @BindView(R.id.app_gui_tv)
    TextView appGuiTv;
    private List<Integer> list;

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_guide;
    }

    @Override
    public void init() {
        appGuiBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reduces the banner position modulo the image count, so with four images
                // positions 3 and 7 both map to index 3 and show the button, while other positions
                // hide it.
                if (position % list.size() == list.size() - 1) {
                    appGuiTv.setVisibility(View.VISIBLE);
                } else {
                    appGuiTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        list = new ArrayList<>();
        list.add(R.drawable.ic_guide1);
        list.add(R.drawable.ic_guide2);
        list.add(R.drawable.ic_guide3);
        list.add(R.drawable.ic_guide4);
        appGuiBanner.setImageLoader(new GlideImageLoader());
        appGuiBanner.setImages(list);
        appGuiBanner.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so this page reports each key press as handled.
        return true;
    }

    @OnClick(R.id.app_gui_tv)
    public void onViewClicked() {
        // Stores true under "PlaceholderFragment" before leaving the guide.
        ACache.getInstance().put("PlaceholderFragment",true);
        CorePageManager.getInstance().addFragment(activity, new CorePage(PlaceholderFragment.class,getArguments()),false);
    }
}
