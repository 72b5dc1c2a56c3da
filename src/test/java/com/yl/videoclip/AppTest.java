/*
 * Robolectric tests that drive the app through Activity_Main and check the intents it starts, the
 * dialogs and toasts it shows, and the play history it saves. Each test builds the activity with
 * start, optionally granting the storage permission first. Actions go through click or play, which
 * flush the main looper so that posted work has run before the asserts. Started intents are read
 * in order with started, which also checks the target class. Each test expects the history table
 * to start empty.
 */
package com.yl.videoclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.yl.videoclip.fm.fragment.Fragment_Fm;
import com.yl.videoclip.fm.fragment.Fragment_HistoryPlay;
import com.yl.videoclip.main.activity.Activity_Main;
import com.yl.videoclip.main.activity.Activity_WebView;
import com.yl.videoclip.main.fragment.Fragment_Video_Local;
import com.yl.videoclip.main.fragment.Fragment_Video_OnLine;
import com.yl.videoclip.video.activity.Activity_Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The permission the tests expect the online page to request.
     */
    private static final String PER = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Expected text of the toast shown when typed input is refused, compared as a whole string.
     */
    private static final String REJECTED = "暂不支持此播放链接！请输入正确链接地址";

    /**
     * Granting comes before the build so that the activity already holds the permission while
     * setup creates, starts and resumes it.
     */
    private Activity_Main start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PER);
        }
        Activity_Main main = Robolectric.buildActivity(Activity_Main.class).setup().get();
        idle();
        return main;
    }

    /**
     * Runs the main-looper tasks that are due now; delayed work waits for idleFor, as
     * askOnOnlinePage uses.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only the activity's own fragment manager and returns null when no fragment of the
     * type is attached there.
     */
    private static <T extends Fragment> T fragment(Activity_Main main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void click(Activity_Main main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * et_url and tv_play belong to the online page; both pages exist from the start, so they are
     * found without swiping to it.
     */
    private static void play(Activity_Main main, String text) {
        ((EditText) main.findViewById(R.id.et_url)).setText(text);
        click(main, R.id.tv_play);
    }

    /**
     * getNextStartedActivity hands out started intents oldest first and removes each one, so calls
     * must follow the order in which the app started them.
     */
    private static Intent started(Activity_Main main, Class<?> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A null item view is enough for performItemClick to reach onListItemClick with this position
     * and id.
     */
    private static void tapRow(ListFragment list, int position) {
        list.getListView().performItemClick(null, position, position);
        idle();
    }

    @Test
    public void startShowsLocalThenOnlinePage() {
        Activity_Main main = start(false);
        // Two pages, and the online page is expected to be resumed too as the neighbour of page 0.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(fragment(main, Fragment_Video_Local.class).isResumed());
        assertTrue(fragment(main, Fragment_Video_OnLine.class).isResumed());
    }

    @Test
    public void localRowsPickAndOpenTheItem() {
        Activity_Main main = start(false);
        int[] rows = {R.id.rl_video, R.id.rl_music, R.id.rl_photo};
        String[] mimes = {"video/*", "audio/*", "image/*"};
        String[] types = {"video", "music", "photo"};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            Intent pick = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals(mimes[i], pick.getType());
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/" + i)));
            idle();
            Intent open = started(main, Activity_Video.class);
            assertEquals(types[i], open.getStringExtra("intent_type"));
            assertEquals("content://media/" + i, open.getStringExtra("file_path"));
        }
    }

    @Test
    public void favoriteListsHistoryAndReplaysIt() {
        Activity_Main main = start(false);
        // Words before the link make this a page link; the WebView start is dropped so that
        // started() below sees only the replay.
        play(main, "看 https://m.example.com/v/1");
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.rl_favorite);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // One saved row, and tapping it replays from "https" on, without the words before the
        // link.
        assertEquals(1, dialog.getAdapter().getCount());
        dialog.clickOnItem(0);
        assertEquals("https://m.example.com/v/1", started(main, Activity_WebView.class).getStringExtra("s_url"));
    }

    @Test
    public void directVideoLinkPlaysAndIsSavedOnce() {
        Activity_Main main = start(false);
        String url = "https://example.com/clip.mp4";
        play(main, url);
        Intent intent = started(main, Activity_Video.class);
        assertEquals("video", intent.getStringExtra("intent_type"));
        assertEquals(url, intent.getStringExtra("file_path"));
        // A second play of the same link still starts the video but must not add another history
        // row.
        play(main, url);
        started(main, Activity_Video.class);
        assertEquals(1, Fragment_HistoryPlay.list().size());
        assertEquals("video_url", Fragment_HistoryPlay.list().get(0).getType());
    }

    @Test
    public void pageLinkInTextOpensWebViewFromHttpOn() {
        Activity_Main main = start(false);
        // The words before the link are cut away for s_url, while the saved name keeps the whole
        // text as typed.
        String text = "分享视频 https://m.example.com/v/123?x=1";
        play(main, text);
        assertEquals("https://m.example.com/v/123?x=1", started(main, Activity_WebView.class).getStringExtra("s_url"));
        assertEquals(text, Fragment_HistoryPlay.list().get(0).getName());
        assertEquals("web_url", Fragment_HistoryPlay.list().get(0).getType());
    }

    @Test
    public void emptyOrUnsupportedTextIsRejected() {
        Activity_Main main = start(false);
        // Empty text, text with no link, and a link broken by a space must each give the refusal
        // toast; reset clears the previous toast so each check sees its own.
        for (String text : new String[]{"", "no link here", "see http://bad link"}) {
            ShadowToast.reset();
            play(main, text);
            assertEquals(REJECTED, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals(0, Fragment_HistoryPlay.list().size());
    }

    @Test
    public void permissionGrantedAtStartBuildsTabs() {
        Activity_Main main = start(true);
        // With the permission held at start, the top bar shows, the file tab is shown and the
        // history tab is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top).getVisibility());
        assertTrue(fragment(main, Fragment_Fm.class).isVisible());
        assertTrue(fragment(main, Fragment_HistoryPlay.class).isHidden());
    }

    private Activity_Main askOnOnlinePage() {
        Activity_Main main = start(false);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // After the move to page 1, letting 100 ms of delayed work run is expected to make the
        // online page ask for PER.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(PER, request.requestedPermissions[0]);
        // Drops one started intent, so later started() calls read only what follows.
        shadowOf(main).getNextStartedActivity();
        return main;
    }

    @Test
    public void permissionAskedOnOnlinePageAndGrantBuildsTabs() {
        Activity_Main main = askOnOnlinePage();
        assertEquals(View.GONE, main.findViewById(R.id.ll_top).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PER);
        // The answer goes through Activity_Main, which forwards it to its fragments; the grant
        // above lets any re-check of the permission succeed.
        main.onRequestPermissionsResult(Fragment_Video_OnLine.REQUEST_CODE, new String[]{PER}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_top).getVisibility());
        assertTrue(fragment(main, Fragment_Fm.class).isVisible());
    }

    @Test
    public void permissionRefusalOffersAppSettings() {
        Activity_Main main = askOnOnlinePage();
        // A refusal should bring a dialog with the expected title whose positive button opens this
        // app's details page in system settings, while the top bar stays hidden.
        main.onRequestPermissionsResult(Fragment_Video_OnLine.REQUEST_CODE, new String[]{PER}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.yl.videoclip", intent.getDataString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void tabsSwitchChildAndIndicators() {
        Activity_Main main = start(true);
        // Each tab tap shows its own child, hides the other, and swaps which indicator view is
        // VISIBLE and which is INVISIBLE.
        click(main, R.id.tv_txt);
        assertTrue(fragment(main, Fragment_HistoryPlay.class).isVisible());
        assertTrue(fragment(main, Fragment_Fm.class).isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_txt).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_file).getVisibility());
        click(main, R.id.tv_file);
        assertTrue(fragment(main, Fragment_Fm.class).isVisible());
        assertTrue(fragment(main, Fragment_HistoryPlay.class).isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_file).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.view_txt).getVisibility());
    }

    @Test
    public void fileListOpensFoldersGoesUpAndPlaysFiles() throws Exception {
        // Made before start so that the first listing of external storage already holds the folder
        // and its file.
        File movies = new File(Environment.getExternalStorageDirectory(), "movies");
        movies.mkdirs();
        new File(movies, "a.mp4").createNewFile();
        Activity_Main main = start(true);
        Fragment_Fm fm = fragment(main, Fragment_Fm.class);
        int atRoot = fm.getListAdapter().getCount();
        // The search starts at row 1 because row 0 is always ".."; the index is reused after going
        // back up.
        int folder = 1;
        while (!"movies".equals(fm.getListAdapter().getItem(folder))) folder++;
        // ".." at the root must leave the listing as it was.
        tapRow(fm, 0);
        assertEquals(atRoot, fm.getListAdapter().getCount());
        tapRow(fm, folder);
        assertEquals(2, fm.getListAdapter().getCount());
        assertEquals("a.mp4", fm.getListAdapter().getItem(1));
        tapRow(fm, 1);
        assertEquals(new File(movies, "a.mp4").getPath(), started(main, Activity_Video.class).getStringExtra("file_path"));
        tapRow(fm, 0);
        // Back at the root, the sorted listing puts movies on the same row again.
        assertEquals("movies", fm.getListAdapter().getItem(folder));
    }

    @Test
    public void historyShowsNewRowAndReplaysIt() {
        Activity_Main main = start(true);
        // The history tab opens empty, then two plays from the online page must reach its list
        // while it stays on screen.
        click(main, R.id.tv_txt);
        Fragment_HistoryPlay history = fragment(main, Fragment_HistoryPlay.class);
        assertEquals(0, history.getListAdapter().getCount());
        play(main, "http://example.com/a.mp4");
        play(main, "看 http://example.com/page");
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // With all started intents drained, both rows are listed; row 0 is expected to be the
        // video and row 1 the page, which replays from "http" on.
        assertEquals(2, history.getListAdapter().getCount());
        tapRow(history, 0);
        assertEquals("http://example.com/a.mp4", started(main, Activity_Video.class).getStringExtra("file_path"));
        tapRow(history, 1);
        assertEquals("http://example.com/page", started(main, Activity_WebView.class).getStringExtra("s_url"));
    }

    @Test
    public void videoActivityShowsPhotoOrPlaysMedia() {
        // A "photo" intent_type must give an ImageView as the content, and "music" a VideoView
        // holding the URI string unchanged.
        Intent photo = new Intent().putExtra("intent_type", "photo").putExtra("file_path", "/sdcard/p.png");
        Activity_Video activity = Robolectric.buildActivity(Activity_Video.class, photo).setup().get();
        assertTrue(content(activity) instanceof ImageView);
        Intent music = new Intent().putExtra("intent_type", "music").putExtra("file_path", "file:///sdcard/m.mp3");
        activity = Robolectric.buildActivity(Activity_Video.class, music).setup().get();
        assertEquals("file:///sdcard/m.mp3", shadowOf((VideoView) content(activity)).getVideoURIString());
    }

    @Test
    public void webViewLoadsTheLink() {
        Intent intent = new Intent().putExtra("s_url", "https://m.example.com/v/1");
        Activity_WebView activity = Robolectric.buildActivity(Activity_WebView.class, intent).setup().get();
        assertEquals("https://m.example.com/v/1", shadowOf((WebView) content(activity)).getLastLoadedUrl());
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the view given to setContentView.
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
