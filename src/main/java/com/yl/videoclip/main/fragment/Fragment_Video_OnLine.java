/*
 * Fragment for online playback, where the user types a link into etUrl and tv_play opens it after
 * an interstitial ad call. Direct video file links go to Activity_Video, and any other text
 * containing a valid http URL goes to Activity_WebView; each played link is recorded in the
 * HistoryPlay table. Once the storage write permission is available, setFragments adds Fragment_Fm
 * and Fragment_HistoryPlay to one container, and tv_file and tv_txt switch between them, tracked
 * by currentTabIndex. Permission is checked in initData and again on becoming visible while
 * Constant.is_init is false. onRequestPermissionsResult then builds the tabs on success or shows a
 * dialog pointing to the app settings.
 */
package com.yl.videoclip.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.videoclip.R;
import com.yl.videoclip.ad.Ad_Screen_Utils;
import com.yl.videoclip.app.Constant;
import com.yl.videoclip.app.MyApplication;
import com.yl.videoclip.base.BaseFragment;
import com.yl.videoclip.db.DaoSession;
import com.yl.videoclip.db.HistoryPlayDao;
import com.yl.videoclip.fm.fragment.Fragment_Fm;
import com.yl.videoclip.fm.fragment.Fragment_HistoryPlay;
import com.yl.videoclip.main.activity.Activity_WebView;
import com.yl.videoclip.main.bean.HistoryPlay;
import com.yl.videoclip.utils.LogK;
import com.yl.videoclip.utils.Matching;
import com.yl.videoclip.utils.PermissionHelp;
import com.yl.videoclip.utils.Toa;
import com.yl.videoclip.video.activity.Activity_Video;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Video_OnLine extends BaseFragment {

    @BindView(R.id.et_url)
    EditText etUrl;
    @BindView(R.id.tv_play)
    TextView tvPlay;
    @BindView(R.id.tv_miracast)
    TextView tvMiracast;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.view_file)
    View viewFile;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.view_txt)
    View viewTxt;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    /**
     * Holds fm and txt in tab order once setFragments has run, and is null before that.
     */
    private Fragment[] fragments;

    /**
     * Request code shared by every PermissionHelp.checkPermission call here and matched in
     * onRequestPermissionsResult.
     */
    public static int REQUEST_CODE = 1000;
    private Fragment_HistoryPlay txt;
    private Fragment_Fm fm;
    /**
     * 0 while fm is shown and 1 while txt is shown; show0 and the tv_txt branch keep it in step
     * with the fragment transactions and the two underline views.
     */
    int currentTabIndex = 0;


    /**
     * Created and registered on the first insert, unregistered in onDestroy.
     */
    Fragment_HistoryPlay.LocalReceiver receiver;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_video_online;
    }
    /**
     * Used by init, setUserVisibleHint and initData; the tv_file and tv_txt branches pass
     * Manifest.permission.WRITE_EXTERNAL_STORAGE, which is the same permission string.
     */
    String  per = "android.permission.WRITE_EXTERNAL_STORAGE";
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only while Constant.is_init is false; the isAdded check skips the work if the
        // fragment is not attached when the 100 ms delay ends.
        if (getUserVisibleHint() && !Constant.is_init) {
            //判断 是否已经 赋予权限
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isAdded()) {
                        if (ContextCompat.checkSelfPermission(activity,
                                per) != PackageManager.PERMISSION_GRANTED) {
                            // Reached only when the permission is not yet granted, since initData
                            // covers the granted case.
                            init();
                        }
                    }
                }
            }, 100);
        }
    }
    @Override
    public void initData(Bundle savedInstanceState) {


        // With the permission already granted the tabs are built at once; otherwise they come from
        // onRequestPermissionsResult after a grant.
        if (ContextCompat.checkSelfPermission(activity,
                per) == PackageManager.PERMISSION_GRANTED) {
            init();
        }

        etUrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogK.e("hasFocus="+hasFocus);
            }
        });

    }

    /**
     * Builds the tabs when PermissionHelp.checkPermission returns true; otherwise it clears
     * Constant.is_init, so setUserVisibleHint tries again the next time the fragment becomes
     * visible.
     */
    private void init() {
        //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        if (PermissionHelp.checkPermission(getActivity(), per, REQUEST_CODE)) {
           setFragments();
        }else{
            Constant.is_init=false;
        }
    }

    /**
     * Shows the tab bar, creates both fragments and adds them to the activity's fragment manager
     * in the same container, with fm shown and txt hidden.
     */
    private void setFragments() {
        llTop.setVisibility(View.VISIBLE);
        fm = new Fragment_Fm();
        txt = new Fragment_HistoryPlay();
        fragments = new Fragment[]{fm, txt};

        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, fm)
                .add(R.id.container, txt).hide(txt).show(fm).commit();
        //默认显示第一个标签
         show0();
    }

    @OnClick({R.id.tv_play, R.id.tv_miracast, R.id.tv_file, R.id.tv_txt})
    public void onClick(View view) {
        // tv_miracast has no action, and tv_file and tv_txt switch tabs only after the permission
        // check passes.
        switch (view.getId()) {
            case R.id.tv_play:
                String url = etUrl.getText().toString().trim();
                if (!TextUtils.isEmpty(url)) {
                    if ((url.startsWith("http") || url.startsWith("https")) &&
                            (url.endsWith(".mp4")
                                    || url.endsWith(".avi")
                                    || url.endsWith(".wmv")
                                    || url.endsWith(".mpg")
                                    || url.endsWith(".mpeg")
                                    || url.endsWith(".mov")
                                    || url.endsWith(".rm")
                                    || url.endsWith(".ram")
                                    || url.endsWith(".swf")
                                    || url.endsWith(".flv"))&&Matching.regexIsUrl(url)) {
                        // The activity is launched from the ad callback, and success does the same
                        // thing whatever isS is.
                        new Ad_Screen_Utils().showInterFullAd(getActivity(), new Ad_Screen_Utils.CQP() {
                            @Override
                            public void success(boolean isS) {
                                Intent intent = new Intent(getActivity(), Activity_Video.class);
                                intent.putExtra("intent_type", "video");
                                intent.putExtra("file_path", url);
                                startActivity(intent);
                            }
                        });
                      // insertDB runs right after showInterFullAd returns rather than from
                      // success, so the history row is written whether or not the callback has
                      // fired.
                      insertDB(url,"video_url");
                    } else {
                        if (url.contains("http")) {
                            final String s_url = url.substring(url.indexOf("http"));
                            LogK.e("s_url=" + s_url);
                            if(Matching.regexIsUrl(s_url)){
                                new Ad_Screen_Utils().showInterFullAd(getActivity(), new Ad_Screen_Utils.CQP() {
                                    @Override
                                    public void success(boolean isS) {
                                        Intent intent = new Intent(getActivity(), Activity_WebView.class);
                                        intent.putExtra("s_url", s_url);
                                        startActivity(intent);
                                    }
                                });
                                // The full entered text, not s_url, is stored as the history name
                                // and URL, tagged web_url.
                                insertDB(url,"web_url");
                            }else{
                                Toa.to_msg("暂不支持此播放链接！请输入正确链接地址", getActivity());
                            }
                        } else {
                            Toa.to_msg("暂不支持此播放链接！请输入正确链接地址", getActivity());
                        }
                    }
                } else {
                    Toa.to_msg("暂不支持此播放链接！请输入正确链接地址", getActivity());
                }
                break;
            case R.id.tv_miracast:
                break;
            case R.id.tv_file:
                //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                if (PermissionHelp.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE)) {
                    // Switches back to fm only from tab 1, so clicking the tab already shown does
                    // nothing.
                    if (currentTabIndex == 1) {
                        show0();
                    }
                }
                break;
            case R.id.tv_txt:
                //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                if (PermissionHelp.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE)) {
                    if (currentTabIndex == 0) {
                        // Mirror of show0 for the txt tab, guarded so that a repeat click does
                        // nothing.
                        getActivity().getSupportFragmentManager().beginTransaction().show(txt).hide(fm).commit();
                        currentTabIndex = 1;
                        viewTxt.setVisibility(View.VISIBLE);
                        viewFile.setVisibility(View.INVISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Adds url to play history unless a row with that name exists. Name is always set to url, so
     * this check removes duplicate URLs. It then sets the HISTORY_PLAY flag and broadcasts on the
     * action the receiver is registered for.
     */
    private void insertDB(String url, String type) {

        LogK.e("url=" + url+"type="+type);
        DaoSession daoSession = new MyApplication().getDaoSession();
        // Loads every row and compares names in memory, so the check grows with the history size.
        List<HistoryPlay> all = daoSession.getHistoryPlayDao().queryBuilder().list();

        HistoryPlayDao historyPlayDao = daoSession.getHistoryPlayDao();
        List<String> name = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            name.add(all.get(i).getName());
        }
        HistoryPlay historyPlay = new HistoryPlay();
        // An empty table or an unseen url inserts a new row, while a repeated url inserts nothing
        // but still sets the flag and broadcasts below.
        if (name.size() == 0 || !name.contains(url)) {
            LogK.e("url=" + url+"type="+type);
            historyPlay.setName(url);
            historyPlay.setType(type);
            historyPlay.setUrl(url);
            historyPlayDao.insert(historyPlay);
        }
        Constant.HISTORY_PLAY = true;

        if (receiver == null) {
            // The receiver is an inner-class instance whose outer object is a new, separate
            // Fragment_HistoryPlay, not the txt tab.
            receiver = new Fragment_HistoryPlay().new LocalReceiver();
            IntentFilter filter = new IntentFilter("cn.receiver.insertDB");
            getActivity().registerReceiver(receiver, filter);//注册接收器
        }
        // Sent on every call, including a duplicate url.
        Intent intent_insert = new Intent("cn.receiver.insertDB");
        getActivity().sendBroadcast(intent_insert);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a receiver that insertDB registered is unregistered; if no link was ever played,
        // nothing is done.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Shows fm, hides txt and moves the underline to the file tab; it needs setFragments to have
     * run so that fm and txt are set.
     */
    private void show0() {
        getActivity().getSupportFragmentManager().beginTransaction().show(fm).hide(txt).commit();
        currentTabIndex = 0;
        viewFile.setVisibility(View.VISIBLE);
        viewTxt.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts the granted entries, and the tabs are built only when every requested permission
        // was granted.
        if (requestCode == REQUEST_CODE) {
            int PERMISSIONS_GRANTED = 0; // 权限授予
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    PERMISSIONS_GRANTED++;
                }
            }
            // An empty grantResults array (an interrupted request) counts as refused.
            if (grantResults.length > 0 && PERMISSIONS_GRANTED == grantResults.length) {
                Log.d("权限申请", " 结果=成功");
                // Always true in this branch, which the outer check already limits to REQUEST_CODE.
                if (requestCode == REQUEST_CODE) {
                    setFragments();
                }
            } else {
                // On refusal, while still attached, shows a non-cancelable dialog on the UI
                // thread.
                if (getActivity() != null) {
                    // 没有给这个权限，提示用户
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                    .setTitle("温馨提示")
                                    .setMessage("文件管理器需要文件读写权限，否则无法正常使用，请前往应用设置进行授权或返回上一页面。")
                                    .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//设置按钮响应
                                            // Opens this app's details page in the system settings
                                            // through a package Uri built from the package name.
                                            Intent intent = new Intent();
                                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                                        // The return button only dismisses the dialog, and the
                                        // tabs stay unbuilt.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).setCancelable(false)
                                    .create();
                            dialog.show();
                        }
                    });

                }

            }
        }


    }
}
