/*
 * Robolectric tests for the home screen and the media screens. Each test builds an activity
 * through its lifecycle, drives it with clicks, and checks the Intent it starts or the state of
 * its views. Files are planted with put before an activity is built, because PhotosActivity reads
 * its folder only in onCreate. The helper started reads the next started Intent, and marks lays
 * out a grid so its cells exist. One test checks that the manifest declares the device admin
 * receiver together with its binding permission.
 */
package com.norromex.easyfoldersecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norromex.easyfoldersecurity.Activities.BaseActivity;
import com.norromex.easyfoldersecurity.Activities.FullScreenVideo;
import com.norromex.easyfoldersecurity.Activities.PhotosActivity;
import com.norromex.easyfoldersecurity.Activities.VideosActivity;
import com.norromex.easyfoldersecurity.Activities.full_screen_video;
import com.norromex.easyfoldersecurity.Activities.images_view_pager;
import com.norromex.easyfoldersecurity.Activities.privacy_policy;
import com.norromex.easyfoldersecurity.Filter.ImageFileFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The Robolectric application, whose files directory is shared by put and by the activities
     * under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Puts a file in one of the app's private folders, a real image where its name says so. */
    private String put(String folder, String name) throws IOException {
        // Each file, whatever its extension, gets the bytes of the slide1 drawable. That drawable
        // is read by a path relative to the module directory, so the tests must run from there.
        File file = new File(app.getFilesDir(), folder + "/" + name);
        // Creates the folder on first use, because the copy cannot create missing parent
        // directories.
        file.getParentFile().mkdirs();
        // Files.copy without options fails when the target already exists, so each name can be put
        // only once per files directory.
        Files.copy(Paths.get("src/main/res/drawable/slide1.png"), file.toPath());
        return file.getPath();
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the Intent it returns from the queue, so a call after
        // each click reads that click's Intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static List<View> marks(Activity activity, int grid) {
        RecyclerView recycler = activity.findViewById(grid);
        // A RecyclerView that is never shown has no children; measuring and laying it out by hand
        // makes it create and bind its cells, so they can be read.
        recycler.measure(480, 800);
        recycler.layout(0, 0, 480, 800);
        List<View> marks = new ArrayList<>();
        // Collects one check mark view per laid-out cell, in child order.
        for (int i = 0; i < recycler.getChildCount(); i++) marks.add(recycler.getChildAt(i).findViewById(R.id.check));
        return marks;
    }

    @Test
    public void theBottomNavigationOpensPhotosVideosAndThePrivacyPolicy() {
        // setup runs create, start and resume, so onCreate has set the navigation listener before
        // the clicks.
        Activity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Clicking the menu item's view fires the navigation listener; the Intent it starts is
        // taken off the queue right after.
        home.findViewById(R.id.photos).performClick();
        assertEquals(PhotosActivity.class.getName(), started(home));
        home.findViewById(R.id.videos).performClick();
        assertEquals(VideosActivity.class.getName(), started(home));
        home.findViewById(R.id.privacy_policy).performClick();
        assertEquals(privacy_policy.class.getName(), started(home));

        // The policy screen is built separately, because Robolectric only records a started Intent
        // and does not launch it.
        Activity policy = Robolectric.buildActivity(privacy_policy.class).setup().get();
        assertEquals("Privacy Policy", ((Toolbar) policy.findViewById(R.id.toolbar)).getTitle());
        // The WebView shadow records the requested URL instead of loading it.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void photosShowTheImagesOfThePrivateFolderAndOpenTheViewer() throws IOException {
        // b.jpg is put before a.PNG, so the expected viewer order comes from the sort and not from
        // creation order; the filter must leave out notes.txt, which leaves two cells.
        put("Photos", "b.jpg");
        String first = put("Photos", "a.PNG");
        put("Photos", "notes.txt");
        Activity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        assertEquals(View.GONE, photos.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.VISIBLE, photos.findViewById(R.id.buttons).getVisibility());
        assertEquals(2, marks(photos, R.id.photos_grid_view).size());
        // select_all and clear redraw through notifyDataSetChanged, so marks lays the grid out
        // again before each check.
        photos.findViewById(R.id.select_all).performClick();
        for (View mark : marks(photos, R.id.photos_grid_view)) assertEquals(View.VISIBLE, mark.getVisibility());
        photos.findViewById(R.id.clear).performClick();
        for (View mark : marks(photos, R.id.photos_grid_view)) assertEquals(View.GONE, mark.getVisibility());

        RecyclerView grid = photos.findViewById(R.id.photos_grid_view);
        // After sorting, child 1 is b.jpg, so the viewer gets position 1 and a list that starts
        // with a.PNG.
        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(first, viewer.getStringArrayListExtra("images_path").get(0));
        assertEquals(1, viewer.getIntExtra("position", 0));

        // Building the viewer from the recorded Intent hands it the same path list and position.
        Activity pager = Robolectric.buildActivity(images_view_pager.class, viewer).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.view_pager);
        // The pager has one page per listed image and starts at the tapped index.
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        pager.findViewById(R.id.close_player).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyText() {
        // Nothing is put in this test, so the Photos folder holds no files and the grid is empty.
        Activity photos = Robolectric.buildActivity(PhotosActivity.class).setup().get();
        assertEquals(View.VISIBLE, photos.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, photos.findViewById(R.id.buttons).getVisibility());
    }

    @Test
    public void theImageFilterTakesImagesOnly() {
        ImageFileFilter filter = new ImageFileFilter();
        // b.PNG is accepted, so the extension match ignores case.
        for (String name : new String[]{"a.jpg", "b.PNG", "c.gif"}) assertTrue(name, filter.accept(new File(name)));
        for (String name : new String[]{"d.mp4", "e.txt"}) assertFalse(name, filter.accept(new File(name)));
    }

    @Test
    public void videosPlayFullScreenUntilPaused() throws IOException {
        // VideosActivity uses a null filter, so clip.mp4 is listed even though its bytes are a
        // PNG.
        String clip = put("Videos", "clip.mp4");
        Activity videos = Robolectric.buildActivity(VideosActivity.class).setup().get();
        // Called only to lay the grid out, so that child 0 exists to be clicked.
        marks(videos, R.id.videos_grid_view);
        ((RecyclerView) videos.findViewById(R.id.videos_grid_view)).getChildAt(0).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(FullScreenVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(clip, play.getStringExtra("path"));

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is collected through its shadow, so its state can
        // be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every data source reports a duration of 1000 ms and no preparation delay, so playback
        // can reach STARTED once the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Both video screens get the same Intent and must behave alike; players is cleared first,
        // so index 0 is that screen's own player.
        for (Class<? extends Activity> screen : List.of(FullScreenVideo.class, full_screen_video.class)) {
            players.clear();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, play).setup();
            // Idling the main looper lets preparation finish and playback start.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            // Pausing the activity must end the player, which the shadow reports as END.
            controller.pause();
            assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
            controller.get().findViewById(R.id.close_player).performClick();
            assertTrue(controller.get().isFinishing());
        }
    }

    @Test
    public void theDeviceAdminReceiverIsDeclared() {
        // Queries the manifest for receivers in this package that handle the device admin enabled
        // action. The first match must be the app's own receiver, guarded by BIND_DEVICE_ADMIN, a
        // permission only the system holds.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(com.norromex.easyfoldersecurity.Receivers.DeviceAdminReceiver.class.getName(), receivers.get(0).activityInfo.name);
        assertEquals("android.permission.BIND_DEVICE_ADMIN", receivers.get(0).activityInfo.permission);
    }
}
