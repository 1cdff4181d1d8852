/*
 * Lets the user lay a picture or video over the edited video as a collage item, place it on
 * screen, then mark how long it shows on the timeline. A chosen path goes through onMixAdd to
 * onMixItemAdd, which sizes a thumbnail on a worker thread. It then posts to mHandler to build
 * mCurrentCollageInfo, and MSG_THUMB makes onEditDrag show a DragView inside mLinearWords.
 * onRightClick then calls onAddStep1Save, which fixes the start and plays on, and onSaveEditMix or
 * onSaveItemImp fixes the end. The flags isAddItemIng, isItemEditing and isMixItemFirstForLine
 * track which step is active. mCurrentCollageInfo, dragView, mModel, mThumbNailLine and
 * PictureManager must be kept in step through every add, edit and delete.
 */
package com.rd.veuisdk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.models.AspectRatioFitMode;
import com.rd.vecore.models.FlipType;
import com.rd.vecore.models.MediaObject;
import com.rd.vecore.models.MediaType;
import com.rd.veuisdk.R;
import com.rd.veuisdk.SelectMediaActivity2;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.model.ImageItem;
import com.rd.veuisdk.ui.DragView;
import com.rd.veuisdk.ui.SubInfo;
import com.rd.veuisdk.utils.PictureManager;
import com.rd.veuisdk.utils.Utils;

import java.util.List;

/**
 * MV拼接的合成MV编辑主界面
 */
public class PictureFragment extends PictureBaseFragment {


    /**
     * True from the moment the dragged media is shown (onEditDrag) until the first save or a
     * cancel; isEditing reports it together with isItemEditing.
     */
    private boolean isAddItemIng = false;
    /**
     * Built on the thread that creates the fragment, so background work in onMixItemAdd can hand
     * the DragView setup back to the UI thread through MSG_THUMB.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_THUMB:
                    onEditDrag();
                    break;
            }
        }
    };

    private final int MSG_THUMB = 0x78;

    /**
     * Gallery callback: a null item opens SelectMediaActivity2 for a single mixed pick, whose
     * result comes back in onActivityResult; a real item is added straight from its image path.
     */
    private ICallBack mCallBack2 = new ICallBack() {
        @Override
        public void onItem(ImageItem item) {
            if (item == null) {
                SelectMediaActivity2.onMixMedia(getContext(), false, REQUESTCODE_FOR_ADD_MEDIA2);
            } else {
                onMixAdd(item.image.getPath());
            }
        }
    };

    public PictureFragment() {
    }

    public void setCallBack(CallBack callback) {
        mCallBack = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the tag set by the base fragment so its logs are told apart.
        TAG = "CollageFragment";
    }

    /**
     * use the static structure method to get the instance of the current Fragment
     *
     * @return
     */
    public static PictureFragment newInstance() {
        final Bundle args = new Bundle();
        final PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is new here, so any add, drag or first-line state left from an earlier view is
        // dropped.
        isAddItemIng = false;
        isDraging = false;
        isMixItemFirstForLine = false;
    }

    public void setLinearWords(FrameLayout linearWords) {
        mLinearWords = linearWords;
    }

    /**
     * Runs on a pool thread because building a scaled thumbnail touches the disk; nothing here may
     * touch views except through mHandler.
     */
    private void onMixItemAdd(final MediaObject mediaObject) {
        ThreadPoolUtils.executeEx(new Runnable() {
            @Override
            public void run() {
                String thumb = mediaObject.getMediaPath();
                int min = 0;
                // The room allowed is the container less 100 px of width and 200 px of height.
                // Example: container 1080x1920 gives 980x1720; media 1960x1000 gives scalew 2.0
                // and scaleh about 0.58. The larger is 2.0, and width is the long side, so min =
                // 1960/2 = 980. Media that already fits leaves min at 0, and its own path is used
                // as the thumbnail.
                if (mediaObject.getWidth() > mLinearWords.getWidth() - 100 || mediaObject.getHeight() > mLinearWords.getHeight() - 200) {
                    float scalew = mediaObject.getWidth() * 1.0f / (mLinearWords.getWidth() - 100);
                    float scaleh = (mediaObject.getHeight() * 1.0f) / (mLinearWords.getHeight() - 200);
                    if (mediaObject.getWidth() > mediaObject.getHeight()) {
                        min = (int) (mediaObject.getWidth() / Math.max(scalew, scaleh));
                    } else {
                        min = (int) (mediaObject.getHeight() / Math.max(scalew, scaleh));
                    }
                }
                if (min > 0) {
                    thumb = Utils.fixThumb(getContext(), mediaObject, min);
                }
                // If the fragment stopped or the gallery closed while the thumbnail was made, the
                // add is dropped; clearing the shared item is done on the main thread like every
                // other write to it.
                if (!isRunning || !isGalleryLayout()) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCurrentCollageInfo = null;
                        }
                    });
                    return;
                }

