// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the views of SubmissionWorkFragment's layout to its fields and routes clicks from six
 * of them to its single onViewClicked(View) handler. The four video thumbnails are looked up
 * twice: once to attach listeners and once to fill ivVideoThumb. As a result, the list and the
 * click targets are the same View objects. Each listener's view is kept in a private field until
 * unbind(). unbind() clears the fragment's fields, detaches all six listeners, and may run only
 * once.
 */
public class SubmissionWorkFragment_ViewBinding implements Unbinder {
  private SubmissionWorkFragment target;

  /**
   * Six kept views, one per click listener, so unbind() can detach each one, including those with
   * no field on the fragment.
   */
  private View view2131296663;

  private View view2131296673;

  private View view2131296668;

  private View view2131296669;

  private View view2131296670;

  private View view2131296671;

  @UiThread
  public SubmissionWorkFragment_ViewBinding(final SubmissionWorkFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The description names the field and the click method, so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.app_sub_iv1, "field 'appSubIv1' and method 'onViewClicked'");
    target.appSubIv1 = Utils.castView(view, R.id.app_sub_iv1, "field 'appSubIv1'", ImageView.class);
    view2131296663 = view;
    // Debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTaskinfoVideoSizeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_size_tv, "field 'appTaskinfoVideoSizeTv'", TextView.class);
    target.appTaskinfoVideoFormatTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_format_tv, "field 'appTaskinfoVideoFormatTv'", TextView.class);
    target.appTaskinfoVideoTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_video_time_length_tv, "field 'appTaskinfoVideoTimeLengthTv'", TextView.class);
    target.appTaskinfoFileSizeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_file_size_tv, "field 'appTaskinfoFileSizeTv'", TextView.class);
    target.appSubEt = Utils.findRequiredViewAsType(source, R.id.app_sub_et, "field 'appSubEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_sub_confirmation_submission_tv, "field 'appSubConfirmationSubmissionTv' and method 'onViewClicked'");
    target.appSubConfirmationSubmissionTv = Utils.castView(view, R.id.app_sub_confirmation_submission_tv, "field 'appSubConfirmationSubmissionTv'", TextView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This thumbnail gets a listener but no field of its own; the fragment reaches it through
    // ivVideoThumb instead.
    view = Utils.findRequiredView(source, R.id.app_sub_video_thumb_iv1, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_sub_video_thumb_iv2, "method 'onViewClicked'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_sub_video_thumb_iv3, "method 'onViewClicked'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_sub_video_thumb_iv4, "method 'onViewClicked'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Built after the listeners from the same four ids in order. So ivVideoThumb.get(0) is the
    // app_sub_video_thumb_iv1 view, whose clicks are already wired above.
    target.ivVideoThumb = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_sub_video_thumb_iv1, "field 'ivVideoThumb'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_sub_video_thumb_iv2, "field 'ivVideoThumb'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_sub_video_thumb_iv3, "field 'ivVideoThumb'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_sub_video_thumb_iv4, "field 'ivVideoThumb'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.actionBar = null;
    target.loading = null;
    target.appSubIv1 = null;
    target.appTaskinfoVideoSizeTv = null;
    target.appTaskinfoVideoFormatTv = null;
    target.appTaskinfoVideoTimeLengthTv = null;
    target.appTaskinfoFileSizeTv = null;
    target.appSubEt = null;
    target.appSubConfirmationSubmissionTv = null;
    // Only the list reference is dropped here; the thumbnails' listeners are removed below through
    // the kept views.
    target.ivVideoThumb = null;

    // Detaching each listener drops its capture of the fragment, which would otherwise stay
    // reachable from the view tree.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
