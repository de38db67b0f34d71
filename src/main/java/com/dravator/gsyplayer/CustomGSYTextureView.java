/*
 * A TextureView render target for the GSY video player. create() clears the parent and adds a new
 * instance wired to a surface listener, a source of video size data, a rotation and a render mode.
 * When the texture becomes available it is wrapped in a Surface, which this view then passes to
 * the surface listener along with later size, update and destroy events. Measuring goes through a
 * MeasureHelper built with this view as its video-parameter listener, so the helper's sizes come
 * from this class's getters, and screenshots copy the current frame into a bitmap of the measured
 * size. GL-only operations only log that they are unsupported.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;
import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

public class CustomGSYTextureView extends TextureView implements TextureView.SurfaceTextureListener, IGSYRenderView, MeasureHelper.MeasureFormVideoParamsListener {
    //控制层
    private IGSYSurfaceListener surfaceListener;
    //视频view
    private Surface surface;
    //测量
    private MeasureHelper measureHelper;
    //视频数据
    private MeasureHelper.MeasureFormVideoParamsListener videoParamsListener;
    /**
     * With 1, onMeasure keeps TextureView's own measurement. Any other value uses the size from
     * MeasureHelper.
     */
    private int renderMode = 1;

    public static CustomGSYTextureView create(Context context, ViewGroup parent, int angel, IGSYSurfaceListener listener, MeasureHelper.MeasureFormVideoParamsListener mMeasureFormVideoParamsListener, int renderMode) {
        // Clearing the parent first makes the new view its only child, so repeated create() calls
        // never stack render views.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        CustomGSYTextureView surface = new CustomGSYTextureView(context);
        //设置控制层
        surface.setIGSYSurfaceListener(listener);
        //视频数据
        surface.setVideoParamsListener(mMeasureFormVideoParamsListener);
        //视频角度
        surface.setRotation(angel);
        surface.setRenderMode(renderMode);
        GSYRenderView.addToParent(parent, surface);
        return surface;
    }

    public CustomGSYTextureView(Context context) {
        super(context);
        initMeasureHelper();
    }

    public CustomGSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMeasureHelper();
    }

    /**
     * Both constructors run this, because onMeasure, getSizeW and getSizeH dereference
     * measureHelper.
     */
    private void initMeasureHelper() {
        measureHelper = new MeasureHelper(this, this);
    }

    @Override
    public void saveFrame(final File saveBitmapFile, final boolean highQuality, final GSYVideoShotSaveListener saveListener) {
        // The callback is invoked directly below, so the file is written and saveListener notified
        // before saveFrame returns. A null bitmap reports false and writes nothing.
        GSYVideoShotListener iGSYVideoFrameCallback = new GSYVideoShotListener() {
            @Override
            public void getBitmap(Bitmap bitmap) {
                if (bitmap == null) {
                    saveListener.result(false, saveBitmapFile);
                } else {
                    FileUtils.saveBitmap(bitmap, saveBitmapFile);
                    saveListener.result(true, saveBitmapFile);
                }
            }
        };
        if (highQuality)
            iGSYVideoFrameCallback.getBitmap(initCoverHigh());
        else
            iGSYVideoFrameCallback.getBitmap(initCover());
    }

    @Override
    public Bitmap initCover() {
        // The bitmap is sized from the last measurement. Before the view has been measured, a zero
        // width or height makes createBitmap throw IllegalArgumentException.
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.RGB_565));
    }

    @Override
    public void onRenderResume() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support onRenderResume now");
    }

    /**
     * Uses ARGB_8888 at 4 bytes per pixel, against 2 for RGB_565 in initCover(): a 1920x1080 frame takes
     * about 8.3 MB instead of 4.1 MB.
     */
    @Override
    public Bitmap initCoverHigh() {
        return getBitmap(Bitmap.createBitmap(getSizeW(), getSizeH(), Bitmap.Config.ARGB_8888));
    }

    @Override
    public void releaseRenderAll() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support releaseRenderAll now");
    }

    @Override
    public void taskShotPic(GSYVideoShotListener iGSYVideoGifSaveCallback, boolean highQuality) {
        // Same direct capture as saveFrame, but the bitmap goes to the caller's listener instead
        // of to a file.
        if (highQuality)
            iGSYVideoGifSaveCallback.getBitmap(initCoverHigh());
        else
            iGSYVideoGifSaveCallback.getBitmap(initCover());
    }

    @Override
    public void onRenderPause() {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support onRenderPause now");
    }

    @Override
    public int getCurrentVideoHeight() {
        int currentVideoHeight = 0;
        if (videoParamsListener != null) {
            currentVideoHeight = videoParamsListener.getCurrentVideoHeight();
            // 按采样宽高比缩放高度
            if (getVideoSarNum() > 0 && getVideoSarDen() > 0) {
                // The height is scaled by den/num of the sample aspect ratio, multiplying first so
                // integer division loses less. For example, 1080 with num 4 and den 3 gives
                // 1080*3/4 = 810.
                currentVideoHeight = currentVideoHeight * getVideoSarDen() / getVideoSarNum();
            }
        }
        return currentVideoHeight;
    }

    @Override
    public int getCurrentVideoWidth() {
        int currentVideoWidth = 0;
        if (videoParamsListener != null) {
            // The width is returned unscaled. The sample aspect ratio is applied to the height
            // only.
            currentVideoWidth = videoParamsListener.getCurrentVideoWidth();
        }
        return currentVideoWidth;
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public IGSYSurfaceListener getIGSYSurfaceListener() {
        return surfaceListener;
    }

    @Override
    public int getSizeH() {
        return measureHelper.getMeasuredHeight();
    }

    @Override
    public int getSizeW() {
        return measureHelper.getMeasuredWidth();
    }

    @Override
    public int getVideoSarDen() {
        int videoSarDen = 0;
        // With no listener this returns 0, which makes getCurrentVideoHeight skip its aspect-ratio
        // scaling.
        if (videoParamsListener != null) {
            videoSarDen = videoParamsListener.getVideoSarDen();
        }
        return videoSarDen;
    }

    @Override
    public int getVideoSarNum() {
        int videoSarNum = 0;
        if (videoParamsListener != null) {
            videoSarNum = videoParamsListener.getVideoSarNum();
        }
        return videoSarNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rotation is truncated to whole degrees, so the helper measures with the angle set in
        // create().
        measureHelper.prepareMeasure(widthMeasureSpec, heightMeasureSpec, (int) getRotation());
        if (renderMode == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Other modes take the helper's size, computed from the video dimensions and the
            // measure specs.
            setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        //绑定渲染
        surface = new Surface(surfaceTexture);
        if (surfaceListener != null) {
            surfaceListener.onSurfaceAvailable(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceDestroyed(surface);
        }
        // Returning true tells TextureView to release the SurfaceTexture itself once this callback
        // returns.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceSizeChanged(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        if (surfaceListener != null) {
            surfaceListener.onSurfaceUpdated(surface);
        }
    }

    @Override
    public void setGLEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLEffectFilter now");
    }

    @Override
    public void setGLMVPMatrix(float[] MVPMatrix) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLMVPMatrix now");
    }

    @Override
    public void setGLRenderer(GSYVideoGLViewBaseRender iGLRenderer) {
        Debuger.printfLog(this.getClass().getSimpleName() + " not support setGLRenderer now");
    }

    @Override
    public void setIGSYSurfaceListener(IGSYSurfaceListener iGSYSurfaceListener) {
        // This is the only place the view registers itself as SurfaceTextureListener, so none of
        // the surface callbacks fire until a listener has been set. create() sets it before adding
        // the view to its parent.
        setSurfaceTextureListener(this);
        surfaceListener = iGSYSurfaceListener;
    }

    @Override
    public void setRenderMode(int mode) {
        // The mode is read on the next onMeasure. Setting it does not request a new layout by
        // itself.
        renderMode = mode;
    }

    @Override
    public void setRenderTransform(Matrix transform) {
        setTransform(transform);
    }

    @Override
    public void setVideoParamsListener(MeasureHelper.MeasureFormVideoParamsListener listener) {
        videoParamsListener = listener;
    }
}
