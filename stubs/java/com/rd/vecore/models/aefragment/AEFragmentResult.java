// Stand-in for the video-editing SDK's parsed AE fragment (its composition and items).
package com.rd.vecore.models.aefragment;

import com.rd.drawable.Composition;
import com.rd.vecore.models.AEFragmentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AEFragmentResult implements AEFragmentInfo {
    protected final Composition mComposition;
    protected final List<AEFragmentItem> mItems = new ArrayList<>();
    protected final List<AEFragmentItem> mInheritItems = new ArrayList<>();
    private String mResourceDir;

    public AEFragmentResult(Composition composition) {
        mComposition = composition;
    }

    public Composition getComposition() {
        return mComposition;
    }

    public LayerInfo getLayerInfo(String refId) {
        for (AEFragmentItem item : mItems) {
            if (item.getRefId() != null && item.getRefId().equals(refId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Folder of the template's images.
     */
    public String getResourceDir() {
        return mResourceDir;
    }

    public void setResourceDir(String dir) {
        mResourceDir = dir;
    }

    public List<?> getLayers() {
        return mComposition.getLayers();
    }

    @Override
    public float getDuration() {
        return mComposition.getDuration() / 1000f;
    }

    /**
     * Orders the items by their first window.
     */
    public void prepareItems() {
        Collections.sort(mItems, new Comparator<AEFragmentItem>() {
            @Override
            public int compare(AEFragmentItem a, AEFragmentItem b) {
                return Float.compare(a.getStartTime(), b.getStartTime());
            }
        });
    }

    public List<AEFragmentItem> getItems() {
        return mItems;
    }

    public List<AEFragmentItem> getInheritItems() {
        return mInheritItems;
    }

    /**
     * Scene media fill the items in order (there is no per-item media binding).
     */
    public boolean isUseAllScene() {
        return true;
    }
}
