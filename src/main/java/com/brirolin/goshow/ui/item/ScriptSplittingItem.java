/*
 * Binds one script segment into a list card. It sets the card margins, a title chosen by segment
 * type, the description, and optional expression and remark lines, then fills up to three
 * thumbnail slots. Thumbnails come from the picture list if it has entries, otherwise from the
 * video list with the extra marker view shown; if neither has entries, the strip is hidden.
 * Tapping a picture opens a preview at that index, and tapping a video opens its player. The edit
 * icon carries the row position as its tag and sends taps to the listener given to the
 * constructor.
 */
package com.brirolin.goshow.ui.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.List;

public class ScriptSplittingItem extends ViewHolderItme<ScriptSplittingBean> {
    @BindView(R.id.app_item_script_tv1)
    TextView appItemScriptTv1;
    @BindView(R.id.app_item_script_title_tv)
    TextView appItemScriptTitleTv;
    @BindView(R.id.app_item_script_tv2)
    TextView appItemScriptTv2;
    @BindView(R.id.app_item_script_tv3)
    TextView appItemScriptTv3;
    @BindView(R.id.app_item_script_ll)
    LinearLayout appItemScriptLl;
    @BindView(R.id.app_item_script_etid_iv)
    ImageView appItemScriptEtidIv;
    @BindView(R.id.app_item_script_iv11)
    ImageView appItemScriptIv11;
    /**
     * There are only three fixed slots, so a longer list shows just its first three items.
     */
    @BindViews({R.id.app_item_script_iv1, R.id.app_item_script_iv2, R.id.app_item_script_iv3})
    List<ImageView> appItemScriptIvs;
    Activity context;
    /**
     * Its adapter's count tells handleData which row is the last one.
     */
    MyRecyclerView rv;
    /**
     * One listener shared by every row's edit icon; the row is identified through the icon's tag.
     */
    View.OnClickListener clickListener;
    /**
     * 0 shows the edit icon; any other value hides it but keeps its space (INVISIBLE).
     */
    private int type;

    public ScriptSplittingItem(Activity context, MyRecyclerView rv, int type, View.OnClickListener clickListener) {
        this.context = context;
        this.rv = rv;
        this.type = type;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.app_item_scriptsplitting;
    }

