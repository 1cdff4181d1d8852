/*
 * Bottom-anchored dialog that edits one script entry of type 1 to 5 and hands the result to the
 * inherited listener. The caller sets the type bean, and optionally an existing entry and a tag
 * list, before init runs. init then shows the inputs for that type and pre-fills them from the
 * entry. The add button builds a fresh ScriptSplittingBean from the inputs and checks the required
 * fields for the type. A missing field shows a toast and leaves the dialog open; otherwise the
 * bean goes to onDetermine and the dialog closes. Delete sends the string "delete" instead. The
 * media RecyclerView is exposed so the caller can attach its adapter, and the add check for type 3
 * reads that adapter's data.
 */
package com.brirolin.goshow.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.ScriptSplittingFragment;
import com.brirolin.goshow.ui.fragment.TeamMemberFragment;

import java.util.List;

public class ScriptSplittingDialog extends BaseDialog {

    @BindView(R.id.app_dialog_script_cancel_iv)
    ImageView appDialogScriptCancelIv;
    @BindView(R.id.app_dialog_script_title_tv)
    TextView appDialogScriptTitleTv;
    @BindView(R.id.app_dialog_script_delete_btn)
    TextView appDialogScriptDeleteBtn;
    @BindView(R.id.app_dialog_script_add_btn)
    TextView appDialogScriptAddBtn;
    @BindView(R.id.app_dialog_script_field_tlv)
    TagLinkView appDialogScriptFieldTlv;
    @BindView(R.id.app_dialog_script_tv1)
    TextView appDialogScriptTv1;
    @BindView(R.id.app_dialog_script_et1)
    EditText appDialogScriptEt1;
    @BindView(R.id.app_dialog_script_tv2)
    TextView appDialogScriptTv2;
    @BindView(R.id.app_dialog_script_rv)
    RecyclerView appDialogScriptRv;
    @BindView(R.id.app_dialog_script_tv3)
    TextView appDialogScriptTv3;
    @BindView(R.id.app_dialog_script_et3)
    EditText appDialogScriptEt3;
    @BindView(R.id.app_dialog_script_et4)
    EditText appDialogScriptEt4;
    /**
     * Chooses which of the five layouts init applies and which validation the add button runs;
     * init does nothing without it, so set it first.
     */
    private ScriptSplittingFragment.ScriptTypeBean typeBean;
    /**
     * The entry being edited; null means a new entry. It drives the button label and the
     * pre-filled text, but add always builds a new bean rather than changing this one.
     */
    private ScriptSplittingBean splittingBean;
    /**
     * When true, init shows the delete button; otherwise it is hidden.
     */
    private boolean isDelete;
    /**
     * Tag choices for type 1. The selection is stored on the beans themselves through setSelect,
     * so the caller's list is modified in place.
     */
    private List<TeamMemberScreenBean.LabelListBean> fieldList;

