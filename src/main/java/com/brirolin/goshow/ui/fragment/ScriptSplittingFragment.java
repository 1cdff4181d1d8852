/*
 * Edits a script as an ordered list of ScriptSplittingBean entries. A row of type buttons
 * (material library, venue, one lines button per actor, product intro, voice-over, ending) opens
 * ScriptSplittingDialog to add an entry, tapping an entry reopens it for editing, and long-press
 * drag reorders entries. Every edit goes through addView, which records the edited position in
 * editIndex so the dialog callback can replace, insert or delete. Product and voice-over entries
 * carry pictures or a video picked with the picture selector and sent through putUploads, whose
 * returned names refill imgAdapter. isSubmission reruns after each change to set the submit
 * button, and the list is posted on the event bus on a passing submit and on every exit.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.ActorBean;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.dialog.ImgSelectDialog;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUploadManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.InputMethodUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.dialog.ScriptSplittingDialog;
import com.brirolin.goshow.ui.item.ScriptSplittingItem;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 拆解剧本
 */
public class ScriptSplittingFragment extends BaseFragment {

    /**
     * Position of the entry being edited in the script list, or -1 while adding. addView sets it,
     * and the save and delete callbacks read it later, so only the most recently opened dialog's
     * target is tracked.
     */
    private int editIndex = -1;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView<ScriptSplittingBean> recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    /**
     * Type-button row. Its ScriptTypeBean codes are 6 material, 1 venue, 2 actor lines, 3 product
     * intro, 4 voice-over and 5 ending, and addView picks the dialog's type from it by index.
     */
    private BaseRecyclerAdapter<ScriptTypeBean> adapter;
    /**
     * Media grid of the open product or voice-over dialog. It is rebuilt by each addView of type 3
     * or 4, and an empty string in it stands for the add cell.
     */
    private BaseRecyclerAdapter<String>         imgAdapter;
    private String                              client_id;
    private int                                 script_type;
    private CreaterNeedBean                     createrNeedBean;
    private List<TeamMemberScreenBean.LabelListBean> fieldList;
    private List<ActorBean>                          actorBeanList;
    /**
     * Comparison list for isSubmission; null when start received an empty or null list.
     */
    List<ScriptSplittingBean> beanList2;
    /**
     * Entries shown when the page opens. ladData hands this list to the recycler, turning null or
     * empty into a new ArrayList first.
     */
    List<ScriptSplittingBean> beanList;

