// Stand-in for GSYVideoPlayer's GSYVideoGLView: only its shader interface type is used.
package com.shuyu.gsyvideoplayer.render.view;

import android.opengl.GLSurfaceView;

public class GSYVideoGLView {
    public interface ShaderInterface {
        String getShader(GLSurfaceView mGlSurfaceView);
    }
}
