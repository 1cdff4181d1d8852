/*
 * Shows the music entries held by DownloadManager and lets the user reuse a finished one, wait on
 * one in progress, or start one that is neither. init installs the row factory and a loader that
 * fills the list from DownloadManager, turns off pull refresh and load-more, sets the row click
 * handler and then starts a load. DOWN_FILE events redraw the matching rows, and each row re-reads
 * its state from DownloadManager when drawn. Choosing a finished file returns its path as the
 * activity result.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.DownloadBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.DownloadManager;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

//我的下载音乐列表页面
public class MusicDownloadFragment extends BaseFragment {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<DownloadBean> appHomesubMrv;

    public static void start(FragmentActivity activity) {
        CorePageManager.getInstance().addFragment(activity, new CorePage(MusicDownloadFragment.class));
    }

    /**
     * No presenter is used; all data comes straight from DownloadManager.
     */
    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_musicdownload;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new MusicDownloadItem();
            }

            @Override
            public void ladData(boolean b) {
                // A null or empty list shows the list's error state with code 301001 instead of an
                // empty list.
                List<DownloadBean> downloadBeanList = DownloadManager.getInstance().getList();
                if (downloadBeanList != null && downloadBeanList.size() > 0) {
                    appHomesubMrv.setData(downloadBeanList);
                } else {
                    appHomesubMrv.error(301001);
                }
            }
        });
        appHomesubMrv.setEnableRefresh(false);
        appHomesubMrv.setEnableLoadMore(false);
        // Row state by type: 1 means downloaded, 0 means downloading, and any other value is
        // treated as not downloaded and starts a download.
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, i) -> {
            DownloadBean downloadBean = appHomesubMrv.getAdapter().getItem(i);
            if (downloadBean != null) {
                if (downloadBean.getType() == 1) {
                    // If a finished entry's file no longer exists, the entry is removed from
                    // DownloadManager and the list is redrawn, so the user can fetch it again.
                    File file = new File(downloadBean.getPath());
                    if (file != null && file.exists()) {
                        setResult(downloadBean.getPath());
                    } else {
                        ToastUtils.toastShort("该文件已被删除，请重新下载");
                        DownloadManager.getInstance().remove(downloadBean.getId());
                        appHomesubMrv.getAdapter().notifyDataSetChanged();
                    }
                } else if (downloadBean.getType() == 0) {
                    ToastUtils.toastShort("正在下载中，请稍后");
                } else {
                    DownloadManager.getInstance().download(downloadBean);
                }
            }
        });
        autoRefresh();
    }

    /**
     * The path becomes the intent's data Uri. The whole host activity is finished rather than this
     * page being popped, so the result goes to whoever started that activity.
     */
    public void setResult(String filePath) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(filePath));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void autoRefresh() {
        appHomesubMrv.autoRefresh();
    }

    @Subscriber(tag = "DOWN_FILE")
    public void down_file(DownloadBean downloadBean) {
        // Ignored until the list has rows. Every row with the event's id is redrawn, so duplicate
        // entries are all refreshed.
        if (appHomesubMrv != null && appHomesubMrv.getAdapter() != null && appHomesubMrv.getAdapter().getCount() > 0) {
            for (int i = 0; i < appHomesubMrv.getAdapter().getCount(); i++) {
                if (downloadBean.getId().equals(appHomesubMrv.getAdapter().getItem(i).getId())) {
                    appHomesubMrv.getAdapter().notifyItemChanged(i);
                }
            }
        }
    }

    //条目
    class MusicDownloadItem extends ViewHolderItme<DownloadBean> {
        @BindView(R.id.app_item_music_name_tv)
        TextView appItemMusicNameTv;
        @BindView(R.id.app_item_music_scene_tv)
        TextView appItemMusicSceneTv;
        @BindView(R.id.app_item_music_style_tv)
        TextView appItemMusicStyleTv;
        @BindView(R.id.app_item_music_time_tv)
        TextView appItemMusicTimeTv;
        @BindView(R.id.app_item_music_btn)
        TextView appItemMusicBtn;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_music;
        }

        @Override
        public void handleData(DownloadBean bean, int position, int type) {
            appItemMusicNameTv.setText(bean.getName());
            appItemMusicSceneTv.setText(bean.getScene_name());
            appItemMusicStyleTv.setText(bean.getStyle_name());
            appItemMusicTimeTv.setText(bean.getTime());
            // The button state comes from DownloadManager's current entry, not from the bound
            // bean, so rows redrawn by DOWN_FILE show the latest state. No entry means Download.
            DownloadBean data = DownloadManager.getInstance().getList(bean.getId());
            if (data != null) {
                // Type 1 shows Use, 0 shows Downloading, and any other value shows Download.
                if (data.getType() == 1) {
                    appItemMusicBtn.setBackgroundResource(R.drawable.bg_cabcf2d_r);
                    appItemMusicBtn.setText("使用");
                } else if (data.getType() == 0) {
                    appItemMusicBtn.setBackgroundResource(R.drawable.bg_cff9900_r);
                    appItemMusicBtn.setText("下载中");
                } else {
                    appItemMusicBtn.setBackgroundResource(R.drawable.bg_cff9900_r);
                    appItemMusicBtn.setText("下载");
                }
            } else {
                appItemMusicBtn.setBackgroundResource(R.drawable.bg_cff9900_r);
                appItemMusicBtn.setText("下载");
            }

        }
    }

}
