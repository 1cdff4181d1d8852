// Stand-in for the video-editing SDK's parser-side AE item (windows and bounds being collected).
package com.rd.vecore.models.internal;

import android.graphics.RectF;

import com.rd.vecore.models.AEFragmentInfo;

import java.util.List;

public class AEFragmentItem extends com.rd.vecore.models.aefragment.AEFragmentItem {
    public AEFragmentItem(String name, String refId, float duration) {
        super(name, refId, duration);
    }

    public List<AEFragmentInfo.TimeLine> getTimeLine() {
        return mTimeLines;
    }

    public void addTimeLine(ItemTimeLine timeLine) {
        mTimeLines.add(timeLine);
    }

    public void setBounds(RectF bounds) {
        mBounds.set(bounds);
    }

    public static class ItemTimeLine implements AEFragmentInfo.TimeLine {
        private final float mStart, mEnd, mDuration;

        public ItemTimeLine(float start, float end, float duration) {
            mStart = start;
            mEnd = end;
            mDuration = duration;
        }

        public float getStart() {
            return mStart;
        }

        public float getEnd() {
            return mEnd;
        }

        @Override
        public float getStartTime() {
            return mStart;
        }

        @Override
        public float getEndTime() {
            return mEnd;
        }
    }
}
