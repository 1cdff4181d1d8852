/*
 * Pre-configures the SmartRefreshLayout used by the list views: every constructor installs the
 * same header, ball footer, colours and scroll options. setNoMoreData swaps the footer type, so
 * the end-of-list state shows a text footer while the loading state shows the ball animation. The
 * list views drive it through its finish, enable and setNoMoreData calls.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.brirolin.baselib.R;
import com.brirolin.baselib.recyclerview.storehousehead.StoreHouseHeader;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MySmartRefreshLayout extends SmartRefreshLayout {
    public MySmartRefreshLayout(Context context) {
        super(context);
        init();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        // The ball footer shows the same colour idle and animating, and setNoMoreData builds its
        // replacement ball footer with the same settings.
        StoreHouseHeader storeHouseHeader = new StoreHouseHeader(getContext());
        BallPulseFooter ballPulseFooter = new BallPulseFooter(getContext());
        //normalColor是指未刷新时，球的颜色
        ballPulseFooter.setNormalColor(ResourcesUtils.getColor(R.color.c333333));
        //animatingColor是指刷新时，球的颜色
        ballPulseFooter.setAnimatingColor(ResourcesUtils.getColor(R.color.c333333));
        // The px_100 and px_60 dimension resources set the header and footer heights, both at full
        // width.
        setRefreshHeader(storeHouseHeader, ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_100));
        setRefreshFooter(ballPulseFooter, ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_60));
        setPrimaryColors(ResourcesUtils.getColor(R.color.c333333), ResourcesUtils.getColor(R.color.ccccccc));
        setEnableAutoLoadMore(true);//是否在列表滚动到底部时触发加载事件
        setNestedScrollingEnabled(true);//是否启用嵌套滚动(默认true)
        setEnableFooterFollowWhenLoadFinished(true);// 是否在全部加载结束之后Footer跟随内容
        setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时是否可以上拉加载更多
        setFocusableInTouchMode(true);
        // A pull can stretch to 1.5 times the header or footer height.
        setHeaderMaxDragRate(1.5f);
        setFooterMaxDragRate(1.5f);
    }

    /**
     * These return the enable flags that SmartRefreshLayout keeps itself, which the list views
     * change through setEnableRefresh and setEnableLoadMore.
     */
    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    //没更多数据时样式
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        // A new footer is built only when the current one is of the other type, so repeated calls
        // with the same value keep the existing footer; the base class then records the flag.
        if (noMoreData) {
            if (getRefreshFooter() == null || !(getRefreshFooter() instanceof ClassicsFooter)) {
                ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
                classicsFooter.setTextSizeTitle(12);
                setRefreshFooter(classicsFooter, ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_60));
            }
        } else {
            if (getRefreshFooter() == null || !(getRefreshFooter() instanceof BallPulseFooter)) {
                BallPulseFooter ballPulseFooter = new BallPulseFooter(getContext());
                ballPulseFooter.setNormalColor(ResourcesUtils.getColor(R.color.c333333));
                ballPulseFooter.setAnimatingColor(ResourcesUtils.getColor(R.color.c333333));
                setRefreshFooter(ballPulseFooter, ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_60));
            }
        }
        return super.setNoMoreData(noMoreData);
    }
}
