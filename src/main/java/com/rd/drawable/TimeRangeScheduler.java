/*
 * Loads image assets for time segments in a sliding window ahead of playback, on a ThreadPoolUtils
 * background thread. lastFrame records how far ahead the last scheduled load reached. loadAround
 * starts a new load only when the position gets within one window of that mark and no load is
 * running. setImageAssetManager must be called before any load runs and before setTimeSegments if
 * direct segments are to be registered.
 */
package com.rd.drawable;

import com.rd.drawable.asset.ImageAssetManager;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.utils.aefragment.TimeSegment;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls loading of time ranges
 */
class TimeRangeScheduler {
    /**
     * Expressed in the same units as the positions given to loadAround and the TimeSegment start
     * and end values; each load covers two windows.
     */
    private final int windowLength = 2800;
    /**
     * End of the most recently scheduled range, not a frame index.
     */
    private float lastFrame = 0f;
    /**
     * Set on the caller's thread and cleared on the pool thread; volatile makes the change visible
     * across threads. Requests that arrive while a load runs are dropped.
     */
    private volatile boolean loading = false;
    private List<TimeSegment> timeSegments;
    private ImageAssetManager imageAssetManager;

    TimeRangeScheduler() {
    }

    /**
     * Direct segments are preloaded synchronously on the calling thread into the manager's small
     * cache. An empty directSegment clears the direct ids. Without a manager, only the segment
     * list is stored.
     */
    void setTimeSegments(List<TimeSegment> timeSegments, List<TimeSegment> directSegment,
                         AEFragmentInfo aeFragmentInfo) {

        this.timeSegments = timeSegments;
        if (imageAssetManager != null) {
            int size = directSegment.size();
            if (size > 0) {
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    ids.add(directSegment.get(i).getId());
                }
                imageAssetManager.setDirectLoadIds(ids);
                for (int i = 0; i < size; i++) {
                    imageAssetManager.preloadBitmap(ids.get(i));
                }
            } else {
                imageAssetManager.setDirectLoadIds((ArrayList) null);
            }
            imageAssetManager.setFragmentInfo(aeFragmentInfo);
        }
    }


    void setImageAssetManager(ImageAssetManager timeRangeScheduler) {
        this.imageAssetManager = timeRangeScheduler;
    }

    /**
     * Zeroing lastFrame makes the next check pass (0 is below 0 + 2800), so a load from time 0
     * starts unless one is already running.
     */
    public void reset() {
        lastFrame = 0f;
        loadAround(0f);
    }

    void loadAround(final float position) {
        // Reload only once the position comes within one window of the loaded end.
        if (lastFrame >= position + windowLength) {
            return;
        }
        // Example: position 1000 sets lastFrame to 6600. Later calls return early while 6600 is at
        // least position + 2800, which means until position passes 3800.
        if (!loading && timeSegments != null) {
            lastFrame = position + 2 * windowLength;
            loading = true;
            ThreadPoolUtils.executeEx(new Runnable() {
                @Override
                public void run() {
                    // Recomputed from the captured position; it equals the lastFrame value set
                    // above.
                    float end = position + 2 * windowLength;
                    loadRange(position, end);
                    // Past the last segment: also load the start.
                    if (timeSegments.size() - 1 >= 0 && end > timeSegments.get(timeSegments.size() - 1).getEnd()) {
                        // When the range runs past the last segment's end, the first two windows
                        // (0 to 5600) are loaded as well. The size check skips this for an empty
                        // segment list.
                        loadRange(0, windowLength + windowLength);
                    }
                    loading = false;
                }
            });
        }
    }

    /**
     * Loads each overlapping segment through the manager's large-cache path; needs
     * imageAssetManager to be set.
     */
    private void loadRange(float start, float end) {
        List<TimeSegment> inRange = segmentsInRange(start, end);
        for (int i = 0; i < inRange.size(); i++) {
            TimeSegment timeSegment = inRange.get(i);
            imageAssetManager.loadBitmap(timeSegment.getId());
        }
        inRange.clear();
    }

    private List<TimeSegment> segmentsInRange(float start, float end) {
        List<TimeSegment> inRange = new ArrayList<>();
        int size = timeSegments.size();
        for (int i = 0; i < size; i++) {
            TimeSegment timeSegment = timeSegments.get(i);
            // The test includes the endpoints. A segment from 3000 to 4000 overlaps a range from
            // 4000 to 9600 because 3000 <= 9600 and 4000 >= 4000.
            if (timeSegment.getStart() <= end && timeSegment.getEnd() >= start) {
                inRange.add(timeSegment);
            }
        }
        return inRange;
    }
}
