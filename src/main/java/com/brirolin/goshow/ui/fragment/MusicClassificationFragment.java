/*
 * Lets the user pick one scene tag and one style tag for a music list page, then sends both ids
 * back as an activity result. start packs the 1-based page index and any non-empty preselected ids
 * into arguments. init reads them, wires the two TagLinkViews and asks the presenter for the
 * category lists, which come back in sound_cat. Each tag is drawn by MusicClassificationItem,
 * which highlights the entry whose id equals the fragment's current scene_id or style_id; tapping
 * a tag updates that id and redraws the row. Tapping the title TextView returns both ids and
 * closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.MusicClassificationBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.MusicClassificationListener;
import com.brirolin.goshow.ui.presenter.MusicClassificationPresenter;

//音乐分类界面
public class MusicClassificationFragment extends BaseFragment implements MusicClassificationListener.View {

    @BindView(R.id.app_music_tv)
    TextView appMusicTv;
    @BindView(R.id.app_music_tlv1)
    TagLinkView<MusicClassificationBean.MusicClassificationSubBean> appMusicTlv1;
    @BindView(R.id.app_music_tlv2)
    TagLinkView<MusicClassificationBean.MusicClassificationSubBean> appMusicTlv2;

    private int index;//分类页序号，从1开始
    private String scene_id,style_id;//场景id 风格id

    /**
     * Empty ids are left out of the bundle, so init falls back to "", which is also the id of the
     * prepended All tag. The request code 200 passed here is the one
     * MusicFragment.onActivityResult checks for.
     */
    public static void start(Fragment fragment, int index,String scene_id,String style_id) {
       Bundle bundle=new Bundle();
       bundle.putInt("index",index);
       if(EmptyUtils.isNotEmpty(scene_id)) {
           bundle.putString("scene_id", scene_id);
       }
       if(EmptyUtils.isNotEmpty(style_id)) {
           bundle.putString("style_id", style_id);
       }
        CorePageManager.getInstance().addActivity(fragment, new CorePage(MusicClassificationFragment.class,bundle),0, 200,bundle,new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top});
    }

    @Override
    protected IPresent newP() {
        return new MusicClassificationPresenter(this);
    }

    @Override
    protected MusicClassificationListener.Presenter getP() {
        return (MusicClassificationListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_musicclassification;
    }

    @Override
    public void init() {
        // index defaults to 1 when absent and is sent to the presenter as a string, e.g. page 2
        // requests "2".
        index=getArguments().getInt("index",1);
        scene_id=getArguments().getString("scene_id","");
        style_id=getArguments().getString("style_id","");
        appMusicTlv1.setListener(new TagLinkView.TagLinkListener<MusicClassificationBean.MusicClassificationSubBean>() {
            @Override
            public ViewHolderItme<MusicClassificationBean.MusicClassificationSubBean> setItem() {
                return new MusicClassificationItem(1);
            }

            @Override
            public View.OnClickListener onClick(int index) {
                // Tapping tag i stores that tag's id as the selected scene and redraws every tag,
                // so handleData moves the highlight from the old item to the new one.
                return v -> {
                    scene_id=appMusicTlv1.getTags().get(index).getId();
                    appMusicTlv1.drawTags();
                };
            }
        });
        appMusicTlv2.setListener(new TagLinkView.TagLinkListener<MusicClassificationBean.MusicClassificationSubBean>() {
            @Override
            public ViewHolderItme<MusicClassificationBean.MusicClassificationSubBean> setItem() {
                return new MusicClassificationItem(2);
            }

            @Override
            public View.OnClickListener onClick(int index) {
                // Same as the scene row, but for the style selection.
                return v -> {
                    style_id=appMusicTlv2.getTags().get(index).getId();
                    appMusicTlv2.drawTags();
                };
            }
        });
        getP().sound_cat(getPageName(),index+"");
    }

    @OnClick(R.id.app_music_tv)
    public void onViewClicked() {
        setResult();
    }

    /**
     * Both ids are always sent, with an empty string meaning All, so the caller can compare them
     * with its current filter.
     */
    private void setResult(){
        Intent intent=new Intent();
        intent.putExtra("scene_id",scene_id);
        intent.putExtra("style_id",style_id);
        activity.setResult(Activity.RESULT_OK,intent);
        popPage();
    }

    @Override
    public void sound_cat(MusicClassificationBean listBean) {
        // Skips the update once the views are unbound or the activity is closing, since the
        // response can arrive after the page is gone.
        if (appMusicTlv1 != null && activity != null && !activity.isFinishing()) {
            // An All entry with an empty id is inserted first in each list, matching the ""
            // default selection. For example, opening with no scene_id highlights All in the first
            // row.
            listBean.getScenelist().add(0, new MusicClassificationBean.MusicClassificationSubBean("","全部"));
            listBean.getStylelist().add(0, new MusicClassificationBean.MusicClassificationSubBean("","全部"));
            appMusicTlv1.setTagAll(listBean.getScenelist());
            appMusicTlv2.setTagAll(listBean.getStylelist());
        }
    }

    @Override
    public void error(int code) {
        ToastUtils.toastShort("加载失败："+code);
    }

    //条目
    class MusicClassificationItem extends ViewHolderItme<MusicClassificationBean.MusicClassificationSubBean> {
        @BindView(R.id.app_item_music_tv)
        TextView appItemMusicTv;

        /**
         * type selects which fragment field handleData compares against: 1 uses scene_id, 2 uses
         * style_id.
         */
        int type;//类型，1：场景，2：风格
        public MusicClassificationItem(int type) {
            this.type=type;
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_musicclassification;
        }

        @Override
        public void handleData(MusicClassificationBean.MusicClassificationSubBean bean, int position, int type2) {
            // Reads the outer fragment's current selection at draw time, so a redraw after a tap
            // is enough to update the highlight. The selected tag gets the highlight background
            // and white text; all others get the plain background and text color.
            if(type==1&&scene_id.equals(bean.getId())){
                appItemMusicTv.setBackgroundResource(R.drawable.bg_cff9900_r);
                appItemMusicTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
            }else if(type==2&&style_id.equals(bean.getId())){
                appItemMusicTv.setBackgroundResource(R.drawable.bg_cff9900_r);
                appItemMusicTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
            }else {
                appItemMusicTv.setBackgroundResource(R.drawable.bg_cf2f2f2_r);
                appItemMusicTv.setTextColor(ResourcesUtils.getColor(R.color.c666666));
            }
            appItemMusicTv.setText(bean.getTitle());
        }
    }

}
