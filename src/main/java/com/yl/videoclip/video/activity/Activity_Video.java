/*
 * Opens the picked or typed media: it parses file_path into a URI, then shows it in an ImageView
 * when intent_type is "photo", and otherwise plays it in a VideoView with on-screen media
 * controls.
 */
package com.yl.videoclip.video.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

/** Shows file_path: a "photo" intent_type in an image view, any other (video, music) in a VideoView. */
public class Activity_Video extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse(getIntent().getStringExtra("file_path"));
        if ("photo".equals(getIntent().getStringExtra("intent_type"))) {
            ImageView imageView = new ImageView(this);
            imageView.setImageURI(uri);
            setContentView(imageView);
        } else {
            VideoView videoView = new VideoView(this);
            videoView.setMediaController(new MediaController(this));
            setContentView(videoView);
            // The view is placed on screen before the URI is set and playback is started.
            videoView.setVideoURI(uri);
            videoView.start();
        }
    }
}
