// Stand-in for the video-editing SDK's splitter: one item per top-level image layer.
package com.rd.vecore.models.aefragment;

import com.rd.drawable.model.layer.Layer;
import com.rd.drawable.value.Keyframe;
import com.rd.vecore.models.internal.AEFragmentItem.ItemTimeLine;

import java.util.ArrayList;
import java.util.List;

public class AEFragmentSplitter {
    private final List<AEFragmentItem> mItems = new ArrayList<>();

    public AEFragmentSplitter(List<?> layers) {
        for (Object o : layers) {
            if (o instanceof Layer && ((Layer) o).getType() == Layer.Type.Image) {
                Layer l = (Layer) o;
                float duration = l.getSource().getDuration() / 1000f;
                com.rd.vecore.models.internal.AEFragmentItem item = new com.rd.vecore.models.internal.AEFragmentItem(l.getName(), l.getRefId(), duration);
                for (Keyframe<Float> k : l.getKeyframes()) {
                    if (k.value != 0) {
                        item.addTimeLine(new ItemTimeLine(k.startTime, k.endTime, duration));
                    }
                }
                mItems.add(item);
            }
        }
    }

    public List<AEFragmentItem> getItems() {
        return mItems;
    }

    /**
     * Layers inherited from an MV package; a split fragment has none.
     */
    public List<AEFragmentItem> getInheritItems() {
        return new ArrayList<>();
    }
}
