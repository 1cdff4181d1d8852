/*
 * Hosts the music picker: a tabbed pager of MusicItemFragment pages, a search box, and a button
 * that opens the scene and style filter. Filters are kept in two pairs, scene_id/style_id for the
 * first tab and scene_id2/style_id2 for every other tab, while the keyword is shared. When a
 * search, a clear, or a changed filter result alters the query, a MusicItemBean is posted on the
 * MUSICITEM tag with the current 1-based tab number, that tab's filter pair and the keyword. The
 * action bar's right button opens the downloaded-music list.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.adapter.FragmentViewPagerAdapter;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.InputMethodUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

//音乐选择界面
public class MusicFragment extends BaseFragment {

    @BindView(R.id.action_bar) ActionBar actionBar;
    @BindView(R.id.app_ctl_home) SlidingTabLayout appCtlHome;
    @BindView(R.id.app_music_et) EditText appMusicEt;
    @BindView(R.id.app_music_classification_iv) ImageView appMusicClassificationIv;
    @BindView(R.id.app_music_nvp) NoScrollViewPager appMusicNvp;
    @BindView(R.id.app_music_delete_iv) ImageView appMusicDeleteIv;

    private List<Fragment> list;
    /**
     * Filter for the first tab; "" means All.
     */
    private String scene_id="",style_id="";//场景id 风格id
    /**
     * Filter for every tab after the first, not only the second.
     */
    private String scene_id2="",style_id2="";//场景id 风格id
    /**
     * Last searched keyword, shared by all tabs and used to skip repeated searches.
     */
    private String keyword="";//关键词

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    public static void start(Fragment fragment){
        CorePageManager.getInstance().addActivityForResult(fragment,new CorePage(MusicFragment.class),201);
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_music;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setRightViewListener(v -> MusicDownloadFragment.start(activity));
        String[] tabs=ResourcesUtils.getStrings(R.array.app_music);
        list=new ArrayList<>();
        // Pages get 1-based indexes, e.g. the third tab is created with 3, matching the numbers
        // posted in MusicItemBean.
        for (int i = 0; i < tabs.length; i++) {
            list.add(MusicItemFragment.start(i+1));
        }
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list, tabs);
        appMusicNvp.setAdapter(adapter);
        // A limit equal to the tab count keeps every page alive when switching tabs.
        appMusicNvp.setOffscreenPageLimit(tabs.length);
        appMusicNvp.setScroll(true);
        appCtlHome.setViewPager(appMusicNvp);

        // Passes the current tab's 1-based number and its own filter pair, so the filter page
        // opens with that tab's selection highlighted.
        appMusicClassificationIv.setOnClickListener(v -> {
            MusicClassificationFragment.start(fragment,appMusicNvp.getCurrentItem()+1,
                    appMusicNvp.getCurrentItem()==0?scene_id:scene_id2,
                    appMusicNvp.getCurrentItem()==0?style_id:style_id2);
        });

        // Clearing posts even if the keyword was already empty, so the current tab reloads with
        // only its filters.
        appMusicDeleteIv.setOnClickListener(v -> {
            appMusicEt.setText("");
            keyword="";
            EventBus.getDefault().post(new MusicItemFragment.MusicItemBean(appMusicNvp.getCurrentItem()+1,
                    appMusicNvp.getCurrentItem()==0?scene_id:scene_id2,
                    appMusicNvp.getCurrentItem()==0?style_id:style_id2,
                    keyword),"MUSICITEM");
        });

        appMusicEt.setOnEditorActionListener((v1, actionId, event) -> {
            boolean status = false;
            switch (actionId){
                case EditorInfo.IME_ACTION_SEARCH:
                    String s=appMusicEt.getText().toString().trim();
                    // A search is posted only when the trimmed text differs from the last keyword;
                    // e.g. with keyword "rock", submitting " rock " posts nothing.
                    if(!s.equals(keyword)) {
                        keyword=s;
                        InputMethodUtils.hideSoftInput(activity);
                        EventBus.getDefault().post(new MusicItemFragment.MusicItemBean(appMusicNvp.getCurrentItem()+1,
                                appMusicNvp.getCurrentItem()==0?scene_id:scene_id2,
                                appMusicNvp.getCurrentItem()==0?style_id:style_id2,
                                keyword),"MUSICITEM");
                    }
                    // The search action is consumed even when nothing was posted; other editor
                    // actions return false.
                    status=true;
                    break;
            }
            return status;
        });

        appMusicEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box has text; INVISIBLE keeps its
                // layout space.
                if (EmptyUtils.isNotEmpty(s)) {
                    appMusicDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    appMusicDeleteIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code that MusicClassificationFragment.start uses.
        if(resultCode==Activity.RESULT_OK&&requestCode==200){
            String scene_id_tempa=data.getStringExtra("scene_id");
            String style_id_tempa=data.getStringExtra("style_id");
            // Unchanged ids for the current tab do nothing. Only tabs 0 and 1 are compared, so any
            // later tab always stores into the second pair and posts. Example: on tab 0 with both
            // ids "", a result of scene "5" sets scene_id to "5" and posts MusicItemBean(1, "5",
            // "", keyword).
            if(appMusicNvp.getCurrentItem()==0&&scene_id_tempa.equals(scene_id)&&style_id_tempa.equals(style_id)){

            }else if(appMusicNvp.getCurrentItem()==1&&scene_id_tempa.equals(scene_id2)&&style_id_tempa.equals(style_id2)){

            }else{
                if(appMusicNvp.getCurrentItem()==0) {
                    scene_id = scene_id_tempa;
                    style_id = style_id_tempa;
                }else{
                    scene_id2 = scene_id_tempa;
                    style_id2 = style_id_tempa;
                }
                EventBus.getDefault().post(new MusicItemFragment.MusicItemBean(appMusicNvp.getCurrentItem()+1,scene_id_tempa,style_id_tempa,keyword),"MUSICITEM");
            }
        }
    }
}
