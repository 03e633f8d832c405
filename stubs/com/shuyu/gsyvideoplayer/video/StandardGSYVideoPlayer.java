// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer is not served
// by any registry): a video view. It inflates the subclass's layout (getLayoutId) over a render view (a TextureView,
// or a SurfaceView when GSYVideoType's render type is SUFRACE) whose surface goes to the engine, plays through
// GSYVideoManager, and moves through the CURRENT_STATE_* states by calling setStateAndUi, which subclasses
// override to show them. The picture is sized by GSYVideoType's show type. It takes focus, so its onKeyDown hears the remote.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** The render view the picture is drawn on (TextureView or SurfaceView). */
    protected View mTextureView;
    protected FrameLayout mTextureViewContainer;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected float mSpeed = 1f;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected VideoAllCallBack mVideoAllCallBack;
    protected Surface mSurface;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout shown over the picture; 0 for none. */
    public int getLayoutId() {
        // This stub returns 0, so nothing is inflated over the picture. The library's
        // StandardGSYVideoPlayer returns its own standard layout, which carries its controls.
        return 0;
    }

    protected void init(Context context) {
        mTextureViewContainer = new FrameLayout(context);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int layout = getLayoutId();
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this, true);
        // the view holds the remote's focus while none of its controls has it, so a TV subclass's onKeyDown hears the keys
        setFocusable(true);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** Prepares the engine for the url given to setUp; it starts playing once prepared. */
    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        GSYVideoViewBridge manager = getGSYVideoManager();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) previous.onCompletion();
        manager.setListener(this);
        addRenderView();
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl, null, mLooping, mSpeed, mCache);
    }

    private void addRenderView() {
        mTextureViewContainer.removeAllViews();
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    setSurface(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    releaseSurface();
                }
            });
            mTextureView = surfaceView;
        } else {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    setSurface(new Surface(texture));
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    releaseSurface();
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            mTextureView = textureView;
        }
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        changeTextureViewShowType();
    }

    private void setSurface(Surface surface) {
        mSurface = surface;
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setDisplay(surface);
    }

    private void releaseSurface() {
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setDisplay(null);
        if (mSurface != null) mSurface.release();
        mSurface = null;
    }

    /** Called on each change of state; subclasses show it. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
    }

    private boolean isMine() {
        return getGSYVideoManager().listener() == this;
    }

    public long getCurrentPositionWhenPlaying() {
        if (isMine() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)) {
            try {
                return getGSYVideoManager().getCurrentPosition();
            } catch (RuntimeException e) {
                return mCurrentPosition;
            }
        }
        return mCurrentPosition;
    }

    public long getDuration() {
        if (!isMine()) return 0;
        try {
            return getGSYVideoManager().getDuration();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void seekTo(long position) {
        if (isMine() && isInPlayingState()) {
            getGSYVideoManager().seekTo(Math.max(0, position));
        } else {
            mSeekOnStart = position;
        }
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            mCurrentPosition = getCurrentPositionWhenPlaying();
            if (isMine()) getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Plays on from a pause; seek also puts the engine back at the position kept at the pause. */
    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState != CURRENT_STATE_PAUSE || !isMine()) return;
        if (seek && mCurrentPosition > 0) getGSYVideoManager().seekTo(mCurrentPosition);
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Frees the engine if this view is the one playing, and goes back to the normal state. */
    public void release() {
        if (isMine()) {
            getGSYVideoManager().releaseMediaPlayer();
            getGSYVideoManager().setListener(null);
        }
        releaseSurface();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Sizes the render view by GSYVideoType's show type and the video's size. */
    public void changeTextureViewShowType() {
        if (mTextureView == null) return;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int videoWidth = isMine() ? getGSYVideoManager().getVideoWidth() : 0;
        int videoHeight = isMine() ? getGSYVideoManager().getVideoHeight() : 0;
        LayoutParams lp = (LayoutParams) mTextureView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        int type = GSYVideoType.getShowType();
        float aspect = 0f;
        if (type == GSYVideoType.SCREEN_TYPE_16_9) aspect = 16f / 9f;
        else if (type == GSYVideoType.SCREEN_TYPE_4_3) aspect = 4f / 3f;
        else if (videoWidth > 0 && videoHeight > 0) aspect = videoWidth / (float) videoHeight;
        if (type == GSYVideoType.SCREEN_MATCH_FULL || aspect <= 0f || viewWidth <= 0 || viewHeight <= 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else {
            float viewAspect = viewWidth / (float) viewHeight;
            boolean wider = aspect > viewAspect;
            // fit: the picture's longer side meets the view; full: its shorter side does, the rest is cut
            boolean matchWidth = type == GSYVideoType.SCREEN_TYPE_FULL ? !wider : wider;
            if (matchWidth) {
                lp.width = viewWidth;
                lp.height = Math.round(viewWidth / aspect);
            } else {
                lp.height = viewHeight;
                lp.width = Math.round(viewHeight * aspect);
            }
        }
        mTextureView.setLayoutParams(lp);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mTextureView != null) post(this::changeTextureViewShowType);
    }

    // ---- events of the engine (GSYMediaPlayerListener)

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        GSYVideoViewBridge manager = getGSYVideoManager();
        if (mSurface != null) manager.setDisplay(mSurface);
        manager.start();
        if (mSeekOnStart > 0) {
            manager.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle);
    }

    @Override
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
    }

    /** Another view took the manager, or everything was released. */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mUrl, mTitle);
    }

    /**
     * Does nothing in this stub. The library's standard player shows the percent as the buffered
     * part of its progress bar.
     */
    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        changeTextureViewShowType();
    }
}
