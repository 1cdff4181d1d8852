/*
 * Connects CityItem's text view to a row view and later disconnects it; the constructor must run
 * before handleData uses the field, and unbind may run only once.
 */
package com.brirolin.goshow.ui.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class CityItem_ViewBinding implements Unbinder {
  private CityItem target;

  @UiThread
  public CityItem_ViewBinding(CityItem target, View source) {
    this.target = target;

    target.appItemCityTv = Utils.findRequiredViewAsType(source, R.id.app_item_city_tv, "field 'appItemCityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityItem target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemCityTv = null;
  }
}
