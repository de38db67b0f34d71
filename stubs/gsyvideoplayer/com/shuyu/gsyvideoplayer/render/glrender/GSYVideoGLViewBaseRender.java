// Stand-in for GSYVideoPlayer's GL renderer base: the stand-in renders through a TextureView only.
package com.shuyu.gsyvideoplayer.render.glrender;

public abstract class GSYVideoGLViewBaseRender {
}
