/*
 * Plays a layered animation and draws it. A CompositionAnimator produces progress, and each update
 * asks the TimeRangeScheduler to load image assets around the current time, then passes that
 * progress to the root CompositionLayer. Until setComposition has been called, setFrame and
 * setProgress calls are queued in pendingTasks and replayed once a composition arrives. A lazily
 * created ImageAssetManager serves image lookups from the layers and is shared with the scheduler.
 * draw scales the layer tree to fit the canvas.
 */
package com.rd.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.rd.drawable.asset.ImageAssetManager;
import com.rd.drawable.parser.LayerFactory;
import com.rd.drawable.layer.CompositionLayer;
import com.rd.drawable.utils.CompositionAnimator;
import com.rd.drawable.utils.FrameUtils;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.Matrix;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.utils.aefragment.TimeSegment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompositionDrawable {

    /**
     * Static and non-final, and every constructor call overwrites it, so the tag is shared by all
     * instances.
     */
    private static String TAG = CompositionDrawable.class.getSimpleName();
    private final Matrix matrix = new Matrix();
    private final CompositionAnimator animator = new CompositionAnimator();
    private final Set<Object> acknowledged = new HashSet<>();
    /**
     * Deferred actions recorded while composition is null; setComposition runs a copy of them once
     * and then clears the list.
     */
    private final ArrayList<CompositionListener> pendingTasks = new ArrayList<>();
    private Context context;
    private Composition composition;
    private CompositionLayer compositionLayer;
    private TimeRangeScheduler timeRangeScheduler;
    /**
     * User scale; draw multiplies it by the canvas-fit factor from getCanvasScale.
     */
    private float scale = 1f;
    private String imageAssetFolder;
    private ImageAssetManager imageAssetManager;
    /**
     * Alpha passed to the root layer on each draw, 0 to 255; 255 is fully opaque.
     */
    private int alpha = 255;
    private boolean mergePaths;
    private boolean cacheEnabled;
    private ImageAssetDelegate imageAssetDelegate;

    public CompositionDrawable(Context context) {
        this.context = context;
        TAG = "LottieDrawable";
        timeRangeScheduler = new TimeRangeScheduler();
        // On each tick the time is duration times progress, for example 5000 times 0.4 gives 2000.
        // Assets around that time are scheduled before the layer receives the new progress.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Null between clearComposition and the next setComposition, so ticks in that gap
                // do nothing.
                if (compositionLayer != null) {
                    float progress = animator.getAnimatedValueAbsolute();
                    float timeT = valueAnimator.getDuration() * progress;
                    loadAround(timeT);
                    compositionLayer.setProgress(progress);
                }
            }
        });
        // With no composition yet, this only stores the flag on KitKat or later; no layer is
        // built.
        setMergePaths(true);
    }

    /**
     * Puts the scheduler's loaded-ahead marker back to zero and starts a new load from time 0.
     */
    public void reset() {
        if (timeRangeScheduler != null) {
            timeRangeScheduler.reset();
        }
    }

    /**
     * CompositionLayer.prepareFrame is static, so it is called before scheduling on every animator
     * tick as well as on direct calls.
     */
    public void loadAround(float timeT) {
        CompositionLayer.prepareFrame();
        timeRangeScheduler.loadAround(timeT);
    }

    public void setTimeSegments(List<TimeSegment> timeSegmentList, List<TimeSegment> directSegment, AEFragmentInfo fragmentInfo) {
        this.timeRangeScheduler.setTimeSegments(timeSegmentList, directSegment, fragmentInfo);
    }

    public boolean isMergePaths() {
        return mergePaths;
    }

    public void setMergePaths(boolean enable) {
        // Below KitKat the flag keeps its previous value and the layer tree is not rebuilt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Log.w(TAG, "Merge paths are not supported pre-Kit Kat.");
            return;
        }
        mergePaths = enable;
        // Rebuilds the layer tree only when a composition exists; otherwise setComposition builds
        // it later.
        if (composition != null) {
            buildCompositionLayer();
        }
    }

    public void setImageAssetFolder(String assetFolder) {
        this.imageAssetFolder = assetFolder;
    }

    public void clearImageAssets() {
        if (imageAssetManager != null) {
            imageAssetManager.clear();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean setComposition(Composition composition) {
        // Compares by reference; setting the same instance again does nothing and returns false.
        if (this.composition == composition) {
            return false;
        }

        // Clearing drops the old asset manager, so buildCompositionLayer creates a fresh one for
        // the new composition's images.
        clearComposition();
        this.composition = composition;
        buildCompositionLayer();
        animator.setComposition(composition);
        // The composition is set now, so this goes straight to animator.setFrame instead of being
        // queued.
        setProgress(animator.getAnimatedFraction());
        setScale(scale);
        updateScale();
        // Iterates over a copy so the loop does not walk pendingTasks directly; the original list
        // is cleared afterwards.
        ArrayList<CompositionListener> taskQueue = new ArrayList<>(pendingTasks);
        for (CompositionListener task : taskQueue) {
            task.onCompositionSet(composition);
        }
        pendingTasks.clear();

        composition.setCacheEnabled(cacheEnabled);
        return true;
    }

    /**
     * Requires a non-null composition. getImageAssetManager creates the manager here if needed,
     * and the scheduler uses that same instance.
     */
    private void buildCompositionLayer() {
        compositionLayer = new CompositionLayer(
                this, LayerFactory.create(composition), composition.getLayers(), composition);
        timeRangeScheduler.setImageAssetManager(getImageAssetManager());
    }

    /**
     * Evicts cached bitmaps before dropping the manager. Queued pendingTasks are kept and still
     * run on the next setComposition.
     */
    public void clearComposition() {
        clearImageAssets();
        if (animator.isRunning()) {
            animator.cancel();
        }
        composition = null;
        compositionLayer = null;
        imageAssetManager = null;
        animator.clearComposition();
    }

    /**
     * Does nothing until a composition is set. The scale is uniform on both axes, so the
     * composition keeps its aspect ratio.
     */
    public void draw(Canvas canvas) {
        if (compositionLayer == null) {
            return;
        }

        float scale = this.scale;
        // Example: a 1080x1920 canvas with 540x540 bounds gives min(2, 3.56) = 2; with scale 1 the
        // matrix scales by 2.
        float extraScale = getCanvasScale(canvas);
        float scaleX = scale * extraScale;
        float scaleY = scale * extraScale;

        matrix.reset();
        matrix.preScale(scaleX, scaleY);

        compositionLayer.draw(canvas, matrix, alpha);
    }

    /**
     * The anonymous listener captures frame and calls setFrame again once a composition exists,
     * and by then it no longer queues.
     */
    public void setFrame(final int frame) {
        if (composition == null) {
            pendingTasks.add(new CompositionListener() {
                @Override

                public void onCompositionSet(Composition composition) {
                    setFrame(frame);
                }
            });
            return;
        }

        animator.setFrame(frame);
    }

    /**
     * Set the progress to the specific frame.
     * If the composition isn't set yet, the progress will be set to the frame when
     * it is.
     */
    public void setProgress(final float progress) {
        if (composition == null) {
            pendingTasks.add(new CompositionListener() {
                @Override
                public void onCompositionSet(Composition composition) {
                    setProgress(progress);
                }
            });
            return;
        }

        // The int cast truncates the interpolated frame toward zero, so 59.9 becomes frame 59.
        setFrame((int) FrameUtils.lerp(
                composition.getStartFrame(), composition.getEndFrame(), progress));
    }

    /**
     * No layer is rebuilt; the new value is read on the next draw.
     */
    public void setScale(float scale) {
        this.scale = scale;
        updateScale();
    }

    public void setImageAssetDelegate(ImageAssetDelegate assetDelegate) {
        this.imageAssetDelegate = assetDelegate;
        if (imageAssetManager != null) {
            imageAssetManager.setImageAssetDelegate(assetDelegate);
        }
    }

    public float getScale() {
        return scale;
    }

    public Composition getComposition() {
        return composition;
    }

    private void updateScale() {
        if (composition == null) {
            return;
        }

        float scale = getScale();

    }

    /**
     * Called by ImageLayer on each draw and bounds query. It returns null when the id is unknown
     * or the load fails. It logs when no manager is available.
     */
    public ImageAssetDelegate.ImageAsset getImageAsset(String id) {
        ImageAssetManager bm = getImageAssetManager();
        ImageAssetDelegate.ImageAsset bitmap = null;
        if (bm != null) {
            bitmap = bm.getImageAsset(id);
        } else {
            Log.e(TAG, "getImageAsset: is null " + id);
        }
        return bitmap;
    }

    /**
     * Discards the manager if the context differs and creates one from composition.getImages(), so
     * a composition must be set. The folder is reapplied on every call, so a setImageAssetFolder
     * change takes effect on the next lookup.
     */
    private ImageAssetManager getImageAssetManager() {

        if (imageAssetManager != null && !imageAssetManager.isSameContext(getContext())) {
            imageAssetManager.clear();
            imageAssetManager = null;
        }
        if (imageAssetManager == null) {
            imageAssetManager = new ImageAssetManager(context, imageAssetDelegate,
                    composition.getImages());
        }
        imageAssetManager.setFolder(imageAssetFolder);
        return imageAssetManager;
    }





    private Context getContext() {
        return context;
    }

    /**
     * Takes the smaller of the width and height ratios so the whole composition fits. A zero
     * bounds dimension gives an infinite ratio, and min then picks the other ratio.
     */
    private float getCanvasScale(Canvas canvas) {
        return Math.min(canvas.getWidth() / (float) composition.getBounds().width(),
                canvas.getHeight() / (float) composition.getBounds().height());
    }

    /**
     * A deferred action run once with the newly set composition.
     */
    private interface CompositionListener {
        void onCompositionSet(Composition composition);
    }

}
