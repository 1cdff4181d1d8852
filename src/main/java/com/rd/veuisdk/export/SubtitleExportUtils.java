/*
 * Renders each subtitle in the duration-checked list from TempVideoParams into a PNG on a thread
 * pool and attaches it to the subtitle as a caption object, then reports completion through
 * IExportSpecial. onExport is synchronized and marks each list position as pending in mMaps. It
 * reuses a subtitle when the output size is unchanged, the item equals the stored one and the
 * stored one is unchanged; otherwise it submits an ExtRunnable. Each runnable builds a
 * SubtitleView with initItemWord, saves it, adds a caption object with the subtitle's time range,
 * show rectangle and animations, writes the subtitle back by position and marks it done.
 * checkCreatePhotoFinished calls onSpecial once all positions are done, first storing the list
 * through setSubtitle when asked. setLayoutParams places the view from the subtitle's saved bounds
 * or, without bounds, by frame orientation.
 */
package com.rd.veuisdk.export;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.model.WordInfo2;
import com.rd.veuisdk.ui.SubtitleView;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 导出
 */
public class SubtitleExportUtils {

    /**
     * Position in the checked list to ready flag; all true is what lets the callback fire.
     */
    private HashMap<Integer, Boolean> mMaps = new HashMap<Integer, Boolean>();

    // 导出list
    private ArrayList<WordInfo2> mRSpecialInfos = new ArrayList<WordInfo2>();
    private Context mContext;

    private final int mOutVideoWidth, mOutVideoHeight;
    /**
     * Static, so reuse compares against the last export size of any instance of this class.
     */
    private static int mLastOutWidth = 0, mLastOutHeight = 0;

    private String TAG = SubtitleExportUtils.class.getName();


    public SubtitleExportUtils(Context _context, ArrayList<WordInfo2> _list, int nOutVideoWidth, int nOutVideoHeight) {
        super();
        mContext = _context;
        // Kept by reference; workers overwrite entries at their position.
        mRSpecialInfos = _list;
        mOutVideoWidth = nOutVideoWidth;
        mOutVideoHeight = nOutVideoHeight;
    }

    /**
     * 根据id获取Info
     */
    private WordInfo2 getInfo(int id) {
        // First subtitle with the id, or null if none, which then feeds the equals check in
        // onExport.
        WordInfo2 target = null;
        final int len = mRSpecialInfos.size();
        for (int i = 0; i < len; i++) {
            WordInfo2 temp = mRSpecialInfos.get(i);
            if (temp.getId() == id) {
                target = temp;
                break;
            }
        }
        return target;
    }

    /**
     * Synchronized for the whole loop, so a worker finishing early cannot see a map that lacks
     * later positions and report completion too soon.
     */
    public synchronized void onExport(IExportSpecial mback) {
        ArrayList<WordInfo2> tempList = TempVideoParams.getInstance().getSubtitleDurationChecked();
        int lenList = tempList.size();
        if (lenList == 0) {
            mback.onSpecial();
            return;
        }

        boolean isEquals = false;
        boolean canreset = false;
        // Example: 720x1280 after 720x1280 allows reuse; after 1280x720 every subtitle is rendered
        // again.
        if (mLastOutWidth == mOutVideoWidth && mLastOutHeight == mOutVideoHeight) {
            isEquals = true;
        }
        mLastOutWidth = mOutVideoWidth;
        mLastOutHeight = mOutVideoHeight;
        for (int i = 0; i < lenList; i++) {
            mMaps.put(i, false);
            WordInfo2 mRSpInfo = tempList.get(i);
            WordInfo2 tempItem = getInfo(mRSpInfo.getId());
            // Reused subtitle is marked done at once and not rendered.
            if (isEquals && mRSpInfo.equals(tempItem) && !tempItem.IsChanged()) {
                mMaps.put(i, true);
                canreset = false;
            } else {
                canreset = true;
                mRSpInfo.recycle();
                ThreadPoolUtils.executeEx(new ExtRunnable(i, mRSpInfo, mOutVideoWidth, mOutVideoHeight, mback));
            }

        }
        // If nothing needed rendering, this call fires the callback; otherwise a pending false
        // remains and a worker fires it later.
        checkCreatePhotoFinished(mback, canreset);
    }

    private class ExtRunnable implements Runnable {
        private WordInfo2 mRSpInfo;
        private int mPosition;
        private IExportSpecial mSpecialCallback;
        private int nOutVideoWidth, nOutVideoHeight;
        private SubtitleView mSprMain;

        public ExtRunnable(int mi, WordInfo2 minfo, int mnOutVideoWidth, int mnOutVideoHeight, IExportSpecial _mback) {
            mPosition = mi;
            mRSpInfo = minfo;
            nOutVideoWidth = mnOutVideoWidth;
            nOutVideoHeight = mnOutVideoHeight;
            mSpecialCallback = _mback;
        }