    public ScriptSplittingDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_dialog_scriptsplitting;
    }

    @Override
    public int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        // Back press and outside touches do not close the dialog; only the three click handlers
        // dismiss it.
        setCancelable(false);
        // Without a type bean, every view keeps its state from the layout file.
        if (EmptyUtils.isNotEmpty(typeBean)) {
            if (isDelete) {
                appDialogScriptDeleteBtn.setVisibility(View.VISIBLE);
            } else {
                appDialogScriptDeleteBtn.setVisibility(View.GONE);
            }
            if (EmptyUtils.isNotEmpty(splittingBean)) {
                // An existing entry switches the button label to an edit wording and pre-fills the
                // remark, whatever the type.
                appDialogScriptAddBtn.setText("修改");
                appDialogScriptEt4.setText(splittingBean.getRemark());
            } else {
                appDialogScriptAddBtn.setText("添加");
            }
            // Type 1 shows the tag selector and a description field, and hides the media list and
            // the second text field.
            if (typeBean.getType() == 1) {
                appDialogScriptTitleTv.setText("设定场景");
                appDialogScriptFieldTlv.setVisibility(View.VISIBLE);
                appDialogScriptTv1.setVisibility(View.VISIBLE);
                // Html.fromHtml renders FontUtils' colour markup, so the trailing asterisk appears
                // in red to mark the field as required.
                appDialogScriptTv1.setText(Html.fromHtml("场地描述"+FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt1.setVisibility(View.VISIBLE);
                appDialogScriptEt1.setHint("输入场地描述");
                appDialogScriptTv2.setVisibility(View.GONE);
                appDialogScriptRv.setVisibility(View.GONE);
                appDialogScriptTv3.setVisibility(View.GONE);
                appDialogScriptEt3.setVisibility(View.GONE);
                // Each tag gets its own click listener that captures its position.
                appDialogScriptFieldTlv.setListener(new TagLinkView.TagLinkListener() {
                    @Override
                    public ViewHolderItme setItem() {
                        return new TeamMemberFragment.TeamMemberItem();
                    }

                    @Override
                    public View.OnClickListener onClick(int position) {
                        return v -> {
                            // A tap clears every selection and then selects only that position,
                            // giving single choice; setTagAll redraws the tags with the new state.
                            if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0) {
                                for (int i = 0; i < fieldList.size(); i++) {
                                    fieldList.get(i).setSelect(false);
                                }
                                fieldList.get(position).setSelect(true);
                                appDialogScriptFieldTlv.setTagAll(fieldList);
                            }
                        };
                    }
                });
                if (EmptyUtils.isNotEmpty(splittingBean)) {
                    appDialogScriptEt1.setText(splittingBean.getDescribe());
                    // When editing, the tag whose title equals the saved content is selected and
                    // all others are cleared. For example, a saved content of "Office" selects
                    // only the tag titled "Office". If no title matches, nothing is selected and
                    // add will refuse to submit.
                    for (int i = 0; i < fieldList.size(); i++) {
                        fieldList.get(i).setSelect(fieldList.get(i).getTitle().equals(splittingBean.getContent()));
                    }
                }
                // Called for new entries as well, so the tags are drawn even when nothing is
                // pre-selected.
                appDialogScriptFieldTlv.setTagAll(fieldList);
            } else if (typeBean.getType() == 2) {
                // Type 2 is a line for the role named by the type bean; it adds a required
                // expression/action field and hides the tags and the media list.
                appDialogScriptTitleTv.setText("添加" + typeBean.getName() + "的台词");
                appDialogScriptFieldTlv.setVisibility(View.GONE);
                appDialogScriptTv1.setVisibility(View.VISIBLE);
                appDialogScriptEt1.setVisibility(View.VISIBLE);
                appDialogScriptTv2.setVisibility(View.GONE);
                appDialogScriptRv.setVisibility(View.GONE);
                appDialogScriptTv3.setVisibility(View.VISIBLE);
                appDialogScriptEt3.setVisibility(View.VISIBLE);
                appDialogScriptTv1.setText(Html.fromHtml(typeBean.getName() + "台词"+FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt1.setHint("输入当前角色的台词");
                appDialogScriptTv3.setText(Html.fromHtml("表情/动作"+FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt3.setHint("输入当前台词的表情与动作");
                if (EmptyUtils.isNotEmpty(splittingBean)) {
                    appDialogScriptEt1.setText(splittingBean.getContent());
                    appDialogScriptEt3.setText(splittingBean.getForm());
                }
            } else if (typeBean.getType() == 3) {
                // Type 3 pairs required text with the media list, and its media label carries the
                // red required marker.
                appDialogScriptTitleTv.setText("添加" + typeBean.getName());
                appDialogScriptFieldTlv.setVisibility(View.GONE);
                appDialogScriptTv1.setVisibility(View.VISIBLE);
                appDialogScriptEt1.setVisibility(View.VISIBLE);
                appDialogScriptTv2.setVisibility(View.VISIBLE);
                appDialogScriptRv.setVisibility(View.VISIBLE);
                appDialogScriptTv3.setVisibility(View.GONE);
                appDialogScriptEt3.setVisibility(View.GONE);
                appDialogScriptTv1.setText(Html.fromHtml(typeBean.getName() + FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt1.setHint("输入与下方页面匹配的台词（如：点击这里可以领取100元新人红包）");
                appDialogScriptTv2.setText(Html.fromHtml("图片/视频"+FontUtils.setFontColorRED("*", "#DD4C4C")));
                if (EmptyUtils.isNotEmpty(splittingBean)) {
                    appDialogScriptEt1.setText(splittingBean.getContent());
                }
            } else if (typeBean.getType() == 4) {
                // Type 4 also shows the media list, but its label is set as plain text with no
                // marker, and add does not check media for this type.
                appDialogScriptTitleTv.setText("添加" + typeBean.getName());
                appDialogScriptFieldTlv.setVisibility(View.GONE);
                appDialogScriptTv1.setVisibility(View.VISIBLE);
                appDialogScriptEt1.setVisibility(View.VISIBLE);
                appDialogScriptTv2.setVisibility(View.VISIBLE);
                appDialogScriptRv.setVisibility(View.VISIBLE);
                appDialogScriptTv3.setVisibility(View.GONE);
                appDialogScriptEt3.setVisibility(View.GONE);
                appDialogScriptTv1.setText(Html.fromHtml(typeBean.getName() + FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt1.setHint("输入画外音（旁白）的台词");
                appDialogScriptTv2.setText("图片/视频");
                if (EmptyUtils.isNotEmpty(splittingBean)) {
                    appDialogScriptEt1.setText(splittingBean.getContent());
                }
            } else if (typeBean.getType() == 5) {
                // Type 5 shows only the single text field, with a hint that spans two lines.
                appDialogScriptTitleTv.setText("添加" + typeBean.getName());
                appDialogScriptFieldTlv.setVisibility(View.GONE);
                appDialogScriptTv1.setVisibility(View.VISIBLE);
                appDialogScriptEt1.setVisibility(View.VISIBLE);
                appDialogScriptTv2.setVisibility(View.GONE);
                appDialogScriptRv.setVisibility(View.GONE);
                appDialogScriptTv3.setVisibility(View.GONE);
                appDialogScriptEt3.setVisibility(View.GONE);
                appDialogScriptTv1.setText(Html.fromHtml(typeBean.getName() + "文案"+FontUtils.setFontColorRED("*", "#DD4C4C")));
                appDialogScriptEt1.setHint("请结合剧情设定编写一句话引导用户体验的文案\n（如：脉脉App这么好用！我这就去下载！）");
                if (EmptyUtils.isNotEmpty(splittingBean)) {
                    appDialogScriptEt1.setText(splittingBean.getContent());
                }
            }
        }
    }

    public void setTypeBean(ScriptSplittingFragment.ScriptTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    /**
     * The entry and the delete flag are set together, since deleting only makes sense for an
     * existing entry.
     */
    public void setSplittingBean(ScriptSplittingBean splittingBean, boolean isDelete) {
        this.splittingBean = splittingBean;
        this.isDelete = isDelete;
    }

    public void setFieldList(List<TeamMemberScreenBean.LabelListBean> fieldList) {
        this.fieldList = fieldList;
    }

    /**
     * The caller attaches the adapter here. Add for type 3 casts it to BaseRecyclerAdapter, so it
     * must be that type and must not be null.
     */
    public RecyclerView getAppDialogScriptRv() {
        return appDialogScriptRv;
    }

    @OnClick({R.id.app_dialog_script_delete_btn, R.id.app_dialog_script_add_btn, R.id.app_dialog_script_cancel_iv})
    public void onViewClicked(View view) {
        // Taps that the fast-click check flags are ignored, so a quick double tap cannot send two
        // results.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_dialog_script_delete_btn:
                    if (listener != null) {
                        // The listener tells the outcomes apart by argument: this string means
                        // delete, and a ScriptSplittingBean means add or edit.
                        listener.onDetermine("delete");
                    }
                    dismiss();
                    break;
                case R.id.app_dialog_script_add_btn:
                    // A new bean is built even when editing. Fields a type never sets keep their
                    // defaults.
                    ScriptSplittingBean splittingBean = new ScriptSplittingBean();
                    // Type and remark are copied for every type before any check, so the remark is
                    // optional.
                    splittingBean.setType(typeBean.getType());
                    splittingBean.setRemark(appDialogScriptEt4.getText().toString().trim());
                    if (typeBean.getType() == 1) {
                        // Takes the first selected tag's title. The tag listener keeps at most one
                        // tag selected.
                        for (int i = 0; i < fieldList.size(); i++) {
                            if (fieldList.get(i).isSelect()) {
                                splittingBean.setContent(fieldList.get(i).getTitle());
                                break;
                            }
                        }
                        splittingBean.setDescribe(appDialogScriptEt1.getText().toString().trim());
                        // If no tag is selected, content stays unset and this check fails. The
                        // break leaves the switch, which skips both the listener and dismiss, so
                        // the dialog stays open for correction.
                        if (EmptyUtils.isEmpty(splittingBean.getContent())) {
                            ToastUtils.toastShort("场地不能为空！");
                            break;
                        }
                        if (EmptyUtils.isEmpty(splittingBean.getDescribe())) {
                            ToastUtils.toastShort("场地描述不能为空！");
                            break;
                        }
                    } else if (typeBean.getType() == 2) {
                        // Types 2 to 5 check their inputs before copying them, whereas type 1
                        // copies first and checks afterwards.
                        if (EmptyUtils.isEmpty(appDialogScriptEt1.getText().toString().trim())) {
                            ToastUtils.toastShort("台词不能为空！");
                            break;
                        }
                        if (EmptyUtils.isEmpty(appDialogScriptEt3.getText().toString().trim())) {
                            ToastUtils.toastShort("表情/动作不能为空！");
                            break;
                        }
                        splittingBean.setContent(appDialogScriptEt1.getText().toString().trim());
                        splittingBean.setForm(appDialogScriptEt3.getText().toString().trim());
                        // The role name becomes the nickname, so the listener knows which
                        // character speaks the line.
                        splittingBean.setNickname(typeBean.getName());
                    } else if (typeBean.getType() == 3) {
                        if (EmptyUtils.isEmpty(appDialogScriptEt1.getText().toString().trim())) {
                            ToastUtils.toastShort("产品介绍不能为空！");
                            break;
                        }
                        // The media check passes once any adapter item has a non-empty toString.
                        // For items "", "", "a.jpg", the third clears isList and the check passes.
                        // An empty adapter leaves isList true and shows the toast.
                        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) appDialogScriptRv.getAdapter();
                        boolean isList = true;
                        // With a count of zero the loop is skipped and isList stays true.
                        if (adapter.getCount() > 0) {
                            for (int i = 0; i < adapter.getCount(); i++) {
                                if (EmptyUtils.isNotEmpty(adapter.getData().get(i).toString())) {
                                    isList = false;
                                    break;
                                }
                            }
                        }
                        if (isList) {
                            ToastUtils.toastShort("图片/视频不能为空！");
                            break;
                        }
                        splittingBean.setContent(appDialogScriptEt1.getText().toString().trim());
                    } else if (typeBean.getType() == 4) {
                        if (EmptyUtils.isEmpty(appDialogScriptEt1.getText().toString().trim())) {
                            ToastUtils.toastShort("画外音不能为空！");
                            break;
                        }
                        splittingBean.setContent(appDialogScriptEt1.getText().toString().trim());
                    } else if (typeBean.getType() == 5) {
                        if (EmptyUtils.isEmpty(appDialogScriptEt1.getText().toString().trim())) {
                            ToastUtils.toastShort("结尾不能为空！");
                            break;
                        }
                        splittingBean.setContent(appDialogScriptEt1.getText().toString().trim());
                    }
                    //添加操作
                    if (listener != null) {
                        // The listener is inherited and may be null; without one, a valid entry
                        // just closes the dialog.
                        listener.onDetermine(splittingBean);
                    }
                    // Reached only when every check for the type passed, because each failed check
                    // breaks out before this point.
                    dismiss();
                    break;
                case R.id.app_dialog_script_cancel_iv:
                    // Cancel closes the dialog without calling the listener, so nothing is added,
                    // changed or deleted.
                    dismiss();
                    break;

            }
        }
    }


}
