/*
 * Stand-in for the video view of the video player library (not served by any registry): a
 * FrameLayout that hands the real work to android.media.MediaPlayer, drawing on a SurfaceView.
 * It raises the two event codes that its callers handle: -99015 when playback starts and -99016
 * when it completes.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import datasource.VideoDataSource;
import eventhandler.VideoEventHandler;

public class BaseVideoView extends FrameLayout {
  public static final int STATE_ERROR = -1;
  public static final int STATE_IDLE = 0;
  /** A source is set and being prepared; pause only cancels a start asked for meanwhile. */
  public static final int STATE_INITIALIZED = 1;
  public static final int STATE_PREPARED = 2;
  public static final int STATE_STARTED = 3;
  public static final int STATE_PAUSED = 4;
  public static final int STATE_PLAYBACK_COMPLETE = 6;

  public static final int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
  public static final int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;

  public interface OnPlayerEventListener {
    void onPlayerEvent(int eventCode, Bundle bundle);
  }

  private final MediaPlayer player = new MediaPlayer();
  private int state = STATE_IDLE;
  private boolean startWhenPrepared;
  private VideoEventHandler eventHandler;
  private OnPlayerEventListener onPlayerEventListener;

  public BaseVideoView(Context context) {
    this(context, null);
  }

  public BaseVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    SurfaceView surface = new SurfaceView(context);
    surface.getHolder().addCallback(new SurfaceHolder.Callback() {
      @Override
      public void surfaceCreated(SurfaceHolder holder) {
        player.setDisplay(holder);
      }

      @Override
      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      }

      @Override
      public void surfaceDestroyed(SurfaceHolder holder) {
        player.setDisplay(null);
      }
    });
    addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    player.setOnPreparedListener(mp -> {
      state = STATE_PREPARED;
      if (startWhenPrepared) {
        start();
      }
    });
    player.setOnCompletionListener(mp -> {
      state = STATE_PLAYBACK_COMPLETE;
      dispatch(PLAYER_EVENT_ON_PLAY_COMPLETE);
    });
    player.setOnErrorListener((mp, what, extra) -> {
      state = STATE_ERROR;
      return true;
    });
  }

  public void setDataSource(VideoDataSource dataSource) {
    player.reset();
    startWhenPrepared = false;
    try {
      player.setDataSource(dataSource.getData());
      state = STATE_INITIALIZED;
      player.prepareAsync();
    } catch (Exception e) {
      state = STATE_ERROR;
    }
  }

  /**
   * The handler is only stored, and nothing in this stub calls it, while the library's video view
   * passes receiver events to its event handler.
   */
  public void setEventHandler(VideoEventHandler eventHandler) {
    this.eventHandler = eventHandler;
  }

  public void setOnPlayerEventListener(OnPlayerEventListener listener) {
    this.onPlayerEventListener = listener;
  }

  public void start() {
    if (state == STATE_INITIALIZED) {
      startWhenPrepared = true;
    } else if (state == STATE_PREPARED || state == STATE_PAUSED
        || state == STATE_PLAYBACK_COMPLETE) {
      player.start();
      state = STATE_STARTED;
      dispatch(PLAYER_EVENT_ON_VIDEO_RENDER_START);
    }
  }

  public void pause() {
    startWhenPrepared = false;
    if (state == STATE_STARTED) {
      player.pause();
      state = STATE_PAUSED;
    }
  }

  /** Plays again from msc milliseconds. */
  public void rePlay(int msc) {
    if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED
        || state == STATE_PLAYBACK_COMPLETE) {
      player.seekTo(msc);
      player.start();
      state = STATE_STARTED;
    }
  }

  public boolean isPlaying() {
    return state == STATE_STARTED;
  }

  public int getState() {
    return state;
  }

  private void dispatch(int eventCode) {
    if (onPlayerEventListener != null) {
      onPlayerEventListener.onPlayerEvent(eventCode, null);
    }
  }
}
