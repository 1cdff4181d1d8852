// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of MusicFragment: an action bar, tabs, a search EditText, two ImageViews and a
 * pager. No click listeners are set, so unbind only nulls fields.
 */
public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Looked up by app_ctl_home, so the view there must be a SlidingTabLayout or the cast throws
    // IllegalStateException.
    target.appCtlHome = Utils.findRequiredViewAsType(source, R.id.app_ctl_home, "field 'appCtlHome'", SlidingTabLayout.class);
    target.appMusicEt = Utils.findRequiredViewAsType(source, R.id.app_music_et, "field 'appMusicEt'", EditText.class);
    // Both ImageViews are only assigned. Any click handling for them is up to the fragment.
    target.appMusicClassificationIv = Utils.findRequiredViewAsType(source, R.id.app_music_classification_iv, "field 'appMusicClassificationIv'", ImageView.class);
    // A NoScrollViewPager type check: a plain ViewPager at app_music_nvp would fail the cast.
    target.appMusicNvp = Utils.findRequiredViewAsType(source, R.id.app_music_nvp, "field 'appMusicNvp'", NoScrollViewPager.class);
    // The last lookup. If any earlier id is missing, the exception stops the constructor before
    // this field is set.
    target.appMusicDeleteIv = Utils.findRequiredViewAsType(source, R.id.app_music_delete_iv, "field 'appMusicDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a second unbind into an IllegalStateException.
    this.target = null;

    // With no listeners to remove, unbind finishes once all six fields are null.
    target.actionBar = null;
    target.appCtlHome = null;
    target.appMusicEt = null;
    target.appMusicClassificationIv = null;
    target.appMusicNvp = null;
    target.appMusicDeleteIv = null;
  }
}
