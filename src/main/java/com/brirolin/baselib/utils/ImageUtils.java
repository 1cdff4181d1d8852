/*
 * Static helpers that run Glide requests through the GlideRequests passed in. Each helper picks a
 * placeholder, an override size and a transformation (circle crop, center crop with rounded
 * corners, or blur). It then loads into an ImageView or into a SimpleTarget that receives a Bitmap
 * or a File. Overloads with no placeholder argument use the default avatar for circles and the
 * default image otherwise. Overloads that take a size string append it only to .png or .jpg URLs.
 */
package com.brirolin.baselib.utils;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brirolin.baselib.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * glide工具类
 */

public class ImageUtils {

    /**
     * 加载圆形图像
     */
    public static void loadImageCircle(GlideRequests manager, Object imageurl, ImageView imageView) {
        // Uses the default avatar as placeholder.
        loadImageCircle(manager, imageurl, imageView, R.drawable.ic_default_avatar);
    }

    /**
     * The size string is appended only when the model's text ends in .png or .jpg, e.g. a.jpg with
     * size _s becomes a.jpg_s, while a.webp or an empty value passes through unchanged.
     */
    public static void loadImageCircle(GlideRequests manager, Object imageurl, ImageView imageView, String size) {
        loadImageCircle(manager, EmptyUtils.isNotEmpty(imageurl) && (imageurl.toString().endsWith(".png") || imageurl.toString().endsWith(".jpg")) ? imageurl + size : imageurl, imageView, R.drawable.ic_default_avatar);
    }

    /**
     * 加载圆形图像
     */
    public static void loadImageCircle(GlideRequests manager, Object imageUrl, ImageView imageView, @DrawableRes int default_img) {
        // The circle crop is applied to the decoded bitmap, so the view receives an image that is
        // already round.
        manager.load(imageUrl) //请求url
                .placeholder(default_img) //请求失败时默认图片
                .apply(RequestOptions.bitmapTransform(new CircleCrop())) //圆形图像
                .into(imageView);
    }

    /**
     * 重载
     *
     * @param manager
     * @param imageUrl
     * @param imageView
     * @param default_img
     * @param w
     * @param h
     */
    public static void loadImageCircle(GlideRequests manager, Object imageUrl, ImageView imageView, @DrawableRes int default_img, int w, int h) {
        // override fixes the decoded size at w by h pixels instead of the view's measured size.
        manager.load(imageUrl) //请求url
                .placeholder(default_img) //请求失败时默认图片
                .apply(RequestOptions.bitmapTransform(new CircleCrop())) //圆形图像
                .override(w, h)//尺寸
                .into(imageView);
    }

    /**
     * 重载
     *
     * @param manager
     * @param imageUrl
     * @param imageView
     * @param w
     * @param h
     */
    public static void loadImageCircle(GlideRequests manager, Object imageUrl, ImageView imageView, int w, int h) {
        // Same as the overload above, but always with the default avatar as placeholder.
        manager.load(imageUrl) //请求url
                .placeholder(R.drawable.ic_default_avatar) //请求失败时默认头像
                .apply(RequestOptions.bitmapTransform(new CircleCrop())) //圆形图像
                .override(w, h)//尺寸
                .into(imageView);
    }

    /**
     * @param manager
     * @param imageUrl    请求url
     * @param imageView   目标控件
     * @param default_img 默认图片
     * @param w           尺寸
     * @param h           尺寸
     */
    public static void loadImage(GlideRequests manager, Object imageUrl, ImageView imageView, @DrawableRes int default_img, int w, int h) {
        // Only placeholder and size are set, with no bitmap transformation.
        manager.load(imageUrl).placeholder(default_img).override(w, h).into(imageView);
    }

    public static void loadImage(GlideRequests manager, Object imageurl, ImageView imageView, @DrawableRes int default_img) {
        manager.load(imageurl) //请求url
                .placeholder(default_img) //请求失败时默认图片
                .into(imageView);
    }

    public static void loadImage(GlideRequests manager, Object imageurl, ImageView imageView) {
        // Uses the default image, not the avatar used by the circle helpers.
        loadImage(manager, imageurl, imageView, R.drawable.ic_default_img);
    }

    public static void loadImage(GlideRequests manager, Object imageurl, ImageView imageView, String size) {
        // Same .png/.jpg suffix rule as the circle overload, with the default image as
        // placeholder.
        loadImage(manager, EmptyUtils.isNotEmpty(imageurl) && (imageurl.toString().endsWith(".png") || imageurl.toString().endsWith(".jpg")) ? imageurl + size : imageurl, imageView, R.drawable.ic_default_img);
    }

