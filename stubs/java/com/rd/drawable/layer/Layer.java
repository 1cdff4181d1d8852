// Stand-in for the video-editing SDK's drawable layer handle (a layer model in its composition).
package com.rd.drawable.layer;

import com.rd.drawable.Composition;

public class Layer {
    private final Composition mComposition;
    private final com.rd.drawable.model.layer.Layer mModel;

    public Layer(Composition composition, com.rd.drawable.model.layer.Layer model) {
        mComposition = composition;
        mModel = model;
    }

    public Composition getComposition() {
        return mComposition;
    }

    public String getRefId() {
        return mModel.getRefId();
    }

    public com.rd.drawable.model.layer.Layer getModel() {
        return mModel;
    }
}
