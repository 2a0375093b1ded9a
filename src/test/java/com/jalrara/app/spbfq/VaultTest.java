/*
 * Robolectric tests of the photo and video vaults: importing items from the device's media store
 * into app-private folders, restoring them, what happens when copies fail, page reloads, tab
 * selection, media permissions and the membership gate in front of each vault. The nested Media
 * provider is registered under the media authority, so the app's MediaStore calls reach it; it
 * keeps one file per row in a temporary folder and records deletions, and its static state is
 * reset before each test. Each vault activity holds a ViewPager whose page 0 lists private copies
 * and page 1 the device's items, and the tests drive both through their RecyclerView rows. After
 * each test the app's loader threads are joined, then every activity opened through track is
 * destroyed.
 */
package com.jalrara.app.spbfq;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.jalrara.app.spbfq.activity.PhotoViewActivity;
import com.jalrara.app.spbfq.activity.SecretPhotoActivity;
import com.jalrara.app.spbfq.activity.SecretVideoActivity;
import com.jalrara.app.spbfq.activity.VideoViewActivity;
import com.jalrara.app.spbfq.bean.EventMessage;
import com.jalrara.app.spbfq.dialog.SendRedPacketDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class VaultTest extends AppTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Threads alive when the test instance is built; getAllStackTraces returns a snapshot, so
     * joinLoaders can tell the threads started later apart.
     */
    private final Set<Thread> threads = Thread.getAllStackTraces().keySet();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceMediaStore() {
        // Media's fields are static and outlive a single test, so each is reset before the
        // provider is registered again.
        Media.files.clear();
        Media.deleted.clear();
        Media.lastId.set(0);
        Media.foreign.clear();
        Media.full = false;
        Media.dir = tmp.getRoot();
        // Registering under the media authority sends the app's MediaStore queries, inserts, opens
        // and deletes to Media.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @After
    public void destroyActivities() throws InterruptedException {
        // Loaders are joined first, so that no load is still running when its activity is
        // destroyed.
        joinLoaders();
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
    }

    /** Waits for the pages' loads, which run on unnamed threads, to end. */
    private void joinLoaders() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads started after the snapshot and carrying the default Thread-N name are
            // waited on, each for at most 5 seconds.
            if (!threads.contains(thread) && thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
    }

    @Test
    public void photoVaultImportsKeepingTheOriginalAndRestores() throws IOException {
        grant();
        // lastId was reset to 0, so beach is images row 1.
        Uri beach = Media.add(IMAGES, "beach.jpg", "sand");
        SecretPhotoActivity vault = open(SecretPhotoActivity.class);
        Fragment secret = page(vault, 0), device = page(vault, 1);
        waitFor(() -> rows(device) == 1);

        // With nothing checked, the import button only shows a toast.
        click(device, R.id.tv_local_photo_submit);
        assertEquals("请先选中图片！", lastToast());
        row(device, 0).findViewById(R.id.iv_photo_cover).performClick();
        assertEquals(beach, nextStarted(PhotoViewActivity.class).getData());

        row(device, 0).findViewById(R.id.cb_local_photo).performClick();
        assertEquals("选中1个", text(device, R.id.tv_local_photo_checked));
        click(device, R.id.tv_local_photo_submit);
        // Cancel in the import dialog copies the item and keeps the original, so the store records
        // no delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        File kept = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraPhoto/beach.jpg");
        assertEquals("sand", read(kept));
        assertTrue(Media.deleted.isEmpty());
        waitFor(() -> rows(secret) == 1);

        row(secret, 0).findViewById(R.id.cb_local_photo).performClick();
        // Restoring removes the private copy, and Media.insert only creates an empty file, so the
        // matching content below shows the app wrote it through openFile on the new row.
        click(secret, R.id.tv_local_photo_recover);
        assertFalse(kept.exists());
        waitFor(() -> rows(secret) == 0);
        Uri restored = ContentUris.withAppendedId(IMAGES, 2); // the store's next row
        assertEquals("sand", read(Media.files.get(restored)));
        assertEquals("beach.jpg", Media.files.get(restored).getName());
        // The device page now lists the original and the restored row.
        waitFor(() -> rows(device) == 2);
        // nothing is checked any more: neither page may show a check or act on one
        for (int i = 0; i < 2; i++) {
            assertFalse("row " + i + " shows a check", ((CheckBox) row(device, i).findViewById(R.id.cb_local_photo)).isChecked());
        }
        assertEquals("checked count", "", text(device, R.id.tv_local_photo_checked));
        assertEquals("恢复 shown", View.INVISIBLE, secret.requireView().findViewById(R.id.tv_local_photo_recover).getVisibility());
    }

    @Test
    public void videoVaultImportsDeletingTheOriginalAndPlaysIt() throws IOException {
        grant();
        Uri clip = Media.add(VIDEOS, "clip.mp4", "frames");
        SecretVideoActivity vault = open(SecretVideoActivity.class);
        Fragment secret = page(vault, 0), device = page(vault, 1);
        waitFor(() -> rows(device) == 1);

        row(device, 0).findViewById(R.id.cb_local_photo).performClick();
        click(device, R.id.tv_local_photo_submit);
        // Confirm imports and deletes the original: the copy lands in jalraraVideo, and the clip's
        // row is the only delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        File moved = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraVideo/clip.mp4");
        assertEquals("frames", read(moved));
        assertEquals(List.of(clip), Media.deleted);
        waitFor(() -> rows(device) == 0);
        waitFor(() -> rows(secret) == 1);

        // Tapping the private row's cover opens VideoViewActivity on the copy's file URI.
        row(secret, 0).findViewById(R.id.iv_photo_cover).performClick();
        Intent play = nextStarted(VideoViewActivity.class);
        assertEquals(Uri.fromFile(moved), play.getData());
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; here a
        // 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, play.getData()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // The create listener captures the player the activity makes.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        VideoViewActivity viewer = track(Robolectric.buildActivity(VideoViewActivity.class, play).setup()).get();
        SurfaceView surface = viewer.findViewById(R.id.sv_video_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Playback waits for the surface: the player stays idle until every callback on the fake
        // holder has received surfaceCreated.
        assertFalse(player[0].isPlaying());
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(player[0].isPlaying());
        // The player plays the data source built from the intent's URI.
        assertEquals(DataSource.toDataSource(app, play.getData()), shadowOf(player[0]).getDataSource());
    }

    @Test
    public void copiesThatFailKeepTheOriginals() throws IOException {
        grant();
        // Both kinds run in one test, so the store and the private folders carry the first run's
        // files into the second.
        keepsOriginalsWhenCopiesFail(SecretPhotoActivity.class, IMAGES, "jpg", "图片保存失败！");
        keepsOriginalsWhenCopiesFail(SecretVideoActivity.class, VIDEOS, "mp4", "视频保存失败！");
    }

    /**
     * Imports, deleting the originals, an item that can't be read and another app's that can't be
     * deleted; then restores the one copied in while the store takes no new row.
     */
    private void keepsOriginalsWhenCopiesFail(Class<? extends Activity> type, Uri collection, String ext, String failed) throws IOException {
        // The photo run ends with the store full, so it is opened up again before the video run.
        Media.full = false;
        // lost keeps its row but loses its file, so reading it fails; theirs is marked as another
        // app's, so it can be copied but deleting it throws SecurityException.
        Media.files.get(Media.add(collection, "lost." + ext, "gone")).delete();
        Media.foreign.add(Media.add(collection, "theirs." + ext, "kept"));
        // Image rows from the first run stay in the store, but query only returns rows under the
        // asked collection, so the video device page still sees just these two.
        Activity vault = open(type);
        Fragment secret = page(vault, 0), device = page(vault, 1);
        importBothDeletingOriginals(device);
        // The failed read shows this kind's save-failure toast, and the store records no delete.
        assertEquals(failed, lastToast());
        assertTrue(Media.deleted.isEmpty());
        // rows is -1 until the list settles, so waiting for >= 0 comes before the count is
        // checked; both originals are still listed.
        waitFor(() -> rows(device) >= 0);
        assertEquals("originals listed", 2, rows(device));

        // Only theirs was copied in, so the private page holds one row.
        waitFor(() -> rows(secret) == 1);
        // A full store makes insert return null, which the app reports as 保存失败：无法创建媒体记录.
        Media.full = true;
        row(secret, 0).findViewById(R.id.cb_local_photo).performClick();
        click(secret, R.id.tv_local_photo_recover);
        assertEquals("保存失败：无法创建媒体记录", lastToast());
        waitFor(() -> rows(secret) >= 0);
        assertEquals("private copies listed", 1, rows(secret));
        // The private copy stays on disk as well: its folder still holds exactly one file.
        assertEquals(1, new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                type == SecretPhotoActivity.class ? "jalraraPhoto" : "jalraraVideo").list().length);
    }

    @Test
    public void importsOfTheSameNameKeepEachCopy() throws IOException {
        grant();
        keepsEachCopy(SecretPhotoActivity.class, IMAGES, "beach.jpg", "jalraraPhoto");
        keepsEachCopy(SecretVideoActivity.class, VIDEOS, "clip.mp4", "jalraraVideo");
    }

    /** Two originals of one name, from two folders, are imported deleting them. */
    private void keepsEachCopy(Class<? extends Activity> type, Uri collection, String name, String folder) throws IOException {
        // Each add gets its own id and files under dir/<id>/name, so two originals of the same
        // name sit in different folders.
        Media.add(collection, name, "first");
        Media.add(collection, name, "second");
        Fragment device = page(open(type), 1);
        // After both are imported and deleted, the folder must hold two files whose sorted
        // contents are first and second, so neither copy overwrote the other.
        importBothDeletingOriginals(device);
        List<String> copies = new ArrayList<>();
        for (File copy : new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder).listFiles()) {
            copies.add(read(copy));
        }
        copies.sort(null);
        assertEquals(List.of("first", "second"), copies);
    }

    /** Checks the device page's two items and imports them, deleting the originals. */
    private static void importBothDeletingOriginals(Fragment device) {
        // Both rows have to be laid out before row() can find their holders.
        waitFor(() -> rows(device) == 2);
        for (int i = 0; i < 2; i++) {
            row(device, i).findViewById(R.id.cb_local_photo).performClick();
        }
        click(device, R.id.tv_local_photo_submit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void pagesComeBackWithTheirViewsAndReloadOnTheMainThread() throws Exception {
        grant();
        SecretPhotoActivity photos = open(SecretPhotoActivity.class);
        SecretVideoActivity videos = open(SecretVideoActivity.class);
        // Pages 0 and 1 of each activity: private photos, device photos, private videos, device
        // videos.
        Fragment[] pages = {page(photos, 0), page(photos, 1), page(videos, 0), page(videos, 1)};
        // Four event types, all posted together below; afterwards each of the four pages lists one
        // row.
        int[] reloads = {2, 8, 7, 9};
        // each page's view goes and comes back, as from the back stack
        for (Fragment page : pages) {
            // Detaching and attaching with commitNow tears down and rebuilds each page's view
            // synchronously.
            page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
            page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        }
        joinLoaders();
        // Nothing is in the store or the private folders yet, so every rebuilt page lists 0 rows.
        waitFor(() -> rows(pages[0]) == 0 && rows(pages[1]) == 0 && rows(pages[2]) == 0 && rows(pages[3]) == 0);

        // an item of each kind arrives; while the reloads run, the shown lists stay as they are
        Media.add(IMAGES, "beach.jpg", "sand");
        Media.add(VIDEOS, "clip.mp4", "frames");
        // One private file of each kind, written straight into the folders whose contents the
        // private pages then list.
        for (String kept : new String[]{"jalraraPhoto/a.jpg", "jalraraVideo/a.mp4"}) {
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), kept);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1});
        }
        for (int type : reloads) {
            EventBus.getDefault().post(new EventMessage(type, "refresh"));
        }
        // With the loader threads ended, every adapter still reports 0 items: the new lists are
        // applied only when the main thread runs the results, before the final wait passes.
        joinLoaders();
        for (Fragment page : pages) {
            assertEquals(0, list(page).getAdapter().getItemCount());
        }
        waitFor(() -> rows(pages[0]) == 1 && rows(pages[1]) == 1 && rows(pages[2]) == 1 && rows(pages[3]) == 1);
    }

    @Test
    public void theImportLabelAndTheSecondTitleSelectTheDevicePage() {
        grant();
        SecretPhotoActivity photos = open(SecretPhotoActivity.class);
        ViewPager pager = photos.findViewById(R.id.view_pager_photo);
        // Once permissions are granted, the private page's tv_local_photo_checked acts as an
        // import shortcut and moves the pager to the device page.
        click(page(photos, 0), R.id.tv_local_photo_checked);
        assertEquals(1, pager.getCurrentItem());
        title(photos, "私密图片").performClick();
        assertEquals(0, pager.getCurrentItem());
        title(photos, "手机相册").performClick();
        assertEquals(1, pager.getCurrentItem());
        // The selected title is drawn white and the other one gray.
        assertEquals(Color.WHITE, title(photos, "手机相册").getCurrentTextColor());
        assertEquals(Color.GRAY, title(photos, "私密图片").getCurrentTextColor());

        SecretVideoActivity videos = open(SecretVideoActivity.class);
        click(page(videos, 0), R.id.tv_local_photo_checked);
        assertEquals(1, ((ViewPager) videos.findViewById(R.id.view_pager_photo)).getCurrentItem());
    }

    @Test
    public void withoutMediaPermissionBothPagesAskForIt() {
        // Both pages of both vaults ask for permission until READ_MEDIA_IMAGES and
        // READ_MEDIA_VIDEO are granted, and only then offer 导入.
        assertEquals("申请权限/申请权限", labels(open(SecretPhotoActivity.class)));
        assertEquals("申请权限/申请权限", labels(open(SecretVideoActivity.class)));
        grant();
        assertEquals("导入/导入", labels(open(SecretPhotoActivity.class)));
        assertEquals("导入/导入", labels(open(SecretVideoActivity.class)));
    }

    @Test
    public void askingForMediaAccessFollowsTheUsersAnswer() {
        // the device has its shared storage, knows the app by its uid, and has not granted it all-files access
        ShadowEnvironment.addExternalDir(tmp.getRoot().getPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SecretPhotoActivity vault = open(SecretPhotoActivity.class);
        Fragment device = page(vault, 1);
        // Tapping the device page's button while ungranted requests both media permissions.
        click(device, R.id.tv_local_photo_submit);
        // Images granted but videos denied counts as failure: the toast appears and the button
        // keeps asking.
        answerPermissions(vault, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals("获取访问相册的权限失败", lastToast());
        assertEquals("申请权限", text(device, R.id.tv_local_photo_submit));

        click(device, R.id.tv_local_photo_submit);
        // grant() makes the shadow report both permissions as held, matching the all-granted
        // answer that follows.
        grant();
        answerPermissions(vault, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals("导入", text(device, R.id.tv_local_photo_submit));
    }

    /** The system's permission screen answers the app's request for both media permissions. */
    private void answerPermissions(Activity activity, int images, int videos) {
        // The request must name exactly the two media permissions in this order, because the
        // results array below is paired with the names by position.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES, READ_MEDIA_VIDEO}, request.requestedPermissions);
        // The permission request shows up as a started activity; its intent is answered with the
        // names and results extras that Activity reads the outcome from.
        Intent asked = shadowOf(app).getNextStartedActivity();
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{images, videos}));
        // Idling the main looper delivers the result before the caller checks the toast and label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void membersEnterDirectlyOthersThroughTheMembershipDialogAndTheAd() {
        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Waits for the server to have recorded a device before any entrance is touched.
        waitFor(() -> !server.devices.isEmpty());
        main.findViewById(R.id.rl_main_photo_entrance).performClick();
        // A non-member's tap shows the membership dialog first; declining it and sitting through
        // the ad is what opens SecretPhotoActivity.
        watchTheAd();
        nextStarted(SecretPhotoActivity.class);

        main.findViewById(R.id.invite_tab).performClick();
        // The invite tab's fragment appears later, so its tile is waited for.
        waitFor(() -> main.findViewById(R.id.rl_video_page_video) != null);
        main.findViewById(R.id.rl_video_page_video).performClick();
        watchTheAd();
        nextStarted(SecretVideoActivity.class);

        // With SP_IS_VIP set to 2, the home video entrance opens SecretVideoActivity at once, and
        // the latest dialog is still the one from before the tap, so no dialog appeared.
        SPUtils.getInstance().put("SP_IS_VIP", 2);
        main.findViewById(R.id.video_tab).performClick();
        waitFor(() -> main.findViewById(R.id.rl_main_video_entrance) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.rl_main_video_entrance).performClick();
        nextStarted(SecretVideoActivity.class);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The membership dialog is up and nothing started yet: decline it and watch the ad to its close. */
    private void watchTheAd() {
        // peek leaves the started list as it is, confirming that nothing opened before the dialogs
        // are answered.
        assertNull(shadowOf(app).peekNextStartedActivity());
        Dialog vip = ShadowDialog.getLatestDialog();
        assertEquals("开通会员", ((TextView) vip.findViewById(R.id.btnConfirm)).getText().toString());
        // Declining membership brings up SendRedPacketDialog, and the caller's next start only
        // comes once it has closed with no further input.
        vip.findViewById(R.id.btnCancel).performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof SendRedPacketDialog);
        waitFor(() -> !ad.isShowing());
    }

    private void grant() {
        shadowOf(app).grantPermissions(READ_MEDIA_IMAGES, READ_MEDIA_VIDEO);
    }

    private <A extends Activity> A open(Class<A> type) {
        // Each activity is fully set up and tracked, so the @After step destroys it.
        return track(Robolectric.buildActivity(type).setup()).get();
    }

    private <A extends Activity> ActivityController<A> track(ActivityController<A> controller) {
        started.add(controller);
        return controller;
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        // getNextStartedActivity consumes the intent, so successive calls check starts in the
        // order they happened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Page 0 is the private one, page 1 the device's. */
    private static Fragment page(Activity vault, int index) {
        ViewPager pager = vault.findViewById(R.id.view_pager_photo);
        // The tests act on the returned fragment's view, so they rely on getItem giving back the
        // page already in the pager.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static String labels(Activity vault) {
        // The private page's tv_local_photo_checked text, a slash, then the device page's submit
        // text.
        return text(page(vault, 0), R.id.tv_local_photo_checked) + "/" + text(page(vault, 1), R.id.tv_local_photo_submit);
    }

    private static TextView title(Activity vault, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the indicator by visible text, and exactly one match is required.
        vault.findViewById(R.id.magic_indicator_photo).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return (TextView) found.get(0);
    }

    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.rv_local_photo);
    }

    /** Rows laid out in the page's grid, -1 while a layout is due. */
    private static int rows(Fragment page) {
        RecyclerView list = list(page);
        // Checking both flags keeps a wait for n rows from passing on children left over from the
        // previous layout; otherwise the count of laid-out children is returned.
        return list.isLayoutRequested() || list.hasPendingAdapterUpdates() ? -1 : list.getChildCount();
    }

    private static View row(Fragment page, int position) {
        // Fails when the position has no laid-out holder, so callers wait on rows first.
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The device's media store: one file a row, in a temporary folder; records what is deleted. */
    public static class Media extends ContentProvider {
        /**
         * These collections are concurrent because the app's loaders reach the provider from
         * worker threads while the test reads them.
         */
        static final Map<Uri, File> files = new ConcurrentHashMap<>();
        static final List<Uri> deleted = new CopyOnWriteArrayList<>();
        /**
         * Source of row ids, reset to 0 so that a test's first add gets id 1.
         */
        static final AtomicLong lastId = new AtomicLong();
        /** Rows of other apps' media: deleting them is refused. */
        static final Set<Uri> foreign = ConcurrentHashMap.newKeySet();
        /** A full store takes no new row. */
        static volatile boolean full;
        /**
         * Root of the backing files, set to the test's temporary folder before each test.
         */
        static File dir;

        static Uri add(Uri collection, String name, String content) throws IOException {
            // Ids run 1, 2, 3 across both collections; the first add gives images/media/1, stored
            // at dir/1/name, so equal names never share a file.
            Uri uri = ContentUris.withAppendedId(collection, lastId.incrementAndGet());
            File file = new File(dir, uri.getLastPathSegment() + "/" + name);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            files.put(uri, file);
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            files.forEach((item, file) -> {
                // A row matches when its URI is the one asked for or lies under it, so asking for
                // the images collection never lists video rows.
                if (item.equals(uri) || item.toString().startsWith(uri + "/")) {
                    MatrixCursor.RowBuilder row = cursor.newRow();
                    for (String column : projection) {
                        // DISPLAY_NAME gives the file's name, RELATIVE_PATH the fixed DCIM/, and
                        // any other projected column the row id.
                        row.add(column.equals(MediaStore.MediaColumns.DISPLAY_NAME) ? file.getName()
                                : column.equals(MediaStore.MediaColumns.RELATIVE_PATH) ? "DCIM/"
                                : ContentUris.parseId(item)); // _id, date_added
                    }
                }
            });
            return cursor;
        }

        @Override
        public Uri insert(Uri collection, ContentValues values) {
            // A full store returns null instead of a new row.
            if (full) {
                return null;
            }
            try {
                // The new row starts with an empty file; its content has to be written through
                // openFile.
                return add(collection, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME), "");
            } catch (IOException e) {
                // insert can't throw IOException, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = files.get(uri);
            // An unknown URI fails here; a known row whose file is gone fails inside
            // ParcelFileDescriptor.open with the same exception.
            if (file == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Rows in foreign refuse deletion with SecurityException before anything is removed.
            if (foreign.contains(uri)) {
                throw new SecurityException(uri + " belongs to another app");
            }
            File file = files.remove(uri);
            // A row already deleted, or never added, reports 0 and is not recorded.
            if (file == null) {
                return 0;
            }
            file.delete();
            // Only successful deletes are recorded, in the order they happened.
            deleted.add(uri);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
