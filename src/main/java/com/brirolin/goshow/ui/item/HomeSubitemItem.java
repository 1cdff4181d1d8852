/*
 * Fills one home-feed row from a HomeBean: it sizes and feeds the embedded video view, shows
 * either the client's or the user's avatar and name depending on the constructor type, and
 * switches the label views between three layouts. With is_down equal to 1 only the download label
 * shows, and tapping it saves the work's video into the download directory behind a progress
 * dialog. Otherwise case_type 1 hides every extra label, and any other case shows commission,
 * rating and time, with badge and titles added only when type is not 1. Tapping the avatar opens
 * the author's work page unless type or case_type is 1.
 */
package com.brirolin.goshow.ui.item;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.MyWorkFragment;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

public class HomeSubitemItem extends ViewHolderItme<HomeBean> {
    @BindView(R.id.app_item_home_head_iv)
    ImageView appItemHomeHeadIv;
    @BindView(R.id.app_item_home_grade_iv)
    ImageView appItemHomeGradeIv;
    @BindView(R.id.app_item_home_name_tv)
    TextView appItemHomeNameTv;
    @BindView(R.id.app_item_home_commission_tv)
    TextView appItemHomeCommissionTv;
    @BindView(R.id.app_item_home_creater_down_tv)
    TextView appItemHomeCreaterDownTv;
    @BindView(R.id.app_item_home_content_tv)
    TextView appItemHomeContentTv;
    @BindView(R.id.app_item_home_creater_money_tv)
    TextView appItemHomeCreaterMoneyTv;
    @BindView(R.id.app_item_home_grade_tv)
    TextView appItemHomeGradeTv;
    @BindView(R.id.app_item_home_works_grade_tv)
    TextView appItemHomeWorksGradeTv;
    @BindView(R.id.app_item_home_works_grade_tv2)
    TextView appItemHomeWorksGradeTv2;
    @BindView(R.id.app_item_home_works_grade_ll)
    LinearLayout appItemHomeWorksGradeLl;
    @BindView(R.id.app_item_home_mpv)
    MyPLVideoView appItemMpv;
    /**
     * Used for image loading, the progress dialog, the media refresh and opening the work page.
     */
    private Activity context;
    /**
     * A value of 1 shows the client's thumb and name and hides badge and titles; any other value
     * shows the user's avatar and nickname and fills badge and titles.
     */
    private int type;

