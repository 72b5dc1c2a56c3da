package com.yl.videoclip.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yl.videoclip.R;
import com.yl.videoclip.main.fragment.Fragment_Video_Local;
import com.yl.videoclip.main.fragment.Fragment_Video_OnLine;

/** Launcher: the local page and the online page in a ViewPager. */
public class Activity_Main extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Fragment[] fragments = {new Fragment_Video_Local(), new Fragment_Video_OnLine()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The plain constructor keeps setUserVisibleHint calls, which the online page relies on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    /** PermissionHelp asks through this activity, so its answer is handed on to the fragments. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
