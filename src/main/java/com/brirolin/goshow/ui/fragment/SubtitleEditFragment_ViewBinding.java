// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.qiniu.StrokedTextView;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects SubtitleEditFragment's subtitle editor layout to its fields and sends clicks from
 * nineteen views to its single onViewClicked(View) handler. Thirteen of those views, the select
 * icons, are also gathered in order into the appSubtitleSelectIvs list, so the handler and the
 * list deal with the same View objects. Each listener's view is kept in a private field until
 * unbind(). unbind() first nulls the fragment's fields, then detaches all nineteen listeners, and
 * may run only once.
 */
public class SubtitleEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the binding as already cleared.
   */
  private SubtitleEditFragment target;

  /**
   * Nineteen kept views, one per listener. Only some of them also have a field on the fragment, so
   * for the others these are the only handle unbind() has.
   */
  private View view2131296698;

  private View view2131296695;

  private View view2131296696;

  private View view2131296697;

  private View view2131296679;

  private View view2131296680;

  private View view2131296681;

  private View view2131296682;

  private View view2131296683;

  private View view2131296684;

  private View view2131296685;

  private View view2131296686;

  private View view2131296687;

  private View view2131296688;

  private View view2131296689;

  private View view2131296690;

  private View view2131296691;

  private View view2131296692;

  private View view2131296694;

  /**
   * Must run on the main thread with the inflated root as source. Every lookup is required, so a
   * layout missing any id throws here.
   */
  @UiThread
  public SubtitleEditFragment_ViewBinding(final SubtitleEditFragment target, View source) {
    this.target = target;

    View view;
    // The action bar is bound as a field only; no click is wired to it here.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Looked up as a StrokedTextView, so a plain TextView at this id would fail the type check.
    target.appSubtitlePreviewTv = Utils.findRequiredViewAsType(source, R.id.app_subtitle_preview_tv, "field 'appSubtitlePreviewTv'", StrokedTextView.class);
    target.appSubtitleEt = Utils.findRequiredViewAsType(source, R.id.app_subtitle_et, "field 'appSubtitleEt'", EditText.class);
    // Looked up once and then cast, so the same view both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.app_subtitle_determine_tv, "field 'appSubtitleDetermineTv' and method 'onViewClicked'");
    target.appSubtitleDetermineTv = Utils.castView(view, R.id.app_subtitle_determine_tv, "field 'appSubtitleDetermineTv'", TextView.class);
    // Kept so unbind() can detach the listener after appSubtitleDetermineTv has been nulled.
    view2131296698 = view;
    // Debounced: a tap that arrives before the main thread re-enables clicks after the previous
    // one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this page ends up here, so onViewClicked has to branch on the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // The start, end and size inputs are plain fields with no listeners attached here.
    target.appSubtitleStartEt = Utils.findRequiredViewAsType(source, R.id.app_subtitle_start_et, "field 'appSubtitleStartEt'", EditText.class);
    target.appSubtitleEndEt = Utils.findRequiredViewAsType(source, R.id.app_subtitle_end_et, "field 'appSubtitleEndEt'", EditText.class);
    target.appSubtitleSizeEt = Utils.findRequiredViewAsType(source, R.id.app_subtitle_size_et, "field 'appSubtitleSizeEt'", EditText.class);
    // Of the three size icons, only this one has a field; the other two are bound for clicks
    // alone.
    view = Utils.findRequiredView(source, R.id.app_subtitle_size_iv3, "field 'appSubtitleSizeIv3' and method 'onViewClicked'");
    target.appSubtitleSizeIv3 = Utils.castView(view, R.id.app_subtitle_size_iv3, "field 'appSubtitleSizeIv3'", ImageView.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a field only.
    target.appSubtitleLl = Utils.findRequiredViewAsType(source, R.id.app_subtitle_ll, "field 'appSubtitleLl'", LinearLayout.class);
    // The cancel and confirm buttons have no fields; the fragment only hears their clicks.
    view = Utils.findRequiredView(source, R.id.app_subtitle_cancel_tv, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This confirm button and the confirm text above are separate views that call the same
    // handler.
    view = Utils.findRequiredView(source, R.id.app_subtitle_determine_btn, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Thirteen select icons, iv0 through iv12, each get the same handler. Their fields come from
    // the list built at the end.
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv0, "method 'onViewClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv1, "method 'onViewClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv2, "method 'onViewClicked'");
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv3, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv4, "method 'onViewClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv5, "method 'onViewClicked'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv6, "method 'onViewClicked'");
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv7, "method 'onViewClicked'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv8, "method 'onViewClicked'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv9, "method 'onViewClicked'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv10, "method 'onViewClicked'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv11, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_select_iv12, "method 'onViewClicked'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Size icons 1 and 2 are bound for clicks only, unlike icon 3 above.
    view = Utils.findRequiredView(source, R.id.app_subtitle_size_iv1, "method 'onViewClicked'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_subtitle_size_iv2, "method 'onViewClicked'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Built after all listeners from the same thirteen ids in order, so a list index equals the
    // icon's suffix. For example, get(0) is select_iv0 and get(12) is select_iv12.
    target.appSubtitleSelectIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv0, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv1, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv2, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv3, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv4, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv5, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv6, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv7, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv8, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv9, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv10, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv11, "field 'appSubtitleSelectIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_subtitle_select_iv12, "field 'appSubtitleSelectIvs'", ImageView.class));
  }

  /**
   * Subclasses that override this must call it, and it may run only once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubtitleEditFragment target = this.target;
    // A second unbind() throws here instead of failing on a null kept view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated call is caught by the check above.
    this.target = null;

    // Fields are cleared in declaration order; this step removes no listeners.
    target.actionBar = null;
    target.appSubtitlePreviewTv = null;
    target.appSubtitleEt = null;
    target.appSubtitleDetermineTv = null;
    target.appSubtitleStartEt = null;
    target.appSubtitleEndEt = null;
    target.appSubtitleSizeEt = null;
    target.appSubtitleSizeIv3 = null;
    target.appSubtitleLl = null;
    // Only the list is dropped; the thirteen icons' listeners are detached further down through
    // their kept views.
    target.appSubtitleSelectIvs = null;

    // Removing each listener drops its capture of the fragment, so the views no longer reach it
    // after unbinding.
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    // The select icons are detached in the same order they were bound, iv0 first.
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    // Size icons 1 and 2 are detached here even though the fragment never had fields for them.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    // With the last kept view cleared, the binding holds no views.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
