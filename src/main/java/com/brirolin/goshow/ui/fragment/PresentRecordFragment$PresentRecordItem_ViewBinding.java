/*
 * Binds the four TextViews of a PresentRecordFragment.PresentRecordItem row to views found by id
 * in the row's view, and clears them in unbind so the holder no longer references those views.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class PresentRecordFragment$PresentRecordItem_ViewBinding implements Unbinder {
	private PresentRecordFragment.PresentRecordItem target;

	@UiThread
	public PresentRecordFragment$PresentRecordItem_ViewBinding(PresentRecordFragment.PresentRecordItem target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is absent from the layout or its view is not a
		// TextView, so a layout mismatch fails at bind time.
		target.appItemMesTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_title_tv, "field 'appItemMesTitleTv'", TextView.class);
		target.appItemMesContentTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_content_tv, "field 'appItemMesContentTv'", TextView.class);
		target.appItemMesTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_time_tv, "field 'appItemMesTimeTv'", TextView.class);
		target.appItemMesSeeTv = Utils.findRequiredViewAsType(source, R.id.app_item_mes_see_tv, "field 'appItemMesSeeTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		PresentRecordFragment.PresentRecordItem target = this.target;
		// A second unbind throws IllegalStateException, since target has already been set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.appItemMesTitleTv = null;
		target.appItemMesContentTv = null;
		target.appItemMesTimeTv = null;
		target.appItemMesSeeTv = null;
	}
}
