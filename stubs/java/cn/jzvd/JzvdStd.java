// Stand-in for the JiaoZi video player (cn.jzvd): the standard player view (thumbnail, start button, progress bar).
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout holding the blurred background thumbnail (thumbImageBgView), the thumbnail
 * (thumbImageView), the start button (the app's R.id.start) in the middle and a thin progress
 * bar at the bottom. The thumbnail stays shown while "playing", since nothing is decoded.
 */
public class JzvdStd extends Jzvd {
    public ImageView thumbImageView;
    public ImageView thumbImageBgView;
    public ProgressBar bottomProgressBar;
    /**
     * Set by the app for its full-screen feed.
     */
    public boolean isControls;

    public JzvdStd(Context context) {
        this(context, null);
    }

    /**
     * Builds the views in code, unlike JiaoZi, which inflates them from its layout resource; the
     * start id is looked up by name in the app package, with a generated id when none exists.
     */
    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        RelativeLayout container = new RelativeLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        thumbImageBgView = new ImageView(context);
        thumbImageBgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(thumbImageBgView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(thumbImageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        startButton = new ImageView(context);
        int id = getResources().getIdentifier("start", "id", context.getPackageName());
        startButton.setId(id != 0 ? id : View.generateViewId());
        startButton.setOnClickListener(v -> onClickStart());
        int size = dp(56);
        RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(size, size);
        startParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(startButton, startParams);

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2));
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(bottomProgressBar, barParams);

        onStateChanged();
    }

    public void setControls(boolean controls) {
        isControls = controls;
    }

    @Override
    protected void onStateChanged() {
        if (startButton == null) {
            return;
        }
        boolean playing = currentState == CURRENT_STATE_PLAYING;
        int res = getResources().getIdentifier(playing ? "jz_click_pause_selector" : "jz_click_play_selector",
                "drawable", getContext().getPackageName());
        startButton.setImageResource(res != 0 ? res : (playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play));
        if (currentState == CURRENT_STATE_NORMAL) {
            // Progress is only ever reset here, unlike JiaoZi, which moves this bar with the
            // playback position.
            bottomProgressBar.setProgress(0);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
