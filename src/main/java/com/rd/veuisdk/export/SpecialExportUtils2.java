/*
 * Renders each sticker in the duration-checked list from TempVideoParams into a PNG on a thread
 * pool and attaches it to the sticker as a full-frame caption object, then reports completion
 * through IExportSpecial. onExport marks every list position as pending in mMaps and reuses a
 * sticker when the output size, the stored item and its changed flag allow; otherwise it submits
 * an ExtRunnable. Each runnable draws a CropView2 built by getSingle, saves it, writes the sticker
 * back by position, marks it done and calls checkCreatePhotoFinished. Once every entry is true,
 * that method optionally stores the list through setSpecial2 and calls onSpecial. mMaps and
 * mRSpecialInfos are shared between the calling thread and the workers and guarded by this
 * instance's monitor.
 */
package com.rd.veuisdk.export;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

import com.brirolin.baselib.R;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.crop.CropView2;
import com.rd.veuisdk.model.StickerInfo;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 导出
 */
public class SpecialExportUtils2 {

    /**
     * Keyed by position in the checked list; true means that position's image is ready or reused.
     * Entries are only put, never removed, here.
     */
    private HashMap<Integer, Boolean> mMaps = new HashMap<Integer, Boolean>();

    // 导出list
    private ArrayList<StickerInfo> mRSpecialInfos = new ArrayList<StickerInfo>();
    private Context mContext;

    private final int mOutVideoWidth, mOutVideoHeight;
    /**
     * Static, so it holds the output size of the last export by any instance; a match is the first
     * condition for reusing images.
     */
    private static int mLastOutWidth = 0, mLastOutHeight = 0;

    private String TAG = SpecialExportUtils2.class.getName();

    public SpecialExportUtils2(Context _context, ArrayList<StickerInfo> _list, int nOutVideoWidth, int nOutVideoHeight) {
        super();
        mContext = _context;
        // Stored by reference; workers later write stickers back into this list by position.
        mRSpecialInfos = _list;
        mOutVideoWidth = nOutVideoWidth;
        mOutVideoHeight = nOutVideoHeight;
    }

    /**
     * 根据id获取Info
     */
    private StickerInfo getInfo(int id) {
        // Linear scan that returns the first sticker with the id, or null when none matches; that
        // null then goes into the equals check in onExport.
        StickerInfo target = null;
        final int len = mRSpecialInfos.size();
        for (int i = 0; i < len; i++) {
            StickerInfo temp = mRSpecialInfos.get(i);
            if (temp.getId() == id) {
                target = temp;
                break;
            }
        }
        return target;
    }

    public void onExport(IExportSpecial mback) {
        // With an empty list the callback fires at once and mMaps is left untouched.
        ArrayList<StickerInfo> tempList = TempVideoParams.getInstance().getSpecailsDurationChecked2();
        int lenList = tempList.size();
        if (lenList == 0) {
            mback.onSpecial();
            return;
        }

        boolean isEquals = false;
        boolean canreset = false;
        // Example: last export 1280x720, now 1280x720 gives isEquals true; any size change forces
        // every sticker to be re-rendered.
        if (mLastOutWidth == mOutVideoWidth && mLastOutHeight == mOutVideoHeight) {
            isEquals = true;
        }
        // Recorded before the workers run, so the next call compares against this size.
        mLastOutWidth = mOutVideoWidth;
        mLastOutHeight = mOutVideoHeight;
        // Holding the monitor while submitting makes early-finishing workers wait at their
        // synchronized block. Without it, a worker could find every key put so far true and fire
        // the callback before later positions are added.
        synchronized (this) {
        for (int i = 0; i < lenList; i++) {
            mMaps.put(i, false);
            StickerInfo mRSpInfo = tempList.get(i);
            StickerInfo tempItem = getInfo(mRSpInfo.getId());
            // Reused sticker: marked done without rendering.
            if (isEquals && mRSpInfo.equals(tempItem) && !tempItem.IsChanged()) {
                mMaps.put(i, true);
                canreset = false;
            } else {
                canreset = true;
                mRSpInfo.recycle();
                ThreadPoolUtils.executeEx(new ExtRunnable(i, mRSpInfo, mOutVideoWidth, mOutVideoHeight, mback));
            }

        }
        checkCreatePhotoFinished(mback, canreset);
        }
    }

