// Stand-in for Banner 1.4 (com.youth.banner): page click callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position index of the clicked item in the image list
     */
    void OnBannerClick(int position);
}