    @Override
    public void handleData(ScriptSplittingBean data, int pos, int itemType) {
        // New params on each bind, so a row that was last before and no longer is loses its bottom
        // margin; with a count of 5, only pos 4 gets it.
        RecyclerView.LayoutParams itemparams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemparams.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
        itemparams.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
        itemparams.rightMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
        if (pos == rv.getAdapter().getCount() - 1) {
            itemparams.bottomMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
        }
        mItemView.setLayoutParams(itemparams);

        // A type outside 1 to 5 leaves the title text from the previous bind in place.
        if (data.getType() == 1) {
            appItemScriptTitleTv.setText("场地·" + data.getContent());
        } else if (data.getType() == 2) {
            appItemScriptTitleTv.setText("台词·" + data.getNickname());
        } else if (data.getType() == 3) {
            appItemScriptTitleTv.setText("产品介绍");
        } else if (data.getType() == 4) {
            appItemScriptTitleTv.setText("画外音");
        } else if (data.getType() == 5) {
            appItemScriptTitleTv.setText("结尾");
        }
        // The description is shown when present; content is shown only when describe is empty.
        if (EmptyUtils.isEmpty(data.getDescribe())) {
            appItemScriptTv1.setText(data.getContent());
        } else {
            appItemScriptTv1.setText(data.getDescribe());
        }
        if (EmptyUtils.isEmpty(data.getForm())) {
            appItemScriptTv2.setVisibility(View.GONE);
        } else {
            appItemScriptTv2.setVisibility(View.VISIBLE);
            appItemScriptTv2.setText("表情/动作:" + data.getForm());
        }
        if (EmptyUtils.isEmpty(data.getRemark())) {
            appItemScriptTv3.setVisibility(View.GONE);
        } else {
            appItemScriptTv3.setVisibility(View.VISIBLE);
        }
        appItemScriptTv3.setText("备注:" + data.getRemark());
        // Pictures take precedence, so a segment that has both pictures and videos shows only its
        // pictures.
        if (EmptyUtils.isNotEmpty(data.getThumb()) && data.getThumb().size() > 0) {
            appItemScriptLl.setVisibility(View.VISIBLE);
            appItemScriptIv11.setVisibility(View.GONE);

            // Each slot is a square with side (display width minus px_180) / 4; for example 1080
            // px and px_180 at 180 px give 225 px. The first slot gets FrameLayout params and the
            // others LinearLayout params with a px_20 left gap; each params class has to match
            // that slot's parent.
            int w = (int) ((UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_180)) / 4);
            for (int i = 0; i < appItemScriptIvs.size(); i++) {
                if (i == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
                    appItemScriptIvs.get(i).setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
                    params.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_20);
                    appItemScriptIvs.get(i).setLayoutParams(params);
                }

                // Slots beyond the list size become INVISIBLE rather than GONE, so they keep their
                // place in the row.
                if (data.getThumb().size() > i) {
                    appItemScriptIvs.get(i).setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(GlideApp.with(context), data.getThumb().get(i), appItemScriptIvs.get(i));
                    // Copy of i in an effectively final local, because the lambda cannot capture
                    // the loop variable that keeps changing.
                    int p = i;
                    appItemScriptIvs.get(i).setOnClickListener(v -> {
                        // The preview receives the whole picture list, including any pictures
                        // beyond the three slots, and starts at the tapped index.
                        ArrayList<String> strings = new ArrayList<>();
                        strings.addAll(data.getThumb());
                        PicturePreviewActivity.start(context, strings, p);
                    });
                } else {
                    appItemScriptIvs.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else if (EmptyUtils.isNotEmpty(data.getVideo()) && data.getVideo().size() > 0) {
            appItemScriptLl.setVisibility(View.VISIBLE);
            appItemScriptIv11.setVisibility(View.VISIBLE);

            int w = (int) ((UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_180)) / 4);
            for (int i = 0; i < appItemScriptIvs.size(); i++) {
                if (i == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
                    appItemScriptIvs.get(i).setLayoutParams(params);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
                    params.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_20);
                    appItemScriptIvs.get(i).setLayoutParams(params);
                }

                if (data.getVideo().size() > i) {
                    appItemScriptIvs.get(i).setVisibility(View.VISIBLE);
                    // Only URLs starting with http get the query suffix appended; any other value,
                    // such as a local file path, is loaded unchanged.
                    String url = data.getVideo().get(i).getUrl() + (data.getVideo().get(i).getUrl().startsWith("http") ? "?vframe/png/offset/0" : "");
                    ImageUtils.loadImage(GlideApp.with(context), url, appItemScriptIvs.get(i));
                    int p = i;
                    appItemScriptIvs.get(i).setOnClickListener(v -> {
                        VideoPlayFragment.start(context, data.getVideo().get(p), "");
                    });
                } else {
                    appItemScriptIvs.get(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // The images are cleared as well as hidden, so no thumbnails from an earlier bind stay
            // in the slots.
            appItemScriptLl.setVisibility(View.GONE);
            for (int i = 0; i < appItemScriptIvs.size(); i++) {
                appItemScriptIvs.get(i).setImageBitmap(null);
            }
        }
        if (type == 0) {
            appItemScriptEtidIv.setVisibility(View.VISIBLE);
        } else {
            appItemScriptEtidIv.setVisibility(View.INVISIBLE);
        }
        // The tag is the only place the shared listener can read which row was tapped.
        appItemScriptEtidIv.setTag(pos);
        appItemScriptEtidIv.setOnClickListener(clickListener);
    }
}
