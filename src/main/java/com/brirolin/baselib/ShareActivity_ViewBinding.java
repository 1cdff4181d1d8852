// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the five share TextViews of a ShareActivity and sends every click on them to the one
 * onViewClicked(View), which tells them apart by the view it is given.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Each clicked view is also kept here, so unbind() can detach its listener after the target's
   * own fields are nulled.
   */
  private View view2131296425;

  private View view2131296424;

  private View view2131296426;

  private View view2131296427;

  private View view2131296428;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Searches from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    // The local view is reused for each id in turn: it is found, cast into the target field,
    // stored in its own field, then given a click listener.
    View view;
    view = Utils.findRequiredView(source, R.id.share_wxcircle_tv, "field 'shareWxcircleTv' and method 'onViewClicked'");
    target.shareWxcircleTv = Utils.castView(view, R.id.share_wxcircle_tv, "field 'shareWxcircleTv'", TextView.class);
    view2131296425 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onViewClicked'");
    target.shareWechatTv = Utils.castView(view, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQqTv' and method 'onViewClicked'");
    target.shareQqTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQqTv'", TextView.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qzone_tv, "field 'shareQzoneTv' and method 'onViewClicked'");
    target.shareQzoneTv = Utils.castView(view, R.id.share_qzone_tv, "field 'shareQzoneTv'", TextView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view gets the same handler as the four share views, so onViewClicked must check
    // the id to tell cancel from share.
    view = Utils.findRequiredView(source, R.id.share_cancel_tv, "field 'shareCancelTv' and method 'onViewClicked'");
    target.shareCancelTv = Utils.castView(view, R.id.share_cancel_tv, "field 'shareCancelTv'", TextView.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind() throws here before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWxcircleTv = null;
    target.shareWechatTv = null;
    target.shareQqTv = null;
    target.shareQzoneTv = null;
    target.shareCancelTv = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbinding.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
