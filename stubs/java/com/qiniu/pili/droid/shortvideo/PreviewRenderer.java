// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the preview renderer: it clears the GLSurfaceView to black and reports the surface to a PLVideoFilterListener.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

final class PreviewRenderer implements GLSurfaceView.Renderer {
    private final float[] identity = new float[16];
    volatile PLVideoFilterListener filter;
    private int width;
    private int height;

    private PreviewRenderer() {
        Matrix.setIdentityM(identity, 0);
    }

    static PreviewRenderer attach(GLSurfaceView view) {
        PreviewRenderer renderer = new PreviewRenderer();
        if (view != null) {
            view.setEGLContextClientVersion(2);
            view.setRenderer(renderer);
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }
        return renderer;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        PLVideoFilterListener f = filter;
        if (f != null) f.onSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        PLVideoFilterListener f = filter;
        if (f != null) f.onSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        PLVideoFilterListener f = filter;
        // The texture id is always 0 because no camera or video texture exists, and the returned
        // texture id is ignored. Whatever the listener draws shows only if it renders to the
        // current surface itself.
        if (f != null) f.onDrawFrame(0, width, height, System.nanoTime(), identity);
    }
}
