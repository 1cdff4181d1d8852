// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: an image overlay (sticker) placed on the editor preview.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.widget.ImageView;

public class PLImageView extends ImageView {
    public PLImageView(Context context) {
        super(context);
    }
}
