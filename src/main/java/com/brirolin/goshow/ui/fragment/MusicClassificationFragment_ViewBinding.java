/*
 * Connects MusicClassificationFragment's title TextView and its two TagLinkViews to the layout,
 * and routes taps on the TextView to onViewClicked through a debouncing listener. unbind reverses
 * all of this by nulling the three fields and detaching the click listener, and it may run only
 * once.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;

public class MusicClassificationFragment_ViewBinding implements Unbinder {
  private MusicClassificationFragment target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the fragment's field is
   * nulled.
   */
  private View view2131296483;

  @UiThread
  public MusicClassificationFragment_ViewBinding(final MusicClassificationFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up once and reused: the same view is stored in appMusicTv and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.app_music_tv, "field 'appMusicTv' and method 'onViewClicked'");
    target.appMusicTv = Utils.castView(view, R.id.app_music_tv, "field 'appMusicTv'", TextView.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.appMusicTlv1 = Utils.findRequiredViewAsType(source, R.id.app_music_tlv1, "field 'appMusicTlv1'", TagLinkView.class);
    target.appMusicTlv2 = Utils.findRequiredViewAsType(source, R.id.app_music_tlv2, "field 'appMusicTlv2'", TagLinkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicClassificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appMusicTv = null;
    target.appMusicTlv1 = null;
    target.appMusicTlv2 = null;

    view2131296483.setOnClickListener(null);
    view2131296483 = null;
  }
}