    public static void start(FragmentActivity activity, int script_type, String client_id, CreaterNeedBean createrNeedBean, List<TeamMemberScreenBean.LabelListBean> fieldList, List<ActorBean> actorBeanList,
                             List<ScriptSplittingBean> beanList2, List<ScriptSplittingBean> beanList) {
        // Packs the arguments that init reads back. The lists are cast to Serializable, so a list
        // implementation that is not Serializable throws ClassCastException. Empty script lists
        // are skipped, so init then reads them as null.
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        bundle.putInt("script_type", script_type);
        bundle.putSerializable("createrNeedBean", createrNeedBean);
        bundle.putSerializable("fieldList", (Serializable) fieldList);
        bundle.putSerializable("actorBeanList", (Serializable) actorBeanList);
        if (EmptyUtils.isNotEmpty(beanList2)) {
            bundle.putSerializable("beanList2", (Serializable) beanList2);
        }
        if (EmptyUtils.isNotEmpty(beanList)) {
            bundle.putSerializable("beanList", (Serializable) beanList);
        }
        CorePageManager.getInstance().addFragment(activity, new CorePage(ScriptSplittingFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_scriptsplitting;
    }

    @Override
    public void init() {
        // fieldList, actorBeanList and createrNeedBean are always put by start, though they may
        // hold null; the two script lists can be absent.
        client_id = getArguments().getString("client_id");
        script_type = getArguments().getInt("script_type");
        createrNeedBean = (CreaterNeedBean) getArguments().getSerializable("createrNeedBean");
        fieldList = (List<TeamMemberScreenBean.LabelListBean>) getArguments().getSerializable("fieldList");
        actorBeanList = (List<ActorBean>) getArguments().getSerializable("actorBeanList");
        beanList = (List<ScriptSplittingBean>) getArguments().getSerializable("beanList");
        beanList2 = (List<ScriptSplittingBean>) getArguments().getSerializable("beanList2");

        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        recyclerView2.setVisibility(View.VISIBLE);
        actionBar.addRightTextView(R.string.submission);
        // Submit checks run in order: the list is not empty, the last entry is an ending (type 5),
        // the venue count is within the createrNeedBean limits, and then the text length is within
        // the word limits. The list is posted under SCRIPTSPLITTING only if all of these pass.
        actionBar.setRightViewListener(v -> {
            if (recyclerView.getAdapter().getCount() <= 0) {
                ToastUtils.toastShort("请输入剧本内容");
            } else {
                if (recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getType() != 5) {
                    ToastUtils.toastShort("请添加视频结尾台词");
                } else {
                    int count = 0;
                    // Each entry adds the length of describe when it is non-empty, otherwise the
                    // length of content. For example, one entry with describe "ab" and one with
                    // only content "xyz" give 5.
                    int wordCount = 0;
                    for (int i = 0; i < recyclerView.getAdapter().getCount(); i++) {
                        if (recyclerView.getAdapter().getItem(i).getType() == 1) {
                            count += 1;
                        }
                        if (EmptyUtils.isNotEmpty(recyclerView.getAdapter().getItem(i).getDescribe())) {
                            wordCount += recyclerView.getAdapter().getItem(i).getDescribe().length();
                        } else {
                            wordCount += recyclerView.getAdapter().getItem(i).getContent().length();
                        }
                    }
                    // Both limits are inclusive: with small 2 and max 4, venue counts 2, 3 and 4
                    // pass.
                    if (count > createrNeedBean.getMax_fieldnum() || count < createrNeedBean.getSmall_fieldnum()) {
                        ToastUtils.toastShort("场地个数为" + createrNeedBean.getSmall_fieldnum() + "~" + createrNeedBean.getMax_fieldnum() + "个");
                    } else if (wordCount > createrNeedBean.getMax_wordnum() || wordCount < createrNeedBean.getSmall_wordnum()) {
                        SystemDialog dialog = new SystemDialog(activity);
                        dialog.setString(null, "剧本正文字数要求" + createrNeedBean.getSmall_wordnum() + "~" + createrNeedBean.getMax_wordnum() + "\n（表情/动作及备注不计算）\n当前字数" + wordCount, "我知道了", null, false);
                        dialog.show();
                    } else {
                        EventBus.getDefault().post(recyclerView.getAdapter().getData(), "SCRIPTSPLITTING");
                    }
                }
            }
        });

        // Drag handling comes from the callback field below and is attached to the inner
        // RecyclerView that MyRecyclerView wraps.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView.getRecyclerView());

        // Sets the submit button before any edit. For script_type 1 the button starts disabled
        // unless the passed list already differs from beanList2.
        isSubmission();

        recyclerView.setEnableLoadMore(false);
        recyclerView.setEnableRefresh(false);
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                // Each row's click reads its position from the view tag and looks for the matching
                // type button. Actor lines (type 2) must also match the entry's nickname to the
                // button name; other types match on type alone. The first match opens addView in
                // edit mode, and no match opens nothing.
                return new ScriptSplittingItem(activity, recyclerView, 0, v -> {
                    if (ToastUtils.isFastClick()) {
                        return;
                    }
                    int pos = Integer.parseInt(v.getTag().toString());
                    for (int m = 0; m < adapter.getCount(); m++) {
                        if (recyclerView.getAdapter().getItem(pos).getType() == 2) {
                            if (recyclerView.getAdapter().getItem(pos).getType() == adapter.getItem(m).getType()
                                    && recyclerView.getAdapter().getItem(pos).getNickname().equals(adapter.getItem(m).getName())) {
                                addView(pos, m);
                                break;
                            }
                        } else {
                            if (recyclerView.getAdapter().getItem(pos).getType() == adapter.getItem(m).getType()) {
                                addView(pos, m);
                                break;
                            }
                        }
                    }
                });
            }

            @Override
            public void ladData(boolean isLoadMore) {
                if (EmptyUtils.isEmpty(beanList)) {
                    beanList = new ArrayList<>();
                }
                if (recyclerView != null) {
                    recyclerView.setData(beanList);
                }
            }
        });
        // Triggers ladData, which fills the list from beanList.
        recyclerView.autoRefresh();

