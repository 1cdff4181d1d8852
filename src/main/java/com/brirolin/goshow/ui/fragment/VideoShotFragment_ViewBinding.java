// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.qiniu.SectionProgressBar;
import com.brirolin.baselib.view.FocusIndicator;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the views of a VideoShotFragment's layout into the fragment's fields and routes taps on
 * twelve of them to target.onViewClicked; unbind undoes both. The constructor needs the inflated
 * layout as source, and unbind may be called only once per binding.
 */
public class VideoShotFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and a null target marks
   * the binding as already cleared.
   */
  private VideoShotFragment target;

  /**
   * Each of these view fields keeps one view that got a click listener, so that unbind can remove
   * that listener again. Views bound without a listener get no field here.
   */
  private View view2131296783;

  private View view2131296786;

  private View view2131296787;

  private View view2131296785;

  private View view2131296784;

  private View view2131296502;

  private View view2131296796;

  private View view2131296790;

  private View view2131296791;

  private View view2131296792;

  private View view2131296793;

  private View view2131296794;

  /**
   * Runs on the UI thread. Each required lookup throws IllegalStateException when the id is absent
   * from source or the view has another type, and the description string names the field in that
   * message. Fields set before the failing lookup stay set.
   */
  @UiThread
  public VideoShotFragment_ViewBinding(final VideoShotFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast into the fragment's field,
    // kept in its own view field, and then given a listener.
    View view;
    // The camera preview surface is bound without a click handler.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", GLSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.app_video_cancel, "field 'appVideoCancel' and method 'onViewClicked'");
    target.appVideoCancel = Utils.castView(view, R.id.app_video_cancel, "field 'appVideoCancel'", ImageView.class);
    view2131296783 = view;
    // The listener captures target, so the view holds the fragment until unbind clears it.
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs. That
    // gate is shared by all its instances, so two fast taps on any of these controls reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged, so onViewClicked has to tell the twelve controls
        // apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_beautify, "field 'appVideoBeautify' and method 'onViewClicked'");
    target.appVideoBeautify = Utils.castView(view, R.id.app_video_beautify, "field 'appVideoBeautify'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_setup, "field 'appVideoSetup' and method 'onViewClicked'");
    target.appVideoSetup = Utils.castView(view, R.id.app_video_setup, "field 'appVideoSetup'", ImageView.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onViewClicked'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", ImageView.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and the brightness seek bar are only stored in fields. No listener is set on
    // either of them here.
    target.appVideoCtl = Utils.findRequiredViewAsType(source, R.id.app_video_ctl, "field 'appVideoCtl'", CommonTabLayout.class);
    target.adjustBrightness = Utils.findRequiredViewAsType(source, R.id.adjust_brightness, "field 'adjustBrightness'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.switch_flash, "field 'switchFlash' and method 'onViewClicked'");
    target.switchFlash = Utils.castView(view, R.id.switch_flash, "field 'switchFlash'", ImageView.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The section progress bar and the record image are bound without click listeners, so a tap on
    // record does not reach onViewClicked through this binding.
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", SectionProgressBar.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.concat, "field 'concat' and method 'onViewClicked'");
    target.concat = Utils.castView(view, R.id.concat, "field 'concat'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appVideoRecordLl = Utils.findRequiredViewAsType(source, R.id.app_video_record_ll, "field 'appVideoRecordLl'", LinearLayout.class);
    // The five speed labels, from super slow to super fast, are cast to TextView rather than
    // ImageView. They share the same handler as the buttons above.
    view = Utils.findRequiredView(source, R.id.super_slow_speed_text, "field 'superSlowSpeedText' and method 'onViewClicked'");
    target.superSlowSpeedText = Utils.castView(view, R.id.super_slow_speed_text, "field 'superSlowSpeedText'", TextView.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slow_speed_text, "field 'slowSpeedText' and method 'onViewClicked'");
    target.slowSpeedText = Utils.castView(view, R.id.slow_speed_text, "field 'slowSpeedText'", TextView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_speed_text, "field 'normalSpeedText' and method 'onViewClicked'");
    target.normalSpeedText = Utils.castView(view, R.id.normal_speed_text, "field 'normalSpeedText'", TextView.class);
    view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_speed_text, "field 'fastSpeedText' and method 'onViewClicked'");
    target.fastSpeedText = Utils.castView(view, R.id.fast_speed_text, "field 'fastSpeedText'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_fast_speed_text, "field 'superFastSpeedText' and method 'onViewClicked'");
    target.superFastSpeedText = Utils.castView(view, R.id.super_fast_speed_text, "field 'superFastSpeedText'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups are plain containers and the focus indicator. A missing one still
    // throws and fails the whole binding.
    target.appSpeedLl = Utils.findRequiredViewAsType(source, R.id.app_speed_ll, "field 'appSpeedLl'", LinearLayout.class);
    target.appVideoRl = Utils.findRequiredViewAsType(source, R.id.app_video_rl, "field 'appVideoRl'", RelativeLayout.class);
    target.mFocusIndicator = Utils.findRequiredViewAsType(source, R.id.focus_indicator, "field 'mFocusIndicator'", FocusIndicator.class);
  }

  /**
   * Clears the binding so the fragment and its views can be released separately. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoShotFragment target = this.target;
    // target doubles as the "still bound" flag. Reading it into a local first lets the fragment's
    // fields be cleared after this.target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field filled in the constructor is nulled, including those without listeners, so the
    // fragment keeps no view after unbind.
    target.preview = null;
    target.appVideoCancel = null;
    target.appVideoBeautify = null;
    target.appVideoSetup = null;
    target.switchCamera = null;
    target.appVideoCtl = null;
    target.adjustBrightness = null;
    target.switchFlash = null;
    target.recordProgressbar = null;
    target.delete = null;
    target.record = null;
    target.concat = null;
    target.appVideoRecordLl = null;
    target.superSlowSpeedText = null;
    target.slowSpeedText = null;
    target.normalSpeedText = null;
    target.fastSpeedText = null;
    target.superFastSpeedText = null;
    target.appSpeedLl = null;
    target.appVideoRl = null;
    target.mFocusIndicator = null;

    // Removing each listener drops the view's reference to the fragment captured by the anonymous
    // class. The field is then nulled so that the binding holds no view either.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
