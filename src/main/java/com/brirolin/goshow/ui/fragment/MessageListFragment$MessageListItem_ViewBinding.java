/*
 * Butter Knife binding that fills the four TextView fields of a MessageListItem row holder from
 * its inflated row view and nulls them on unbind.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class MessageListFragment$MessageListItem_ViewBinding implements Unbinder {
  private MessageListFragment.MessageListItem target;

  @UiThread
  public MessageListFragment$MessageListItem_ViewBinding(MessageListFragment.MessageListItem target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView, so the message row
    // layout must provide all four ids.
    target.appItemMesTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_title_tv, "field 'appItemMesTitleTv'", TextView.class);
    target.appItemMesContentTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_content_tv, "field 'appItemMesContentTv'", TextView.class);
    target.appItemMesTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_time_tv, "field 'appItemMesTimeTv'", TextView.class);
    target.appItemMesSeeTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_see_tv, "field 'appItemMesSeeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListFragment.MessageListItem target = this.target;
    // A binding can be cleared only once. target is nulled first, so any second call hits this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.appItemMesTitleTv = null;
    target.appItemMesContentTv = null;
    target.appItemMesTimeTv = null;
    target.appItemMesSeeTv = null;
  }
}
