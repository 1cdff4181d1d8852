// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a VideoMosaicFragment's action bar, a TextView and a RecyclerView into its fields and
 * nulls them in unbind, with no listeners.
 */
public class VideoMosaicFragment_ViewBinding implements Unbinder {
  private VideoMosaicFragment target;

  @UiThread
  public VideoMosaicFragment_ViewBinding(VideoMosaicFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // The field appVideoMosaicTv is filled from the id synthetic_video_tv. Renaming either side
    // means changing this lookup, and a mismatch throws IllegalStateException at bind time.
    target.appVideoMosaicTv = Utils.findRequiredViewAsType(source, R.id.synthetic_video_tv, "field 'appVideoMosaicTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMosaicFragment target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoMosaicTv = null;
    target.recyclerView = null;
  }
}
