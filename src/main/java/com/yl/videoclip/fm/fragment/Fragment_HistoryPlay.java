package com.yl.videoclip.fm.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.yl.videoclip.app.Constant;
import com.yl.videoclip.app.MyApplication;
import com.yl.videoclip.main.activity.Activity_WebView;
import com.yl.videoclip.main.bean.HistoryPlay;
import com.yl.videoclip.video.activity.Activity_Video;

import java.util.List;

/** Play history tab: the saved rows; tapping one plays it again. */
public class Fragment_HistoryPlay extends ListFragment {

    /** Shared by all instances, so that a LocalReceiver made from a fresh one reaches the list on screen. */
    private static ArrayAdapter<HistoryPlay> adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list());
        setListAdapter(adapter);
    }

    public static List<HistoryPlay> list() {
        return new MyApplication().getDaoSession().getHistoryPlayDao().queryBuilder().list();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        play(getActivity(), adapter.getItem(position));
    }

    /** Plays a saved row as it was first played: a video_url in Activity_Video, a web_url from its "http" on. */
    public static void play(Context context, HistoryPlay history) {
        Intent intent;
        if ("video_url".equals(history.getType())) {
            intent = new Intent(context, Activity_Video.class);
            intent.putExtra("intent_type", "video");
            intent.putExtra("file_path", history.getUrl());
        } else {
            intent = new Intent(context, Activity_WebView.class);
            intent.putExtra("s_url", history.getUrl().substring(history.getUrl().indexOf("http")));
        }
        context.startActivity(intent);
    }

    /** Told by the online page when it saved a row: reloads the list on screen. */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constant.HISTORY_PLAY && adapter != null) {
                Constant.HISTORY_PLAY = false;
                adapter.clear();
                adapter.addAll(list());
            }
        }
    }
}
