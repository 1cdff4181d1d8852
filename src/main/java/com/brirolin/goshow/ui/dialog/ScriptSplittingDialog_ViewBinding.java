/*
 * Binds the views of a ScriptSplittingDialog layout to the dialog's fields and sends clicks on
 * three of them (the cancel icon, the add button and the delete button) to the dialog's one
 * onViewClicked method. The constructor looks up each view by id, and butterknife's Utils fails if
 * a required view is missing or has the wrong type. The three clickable views are also kept in
 * this object's own fields, so unbind can remove their listeners after it clears the dialog's
 * fields. unbind may run only once, and a second call throws.
 */
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;

public class ScriptSplittingDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ScriptSplittingDialog target;

  /**
   * The cancel icon is kept here so unbind can still detach its listener after the dialog's own
   * field has been cleared.
   */
  private View view7f090067;

  private View view7f090057;

  private View view7f090071;

  @UiThread
  public ScriptSplittingDialog_ViewBinding(ScriptSplittingDialog target) {
    // Searches from the window's decor view, so every view in the dialog's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptSplittingDialog_ViewBinding(final ScriptSplittingDialog target, View source) {
    this.target = target;

    View view;
    target.appDialogScriptTitleTv = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_title_tv, "field 'appDialogScriptTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_dialog_script_cancel_iv, "field 'appDialogScriptCancelIv' and method 'onViewClicked'");
    target.appDialogScriptCancelIv = Utils.castView(view, R.id.app_dialog_script_cancel_iv, "field 'appDialogScriptCancelIv'", ImageView.class);
    view7f090067 = view;
    // The debouncing listener drops fast repeat clicks, so a double tap reaches onViewClicked only
    // once. The dialog tells the three views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appDialogScriptFieldTlv = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_field_tlv, "field 'appDialogScriptFieldTlv'", TagLinkView.class);
    target.appDialogScriptTv1 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_tv1, "field 'appDialogScriptTv1'", TextView.class);
    target.appDialogScriptEt1 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_et1, "field 'appDialogScriptEt1'", EditText.class);
    target.appDialogScriptTv2 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_tv2, "field 'appDialogScriptTv2'", TextView.class);
    target.appDialogScriptRv = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_rv, "field 'appDialogScriptRv'", RecyclerView.class);
    target.appDialogScriptTv3 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_tv3, "field 'appDialogScriptTv3'", TextView.class);
    target.appDialogScriptEt3 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_et3, "field 'appDialogScriptEt3'", EditText.class);
    target.appDialogScriptEt4 = Utils.findRequiredViewAsType(source, R.id.app_dialog_script_et4, "field 'appDialogScriptEt4'", EditText.class);
    // Same pattern as the cancel icon: the view is bound to a field and its click is routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.app_dialog_script_add_btn, "field 'appDialogScriptAddBtn' and method 'onViewClicked'");
    target.appDialogScriptAddBtn = Utils.castView(view, R.id.app_dialog_script_add_btn, "field 'appDialogScriptAddBtn'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_dialog_script_delete_btn, "field 'appDialogScriptDeleteBtn' and method 'onViewClicked'");
    target.appDialogScriptDeleteBtn = Utils.castView(view, R.id.app_dialog_script_delete_btn, "field 'appDialogScriptDeleteBtn'", TextView.class);
    view7f090071 = view;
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
    ScriptSplittingDialog target = this.target;
    // Fails loudly on a second unbind instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appDialogScriptTitleTv = null;
    target.appDialogScriptCancelIv = null;
    target.appDialogScriptFieldTlv = null;
    target.appDialogScriptTv1 = null;
    target.appDialogScriptEt1 = null;
    target.appDialogScriptTv2 = null;
    target.appDialogScriptRv = null;
    target.appDialogScriptTv3 = null;
    target.appDialogScriptEt3 = null;
    target.appDialogScriptEt4 = null;
    target.appDialogScriptAddBtn = null;
    target.appDialogScriptDeleteBtn = null;

    // Removing the listeners drops their captured reference to the dialog, so the views no longer
    // keep it alive.
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