    public HomeSubitemItem(Activity context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void handleData(HomeBean data, int pos, int itemType) {
        // The layout size is set again on every bind, before the video is handed to the view, so
        // the player always gets the 16:9 box computed in addVideo.
        addVideo();
        data.getVideo_works_address().setPos(pos);
        appItemMpv.setView(data.getVideo_works_address());
        appItemMpv.getViewPlvtv().setBackgroundResource(R.color.cdddddd);
        if (type == 1) {
            ImageUtils.loadImageCircle(GlideApp.with(context), data.getClient_thumb(), appItemHomeHeadIv, "/100x100");
            appItemHomeNameTv.setText(data.getClient_name());
        } else {
            ImageUtils.loadImageCircle(GlideApp.with(context), data.getUseravatar(), appItemHomeHeadIv, "/100x100");
            appItemHomeNameTv.setText(data.getNickname());
        }
        // Each branch sets the visibility of the label views it handles, so a row bound again with
        // data of another kind does not keep the previous layout.
        if (data.getIs_down() == 1) {
            appItemHomeGradeIv.setVisibility(View.GONE);
            appItemHomeCommissionTv.setVisibility(View.GONE);
            appItemHomeWorksGradeLl.setVisibility(View.GONE);
            appItemHomeCreaterDownTv.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind and captures this bean, so a tap always
            // downloads the video of the data bound last.
            appItemHomeCreaterDownTv.setOnClickListener(v -> {
                FileUtils.gcAndFinalize();
                // The file name is the current time in milliseconds plus .mp4, so repeated saves
                // of one video create separate files unless they start in the same millisecond.
                EasyHttp.downLoad(data.getVideo_works_address().getUrl())
                        .savePath(FileUtils.getDownloadDir().getAbsolutePath())
                        .saveName(System.currentTimeMillis() + ".mp4")
                        .execute(new DownloadProgressCallBack<String>() {
                            // Set in onStart; the other callbacks check it for null and for being
                            // shown before they dismiss it.
                            MyProgressDialog dialog;

                            @Override
                            public void onStart() {
                                dialog = new MyProgressDialog(context, "视频保存中...");
                                dialog.show();
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.toastShort("保存失败，请重试");
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            // No progress is reported; the dialog keeps its fixed message until it
                            // is dismissed.
                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {
                            }

                            // The media refresh and the toast with the saved path run only while
                            // the dialog is still shown.
                            @Override
                            public void onComplete(String path) {
                                //通知系统相册刷新
                                if (dialog != null && dialog.isShowing()) {
                                    FileUtils.updataMedia(context, path, "video/mp4");
                                    ToastUtils.toastShort("保存至：" + path);
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        });
            });
        } else {
            // With case_type 1 the row keeps only avatar, name, video and text.
            if (data.getCase_type() == 1) {
                appItemHomeGradeIv.setVisibility(View.GONE);
                appItemHomeCommissionTv.setVisibility(View.GONE);
                appItemHomeWorksGradeLl.setVisibility(View.GONE);
                appItemHomeCreaterDownTv.setVisibility(View.GONE);
            } else {
                appItemHomeWorksGradeLl.setVisibility(View.VISIBLE);
                // For example, creater_money 50 and works_level 4 give "佣金50元" and "评分4星".
                appItemHomeCreaterMoneyTv.setText("佣金" + data.getCreater_money() + "元");
                appItemHomeGradeTv.setText("评分" + data.getWorks_level() + "星");
                appItemHomeCommissionTv.setVisibility(View.VISIBLE);
                appItemHomeCommissionTv.setText(data.getWorks_time());
                appItemHomeCreaterDownTv.setVisibility(View.GONE);
                if (type == 1) {
                    appItemHomeGradeIv.setVisibility(View.GONE);
                    appItemHomeWorksGradeTv.setVisibility(View.GONE);
                    appItemHomeWorksGradeTv2.setVisibility(View.GONE);
                } else {
                    appItemHomeWorksGradeTv.setVisibility(View.VISIBLE);
                    appItemHomeWorksGradeTv.setText(data.getClient_name());
                    appItemHomeWorksGradeTv2.setVisibility(View.VISIBLE);
                    appItemHomeWorksGradeTv2.setText(data.getCreative_form_title());
                    appItemHomeGradeIv.setVisibility(View.VISIBLE);
                    // The bean's level becomes the drawable's image level, and the drawable uses
                    // that level to choose what it draws.
                    appItemHomeGradeIv.setImageLevel(data.getLevel());
                }
            }
        }

        // The listener is set on every row; with type 1 or case_type 1 a tap does nothing.
        appItemHomeHeadIv.setOnClickListener(v -> {
            if (type == 1 || data.getCase_type() == 1) {
            } else {
                MyWorkFragment.startWork(context, data.getUserid());
            }
        });
        appItemHomeContentTv.setText(data.getAdv_copy());
    }

    /**
     * The width is the display width minus px_60, and the height is 9/16 of that width. For
     * example, a 1080 px display with px_60 at 60 px gives 1020 x 573, since 573.75 is cut by the
     * int cast.
     */
    public void addVideo() {
        float w = UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) w, (int) (w * 9 / 16));
        params.gravity = Gravity.CENTER;
        params.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_20);
        appItemMpv.setLayoutParams(params);
    }


    @Override
    public int getContentViewId() {
        return R.layout.app_item_homesubitem;
    }
}
