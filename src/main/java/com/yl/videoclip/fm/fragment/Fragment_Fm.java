/*
 * Browses external storage as a list whose row 0 is always ".." and whose other rows are the
 * sorted entries of the current folder. Tapping a folder lists it in turn, tapping a file opens
 * Activity_Video with its path as a video, and dir and files track what is on screen.
 */
package com.yl.videoclip.fm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.yl.videoclip.video.activity.Activity_Video;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** File tab: lists the external storage folder; row ".." goes back up, but not above it. */
public class Fragment_Fm extends ListFragment {

    private final File root = Environment.getExternalStorageDirectory();
    private File dir;
    private File[] files;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show(root);
    }

    private void show(File folder) {
        dir = folder;
        files = folder.listFiles();
        // listFiles gives null for a folder it cannot read; the list then shows only "..".
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        List<String> names = new ArrayList<>();
        names.add("..");
        for (File file : files) {
            names.add(file.getName());
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (position == 0) {
            // At the root the ".." row does nothing, so getParentFile is never used to go above
            // it.
            if (!dir.equals(root)) {
                show(dir.getParentFile());
            }
            return;
        }
        // Rows are shifted by one for "..": for example row 3 is files[2].
        File file = files[position - 1];
        if (file.isDirectory()) {
            show(file);
        } else {
            Intent intent = new Intent(getActivity(), Activity_Video.class);
            intent.putExtra("intent_type", "video");
            intent.putExtra("file_path", file.getPath());
            startActivity(intent);
        }
    }
}
