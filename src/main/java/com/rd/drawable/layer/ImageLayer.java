/*
 * Draws a layer whose content is an image asset, looked up by the layer's ref id through
 * CompositionDrawable on each draw. A callback on the asset's layer info may draw it instead.
 * Otherwise a bitmap is drawn scaled by device density, or an MGroup is drawn at the layer's size.
 * Width and height come from the composition's image info for the ref id, or from the composition
 * bounds when there is none.
 */
package com.rd.drawable.layer;

import android.graphics.Rect;
import android.graphics.RectF;

import com.rd.drawable.CompositionDrawable;
import com.rd.drawable.ImageAssetDelegate;
import com.rd.drawable.ImageAssetInfo;
import com.rd.drawable.animation.keyframe.KeyframeAnimation;
import com.rd.drawable.asset.ImageAssetManager;
import com.rd.drawable.utils.DensityUtils;
import com.rd.vecore.graphics.BitmapEx;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.graphics.ColorFilter;
import com.rd.vecore.graphics.Matrix;
import com.rd.vecore.graphics.Paint;
import com.rd.vecore.models.AEFragmentInfo;
import com.rd.vecore.models.aefragment.AEFragmentItem;
import com.rd.vecore.utils.aefragment.CanvasWrapper;
import com.rd.xpk.editor.modal.MGroup;

public class ImageLayer extends BaseLayer {

    private final Paint paint = new Paint(3);
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    private KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    private final int width;
    private final int height;

    ImageLayer(CompositionDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        // When the ref id has no image entry, the composition bounds give the layer size.
        ImageAssetInfo i = layerModel.getComposition().getImages().get(layerModel.getRefId());
        if (i != null) {
            width = i.getWidth();
            height = i.getHeight();
        } else {
            width = layerModel.getComposition().getBounds().width();
            height = layerModel.getComposition().getBounds().height();
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Example: a 100x50 bitmap at density 2 draws into a 200x100 rect; the int cast truncates
        // fractional sizes.
        float density = DensityUtils.getDensity();

        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        // save and restore keep the concatenated parent matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(parentMatrix);
        ImageAssetDelegate.ImageAsset asset = getImageAsset();
        if (asset != null) {
            AEFragmentInfo.LayerInfo layerInfo = asset.getLayerInfo();
            // If the callback returns true, default drawing is skipped. The cast requires the
            // layer info to be an AEFragmentItem.
            boolean handled = false;
            if (null != layerInfo) {
                AEFragmentInfo.LayerCallBack back = ((AEFragmentItem) layerInfo).getLayerCallBack();
                if (null != back)
                    handled = back.onDraw(new CanvasWrapper(canvas), layerInfo, width, height);
            }
            if (!handled) {
                if (asset instanceof ImageAssetManager.BitmapAsset) {
                    BitmapEx bitmap = ((ImageAssetManager.BitmapAsset) asset).getBitmap();
                    if (null != bitmap) {
                        // Holding the bitmap's lock blocks a cache recycle, and the recycled check
                        // inside the lock skips a bitmap that was already recycled.
                        synchronized (bitmap) {
                            if (!bitmap.isRecycled()) {
                                srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                dstRect.set(0, 0, (int) (bitmap.getWidth() * density),
                                        (int) (bitmap.getHeight() * density));
                                canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
                            }
                        }
                    }
                } else if (asset instanceof ImageAssetManager.GroupAsset) {
                    MGroup group = (MGroup) asset.getContent();
                    canvas.drawMGroupLayer(group, width, height, paint);
                }

            }
        }
        canvas.restore();
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentBoundsMatrix) {
        // Clamps the bounds to the smaller of the asset size and the layer size. Example: layer
        // 720x1280, asset 360x640, incoming right 1000 gives right 360.
        super.getBounds(outBounds, parentBoundsMatrix);

        ImageAssetDelegate.ImageAsset asset = getImageAsset();
        if (asset != null) {
            int w = width;
            int h = height;

            w = Math.min(asset.getSize().getWidth(), w);
            h = Math.min(asset.getSize().getHeight(), h);
            outBounds.set(outBounds.left, outBounds.top, Math.min(outBounds.right, w),
                    Math.min(outBounds.bottom, h));
            matrix.mapRect(outBounds);
        }
    }

    /**
     * Each call may decode synchronously on a cache miss, since it goes through the asset manager.
     */
    private ImageAssetDelegate.ImageAsset getImageAsset() {
        String refId = layerModel.getRefId();
        return drawable.getImageAsset(refId);
    }
}