        @Override
        public void run() {
            // Flags the subtitle as changed before rendering.
            mRSpInfo.setChanged();
            mSprMain = initItemWord(mContext, mRSpInfo, mOutVideoWidth, mOutVideoHeight);

            // The name depends only on position, so each export overwrites the same file for that
            // slot.
            String path = PathUtils.getTempFileNameForSdcard("word_" + mPosition + "j_0", "png");
            mSprMain.save(path, mOutVideoWidth, mOutVideoHeight);
            mSprMain = null;
            // A failed save leaves the subtitle without a caption object but still marks it done.
            if (new File(path).exists()) {
                CaptionLiteObject mSubtitle = new CaptionLiteObject(path, 0, 0);
                mSubtitle.setTimelineRange(Utils.ms2s(mRSpInfo.getStart()), Utils.ms2s(mRSpInfo.getEnd()));
                // Unlike the sticker export, the caption uses the subtitle's own show rectangle
                // and animation list rather than the full frame.
                mSubtitle.setShowRectangle(mRSpInfo.getmShowRectF());
                mSubtitle.setAnimationList(mRSpInfo.getAnimType());
                mRSpInfo.addSubObject(mSubtitle);
            }

            // Same monitor as onExport, so the map check here is serialized with it and with other
            // workers.
            synchronized (SubtitleExportUtils.this) {
                mRSpecialInfos.set(mPosition, mRSpInfo);
                mMaps.put(mPosition, true);
                checkCreatePhotoFinished(mSpecialCallback, true);
            }
        }

    }


    /**
     * 判斷是否都导出了
     *
     * @param resetData        是否重置导出数据
     */
    private void checkCreatePhotoFinished(IExportSpecial mSpecialCallback, boolean resetData) {
        // Not synchronized itself; both callers already hold this instance's monitor. An empty map
        // counts as finished.
        boolean isover = true;
        for (Map.Entry<Integer, Boolean> i : mMaps.entrySet()) {
            if (i.getValue() == false) {
                isover = false;
                break;
            }
        }
        if (isover) {
            if (resetData)
                TempVideoParams.getInstance().setSubtitle(mRSpecialInfos);
            mSpecialCallback.onSpecial();
        }
    }


    /**
     * @param context
     * @param w       info
     * @param width   视频宽度
     * @param height  视频高度
     */
    public static SubtitleView initItemWord(Context context, WordInfo2 w, int width, int height) {
        // Copies text, font, spacing, fill and stroke alpha, stroke width and spans from the
        // subtitle, then sizes it by setLayoutParams.
        SubtitleView tv = new SubtitleView(context);
        tv.setId(w.getId());
        tv.setInputText(w.getInputText());
        tv.setTTFLocal(w.getTtfLocalPath(), w.getmSpace());
        tv.setInputTextColorAlpha(w.getInputTextColorAlpha());
        tv.setInputTextStrokeAlpha(w.getInputTextStrokeAlpha());
        tv.setInputTextStrokeWidth(w.getInputTextStrokeWidth());
        tv.setSpan(w.getmSpanList());
        tv.setLayoutParams(setLayoutParams(w, width, height));
        return tv;
    }

    /**
     * 根据字幕位置计算布局参数
     */
    public static FrameLayout.LayoutParams setLayoutParams(WordInfo2 w, int width, int height) {
        // WRAP_CONTENT view, placed only by gravity and margins below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Saved bounds exist when either dimension is positive.
        if (w.getWidth() > 0 || w.getHeight() > 0) {
            // v and v2 measure overflow past the right and bottom edges. Example: frame 1280x720,
            // left 1000, width 400, top 100, height 200 gives v=120 and v2=-420, so the TOP|RIGHT
            // branch with topMargin 100.
            double v = w.getLeft() + w.getWidth() - width;
            double v2 = w.getTop() + w.getHeight() - height;
            // An edge that would overflow is pinned with gravity and its margin dropped, so the
            // view stays inside the frame.
            if (v >= 0 && v2 >= 0) {
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            } else if (v >= 0) {
                params.topMargin = (int) w.getTop();
                params.gravity = Gravity.TOP | Gravity.RIGHT;
            } else if (v2 >= 0) {
                params.leftMargin = (int) w.getLeft();
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            } else {
                params.leftMargin = (int) w.getLeft();
                params.topMargin = (int) w.getTop();
                params.gravity = Gravity.TOP | Gravity.LEFT;
            }
        } else {
            // No saved bounds: landscape frames put the subtitle at the bottom centre.
            if (width > height) {
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            } else {
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // Integer division first: height 1280 gives 1280/3=426, times 2 = 852.
                params.topMargin = height / 3 * 2;
            }
        }

        return params;
    }

}
