// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the text and image views of an AlipayPutForwardFragment and attaches one click handler,
 * routed to onViewClicked, to eight views. The eight view fields keep those views so unbind can
 * remove the listeners. Six of them are the app_allpay_money*_tv views, which are also collected
 * into the list appAllpayMoneyTvs.
 */
public class AlipayPutForwardFragment_ViewBinding implements Unbinder {
  private AlipayPutForwardFragment target;

  private View view2131296496;

  private View view2131296485;

  private View view2131296494;

  private View view2131296490;

  private View view2131296495;

  private View view2131296491;

  private View view2131296492;

  private View view2131296493;

  @UiThread
  public AlipayPutForwardFragment_ViewBinding(final AlipayPutForwardFragment target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped view throws here, before later views get listeners.
    target.appAllpayMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_allpay_money_tv, "field 'appAllpayMoneyTv'", TextView.class);
    target.appAllpayNameTv = Utils.findRequiredViewAsType(source, R.id.app_allpay_name_tv, "field 'appAllpayNameTv'", TextView.class);
    target.appAllpayRealTv = Utils.findRequiredViewAsType(source, R.id.app_allpay_real_tv, "field 'appAllpayRealTv'", TextView.class);
    target.appAllpayRealIv = Utils.findRequiredViewAsType(source, R.id.app_allpay_real_iv, "field 'appAllpayRealIv'", ImageView.class);
    target.appAllpayNubmerTv = Utils.findRequiredViewAsType(source, R.id.app_allpay_nubmer_tv, "field 'appAllpayNubmerTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast, stored for unbind and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.app_alipay_put_forward_bt, "field 'appAlipayPutForwardBt' and method 'onViewClicked'");
    target.appAlipayPutForwardBt = Utils.castView(view, R.id.app_alipay_put_forward_bt, "field 'appAlipayPutForwardBt'", TextView.class);
    view2131296496 = view;
    // All eight listeners call the same onViewClicked, which must tell the views apart by the View
    // passed in. The debouncing also drops a second tap on any of them until the first has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_per_commission_ll, "field 'appPerCommissionLl' and method 'onViewClicked'");
    target.appPerCommissionLl = Utils.castView(view, R.id.app_per_commission_ll, "field 'appPerCommissionLl'", LinearLayout.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six app_allpay_money*_tv views get a listener but no single field; each one is kept only
    // in its view field and in the list below.
    view = Utils.findRequiredView(source, R.id.app_allpay_money1000_tv, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_allpay_money100_tv, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_allpay_money2000_tv, "method 'onViewClicked'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_allpay_money200_tv, "method 'onViewClicked'");
    view2131296491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_allpay_money300_tv, "method 'onViewClicked'");
    view2131296492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_allpay_money500_tv, "method 'onViewClicked'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list holds the same view objects that received listeners above, because each id is
    // looked up again under the same source. Its order follows the id order written here:
    // money100, 200, 300, 500, 1000, 2000. This differs from the order in which listeners were
    // attached, and index-based code must assume the order shown here.
    target.appAllpayMoneyTvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money100_tv, "field 'appAllpayMoneyTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money200_tv, "field 'appAllpayMoneyTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money300_tv, "field 'appAllpayMoneyTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money500_tv, "field 'appAllpayMoneyTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money1000_tv, "field 'appAllpayMoneyTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_allpay_money2000_tv, "field 'appAllpayMoneyTvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayPutForwardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws from the line above, because target is already null.
    this.target = null;

    target.appAllpayMoneyTv = null;
    target.appAllpayNameTv = null;
    target.appAllpayRealTv = null;
    target.appAllpayRealIv = null;
    target.appAllpayNubmerTv = null;
    target.appAlipayPutForwardBt = null;
    target.appPerCommissionLl = null;
    // Only the list reference is dropped; the views in it are not touched here.
    target.appAllpayMoneyTvs = null;

    // Each of the eight stored views has its listener removed, so the captured fragment is no
    // longer reachable from them.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
  }
}