        adapter = new BaseRecyclerAdapter<ScriptTypeBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new ScriptSplittingTypeItem();
            }
        };
        recyclerView2.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity, false, false));
        recyclerView2.setAdapter(adapter);
        // Material (type 6) opens the customer page instead of a dialog. Every other type except
        // venue needs at least one existing entry. An ending is refused when the last entry is
        // already one, and a venue is refused once the venue count reaches max_fieldnum.
        adapter.setOnRecyclerItemClickListener((view, position) -> {
            if (adapter.getItem(position).getType() == 6) {//素材库
                CustomerInfoFragment.start(activity, client_id);
                return;
            }
            if (adapter.getItem(position).getType() != 1) {
                if (recyclerView.getAdapter().getCount() <= 0) {
                    ToastUtils.toastShort("请先设定场地描述");
                    return;
                }
            }
            if (adapter.getItem(position).getType() == 5) {
                if (recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getType() == 5) {
                    ToastUtils.toastShort("仅需添加1处视频结尾台词");
                    return;
                }
            }
            if (adapter.getItem(position).getType() == 1) {
                int count = 0;
                if (recyclerView.getAdapter().getCount() > 0) {
                    for (int i = 0; i < recyclerView.getAdapter().getCount(); i++) {
                        if (recyclerView.getAdapter().getItem(i).getType() == 1) {
                            count += 1;
                        }
                    }
                    if (count >= createrNeedBean.getMax_fieldnum()) {
                        ToastUtils.toastShort("场地个数最多为" + createrNeedBean.getMax_fieldnum());
                        return;
                    }
                }
            }
            // pos -1 puts addView in add mode, with position selecting the type button.
            addView(-1, position);
        });
        // Buttons are ordered material, venue, one lines button per actor named after that actor,
        // product intro, voice-over, ending. actorBeanList must be non-null here or the loop
        // throws.
        List<ScriptTypeBean> beans = new ArrayList<>();
        beans.add(new ScriptTypeBean(R.drawable.ic_script_help, "素材", 6));
        beans.add(new ScriptTypeBean(R.drawable.ic_script_field, "场地", 1));
        for (int i = 0; i < actorBeanList.size(); i++) {
            beans.add(new ScriptTypeBean(R.drawable.ic_script_lines, actorBeanList.get(i).getName(), 2));
        }
        beans.add(new ScriptTypeBean(R.drawable.ic_script_product, "产品介绍", 3));
        beans.add(new ScriptTypeBean(R.drawable.ic_script_voice_over, "画外音", 4));
        beans.add(new ScriptTypeBean(R.drawable.ic_script_end, "结尾", 5));

        adapter.setData(beans);

        UserInfoManager.getInstance().qiniuToken();//获取七牛云token
    }

    /**
     * Submitting is gated only when script_type is 1. The button is enabled and orange when
     * beanList differs from beanList2, and disabled and grey otherwise. For any other script_type
     * it is always enabled. A null beanList counts as unchanged; a null beanList2 or a different
     * size counts as changed. Otherwise each pair at the same index is compared field by field
     * through equalsObj.
     */
    public void isSubmission() {
        if (script_type == 1) {
            boolean isSub = false;
            if (beanList == null) {
                isSub = false;
            } else if (beanList2 == null) {
                isSub = true;
            } else if (beanList.size() != beanList2.size()) {
                isSub = true;
            } else {
                for (int i = 0; i < beanList.size(); i++) {
                    ScriptSplittingBean bean = beanList.get(i);
                    ScriptSplittingBean bean2 = beanList2.get(i);
                    // Pairs that are the same object are skipped, so an entry shared by both lists
                    // counts as unchanged.
                    if (bean != bean2) {
                        if (!equalsObj(bean.getContent(), bean2.getContent())) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getDescribe(), bean2.getDescribe())) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getForm(), bean2.getForm())) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getNickname(), bean2.getNickname())) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getRemark(), bean2.getRemark())) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getThumb(), bean2.getThumb())) {
                            isSub = true;
                            break;
                        }
                        // Videos are compared by their URL strings only, since VideoBean objects
                        // would fall into equalsObj's unmatched-type case.
                        if (!equalsObj(videoUrls(bean.getVideo()), videoUrls(bean2.getVideo()))) {
                            isSub = true;
                            break;
                        }
                        if (!equalsObj(bean.getType(), bean2.getType())) {
                            isSub = true;
                            break;
                        }
                    }
                }
            }
            if (isSub) {
                actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
            } else {
                actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.ccccccc));
            }
            actionBar.getRightTextView().setEnabled(isSub);
        } else {
            actionBar.getRightTextView().setEnabled(true);
            actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        }
    }

    /**
     * A null list yields an empty list, so two entries without videos compare equal.
     * String.valueOf turns a null URL into "null".
     */
    private List<String> videoUrls(List<VideoBean> videos) {
        List<String> urls = new ArrayList<>();
        if (videos != null) {
            for (VideoBean v : videos) {
                urls.add(String.valueOf(v.getUrl()));
            }
        }
        return urls;
    }

    /**
     * 比较两个对象是否相等。 <br>
     * null 与空串视为相等；String、Integer 按值比较，List 逐项比较，其他类型视为不相等。
     */
    public boolean equalsObj(Object obj1, Object obj2) {
        // Emptiness is judged through toString, so an empty list (whose text is "[]") is not
        // treated like null. The branch is chosen from obj1's type alone. In the String branch
        // obj2 goes through String.valueOf, so "5" against Integer 5 is equal. Lists must have the
        // same size and pairwise-equal elements in order.
        boolean flag = false;
        if (obj1 == null || "".equals(obj1.toString())) {
            if (obj2 == null || "".equals(obj2.toString())) {
                flag = true;
            }
            return flag;
        } else if (obj2 == null || "".equals(obj2.toString())) {
            return flag;
        }
        if (obj1 instanceof String) {
            flag = ((String) obj1).equals(String.valueOf(obj2));
        } else if (obj1 instanceof Integer) {
            int i1 = ((Integer) obj1).intValue();
            int i2 = ((Integer) obj2).intValue();
            flag = i1 == i2;
        } else if (obj1 instanceof List) {
            List<String> list1 = (List<String>) obj1;
            List<String> list2 = (List<String>) obj2;
            if (list1.size() == list2.size()) {
                flag = true;
                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).equals(list2.get(i))) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 弹出添加弹窗
     *
     * @param pos 修改位置
     */
    public void addView(int pos, int mPos) {
        // mPos indexes the type-button adapter and fixes the dialog's type. When editing,
        // setSplittingBean's second argument is false only for index 0 of a list with more than
        // one entry: count 3 at index 0 gives false, and count 1 gives true.
        editIndex = pos;
        ScriptSplittingDialog dialog = new ScriptSplittingDialog(activity);
        dialog.setTypeBean(adapter.getItem(mPos));
        dialog.setFieldList(fieldList);
        if (editIndex != -1) {
            dialog.setSplittingBean(recyclerView.getAdapter().getItem(editIndex), recyclerView.getAdapter().getCount() > 1 ? editIndex != 0 : true);
        }
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onDetermine(Object obj) {
                InputMethodUtils.hideSoftInput(activity);//关闭键盘
                // A ScriptSplittingBean result means save. The string "delete" asks for
                // confirmation, then removes the entry at editIndex.
                if (obj instanceof ScriptSplittingBean) {
                    ScriptSplittingBean splittingBean = (ScriptSplittingBean) obj;
                    if (splittingBean.getType() == 3 || splittingBean.getType() == 4) {
                        // Media are copied only when the first grid cell is filled. Non-empty
                        // paths of picture type go to thumb, and the rest become VideoBean objects
                        // whose first argument is the grid index.
                        if (imgAdapter.getCount() > 0) {
                            if (EmptyUtils.isNotEmpty(imgAdapter.getItem(0))) {
                                List<VideoBean> video = new ArrayList<>();
                                List<String> thumb = new ArrayList<>();
                                for (int i = 0; i < imgAdapter.getData().size(); i++) {
                                    if (EmptyUtils.isEmpty(imgAdapter.getItem(i))) {
                                        continue;
                                    }
                                    File file = new File(imgAdapter.getItem(i));
                                    if (PictureMimeType.isPictureType(PictureMimeType.fileToType(file)) == 1) {
                                        thumb.add(imgAdapter.getItem(i));
                                    } else {
                                        video.add(new VideoBean(i, imgAdapter.getItem(i), null, null));
                                    }
                                }
                                splittingBean.setThumb(thumb);
                                splittingBean.setVideo(video);
                            }
                        }
                    }
                    // An edit replaces the entry in place. A new entry goes before a trailing
                    // ending so the ending stays last, otherwise it is appended. For example,
                    // [venue, lines, ending] plus a product entry gives [venue, lines, product,
                    // ending].
                    if (editIndex > -1) {
                        recyclerView.getAdapter().set(editIndex, splittingBean);
                        recyclerView.post(() -> recyclerView.getRecyclerView().smoothScrollToPosition(editIndex));
                    } else {
                        if (recyclerView.getAdapter().getCount() > 0) {
                            if (recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getType() == 5) {
                                recyclerView.getAdapter().add(recyclerView.getAdapter().getCount() - 1, splittingBean);
                            } else {
                                recyclerView.getAdapter().add(splittingBean);
                            }
                        } else {
                            recyclerView.getAdapter().add(splittingBean);
                        }
                        // Scrolling is posted so that it runs after the adapter change has been
                        // laid out.
                        recyclerView.post(() -> recyclerView.getRecyclerView().smoothScrollToPosition(recyclerView.getAdapter().getCount() - 1));
                    }
                    isSubmission();
                } else if (obj instanceof String) {
                    if ("delete".equals(obj.toString())) {
                        SystemDialog dialog = new SystemDialog(activity);
                        dialog.setString(null, "确定删除？", null, null, true);
                        dialog.setOnDialogListener(new OnDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onDetermine(Object obj) {
                                // editIndex is read when the confirmation is accepted, so it still
                                // refers to the entry the dialog was opened for.
                                recyclerView.getAdapter().remove(editIndex);
                                isSubmission();
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
        // For product and voice-over, a new grid adapter is filled from the edited entry's thumbs.
        // If there are no thumbs it uses the video URLs instead, and one empty add cell is used
        // when neither exists.
        if (adapter.getItem(mPos).getType() == 3 || adapter.getItem(mPos).getType() == 4) {
            dialog.getAppDialogScriptRv().setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity, false, false));
            List<String> list = new ArrayList<>();
            if (editIndex != -1) {
                if (EmptyUtils.isNotEmpty(recyclerView.getAdapter().getItem(editIndex).getThumb()) && recyclerView.getAdapter().getItem(editIndex).getThumb().size() > 0) {
                    list.addAll(recyclerView.getAdapter().getItem(editIndex).getThumb());
                } else if (EmptyUtils.isNotEmpty(recyclerView.getAdapter().getItem(editIndex).getVideo()) && recyclerView.getAdapter().getItem(editIndex).getVideo().size() > 0) {
                    for (int i = 0; i < recyclerView.getAdapter().getItem(editIndex).getVideo().size(); i++) {
                        list.add(recyclerView.getAdapter().getItem(editIndex).getVideo().get(i).getUrl());
                    }
                }
            }
            if (list.size() <= 0) {
                list.add("");
            }
            imgAdapter = new BaseRecyclerAdapter<String>(activity, list) {
                @Override
                public ViewHolderItme setItme(int viewType) {
                    return new ImgItem();
                }
            };
            // An empty cell opens the picker. A filled cell previews the list without its trailing
            // add cell, but only when the first path is a picture, so a video grid opens no
            // preview. The tapped position is passed through unchanged.
            imgAdapter.setOnRecyclerItemClickListener((view12, position1) -> {
                if (EmptyUtils.isEmpty(imgAdapter.getItem(position1))) {
                    addImg();
                } else {
                    ArrayList<String> strings = new ArrayList<>();
                    if (EmptyUtils.isEmpty(imgAdapter.getData().get(imgAdapter.getData().size() - 1))) {
                        strings.addAll(new ArrayList(imgAdapter.getData().subList(0, imgAdapter.getCount() - 1)));
                    } else {
                        strings.addAll(imgAdapter.getData());
                    }
                    File file = new File(strings.get(0));
                    if (PictureMimeType.ofImage() == PictureMimeType.isPictureType(PictureMimeType.fileToType(file))) {
                        PicturePreviewActivity.start(activity, strings, position1);
                    }
                }
            });
            dialog.getAppDialogScriptRv().setAdapter(imgAdapter);
        }
    }

    /**
     * 添加图片按钮点击事件
     */
    private void addImg() {
        // Storage and camera permissions are requested first. Once they are granted, the picker
        // cache is cleared and a two-choice dialog is shown: confirm opens the picture album and
        // cancel opens the video picker. Results arrive in onActivityResult.
        AcpUtils.request(activity, new AcpListener() {

            @Override
            public void onGranted() {
                PictureFileUtils.deleteCacheDirFile(activity);
                ImgSelectDialog dialog = new ImgSelectDialog(activity);
                dialog.show();
                dialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {
                        PictureUtils.setVideo(fragment, 1, 1, null);
                    }

                    @Override
                    public void onDetermine(Object obj) {
                        PictureUtils.setAlbum(fragment, 1, 1, false, 1, 1, true, false, null);
                    }
                });
                dialog.setString("图片", "视频");
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Allows only vertical long-press dragging and no swiping. The first entry and a trailing
     * ending are pinned: they get no movement flags, no vibration on selection, and cannot be drop
     * targets in onMove.
     */
    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView r, RecyclerView.ViewHolder viewHolder) {
            //只允许上下拖动，首项和末尾的结尾项不可拖动
            final int dragFlags;
            if (viewHolder == null) {
                dragFlags = makeMovementFlags(0, 0);
            } else {
                // With 4 entries ending in an ending, positions 1 and 2 can move and 0 and 3
                // cannot. If the last entry is not an ending, positions 1 to 3 can move.
                int itmeType = recyclerView.getAdapter().getItem(viewHolder.getAdapterPosition()).getType();
                if (viewHolder.getAdapterPosition() < 1 || (viewHolder.getAdapterPosition() >= recyclerView.getAdapter().getCount() - 1 && itmeType == 5)) {
                    dragFlags = makeMovementFlags(0, 0);
                } else {
                    dragFlags = makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }
            }
            return dragFlags;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder != null) {
                int itmeType = recyclerView.getAdapter().getItem(viewHolder.getAdapterPosition()).getType();
                if (viewHolder.getAdapterPosition() >= 1 && (viewHolder.getAdapterPosition() < recyclerView.getAdapter().getCount() - 1 || itmeType != 5)) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // Vibrates for 70 ms when a movable entry enters the drag state.
                        Vibrator v = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
                        v.vibrate(70);
                    }
                }
            }
        }

        @Override
        public boolean onMove(RecyclerView r, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            boolean flag = false;
            //得到当拖拽的viewHolder的Position
            int fromPosition = source.getAdapterPosition();
            //拖拽到的目标位置
            int toPosition = target.getAdapterPosition();
            int itmeType = recyclerView.getAdapter().getItem(toPosition).getType();
            // Repeated adjacent swaps shift the entries in between by one. Moving from 1 to 3 runs
            // swap(1,2) and then swap(2,3), turning [a,b,c,d] into [a,c,d,b]; notifyItemMoved
            // describes the same move. isSubmission then rechecks the button state because the
            // order changed.
            if (toPosition >= 1 && (toPosition < recyclerView.getAdapter().getCount() - 1 || itmeType != 5)) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(recyclerView.getAdapter().getData(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(recyclerView.getAdapter().getData(), i, i - 1);
                    }
                }
                recyclerView.getAdapter().notifyItemMoved(fromPosition, toPosition);
                isSubmission();
                flag = true;
            }
            return flag;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    };

    /**
     * Model for one type button. Its type is matched against entry types when an entry is tapped,
     * and the whole bean is handed to the dialog by addView.
     */
    public class ScriptTypeBean {
        private int    thumb;//图标
        private String name;//名称

        public ScriptTypeBean(int thumb, String name, int type) {
            this.thumb = thumb;
            this.name = name;
            this.type = type;
        }

        private int type;

        public int getThumb() {
            return thumb;
        }

        public void setThumb(int thumb) {
            this.thumb = thumb;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    class ScriptSplittingTypeItem extends ViewHolderItme<ScriptTypeBean> {
        @BindView(R.id.app_item_script_type_iv)
        ImageView appItemScriptTypeIv;
        @BindView(R.id.app_item_script_type_tv)
        TextView  appItemScriptTypeTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_scriptsplittingtype;
        }

        @Override
        public void bindViews(View itemView) {
            super.bindViews(itemView);
            // Each button is the screen width divided by 5.5, so a 1080 px screen gives 196 px
            // buttons.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (UiUtil.getDisplayWidth() / 5.5), (int) ResourcesUtils.getDimension(R.dimen.px_150));
            itemView.setLayoutParams(params);
        }

        @Override
        public void handleData(ScriptTypeBean data, int pos, int itemType) {
            appItemScriptTypeIv.setImageResource(data.getThumb());
            // Actor buttons show a fixed lines label before the actor's name; other types show the
            // name alone.
            appItemScriptTypeTv.setText((data.getType() == 2 ? "台词" : "") + data.getName());
        }
    }

    public class ImgItem extends ViewHolderItme<String> {
        @BindView(R.id.itme_curr_iv)
        ImageView itmeCurrIv;
        @BindView(R.id.itme_curr_delete_iv)
        ImageView itmeCurrDeleteIv;

        @Override
        public void bindViews(View itemView) {
            super.bindViews(itemView);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(params);
        }

        @Override
        public int getContentViewId() {
            return R.layout.item_curr;
        }

        @Override
        public void handleData(String beans, int pos, int itemType) {
            // The cell side is (screen width minus px_180) divided by 3. For example, 1080 px with
            // px_180 at 180 px gives a 300 px square, set with a px_15 margin on every side.
            int width = (int) ((UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_180)) / 3.0f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
            params.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.rightMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.bottomMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            itmeCurrIv.setLayoutParams(params);
            if (EmptyUtils.isEmpty(beans)) {
                itmeCurrIv.setImageResource(R.drawable.ic_add_img);
                itmeCurrDeleteIv.setVisibility(View.INVISIBLE);
            } else {
                // Remote .mp4 URLs get the vframe query suffix so that Glide loads a frame image
                // rather than the video file.
                if (beans.startsWith("http") && beans.endsWith("mp4")) {
                    ImageUtils.loadImage(GlideApp.with(fragment), beans + "?vframe/png/offset/0", itmeCurrIv);
                } else {
                    ImageUtils.loadImage(GlideApp.with(fragment), beans, itmeCurrIv);
                }
                itmeCurrDeleteIv.setVisibility(View.VISIBLE);
                // Removes the cell and then restores an add cell: an emptied grid gets one back,
                // and a grid whose last cell is filled gets one appended.
                itmeCurrDeleteIv.setOnClickListener(v -> {
                    imgAdapter.remove(pos);
                    if (imgAdapter.getCount() <= 0) {
                        imgAdapter.add("");
                    } else {
                        if (EmptyUtils.isNotEmpty(imgAdapter.getItem(imgAdapter.getCount() - 1))) {
                            imgAdapter.add("");
                        }
                    }
                });
            }
        }
    }

    public void putUploads(List<String> paths) {
        // Empty input does nothing. The progress dialog shows the percent as a whole number, so
        // 0.37 appears as 37%.
        if (paths.size() > 0) {
            FileUploadManager.getInstance(activity).setOptions(new UploadOptions(null, null, false,
                    (key, percent) -> {
                        FileUploadManager.getInstance(activity).getProgressDialog().setMessage("进度" + (int) (percent * 100) + "%");
                    },
                    null));
            List<String> names = new ArrayList<>();
            // Each name is built from the file kind, the user id and the current time in
            // milliseconds, ending in .jpg for pictures and .mp4 otherwise.
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                if (PictureMimeType.isPictureType(PictureMimeType.fileToType(file)) == 1) {
                    names.add("img_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".jpg");
                } else {
                    names.add("video_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + ".mp4");
                }
            }
            FileUploadManager.getInstance(activity).putUploads(paths, names, ".mp4", new OnDialogListener() {
                @Override
                public void onDetermine(Object obj) {
                    // The names returned on success replace the grid's entire data rather than
                    // adding to it.
                    List<String> names = (List<String>) obj;
                    imgAdapter.setData(names);
                }

                @Override
                public void onCancel() {
                    ToastUtils.toastShort("提交失败，请重试");
                }
            });
        }
    }

    /**
     * Leaves the page when a SUBMIT_WORKS event arrives; the payload string is not used.
     */
    @Subscriber(tag = "SUBMIT_WORKS")
    public void setSubmitWorks(String str) {
        popPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always leaves through popPage and reports the key as handled.
        popPage();
        return true;
    }

    @Override
    public void popPage() {
        // Every exit posts the current list under SCRIPTSPLITTING2 before closing. This includes
        // back presses and the SUBMIT_WORKS event, and it happens whether or not a submit passed.
        EventBus.getDefault().post(recyclerView.getAdapter().getData(), "SCRIPTSPLITTING2");
        super.popPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks are handled. A video result uses the first item's original path
        // and is rejected above 10 MB (10,485,760 bytes). Otherwise the compressed paths of all
        // items are uploaded, and either way the result replaces the grid.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (EmptyUtils.isNotEmpty(localMedia) && localMedia.size() > 0) {
                List<String> list = new ArrayList<>();
                if (PictureMimeType.isVideo(localMedia.get(0).getPictureType())) {
                    File file = new File(localMedia.get(0).getPath());
                    if (FileUtils.getFileSize(file) > 10 * 1024 * 1024) {
                        ToastUtils.toastShort("视频文件不能大于10MB");
                    } else {
                        list.add(localMedia.get(0).getPath());
                        putUploads(list);
                    }
                } else {
                    for (int i = 0; i < localMedia.size(); i++) {
                        list.add(localMedia.get(i).getCompressPath());
                    }
                    putUploads(list);
                }
            }
        }
    }

}
