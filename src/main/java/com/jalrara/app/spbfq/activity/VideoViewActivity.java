/*
 * Plays the video at the intent's data Uri on a SurfaceView, looping. Setup waits for
 * surfaceCreated because the player needs the surface holder as its display. Data source, prepare
 * and start then run synchronously on the UI thread. The single MediaPlayer is released in
 * onDestroy.
 */
package com.jalrara.app.spbfq.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrara.app.spbfq.R;

import java.io.IOException;

// 视频播放页：播放 intent data 里的视频
public class VideoViewActivity extends AppCompatActivity {

    private final MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        Uri uri = getIntent().getData();
        SurfaceView surfaceView = findViewById(R.id.sv_video_view);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
                try {
                    mediaPlayer.setDataSource(VideoViewActivity.this, uri);
                    mediaPlayer.setLooping(true);
                    // prepare blocks until the source is ready. An IOException here or in
                    // setDataSource shows a toast and leaves the player unstarted.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (IOException e) {
                    ToastUtils.showLong("视频无法播放");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