    public static void loadImageNoDefaultImg(GlideRequests manager, Object imageurl, ImageView imageView) {
        // Passes a color resource as the placeholder instead of an image drawable.
        loadImage(manager, imageurl, imageView, R.color.c00000000);
    }

    public static void loadImageNoDefaultImg(GlideRequests manager, Object imageurl, ImageView imageView, int w, int h) {
        // Same color placeholder, with the decode size fixed at w by h.
        loadImage(manager, imageurl, imageView, R.color.c00000000, w, h);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped bitmap;
     * the reverse order could crop the rounded corners away.
     */
    public static void loadRoundImage(GlideRequests manager, Object imageurl, ImageView imageView, int roundSize, @DrawableRes int default_img, int w, int h) {
        manager.load(imageurl) //请求url
                .placeholder(default_img) //请求失败时默认图片
                .override(w, h)
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))//边缘弧度 图像中心裁剪
                .into(imageView);
    }

    /**
     * roundSize is the corner radius in pixels given to RoundedCorners; no placeholder is set
     * here.
     */
    public static void loadRoundImage(GlideRequests manager, Object imageurl, int roundSize, ImageView imageView) {
        manager.load(imageurl) //请求url
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))//边缘弧度 图像中心裁剪
                .into(imageView);
    }

    /**
     * The suffix rule is applied to the model before the crop and corners.
     */
    public static void loadRoundImage(GlideRequests manager, Object imageurl, int roundSize, ImageView imageView, String size) {
        manager.load(EmptyUtils.isNotEmpty(imageurl) && (imageurl.toString().endsWith(".png") || imageurl.toString().endsWith(".jpg")) ? imageurl + size : imageurl) //请求url
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))//边缘弧度 图像中心裁剪
                .into(imageView);
    }

    public static void loadRoundImage(GlideRequests manager, Object imageurl, ImageView imageView, int roundSize, @DrawableRes int default_img) {
        manager.load(imageurl) //请求url
                .placeholder(default_img)//默认图片
                .transforms(new CenterCrop(), new RoundedCorners(roundSize))//边缘弧度 图像中心裁剪
                .into(imageView);
    }

    /**
     * BlurTransformation(50, 4) is radius 50 after sampling the bitmap down by 4; all three blur
     * helpers use the same values.
     */
    public static void loadImageBlur(GlideRequests manager, Object imageurl, ImageView imageView) {
        manager.load(imageurl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50, 4)))
                .into(imageView);
    }

    public static void loadImageBlur(GlideRequests manager, Object imageurl, ImageView imageView, String size) {
        manager.load(EmptyUtils.isNotEmpty(imageurl) && (imageurl.toString().endsWith(".png") || imageurl.toString().endsWith(".jpg")) ? imageurl + size : imageurl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50, 4)))
                .into(imageView);
    }

    /**
     * Delivers the blurred Bitmap to a target instead of a view, so the caller decides where it
     * goes.
     */
    public static void loadImageBlur(GlideRequests manager, Object imageurl, SimpleTarget<Bitmap> simpleTarget) {
        manager.asBitmap()
                .load(imageurl)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(50, 4)))
                .into(simpleTarget);
    }

    /**
     * Circle-cropped Bitmap for callers that draw it themselves.
     */
    public static void loadImageCircleAsBitmap(GlideRequests manager, Object imageurl, SimpleTarget<Bitmap> simpleTarget) {
        manager.asBitmap()
                .load(imageurl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(simpleTarget);
    }

    public static void loadImageAsBitmap(GlideRequests manager, Object imageurl, SimpleTarget<Bitmap> simpleTarget) {
        manager.asBitmap()
                .load(imageurl)
                .into(simpleTarget);
    }

    /**
     * asFile hands the target the file Glide loaded the image into, not a decoded image.
     */
    public static void loadImageAsFile(GlideRequests manager, Object imageurl, SimpleTarget<File> simpleTarget) {
        manager.asFile()
                .load(imageurl)
                .into(simpleTarget);
    }

    /**
     * override is set before load; the options still apply to this request.
     */
    public static void loadImageAsBitmap(GlideRequests manager, Object imageurl, int w, int h, SimpleTarget<Bitmap> simpleTarget) {
        manager.asBitmap()
                .override(w, h)
                .load(imageurl)
                .into(simpleTarget);
    }
}
