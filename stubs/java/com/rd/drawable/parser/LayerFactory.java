// Stand-in for the video-editing SDK's layer factory: one drawable layer per top-level layer model.
package com.rd.drawable.parser;

import com.rd.drawable.Composition;
import com.rd.drawable.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class LayerFactory {
    public static List<Layer> create(Composition composition) {
        List<Layer> list = new ArrayList<>();
        for (com.rd.drawable.model.layer.Layer model : composition.getLayers()) {
            list.add(new Layer(composition, model));
        }
        return list;
    }
}
