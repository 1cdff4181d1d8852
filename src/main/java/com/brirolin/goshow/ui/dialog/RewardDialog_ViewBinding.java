// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RewardDialog's title, text and image views plus two clickable images whose clicks reach
 * onViewClicked. The two view fields keep those clickable images so unbind can detach their
 * listeners.
 */
public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  private View view2131296471;

  private View view2131296470;

  @UiThread
  public RewardDialog_ViewBinding(RewardDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    View view;
    target.appDialogRewardTitleTv = Utils.findRequiredViewAsType(source, R.id.app_dialog_reward_title_tv, "field 'appDialogRewardTitleTv'", TextView.class);
    target.appDialogRewardTextTv = Utils.findRequiredViewAsType(source, R.id.app_dialog_reward_text_tv, "field 'appDialogRewardTextTv'", TextView.class);
    target.appDialogRewardIv = Utils.findRequiredViewAsType(source, R.id.app_dialog_reward_iv, "field 'appDialogRewardIv'", ImageView.class);
    // The view is found as a plain View first, so one reference serves both the field cast and the
    // listener. Either step throws if the id is missing or the class is wrong.
    view = Utils.findRequiredView(source, R.id.app_dialog_reward_close, "field 'appDialogRewardClose' and method 'onViewClicked'");
    target.appDialogRewardClose = Utils.castView(view, R.id.app_dialog_reward_close, "field 'appDialogRewardClose'", ImageView.class);
    view2131296471 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the first one has been
    // processed, so a fast double tap reaches onViewClicked once. Both images share this handler,
    // and the View passed in tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_dialog_reward_bt, "field 'appDialogRewardBt' and method 'onViewClicked'");
    target.appDialogRewardBt = Utils.castView(view, R.id.app_dialog_reward_bt, "field 'appDialogRewardBt'", ImageView.class);
    view2131296470 = view;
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
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.appDialogRewardTitleTv = null;
    target.appDialogRewardTextTv = null;
    target.appDialogRewardIv = null;
    target.appDialogRewardClose = null;
    target.appDialogRewardBt = null;

    // The anonymous listeners hold the dialog, so removing them stops clicks from reaching it
    // after unbind.
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
