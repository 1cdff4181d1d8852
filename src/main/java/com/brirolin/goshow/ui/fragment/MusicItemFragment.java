/*
 * Shows one category page of the music picker as a paged list of music entries. init reads the
 * category from the arguments, gives the list a row factory and a load callback, then starts the
 * first refresh. The load callback asks the presenter for sound_list, and the answer comes back
 * through sound_list or error and is handed to the list. The scene, style and keyword filters are
 * shared state: setMusicItem replaces them when an event for this page's category arrives and
 * refreshes, and every later load sends them.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.MusicBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.MusicItemListener;
import com.brirolin.goshow.ui.presenter.MusicItemPresenter;

import org.simple.eventbus.Subscriber;

//音乐列表 (音乐选择界面的一个分类)
public class MusicItemFragment extends BaseFragment implements MusicItemListener.View {

    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<MusicBean> appHomesubMrv;

    /**
     * Set from the arguments in init, compared with incoming filter events, and sent as a string
     * in every request.
     */
    private int cat;//分类 1 配乐 2 音效
    /**
     * Empty until a filter event for this category arrives, so loads before that go out
     * unfiltered.
     */
    private String scene_id = "", style_id = "";//场景id 风格id
    private String keyword = "";//关键词

    /**
     * One page of MusicFragment's pager; cat is the page's 1-based tab.
     */
    public static MusicItemFragment start(int cat) {
        Bundle bundle = new Bundle();
        bundle.putInt("cat", cat);
        MusicItemFragment fragment = new MusicItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IPresent newP() {
        return new MusicItemPresenter(this);
    }

    @Override
    protected MusicItemListener.Presenter getP() {
        return (MusicItemListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    public void init() {
        // Needs the Bundle set by start; without any arguments getArguments returns null and this
        // line fails.
        cat = getArguments().getInt("cat");
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme<MusicBean> onItem() {
                return new MusicItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // Loading more sends the id of the last loaded music as the cursor; a reload sends
                // an empty one.
                if (isLoadMore) {
                    // The cursor is the id of the last item the adapter holds; with 20 items
                    // loaded it is the id at index 19.
                    getP().sound_list(getPageName(), cat + "", scene_id, style_id, keyword, appHomesubMrv.getAdapter().getItem(appHomesubMrv.getAdapter().getCount() - 1).getId());
                } else {
                    getP().sound_list(getPageName(), cat + "", scene_id, style_id, keyword, "");
                }
            }
        });
        // Called only after the listener is set, so the refresh has a loader to call.
        appHomesubMrv.autoRefresh();
    }

    @Override
    public void sound_list(ListBean<MusicBean> bean) {
        appHomesubMrv.setData(bean);
    }

    @Override
    public void error(int code) {
        // Failures go to the list with the presenter's code, and the list decides what to show.
        appHomesubMrv.error(code);
    }

    /**
     * MusicFragment posts the filters of its current page; other pages ignore them.
     */
    @Subscriber(tag = "MUSICITEM")
    public void setMusicItem(MusicItemBean bean) {
        // MusicFragment might post a bean with cat 2. The page made by start(1) ignores it. The
        // page made by start(2) takes its three filters and reloads.
        if (bean.cat == cat) {
            scene_id = bean.scene_id;
            style_id = bean.style_id;
            keyword = bean.keyword;
            appHomesubMrv.autoRefresh();
        }
    }

    /**
     * The filters of one page: its cat, scene, style and search keyword.
     */
    public static class MusicItemBean {
        /**
         * setMusicItem reads these directly; the enclosing class can see private fields of its
         * nested class.
         */
        private int cat;
        private String scene_id;
        private String style_id;
        private String keyword;

        public MusicItemBean(int cat, String scene_id, String style_id, String keyword) {
            this.cat = cat;
            this.scene_id = scene_id;
            this.style_id = style_id;
            this.keyword = keyword;
        }
    }

    //条目
    class MusicItem extends ViewHolderItme<MusicBean> {
        @BindView(R.id.app_item_music_name_tv)
        TextView appItemMusicNameTv;
        @BindView(R.id.app_item_music_scene_tv)
        TextView appItemMusicSceneTv;
        @BindView(R.id.app_item_music_style_tv)
        TextView appItemMusicStyleTv;
        @BindView(R.id.app_item_music_time_tv)
        TextView appItemMusicTimeTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_music;
        }

        @Override
        public void handleData(MusicBean bean, int position, int type) {
            // Each text comes straight from the getter of the bean at this row's position.
            appItemMusicNameTv.setText(bean.getName());
            appItemMusicSceneTv.setText(bean.getScene_name());
            appItemMusicStyleTv.setText(bean.getStyle_name());
            appItemMusicTimeTv.setText(bean.getTime());
        }
    }
}
