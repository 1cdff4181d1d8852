/*
 * Lets the user build one video from several local clips, sized to a bean's spec. Clips sit in a
 * three-column grid whose last cell is an add placeholder, and they can be reordered by long-press
 * drag or removed. On confirm, the total clip duration is checked against the bean's limits. Then
 * every clip plus a downloaded brand element file is passed to the composer, and the result is
 * opened in preview. Most methods rely on the placeholder staying at getCount() - 1. The brand
 * file is fetched once at start and reused.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.qiniu.VideoUilts;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class VideoMosaicFragment extends BaseFragment {


    /**
     * Packs the bean under the key "bean", which init() reads back, so both keys must stay in
     * sync.
     */
    public static void start(Activity activity, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(VideoMosaicFragment.class, bundle));
    }


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.synthetic_video_tv)
    TextView appVideoMosaicTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the clips followed by one placeholder entry, so the clip count is getCount() - 1
     * everywhere below.
     */
    private BaseRecyclerAdapter<PLMediaFile> recyclerAdapter;
    private CreaterNeedBean bean;
    /**
     * Brand element file loaded through Glide. It is null until the first load succeeds, and
     * composing waits until it exists on disk.
     */
    private File transitionFile;
    /**
     * Target frame size parsed from bean.getSize(); it is used for both transcoding and composing.
     */
    private int width;
    private int height;

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videomosaic;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.cff9900));
        // Unit 0 is pixels, so the dimension value is applied as-is.
        actionBar.getRightTextView().setTextSize(0, ResourcesUtils.getDimension(R.dimen.px_26));
        actionBar.setRightViewListener(v -> {
            // isFastClick throttles repeated taps; getCount() - 1 <= 0 means only the placeholder
            // is present.
            if (!ToastUtils.isFastClick()) {
                if (recyclerAdapter.getCount() - 1 <= 0) {
                    ToastUtils.toastShort("请选择视频");
                    return;
                }
                if (EmptyUtils.isNotEmpty(bean.getVideo_time())) {
                    // Sums clip durations in milliseconds, stopping before the placeholder.
                    long m = 0;
                    for (int i = 0; i < recyclerAdapter.getCount() - 1; i++) {
                        m = m + recyclerAdapter.getItem(i).getDurationMs();
                    }
                    LogUtils.e("composeVideoAudio", "composeVideoAudio:" + m);
                    // video_time holds "min x max" in seconds, and the brand element time is in ms
                    // and is subtracted from both bounds. For example, "15x60" with 5000 accepts
                    // 10000 to 55000 ms, and the toasts quote 10 s and 55 s.
                    String[] split1 = bean.getVideo_time().split("x");
                    if (m < Integer.parseInt(split1[0]) * 1000 - bean.getBrand_element_time()) {
                        ToastUtils.toastShort("视频总时长不能小于" + (Integer.parseInt(split1[0]) - bean.getBrand_element_time() / 1000) + "s");
                        return;
                    }
                    if (m > Integer.parseInt(split1[1]) * 1000 - bean.getBrand_element_time()) {
                        ToastUtils.toastShort("视频总时长不能大于" + (Integer.parseInt(split1[1]) - bean.getBrand_element_time() / 1000) + "s");
                        return;
                    }
                }
                LogUtils.e("app_video_mosaic_btn", "app_video_mosaic_btn");
                // Reuses the prefetched brand file when it is on disk; otherwise it refetches with
                // isCompose true, so composing starts once the file arrives.
                if (!EmptyUtils.isEmpty(transitionFile) && transitionFile.exists()) {
                    composeVideoAudio(transitionFile.getAbsolutePath());
                } else {
                    setTransitionFile(true);
                }
            }
        });
        // The right-action lambda above only runs on a later tap, so it sees this assigned bean.
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");

        // Size is "WxH"; for example, "720x1280" gives width 720 and height 1280 below.
        String[] split = bean.getSize().split("x");
        String time;
        if (EmptyUtils.isNotEmpty(bean.getVideo_time())) {
            String[] vtime = bean.getVideo_time().split("x");
            time = "时长：";
            // Each shown bound is clamped to 0 when the brand element alone is at least that long;
            // for example, "15x60" with 5000 ms displays "10~55s".
            time += Integer.parseInt(vtime[0]) > bean.getBrand_element_time() / 1000 ? (Integer.parseInt(vtime[0]) - bean.getBrand_element_time() / 1000) : 0;
            time += "~";
            time += Integer.parseInt(vtime[1]) > bean.getBrand_element_time() / 1000 ? (Integer.parseInt(vtime[1]) - bean.getBrand_element_time() / 1000) : 0;
            time += "s";
        } else {
            time = bean.getOther();
        }
        String s;
        // Prefers the exact byte count; otherwise file_size is scaled by 1024 before formatting.
        if (bean.getFile_size_b() > 0) {
            s = FileUtils.getFilesKB(bean.getFile_size_b());
        } else {
            s = FileUtils.getFilesKB(bean.getFile_size() * 1024L);
        }

        appVideoMosaicTv.setText(ResourcesUtils.getString(R.string.synthetic_video_tv,
                bean.getSize(),
                time,
                s));

        width = Integer.parseInt(split[0]);
        height = Integer.parseInt(split[1]);
        // Three columns, matching the cell width computed in handleData.
        recyclerView.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 3));

        recyclerAdapter = new BaseRecyclerAdapter<PLMediaFile>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new VideoMosaicItem();
            }
        };

        recyclerView.setAdapter(recyclerAdapter);

        // Tapping the placeholder requests permissions and opens the picker; tapping a clip
        // previews it with both flags false.
        recyclerAdapter.setOnRecyclerItemClickListener((view, position) -> {
            if (!ToastUtils.isFastClick() && position >= 0) {
                if (position == recyclerAdapter.getCount() - 1) {
                    onGranted();
                } else {
                    VideoPreviewFragment.start(activity, recyclerAdapter.getItem(position).getFilepath(), bean, false, false);
                }
            }
        });


        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);


        // The last item is a placeholder that opens the video picker
        recyclerAdapter.add(new PLMediaFile(""));
        // Prefetches the brand element without composing, so the confirm action usually finds it
        // cached.
        addTransition();
    }


    /**
     * Called once from init() to start the background fetch of the brand element.
     */
    private void addTransition() {
        FileUtils.gcAndFinalize();
        setTransitionFile(false);
    }


    /**
     * isCompose decides whether a progress dialog is shown and whether a successful load goes
     * straight into composeVideoAudio. With false, a failed load is silent and transitionFile
     * keeps its old value.
     */
    public void setTransitionFile(boolean isCompose) {
        if (isCompose) VideoUilts.setProgressDialog(true);
        ImageUtils.loadImageAsFile(GlideApp.with(fragment), bean.getBrand_element(), new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // Cached even when not composing, so the next confirm skips the download.
                transitionFile = file;
                if (isCompose) VideoUilts.setProgressDialog(false);
                if (EmptyUtils.isNotEmpty(transitionFile) && transitionFile.exists() && isCompose) {
                    composeVideoAudio(transitionFile.getAbsolutePath());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (isCompose) {
                    VideoUilts.setProgressDialog(false);
                    ToastUtils.toastShort("拼接视频失败");
                }
            }

        });

    }


    public void onGranted() {
        String[] premission = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };

        // The picker opens only after all three permissions are granted, and its result comes back
        // through onActivityResult.
        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                PictureUtils.setVideo(fragment, 1, 1, null);

            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, premission);
    }


    public void setTranscoding(String path) {
        // Transcodes the picked file to width x height; on success the output path goes to the
        // trim page with the same bean.
        VideoUilts.setTranscoding(activity, path, width, height, new OnDialogListener() {
            @Override
            public void onCancel() {
                ToastUtils.toastShort("视频转码失败，请检查是否授权读取文件");
            }

            @Override
            public void onDetermine(Object o) {
                LogUtils.e("onDetermine", "onDetermine:" + o.toString());
                VideoTrimFragment.start(fragment, o.toString(), bean);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                String string = data.getData().toString();
                PLMediaFile mMediaFile = new PLMediaFile(string);
                // Inserting at getCount() - 1 puts the new clip just before the placeholder,
                // keeping it last.
                recyclerAdapter.add(recyclerAdapter.getCount() - 1, mMediaFile);
            } else if (requestCode == 188) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty selection does nothing.
                if (EmptyUtils.isEmpty(localMedia) || localMedia.size() <= 0) return;
                setTranscoding(localMedia.get(0).getPath());
            }
        }
    }


    public void composeVideoAudio(String transition) {
        // Paths follow adapter order, so drag reordering decides the order passed to the composer,
        // and the brand file is appended after all clips.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < recyclerAdapter.getCount() - 1; i++) {
            list.add(recyclerAdapter.getItem(i).getFilepath());
        }
        list.add(transition);
        // A timestamp in the file name gives each compose its own output file; the resulting path
        // opens in preview with the first flag true.
        VideoUilts.composeVideoAudio(activity, list, width, height, FileUtils.getVideoPath("divide_composed" + System.currentTimeMillis() + ".mp4").getAbsolutePath(), new OnDialogListener() {
            @Override
            public void onCancel() {
                ToastUtils.toastShort("视频合成失败-2");
            }

            @Override
            public void onDetermine(Object o) {
                VideoPreviewFragment.start(activity, o.toString(), bean, true, false);
            }
        });
    }

    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The trailing add button cannot be dragged
            if (viewHolder != null && viewHolder.getAdapterPosition() == recyclerAdapter.getCount() - 1) {
                return makeMovementFlags(0, 0);
            } else {
                // Drags are allowed in all four directions. Swipe flags are 0, so swiping never
                // removes a cell and onSwiped stays empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            // Refusing the placeholder as a drop target keeps it last.
            if (toPosition == recyclerAdapter.getCount() - 1) return false;
            // Adjacent swaps shift every item in between by one slot. For example, moving 0 to 2
            // in [A,B,C,+] gives [B,A,C,+], then [B,C,A,+].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(recyclerAdapter.getData(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(recyclerAdapter.getData(), i, i - 1);
                }
            }
            // The data swap and this notification must happen together so the dragged cell and the
            // list stay in step.
            recyclerAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Picking up the placeholder does not vibrate; any other cell vibrates for 70 ms when
            // a drag starts.
            if (viewHolder != null && viewHolder.getAdapterPosition() == recyclerAdapter.getCount() - 1)
                return;
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                ((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(70);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    };


    /**
     * Grid cell for one clip or for the trailing placeholder; its three views are filled by the
     * generated ViewBinding.
     */
    class VideoMosaicItem extends ViewHolderItme<PLMediaFile> {


        @BindView(R.id.itme_curr_iv)
        ImageView imageView;
        @BindView(R.id.itme_curr_delete_iv)
        ImageView imageView2;
        @BindView(R.id.itme_curr_tv)
        TextView itmeCurrTv;

        @Override
        public int getContentViewId() {
            return R.layout.item_curr;
        }


        @Override
        public void handleData(PLMediaFile data, final int pos, int itemType) {
            // The square cell is sized so three fit across after subtracting px_120. For example,
            // a 1080 px display with px_120 at 120 px gives 320 px.
            int w = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_120)) / 3;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
            params.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.bottomMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            params.rightMargin = (int) ResourcesUtils.getDimension(R.dimen.px_15);
            imageView.setLayoutParams(params);
            // The placeholder hides the delete icon but keeps its space (INVISIBLE), removes the
            // duration label, and shows the add icon.
            if (pos == recyclerAdapter.getCount() - 1) {
                imageView2.setVisibility(View.INVISIBLE);
                itmeCurrTv.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.ic_add_video);
            } else {
                imageView2.setVisibility(View.VISIBLE);
                itmeCurrTv.setVisibility(View.VISIBLE);
                // The thumbnail is decoded on every bind; a null thumbnail leaves the image empty.
                imageView.setImageBitmap(getVideoThumbnail(data.getFilepath()));
                itmeCurrTv.setText(StringUtils.formatTime(data.getDurationMs()));
            }


            imageView2.setOnClickListener(v -> {
                SystemDialog dialog = new SystemDialog(activity);
                dialog.setString(null, "确定要移除本段视频吗？", null, null, true);
                dialog.show();
                dialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDetermine(Object o) {
                        // The clip's current index is looked up when the delete is confirmed,
                        // since a drag moves cells without rebinding them.
                        int index = recyclerAdapter.getData().indexOf(data);
                        if (index >= 0) recyclerAdapter.remove(index);
                        // A full refresh rebinds every cell, so each pos and the placeholder check
                        // match the shortened list.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
            });


        }
    }

    private Bitmap getVideoThumbnail(String videoPath) {
        // Returns null when no frame can be read, and scaling is then skipped. Otherwise the frame
        // is cropped to 250x250 and the input bitmap is recycled.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 2);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 250, 250, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    /**
     * Closes this page whenever an event tagged SUBMIT_VIDEO is posted; VideoProductionFragment
     * reacts to the same tag.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String s) {
        popPage();
    }
}
