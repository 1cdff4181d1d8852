// Stand-in for the video-editing SDK's parser-side AE result.
package com.rd.vecore.models.internal;

import com.rd.drawable.Composition;

import java.util.List;

public class AEFragmentResult extends com.rd.vecore.models.aefragment.AEFragmentResult {
    public AEFragmentResult(Composition composition) {
        super(composition);
    }

    public void setItems(List<AEFragmentItem> items) {
        mItems.clear();
        mItems.addAll(items);
    }
}