    private class ExtRunnable implements Runnable {
        private StickerInfo mRSpInfo;
        private int mPosition;
        private IExportSpecial mSpecialCallback;
        private int nOutVideoWidth, nOutVideoHeight;
        private CropView2 mSprMain;

        public ExtRunnable(int mi, StickerInfo minfo, int mnOutVideoWidth, int mnOutVideoHeight, IExportSpecial _mback) {
            mPosition = mi;
            mRSpInfo = minfo;
            nOutVideoWidth = mnOutVideoWidth;
            nOutVideoHeight = mnOutVideoHeight;
            mSpecialCallback = _mback;
        }

        @Override
        public void run() {
            // Normalized 0..1 rectangle, so the PNG, saved at output size, spans the whole video
            // frame.
            RectF rectF = new RectF(0f, 0f, 1f, 1f);
            Rect rect = new Rect();
            mSprMain = getSingle(mRSpInfo);

            // 打开背景
            mSprMain.setBackgroundResource(R.color.c44cccccc);

            // Position plus current time in the name gives repeated exports distinct files.
            String path = PathUtils.getTempFileNameForSdcard("word_" + mPosition + "j_" + System.currentTimeMillis(),
                    "png");
            mSprMain.save(path, mOutVideoWidth, mOutVideoHeight);
            // If saving produced no file, the sticker gets no caption object but is still marked
            // done below.
            if (new File(path).exists()) {
                CaptionLiteObject mSubtitle = new CaptionLiteObject(path, rect.left, rect.top);
                mSubtitle.setTimelineRange(Utils.ms2s(mRSpInfo.getStart()), Utils.ms2s(mRSpInfo.getEnd()));
                mSubtitle.setShowRectangle(rectF);
                mRSpInfo.addSubObject(mSubtitle);
            }

            synchronized (SpecialExportUtils2.this) {
                mRSpecialInfos.set(mPosition, mRSpInfo);
                mMaps.put(mPosition, true);
                checkCreatePhotoFinished(mSpecialCallback, true);
            }
        }

    }

    /**
     * The view's bounds are the output size and its clip is the sticker's show rectangle. The
     * shadow color and disf go to setColorWidth, and the rotate angle value is passed to setAlpha.
     */
    private CropView2 getSingle(StickerInfo mRSpInfo) {
        CropView2 cropView2 = new CropView2(mContext);
        RectF clip = new RectF(mRSpInfo.getmShowRectF());
        RectF rectF = new RectF(0f, 0f, mOutVideoWidth, mOutVideoHeight);
        cropView2.initialize(clip, rectF, 0);
        cropView2.setColorWidth(mRSpInfo.getShadowColor(), (int) mRSpInfo.getDisf());
        cropView2.setAlpha(mRSpInfo.getRotateAngle());
        cropView2.invalidate();
        return cropView2;
    }


    /**
     * 判斷是否都导出了
     *
     * @param resetData 是否重置导出数据
     */
    private synchronized void checkCreatePhotoFinished(IExportSpecial mSpecialCallback, boolean resetData) {
        // Finished only when every value is true; an empty map counts as finished.
        boolean isover = true;
        for (Map.Entry<Integer, Boolean> i : mMaps.entrySet()) {
            if (i.getValue() == false) {
                isover = false;
                break;
            }
        }
        if (isover) {
            if (resetData)
                TempVideoParams.getInstance().setSpecial2(mRSpecialInfos);
            mSpecialCallback.onSpecial();
        }
    }
}
