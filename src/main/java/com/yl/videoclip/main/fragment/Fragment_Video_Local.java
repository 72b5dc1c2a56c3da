/*
 * Runs the local page's four rows. Video, music and photo each start a system content picker for
 * one MIME type with request code 0, 1 or 2; onActivityResult turns that code back into the
 * matching TYPES entry and sends the picked URI to Activity_Video. Favorite reads the saved
 * history once and shows it in a dialog whose tapped row is replayed through
 * Fragment_HistoryPlay.play.
 */
package com.yl.videoclip.main.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.videoclip.R;
import com.yl.videoclip.base.BaseFragment;
import com.yl.videoclip.fm.fragment.Fragment_HistoryPlay;
import com.yl.videoclip.main.bean.HistoryPlay;
import com.yl.videoclip.video.activity.Activity_Video;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Local page: video, music and photo rows pick an item and open it in Activity_Video; favorite
 * lists the play history.
 */
public class Fragment_Video_Local extends BaseFragment {

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_music)
    RelativeLayout rlMusic;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_favorite)
    RelativeLayout rlFavorite;
    @BindView(R.id.feed_container)
    FrameLayout mFeedContainer;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_bg_02)
    LinearLayout llBg02;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /** The intent_type handed to Activity_Video, indexed by the picker's request code. */
    private static final String[] TYPES = {"video", "music", "photo"};

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_local;
    }

    @OnClick({R.id.rl_video, R.id.rl_music, R.id.rl_photo, R.id.rl_favorite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // Request codes must stay 0 to 2 in this order, since onActivityResult uses them
                // to index TYPES.
                pick("video/*", 0);
                break;
            case R.id.rl_music:
                pick("audio/*", 1);
                break;
            case R.id.rl_photo:
                pick("image/*", 2);
                break;
            case R.id.rl_favorite:
                // The same list backs both the adapter and the listener, so which, the tapped
                // position, picks the row that was shown; with no history the dialog has no rows.
                final List<HistoryPlay> list = Fragment_HistoryPlay.list();
                new AlertDialog.Builder(activity)
                        .setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Fragment_HistoryPlay.play(activity, list.get(which));
                                    }
                                })
                        .show();
                break;
        }
    }

    /**
     * The MIME type limits what the picker offers; requestCode comes back unchanged with the
     * result.
     */
    private void pick(String type, int requestCode) {
        // Because startActivityForResult is called on the fragment, the picker's answer comes back
        // to this fragment's onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data or no URI, opens nothing.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(activity, Activity_Video.class);
            // For example request code 2 gives "photo", so Activity_Video shows the picked URI as
            // an image.
            intent.putExtra("intent_type", TYPES[requestCode]);
            intent.putExtra("file_path", data.getData().toString());
            startActivity(intent);
        }
    }
}
