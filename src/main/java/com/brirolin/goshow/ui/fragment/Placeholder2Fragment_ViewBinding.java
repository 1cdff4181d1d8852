/*
 * Links Placeholder2Fragment's appCtlPlace field to the CommonTabLayout with id app_ctl_place in
 * the given view, and clears that field again in unbind.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.goshow.R;

public class Placeholder2Fragment_ViewBinding implements Unbinder {
	private Placeholder2Fragment target;

	@UiThread
	public Placeholder2Fragment_ViewBinding(Placeholder2Fragment target, View source) {
		this.target = target;

		target.appCtlPlace = Utils.findRequiredViewAsType(source, R.id.app_ctl_place, "field 'appCtlPlace'", CommonTabLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		Placeholder2Fragment target = this.target;
		// Unbinding can happen only once; a second call throws because target has already been
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.appCtlPlace = null;
	}
}
