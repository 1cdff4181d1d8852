/*
 * Connects the customer-info fragment to its inflated layout and disconnects it again. The
 * constructor looks up each view by its id in the source view, casts it to the field's type and
 * assigns it straight into the fragment's fields. Seven of those views also get a debouncing click
 * listener that forwards to the fragment's single onViewClicked(View), passing the tapped view so
 * the fragment can tell them apart. The same seven views are kept here so that unbind can detach
 * their listeners. unbind may run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  private CustomerInfoFragment target;

  /**
   * Views that got a click listener, held only so unbind can remove those listeners; all are null
   * after unbind.
   */
  private View appCusInfoIvClick;
  private View appCusColorBtnClick;
  private View appCusLogoBtnClick;
  private View appCusMarkerBtnClick;
  private View appCusCautionBtnClick;
  private View appCusAndroidBtnClick;
  private View appCusWebBtnClick;

  @UiThread
  public CustomerInfoFragment_ViewBinding(final CustomerInfoFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, because that view is needed both for the
    // cast and for attaching the listener.
    View view;
    target.appCusHeadIv = Utils.findRequiredViewAsType(source, R.id.app_cus_head_iv, "field 'appCusHeadIv'", ImageView.class);
    target.appCusNameTv = Utils.findRequiredViewAsType(source, R.id.app_cus_name_tv, "field 'appCusNameTv'", TextView.class);
    target.appCusInfoTv = Utils.findRequiredViewAsType(source, R.id.app_cus_info_tv, "field 'appCusInfoTv'", TextView.class);
    // The description names both the field and the click method so that the error raised for a
    // missing id points at both uses; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.app_cus_info_iv, "field 'appCusInfoIv' and method 'onViewClicked'");
    // castView checks the view against ImageView and reports the id and field if the layout holds
    // another type.
    target.appCusInfoIv = Utils.castView(view, R.id.app_cus_info_iv, "field 'appCusInfoIv'", ImageView.class);
    appCusInfoIvClick = view;
    // The debouncing listener drops a rapid repeat click before it reaches doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one method with the clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.appCusColorIv = Utils.findRequiredViewAsType(source, R.id.app_cus_color_iv, "field 'appCusColorIv'", ImageView.class);
    target.appCusColorTv = Utils.findRequiredViewAsType(source, R.id.app_cus_color_tv, "field 'appCusColorTv'", TextView.class);
    // The color, logo, marker, caution, android and web buttons below are bound the same way as
    // the info icon: cast to TextView, kept in a field, wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.app_cus_color_btn, "field 'appCusColorBtn' and method 'onViewClicked'");
    target.appCusColorBtn = Utils.castView(view, R.id.app_cus_color_btn, "field 'appCusColorBtn'", TextView.class);
    appCusColorBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appCusLogoIv = Utils.findRequiredViewAsType(source, R.id.app_cus_logo_iv, "field 'appCusLogoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_cus_logo_btn, "field 'appCusLogoBtn' and method 'onViewClicked'");
    target.appCusLogoBtn = Utils.castView(view, R.id.app_cus_logo_btn, "field 'appCusLogoBtn'", TextView.class);
    appCusLogoBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appCusMarkerIv = Utils.findRequiredViewAsType(source, R.id.app_cus_marker_iv, "field 'appCusMarkerIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.app_cus_marker_btn, "field 'appCusMarkerBtn' and method 'onViewClicked'");
    target.appCusMarkerBtn = Utils.castView(view, R.id.app_cus_marker_btn, "field 'appCusMarkerBtn'", TextView.class);
    appCusMarkerBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appCusCautionTv = Utils.findRequiredViewAsType(source, R.id.app_cus_caution_tv, "field 'appCusCautionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_cus_caution_btn, "field 'appCusCautionBtn' and method 'onViewClicked'");
    target.appCusCautionBtn = Utils.castView(view, R.id.app_cus_caution_btn, "field 'appCusCautionBtn'", TextView.class);
    appCusCautionBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appCusCautionLl = Utils.findRequiredViewAsType(source, R.id.app_cus_caution_ll, "field 'appCusCautionLl'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.appCusCautionView = Utils.findRequiredView(source, R.id.app_cus_caution_view, "field 'appCusCautionView'");
    target.appCusScreenLl = Utils.findRequiredViewAsType(source, R.id.app_cus_screen_ll, "field 'appCusScreenLl'", LinearLayout.class);
    target.appCusScreenView = Utils.findRequiredView(source, R.id.app_cus_screen_view, "field 'appCusScreenView'");
    target.appCusScreenRv = Utils.findRequiredViewAsType(source, R.id.app_cus_screen_rv, "field 'appCusScreenRv'", RecyclerView.class);
    target.appCusEndRv = Utils.findRequiredViewAsType(source, R.id.app_cus_end_rv, "field 'appCusEndRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_cus_android_btn, "field 'appCusAndroidBtn' and method 'onViewClicked'");
    target.appCusAndroidBtn = Utils.castView(view, R.id.app_cus_android_btn, "field 'appCusAndroidBtn'", TextView.class);
    appCusAndroidBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_cus_web_btn, "field 'appCusWebBtn' and method 'onViewClicked'");
    target.appCusWebBtn = Utils.castView(view, R.id.app_cus_web_btn, "field 'appCusWebBtn'", TextView.class);
    appCusWebBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ActionBar is the baselib view class, not the platform action bar.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appCusNsv = Utils.findRequiredViewAsType(source, R.id.app_cus_nsv, "field 'appCusNsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerInfoFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is already marked as released if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // instance lives on.
    target.appCusHeadIv = null;
    target.appCusNameTv = null;
    target.appCusInfoTv = null;
    target.appCusInfoIv = null;
    target.appCusColorIv = null;
    target.appCusColorTv = null;
    target.appCusColorBtn = null;
    target.appCusLogoIv = null;
    target.appCusLogoBtn = null;
    target.appCusMarkerIv = null;
    target.appCusMarkerBtn = null;
    target.appCusCautionTv = null;
    target.appCusCautionBtn = null;
    target.appCusCautionLl = null;
    target.appCusCautionView = null;
    target.appCusScreenLl = null;
    target.appCusScreenView = null;
    target.appCusScreenRv = null;
    target.appCusEndRv = null;
    target.appCusAndroidBtn = null;
    target.appCusWebBtn = null;
    target.actionBar = null;
    target.appCusNsv = null;

    // Each listener's inner class holds the fragment, so it is removed from the view before the
    // reference is dropped.
    appCusInfoIvClick.setOnClickListener(null);
    appCusInfoIvClick = null;
    appCusColorBtnClick.setOnClickListener(null);
    appCusColorBtnClick = null;
    appCusLogoBtnClick.setOnClickListener(null);
    appCusLogoBtnClick = null;
    appCusMarkerBtnClick.setOnClickListener(null);
    appCusMarkerBtnClick = null;
    appCusCautionBtnClick.setOnClickListener(null);
    appCusCautionBtnClick = null;
    appCusAndroidBtnClick.setOnClickListener(null);
    appCusAndroidBtnClick = null;
    appCusWebBtnClick.setOnClickListener(null);
    appCusWebBtnClick = null;
  }
}
