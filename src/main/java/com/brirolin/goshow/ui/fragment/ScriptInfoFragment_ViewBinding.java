// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the nine views of ScriptInfoFragment's layout, stores them on its fields, and nulls
 * them all in unbind(). No click listeners are attached, so unbinding only clears fields. The
 * fragment's own null checks on loadingLayout depend on that clearing to tell that its views are
 * gone.
 */
public class ScriptInfoFragment_ViewBinding implements Unbinder {
  private ScriptInfoFragment target;

  /**
   * Every lookup is required, so a layout missing any of the nine ids fails here rather than later
   * with a null field.
   */
  @UiThread
  public ScriptInfoFragment_ViewBinding(ScriptInfoFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Nulled in unbind(). ScriptInfoFragment tests this field to skip updates and errors that
    // arrive after unbinding.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.appScriptinfoFormTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_form_tv, "field 'appScriptinfoFormTv'", TextView.class);
    target.appScriptinfoActorTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_actor_tv, "field 'appScriptinfoActorTv'", TextView.class);
    target.appScriptinfoFieldTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_field_tv, "field 'appScriptinfoFieldTv'", TextView.class);
    target.appScriptinfoPropTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_prop_tv, "field 'appScriptinfoPropTv'", TextView.class);
    target.appScriptinfoOutlineTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_outline_tv, "field 'appScriptinfoOutlineTv'", TextView.class);
    target.appScriptinfoSceneTv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_scene_tv, "field 'appScriptinfoSceneTv'", TextView.class);
    // Stored as the raw MyRecyclerView type, so its ScriptSplittingBean element type is not
    // checked.
    target.appScriptinfoMrv = Utils.findRequiredViewAsType(source, R.id.app_scriptinfo_mrv, "field 'appScriptinfoMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptInfoFragment target = this.target;
    // Throws on a second call, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.loadingLayout = null;
    target.appScriptinfoFormTv = null;
    target.appScriptinfoActorTv = null;
    target.appScriptinfoFieldTv = null;
    target.appScriptinfoPropTv = null;
    target.appScriptinfoOutlineTv = null;
    target.appScriptinfoSceneTv = null;
    target.appScriptinfoMrv = null;
  }
}
