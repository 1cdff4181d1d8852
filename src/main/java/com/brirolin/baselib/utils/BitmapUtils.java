package com.brirolin.baselib.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具: bytes of a bitmap and saving bitmaps or views as images the gallery shows.
 */
public class BitmapUtils {

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bitmap as PNG to path, tells the gallery and toasts the outcome.
     */
    public static void saveBitmap(FragmentActivity activity, Bitmap bitmap, String path) {
        if (bitmap == null || EmptyUtils.isEmpty(path)) {
            ToastUtils.toastShort("保存失败");
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            LogUtils.err("BitmapUtils", "save " + path, e);
            ToastUtils.toastShort("保存失败");
            return;
        }
        FileUtils.updataMedia(activity, file.getAbsolutePath(), "image/png");
        ToastUtils.toastShort("已保存到相册");
    }

    /**
     * Draws the layout as it is shown into a bitmap and saves it as a new image.
     */
    public static void saveBitmap(FragmentActivity activity, LinearLayout layout) {
        if (layout == null || layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            ToastUtils.toastShort("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        saveBitmap(activity, bitmap, FileUtils.getImgPath("img_" + System.currentTimeMillis() + ".png").getAbsolutePath());
        bitmap.recycle();
    }
}
