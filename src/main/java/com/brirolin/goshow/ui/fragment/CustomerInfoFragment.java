/*
 * Shows the details of one customer, fetched by client id through a presenter. It offers buttons
 * to copy the colour value and warning text, save the logo and marker images, and open the web and
 * Android addresses, plus two grids of videos that can each be downloaded. start packs the id into
 * a bundle and opens the page; init reads the id back, builds both grids and asks the presenter
 * for details. The presenter answers through clientDetails, which stores the bean that the click
 * handler later reads. Video playback is paused or reset when the page pauses, is hidden or its
 * activity is destroyed.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CustomerBean;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.BitmapUtils;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.CustomerInfoListener;
import com.brirolin.goshow.ui.presenter.CustomerInfoPresenter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

public class CustomerInfoFragment extends BaseFragment implements CustomerInfoListener.View {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_cus_nsv)
    NestedScrollView appCusNsv;
    @BindView(R.id.app_cus_head_iv)
    ImageView appCusHeadIv;
    @BindView(R.id.app_cus_name_tv)
    TextView appCusNameTv;
    @BindView(R.id.app_cus_info_tv)
    TextView appCusInfoTv;
    @BindView(R.id.app_cus_info_iv)
    ImageView appCusInfoIv;
    @BindView(R.id.app_cus_color_tv)
    TextView appCusColorTv;
    @BindView(R.id.app_cus_color_iv)
    ImageView appCusColorIv;
    @BindView(R.id.app_cus_color_btn)
    TextView appCusColorBtn;
    @BindView(R.id.app_cus_logo_iv)
    ImageView appCusLogoIv;
    @BindView(R.id.app_cus_logo_btn)
    TextView appCusLogoBtn;
    @BindView(R.id.app_cus_marker_iv)
    ImageView appCusMarkerIv;
    @BindView(R.id.app_cus_marker_btn)
    TextView appCusMarkerBtn;
    @BindView(R.id.app_cus_web_btn)
    TextView appCusWebBtn;
    @BindView(R.id.app_cus_android_btn)
    TextView appCusAndroidBtn;
    @BindView(R.id.app_cus_caution_ll)
    LinearLayout appCusCautionLl;
    @BindView(R.id.app_cus_caution_view)
    View appCusCautionView;
    @BindView(R.id.app_cus_caution_tv)
    TextView appCusCautionTv;
    @BindView(R.id.app_cus_caution_btn)
    TextView appCusCautionBtn;
    @BindView(R.id.app_cus_screen_ll)
    LinearLayout appCusScreenLl;
    @BindView(R.id.app_cus_screen_view)
    View appCusScreenView;
    @BindView(R.id.app_cus_end_rv)
    RecyclerView appCusEndRv;
    @BindView(R.id.app_cus_screen_rv)
    RecyclerView appCusScreenRv;

    @Override
    protected IPresent newP() {
        return new CustomerInfoPresenter(this);
    }

    @Override
    protected CustomerInfoListener.Presenter getP() {
        return (CustomerInfoListener.Presenter) super.getP();
    }

    /**
     * Stores the id under the key "client_id", the same key init reads, and has CorePageManager
     * open this fragment as a page of the given activity.
     */
    public static void start(Activity activity, String client_id) {
        Bundle bundle = new Bundle();
        bundle.putString("client_id", client_id);
        CorePageManager.getInstance().addActivity(activity, new CorePage(CustomerInfoFragment.class, bundle));
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    /**
     * Set only by clientDetails; every button case in onViewClicked except the info arrow reads
     * from it.
     */
    CustomerBean bean;

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_customerinfo;
    }

    private String client_id;

    @Override
    public void init() {
        // Assumes the page was opened through start, which is what supplies this argument.
        client_id = getArguments().getString("client_id");
        actionBar.setLeftViewListener(v -> popPage());
        // Both grids have two columns and use the same CustomerItem cell, one for product videos
        // and one for end videos.
        appCusScreenRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 2));
        adapter = new BaseRecyclerAdapter<VideoBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new CustomerItem();
            }
        };
        appCusScreenRv.setAdapter(adapter);
        appCusEndRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 2));
        endAdapter = new BaseRecyclerAdapter<VideoBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new CustomerItem();
            }
        };
        appCusEndRv.setAdapter(endAdapter);
        // The request is made last because its clientDetails callback fills adapter and
        // endAdapter, so both must already exist.
        getP().clientDetails(activity, getPageName(), client_id);
    }

    private BaseRecyclerAdapter<VideoBean> adapter;
    private BaseRecyclerAdapter<VideoBean> endAdapter;
    private boolean statusBarDarkFont = true;

    /**
     * A single handler serves seven views and branches on the clicked view's id.
     */
    @OnClick({R.id.app_cus_info_iv, R.id.app_cus_color_btn, R.id.app_cus_logo_btn, R.id.app_cus_marker_btn, R.id.app_cus_web_btn, R.id.app_cus_android_btn, R.id.app_cus_caution_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_cus_info_iv:
                // The info arrow hides itself and lifts the four-line cap that clientDetails puts
                // on long introductions.
                view.setVisibility(View.GONE);
                appCusInfoTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case R.id.app_cus_color_btn:
                StringUtils.copyString(activity, bean.getColor_value());
                break;
            case R.id.app_cus_logo_btn:
                // Loads the thumbnail as a bitmap and writes it as a PNG named "img_" plus the
                // current milliseconds in the image folder; the marker button below does the same
                // with the marker image.
                ImageUtils.loadImageAsBitmap(GlideApp.with(fragment), bean.getClient_thumb(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapUtils.saveBitmap(activity, resource, FileUtils.getImgPath("img_" + System.currentTimeMillis() + ".png").getAbsolutePath());
                    }
                });
                break;
            case R.id.app_cus_marker_btn:
                ImageUtils.loadImageAsBitmap(GlideApp.with(fragment), bean.getClient_marker(), new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapUtils.saveBitmap(activity, resource, FileUtils.getImgPath("img_" + System.currentTimeMillis() + ".png").getAbsolutePath());
                    }
                });
                break;
            case R.id.app_cus_web_btn:
                // Hands the customer's web address to CorePageManager to open; the next case does
                // the same with the Android address.
                CorePageManager.getInstance().addIntentVIEW(activity, bean.getWeb_client_address());
                break;
            case R.id.app_cus_android_btn:
                CorePageManager.getInstance().addIntentVIEW(activity, bean.getAndroid_client_address());
                break;
            case R.id.app_cus_caution_btn:
                StringUtils.copyString(activity, bean.getWarning_copy());
                break;
        }
    }

    @Override
    public void clientDetails(CustomerBean bean) {
        this.bean = bean;
        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getClient_thumb(), appCusHeadIv);
        appCusNameTv.setText(bean.getClient_name());
        appCusInfoTv.setText(bean.getClient_introduce());
        // The line count is known only after layout, so the check is posted to run afterwards. The
        // null test covers a view already gone by then. For example, a 6-line text is cut to 4
        // lines with an ellipsis and the arrow appears, while a 3-line text is left unchanged.
        appCusInfoTv.post(() -> {
            if (null != appCusInfoTv && appCusInfoTv.getLineCount() > 4) {
                appCusInfoTv.setMaxLines(4);
                appCusInfoTv.setEllipsize(TextUtils.TruncateAt.END);
                appCusInfoIv.setVisibility(View.VISIBLE);
            }
        });
        // The colour value comes without a leading '#', so "ff6600" is parsed as "#ff6600" and
        // also shown after the label.
        appCusColorIv.setBackgroundColor(Color.parseColor("#" + bean.getColor_value()));
        appCusColorTv.setText("色值" + bean.getColor_value());
        // The copy and save buttons are enabled only here, once the bean they read has been
        // stored.
        appCusColorBtn.setEnabled(true);
        ImageUtils.loadImage(GlideApp.with(fragment), bean.getClient_thumb(), appCusLogoIv);
        appCusLogoBtn.setEnabled(true);
        ImageUtils.loadImage(GlideApp.with(fragment), bean.getClient_marker(), appCusMarkerIv);
        appCusMarkerBtn.setEnabled(true);
        // Without warning text the caution row and its view keep the visibility the layout gives
        // them.
        if (EmptyUtils.isNotEmpty(bean.getWarning_copy())) {
            appCusCautionLl.setVisibility(View.VISIBLE);
            appCusCautionView.setVisibility(View.VISIBLE);
            appCusCautionTv.setText(bean.getWarning_copy());
        }
        // The product grid and its header appear only for a non-empty list; the end grid gets
        // video_end in every case.
        if (EmptyUtils.isNotEmpty(bean.getClient_product()) && bean.getClient_product().size() > 0) {
            appCusScreenLl.setVisibility(View.VISIBLE);
            appCusScreenView.setVisibility(View.VISIBLE);
            adapter.setData(bean.getClient_product());
        }
        endAdapter.setData(bean.getVideo_end());
    }

    @Override
    public void error(int code) {
        // Every error code leads to the same short failure toast, and the page stays open.
        ToastUtils.toastShort("加载失败");
    }

    @Override
    public void onCancel() {
        // Cancelling, presumably of the loading dialog, closes the page.
        popPage();
    }

    /**
     * One grid cell, shared by both grids: it plays a video, shows its name and an orientation
     * icon, and has a button that downloads the video.
     */
    class CustomerItem extends ViewHolderItme<VideoBean> {

        @BindView(R.id.app_item_cus_mpv)
        MyPLVideoView appItemCusMpv;
        @BindView(R.id.app_item_cus_iv)
        ImageView appItemCusIv;
        @BindView(R.id.app_item_cus_fl)
        FrameLayout appItemCusFl;
        @BindView(R.id.app_item_cus_tv)
        TextView appItemCusTv;
        @BindView(R.id.app_item_cus_btn)
        TextView appItemCusBtn;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_customer;
        }

        @Override
        public void bindViews(View root) {
            super.bindViews(root);
            // Each cell is half of the screen width minus the px_90 margin, with a 16:9 portrait
            // height. For example, a 1080 px screen with 90 px gives (1080 - 90) / 2 = 495 wide
            // and 495 * 16 / 9 = 880 high after integer division.
            int w = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_90)) / 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w * 16 / 9);
            appItemCusFl.setLayoutParams(params);
            appItemCusMpv.getViewPlvtv().setBackgroundResource(R.color.cdddddd);
        }

        @Override
        public void handleData(VideoBean data, int pos, int itemType) {
            appItemCusMpv.setView(data);
            appItemCusTv.setText(data.getName());
            // Size is read as "WIDTHxHEIGHT". "1920x1080" has the larger width and gets ic_cus_hp;
            // an equal or taller size such as "1080x1920" gets ic_cus_sp.
            String[] split = data.getSize().split("x");
            if (Integer.parseInt(split[0]) > Integer.parseInt(split[1])) {
                appItemCusIv.setImageResource(R.drawable.ic_cus_hp);
            } else {
                appItemCusIv.setImageResource(R.drawable.ic_cus_sp);
            }
            // The listener is set again on each bind, so a recycled cell downloads the video it
            // currently shows.
            appItemCusBtn.setOnClickListener(v -> {
                FileUtils.gcAndFinalize();
                // The file goes into the download folder, named by the current milliseconds with
                // an .mp4 extension.
                EasyHttp.downLoad(data.getUrl())
                        .savePath(FileUtils.getDownloadDir().getAbsolutePath())
                        .saveName(System.currentTimeMillis() + ".mp4")
                        .execute(new DownloadProgressCallBack<String>() {
                            MyProgressDialog dialog;

                            @Override
                            public void onStart() {
                                // The dialog is created when the download starts; onError and
                                // onComplete close it only if it exists and is still showing.
                                dialog = new MyProgressDialog(CustomerInfoFragment.this.activity, "视频保存中...");
                                dialog.show();
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.toastShort("保存失败，请重试");
                                if (null != dialog && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                            }

                            @Override
                            public void onComplete(String path) {
                                if (null != dialog && dialog.isShowing()) {
                                    // Registers the saved file as video/mp4 media, shows its path
                                    // and closes the dialog. All of this runs only while the
                                    // dialog is still showing.
                                    FileUtils.updataMedia(CustomerInfoFragment.this.activity, path, "video/mp4");
                                    ToastUtils.toastShort("保存至：" + path);
                                    if (null != dialog && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
            });
        }
    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        // Playback is paused both when the host activity pauses and when this fragment pauses.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();   // 在 Fragment 中调用 onPause()
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // All players are reset when the host activity is destroyed.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the page resets every player; showing it again does not resume playback.
        if (hidden) {
            Jzvd.resetAllVideos();
        }
    }
}