                // The item starts covering the full frame. Its content is clipped to the shorter
                // of its own length and the editor's length, and it runs from the current position
                // to the end. Example: position 3000 ms and length 10 s give a timeline of 3.0 to
                // 10.0 s.
                final RectF rectF = new RectF(0, 0, 1f, 1f);
                mediaObject.setShowRectF(rectF);
                final float duration = Utils.ms2s(mEditorHandler.getDuration());
                mediaObject.setTimeRange(0, Math.min(mediaObject.getIntrinsicDuration(), duration));
                mediaObject.setAspectRatioFitMode(AspectRatioFitMode.KEEP_ASPECTRATIO_EXPANDING);
                if (mediaObject.getMediaType() == MediaType.MEDIA_IMAGE_TYPE) {
                    mediaObject.setClearImageDefaultAnimation(true);
                }
                mediaObject.setTimelineRange(Utils.ms2s(mEditorHandler.getCurrentPosition()), duration);
                final String fThumb = thumb;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh item gets a SubInfo whose id is the media object's hash code; an
                        // item already in progress only swaps in the new media and thumbnail.
                        if (mCurrentCollageInfo == null) {
                            mCurrentCollageInfo = new CollageInfo(mediaObject, fThumb, new SubInfo(Utils.s2ms(mediaObject.getTimelineFrom()), Utils.s2ms(mediaObject.getTimelineTo()), mediaObject.hashCode()));
                        } else
                            mCurrentCollageInfo.setMedia(mediaObject, fThumb);
                        // isRunning is checked again because the fragment can stop between the two
                        // posts.
                        if (isRunning)
                            mHandler.obtainMessage(MSG_THUMB).sendToTarget();
                        else
                            mCurrentCollageInfo = null;
                    }
                });

            }
        });

    }


    public static final int REQUESTCODE_FOR_ADD_MEDIA2 = 301;//添加图片或视频的请求

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker returns one path under "extra_media_list"; an empty string adds nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE_FOR_ADD_MEDIA2) {
            String mediaPath = data.getStringExtra("extra_media_list");
            if (!TextUtils.isEmpty(mediaPath)) {
                onMixAdd(mediaPath);
            }
        }
    }


    @Override
    public void onLeftClick() {
        // Three cases: the gallery is open (cancel the pick), an item is being edited (save it),
        // or nothing is active (leave, maybe after a prompt).
        if (isGalleryLayout()) {
            // 取消
            onExitMixItem();
            isAddItemIng = false;
            isItemEditing = false;
        } else if (isItemEditing) {
            // 如果正在编辑中
            checkEidtSave(true, 0);
        } else {
            // Backing out first discards a half-added item. Only when there was none does it
            // compare the duration setting with TempVideoParams and ask before discarding changes.
            if (onDeleteOCancelMix(dragView))
                return;
            else if (!mModel.isEquals(TempVideoParams.getInstance().getPictureDurationChecked())) {
                onShowAlert();
            } else
                mCallBack.onLeftClick();
        }

    }

    @Override
    void checkEidtSave(boolean reload, int seek) {
        // Saving happens only while an item is being edited, and the flag is cleared after it, so
        // repeated calls do nothing.
        if (isItemEditing) {//正在编辑中，需要保存
            onSaveItemImp(reload, seek);
            isItemEditing = false;
        }
    }

    /**
     * 响应右侧按钮
     */
    @Override
    public void onRightClick() {
        // The first press after placing media confirms the position. Later, while a newly added
        // item is still playing to mark its end, the press pauses and takes the player position as
        // that end.
        if (isAddItemIng) {
            onAddStep1Save();
            isAddItemIng = false;
        } else {
            int seek = 0;
            if (isMixItemFirstForLine) {
                pauseVideo();
                isItemEditing = true;
                seek = mIPlayer.getCurrentPosition();
            }
            if (isItemEditing) {//正在编辑中
                checkEidtSave(true, seek);
            } else if (isGalleryLayout())//选择图片中
                onExitMixItem();
            else {
                mCallBack.onRightClick(mModel.getList());
            }
        }
    }

    public boolean isEditing() {
        return isAddItemIng || isItemEditing;
    }

    private void onShowAlert() {
        // Only the confirm button leaves through the callback; cancel keeps the user in the
        // editor.
        SystemDialog dialog = new SystemDialog(mContext);
        dialog.setString(null, mContext.getString(R.string.cancel_all_changed), null, null, true);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDetermine(Object o) {
                mCallBack.onLeftClick();
            }
        });
        dialog.show();
    }

    public interface CallBack {
        void onLeftClick();

        void onRightClick(List<CollageInfo> list);

        void onViewVisible(boolean visible);
    }

    /**
     * 按返回键
     *
     * @return
     */
    @Override
    public int onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Pauses playback and highlights the item's strip so the user moves the picture against a
     * still frame.
     */
    private void onEditMixRectImp(CollageInfo mixInfo) {
        if (mixInfo != null) {
            pauseVideo();
            isAddItemIng = false;
            isDraging = true;
            initDrag(mixInfo);
            mThumbNailLine.showCurrent(mixInfo.getId());
        }
    }

    /**
     * end is in milliseconds and is forced past the start. Example: start 2.0 s, so from = 2000;
     * an end of 1500 gives 2005. The thumbnail line's copy of the range is cloned into the item,
     * and the media's timeline is set to match.
     */
    private void updateMixTimeLine(CollageInfo mixInfo, int end) {
        if (mixInfo != null) {
            float start = mixInfo.getMediaObject().getTimelineFrom();
            int from = Utils.s2ms(start);
            if (end <= from)
                end = from + 5;
            SubInfo subInfo = mThumbNailLine.update(mixInfo.getSubInfo().getId(), from, end);
            if (subInfo != null)
                mixInfo.setSubInfo(subInfo.clone());
            mixInfo.fixMediaLine(start, Utils.ms2s(end));
        }
    }

    /**
     * pastTime 0 means "keep the item's current end". With reload, the list and preview are
     * refreshed and the player is seeked. All add state and mCurrentCollageInfo are cleared on
     * both branches, so a later add starts fresh.
     */
    private void onSaveItemImp(boolean reload, int pastTime) {
        CollageInfo mixInfo = mCurrentCollageInfo;
        if (mixInfo != null) {


            if (isMixItemFirstForLine) {
                if (pastTime == 0) {
                    pastTime = Utils.s2ms(mCurrentCollageInfo.getMediaObject().getTimelineTo());
                }
                updateMixTimeLine(mixInfo, pastTime);
            } else
                mThumbNailLine.setShowCurrentFalse();


            updateMixRect(mixInfo);

            isAddItemIng = false;
            if (!mModel.getList().contains(mixInfo))
                mModel.add(mixInfo);
            if (reload) {
                mCollageAdapter.addAll(mModel.getList(), -1);
                // An item saved at the very end of the video sends the scroll position back to 0;
                // otherwise it stays where the player is.
                if (pastTime == mDuration) {
                    nScrollProgress = 0;
                } else
                    nScrollProgress = mIPlayer.getCurrentPosition();

                PictureManager.udpate(mixInfo);
                mIPlayer.seekTo(nScrollProgress);
            }
        } else
            isAddItemIng = false;
        isMixItemFirstForLine = false;
        onResetAddState();
        mCurrentCollageInfo = null;

    }

    /**
     * Copies the DragView's rectangle, rotation, flip and scale into the item and then removes and
     * recycles the view. The angle is negated here and again in initDrag, so it survives a round
     * trip. It returns true only when a view was present.
     */
    private boolean updateMixRect(CollageInfo mixInfo) {
        boolean willUpdateWall = false;
        if (dragView != null) {
            int anlge = dragView.getRotateAngle();
            if (mixInfo != null) {
                MediaObject mediaObject = mixInfo.getMediaObject();

                mediaObject.setShowRectF(dragView.getSrcRectF());
                mediaObject.setAngle(-anlge);
                mediaObject.setFlipType(dragView.getFlipType());
                mixInfo.setDisf(dragView.getDisf());
            }

            mLinearWords.removeView(dragView);
            dragView.recycle();
            dragView = null;
            willUpdateWall = true;
            isDraging = false;
        } else
            isDraging = false;
        return willUpdateWall;
    }


    /**
     * Reached only through MSG_THUMB, after onMixItemAdd has filled mCurrentCollageInfo.
     */
    private void onEditDrag() {
        isAddItemIng = true;
        isMixItemFirstForLine = false;
        if (mCurrentCollageInfo != null) {
            setDragState(true);
            initDrag(mCurrentCollageInfo);
        }
    }


    /**
     * Reuses an existing DragView by swapping its image and flip. Otherwise it builds one centred
     * on the item's show rectangle, or on (0.25, 0.25) when the rectangle is missing or empty, and
     * adds it to mLinearWords.
     */
    private void initDrag(CollageInfo mixInfo) {
        MediaObject mediaObject = mixInfo.getMediaObject();
        int[] screenWidthHeight = new int[]{mLinearWords.getWidth(), mLinearWords.getHeight()};
        RectF rectF = mediaObject.getShowRectF();
        if (rectF == null || rectF.isEmpty()) {
            rectF = new RectF(0, 0, 0.5f, 0.5f);
        }

        if (dragView != null) {
            dragView.setFlipType(mediaObject.getFlipType());
            dragView.setImageStyle(mixInfo.getThumbPath(), true);
        } else {
            dragView = new DragView(mLinearWords.getContext(), -mediaObject.getAngle(), mixInfo.getDisf(), screenWidthHeight, new PointF(rectF.centerX(), rectF.centerY()), mixInfo.getThumbPath(), mediaObject.getFlipType());
            dragView.setControl(true);
            dragView.setDelListener(new DragView.onDelListener() {
                // The delete button on the picture discards the item and also closes the gallery
                // if it is still open.
                @Override
                public void onDelete(DragView v) {
                    onDeleteOCancelMix(v);
                    if (isGalleryLayout()) {
                        removeGalleryFragment();
                    }
                }
            });
            dragView.setMirrorListener(new DragView.onMirrorListener() {

                @Override
                public void onMirror(DragView singleImg, FlipType curMirror) {
                    if (mCurrentCollageInfo != null) {
                        MediaObject mediaObject = mCurrentCollageInfo.getMediaObject();
                        mediaObject.setFlipType(curMirror);
                    }
                }
            });
            // The view id is the SubInfo id, the same id the thumbnail line uses for the item's
            // strip.
            dragView.setId(mixInfo.getSubInfo().getId());
            mLinearWords.addView(dragView);
        }
    }

    @Override
    void onPlayStateClicked() {
        // Pausing while a newly added item is marking its end fixes that end at the pause point.
        // Pressing play first saves any item being edited.
        if (mIPlayer.isPlaying()) {
            pauseVideo();
            if (isMixItemFirstForLine) {
                onSaveEditMix();
            }
        } else {
            mThumbNailLine.setShowCurrentFalse();
            checkEidtSave(true, 0);
            playVideo();
        }
    }


    /**
     * 放弃某条MV编辑信息
     *
     * @param v
     * @return
     */
    @Override
    boolean onDeleteOCancelMix(DragView v) {
        // Always removes the given view and resets the drag, edit and menu state. It returns true
        // only when a current item existed and was taken out of the model, the thumbnail line and
        // PictureManager.
        boolean delCurrentCollageInfo = false;
        if (v != null) {
            mLinearWords.removeView(v);
            v.recycle();
        }

        if (mCurrentCollageInfo != null) {
            mModel.remove(mCurrentCollageInfo);
            mThumbNailLine.removeById(mCurrentCollageInfo.getSubInfo().getId());
            PictureManager.remove(mCurrentCollageInfo);
            mCurrentCollageInfo = null;
            delCurrentCollageInfo = true;
        }
        nScrollProgress = mIPlayer.getCurrentPosition();
        mCollageAdapter.addAll(mModel.getList(), -1);
        mThumbNailLine.setShowCurrentFalse();
        setDragState(false);
        dragView = null;
        isItemEditing = false;
        isAddItemIng = false;
        onResetMenuUI();
        return delCurrentCollageInfo;
    }


    /**
     * 若试添加步骤1 按下了保存
     */
    @Override
    void onAddStep1Save() {
        // mCurrentCollageInfo must be set here. Its media is set to run from the current position
        // to the video's end, and its strip starts only 5 ms long. Playback then starts, and a
        // later onSaveEditMix or right press cuts it at the chosen moment.
        int current = mEditorHandler.getCurrentPosition();
        updateMixRect(mCurrentCollageInfo);
        mCurrentCollageInfo.fixMediaLine(Utils.ms2s(current), Utils.ms2s(mDuration));
        final SubInfo subInfo = new SubInfo(current, current + 5, mCurrentCollageInfo.getId());
        mCurrentCollageInfo.setSubInfo(subInfo);
        mModel.add(mCurrentCollageInfo);
        nScrollProgress = mCurrentCollageInfo.getSubInfo().getTimelinefrom();
        PictureManager.insertCollage(mCurrentCollageInfo);
        removeGalleryFragment();
        mCollageAdapter.addAll(mModel.getList(), -1);
        mThumbNailLine.addRect(subInfo.getStart(), subInfo.getEnd(), "", subInfo.getId());
        isMixItemFirstForLine = true;
        mEditorHandler.seekTo(current);
        playVideo();
        onItemStep1SaveMenuUI(subInfo.getId());
        isAddItemIng = false;
    }

    /**
     * 响应点击完成按钮，将编辑结果添加到时间轴上
     */
    @Override
    void onSaveEditMix() {

        // The end is the play position capped at mDuration. Example: an item from 3.0 s stopped at
        // 7500 ms becomes 3.0 to 7.5 s, with a SubInfo of 3000 to 7500.
        final int time = mEditorHandler.getCurrentPosition();//获取当前视频的播放时间
        MediaObject object = mCurrentCollageInfo.getMediaObject();
        mCurrentCollageInfo.fixMediaLine(object.getTimelineFrom(), Utils.ms2s(Math.min(time, mDuration)));
        final SubInfo subInfo = new SubInfo(Utils.s2ms(object.getTimelineFrom()), Utils.s2ms(object.getTimelineTo()), mCurrentCollageInfo.getId());
        mCurrentCollageInfo.setSubInfo(subInfo);
        // checkExit prevents the same item from being added twice.
        if (!mModel.checkExit(mCurrentCollageInfo.getId()))
            mModel.add(mCurrentCollageInfo);
        nScrollProgress = subInfo.getTimelineTo();
        PictureManager.udpate(mCurrentCollageInfo);
        mCollageAdapter.addAll(mModel.getList(), -1);
        mThumbNailLine.update(subInfo.getId(), subInfo.getTimelinefrom(), subInfo.getTimelineTo());
        mThumbNailLine.setShowCurrentFalse();
        isMixItemFirstForLine = false;
        mEditorHandler.seekTo(time);// 编辑完成后，移动到当前时间所在位置
        onSaveItemCompeletedUI();
        mCurrentCollageInfo = null;
    }

    /**
     * 点击时间轴，进入MV编辑模式
     *
     * @param id
     */
    @Override
    void onEditMixClicked(int id) {
        // Saves any pending edit first. It then takes the clicked item out of the model and
        // PictureManager while it is edited, and onSaveItemImp puts it back.
        pauseVideo();
        checkEidtSave(true, 0);
        CollageInfo mixInfo = mModel.getMixInfo(id);
        if (mixInfo != null) {
            if (mModel.remove(mixInfo)) {
                PictureManager.remove(mixInfo);
                // Seeks one millisecond after the item's start, here and below.
                mIPlayer.seekTo(Utils.s2ms(mixInfo.getMediaObject().getTimelineFrom()) + 1);
            }
            mCurrentCollageInfo = mixInfo;
            isItemEditing = true;
            checkItemMixMenuUI(mCurrentCollageInfo.getSubInfo().getId());
            nScrollProgress = mixInfo.getSubInfo().getTimelinefrom();
            mIPlayer.seekTo(nScrollProgress + 1);
            onScrollProgress(nScrollProgress + 1);
            onEditMixRectImp(mixInfo);
        }
    }

    @Override
    ICallBack getCallBack() {
        return mCallBack2;
    }

    @Override
    public void onDestroy() {
        // Frees the thumbnail line and model after the base cleanup; both fields are null
        // afterwards.
        super.onDestroy();
        mThumbNailLine.recycle(true);
        mThumbNailLine = null;

        mModel.recycle();
        mModel = null;

    }


    private void onMixAdd(@NonNull String path) {
        try {
            // The item is added with its audio muted. If building the MediaObject throws, the
            // stack trace is printed and the item is not added.
            MediaObject mediaObject = new MediaObject(path);
            mediaObject.setAudioMute(true);
            onMixItemAdd(mediaObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
