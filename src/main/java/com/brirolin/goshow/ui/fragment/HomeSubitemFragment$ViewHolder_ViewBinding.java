/*
 * Binds the home header layout to its holder. The constructor looks up the banner, the
 * non-scrolling trend list, four task labels and the four clickable rows around them by id in the
 * header view, then assigns them to the holder's fields. Unbind releases the holder and nulls each
 * of those ten fields, and it may run only once per binding.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.youth.banner.Banner;

public class HomeSubitemFragment$ViewHolder_ViewBinding implements Unbinder {
  private HomeSubitemFragment.ViewHolder target;

  @UiThread
  public HomeSubitemFragment$ViewHolder_ViewBinding(HomeSubitemFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the header view or the view has another type,
    // so a layout change without matching ids fails here rather than later with a null field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.app_head_banner, "field 'banner'", Banner.class);
    target.appHeadNrv = Utils.findRequiredViewAsType(source, R.id.app_head_nrv, "field 'appHeadNrv'", NoScrollRecyclerView.class);
    target.appHeadHomeVideoShootingTv = Utils.findRequiredViewAsType(source, R.id.app_head_home_video_shooting_tv, "field 'appHeadHomeVideoShootingTv'", TextView.class);
    target.appHeadHomeVideoClipsTv = Utils.findRequiredViewAsType(source, R.id.app_head_home_video_clips_tv, "field 'appHeadHomeVideoClipsTv'", TextView.class);
    target.appHeadHomePictureDesignTv = Utils.findRequiredViewAsType(source, R.id.app_head_home_picture_design_tv, "field 'appHeadHomePictureDesignTv'", TextView.class);
    target.appHeadHomeUserPromotionTv = Utils.findRequiredViewAsType(source, R.id.app_head_home_user_promotion_tv, "field 'appHeadHomeUserPromotionTv'", TextView.class);
    target.appHeadHomeVideoShootingLl = Utils.findRequiredViewAsType(source, R.id.app_head_home_video_shooting_ll, "field 'appHeadHomeVideoShootingLl'", LinearLayout.class);
    target.appHeadHomeVideoClipsLl = Utils.findRequiredViewAsType(source, R.id.app_head_home_video_clips_ll, "field 'appHeadHomeVideoClipsLl'", LinearLayout.class);
    target.appHeadHomePictureDesignLl = Utils.findRequiredViewAsType(source, R.id.app_head_home_picture_design_ll, "field 'appHeadHomePictureDesignLl'", LinearLayout.class);
    target.appHeadHomeUserPromotionLl = Utils.findRequiredViewAsType(source, R.id.app_head_home_user_promotion_ll, "field 'appHeadHomeUserPromotionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubitemFragment.ViewHolder target = this.target;
    // The target is cleared right after this check, so any repeat call ends in an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder with no references to the header views once unbound.
    target.banner = null;
    target.appHeadNrv = null;
    target.appHeadHomeVideoShootingTv = null;
    target.appHeadHomeVideoClipsTv = null;
    target.appHeadHomePictureDesignTv = null;
    target.appHeadHomeUserPromotionTv = null;
    target.appHeadHomeVideoShootingLl = null;
    target.appHeadHomeVideoClipsLl = null;
    target.appHeadHomePictureDesignLl = null;
    target.appHeadHomeUserPromotionLl = null;
  }
}
