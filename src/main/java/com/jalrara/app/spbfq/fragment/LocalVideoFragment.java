/*
 * Lists the device's videos from MediaStore in a three-column grid, lets the user check items, and
 * copies the checked ones into an app-specific folder, optionally deleting the originals.
 * onViewCreated builds the grid and starts a load, and the submit button's tag decides the next
 * step: 1 imports, 2 requests permission. Granting permission flips the tag and reloads, and so
 * does an EventBus message of type 9. albumList is shared with VideoAdapter, and the checked flags
 * on its Album items drive both the count label and the import. After an import a type 7 message
 * is posted.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.adapter.VideoAdapter;
import com.jalrara.app.spbfq.bean.Album;
import com.jalrara.app.spbfq.bean.EventMessage;
import com.jalrara.app.spbfq.listener.OnItemCheckListener;
import com.jalrara.app.spbfq.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocalVideoFragment extends Fragment implements OnItemCheckListener {
    /**
     * This is the same list object handed to VideoAdapter. It is only cleared and refilled, never
     * reassigned, so the adapter always sees the current contents.
     */
    private List<Album> albumList = new ArrayList<>();
    private VideoAdapter adapter;
    private RecyclerView recyclerView;
    private TextView checkNumView;
    private TextView submitView;
    private ImageView emptyView;
    /**
     * Whether media read access is held. It picks the submit label and tag, and is set by
     * setAuthor or by the permission flow.
     */
    private boolean isAuthor;

    public static LocalVideoFragment newInstance() {
        return new LocalVideoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView must run before loadAlbums, because the load's UI-thread step writes to
        // emptyView, checkNumView and adapter.
        initRecyclerView(view);
        loadAlbums();

        // Registered here and unregistered in onDestroyView, so delivery follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_local_photo);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new VideoAdapter(getContext(), albumList);
        adapter.setOnItemCheckListener(this);
        recyclerView.setAdapter(adapter);

        emptyView = view.findViewById(R.id.iv_media_empty);
        checkNumView = view.findViewById(R.id.tv_local_photo_checked);
        submitView = view.findViewById(R.id.tv_local_photo_submit);

        // The label and tag are chosen from isAuthor at view creation. The click handler reads the
        // tag, not the text.
        if (isAuthor) {
            submitView.setText("导入");
            submitView.setTag(1);
        } else {
            submitView.setText("申请权限");
            submitView.setTag(2);
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((int)submitView.getTag() == 1) {
                    if (getCheckedSize() == 0) {
                        ToastUtils.showLong("请先选中视频！");
                    } else {
                        showDialog();
                    }
                } else {
                    requestStoragePermission();
                }
            }
        });
    }

    /**
     * May run before the view exists. Then only the flag is stored, and initRecyclerView applies
     * it later. Once the view exists, a grant also reloads the list, while a revoke only resets
     * the button and leaves the current list shown.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
        if (submitView != null) {
            if (isAuthor) {
                submitView.setText("导入");
                submitView.setTag(1);
                loadAlbums();
            } else {
                submitView.setText("申请权限");
                submitView.setTag(2);
            }
        }
    }

    // 加载本地视频
    private void loadAlbums() {
        // The MediaStore query runs on a worker thread into a new list. The adapter's list is
        // replaced by it on the UI thread, with the empty-view toggle and the notify.
        ContentResolver resolver = getContext().getContentResolver();
        new Thread(() -> {
            List<Album> loaded = new ArrayList<>();
            Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Columns are read by position below (0 = _ID, 1 = DISPLAY_NAME, 2 = RELATIVE_PATH),
            // so this order must match. DATE_ADDED is included for the sort.
            String[] projection = {
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.RELATIVE_PATH,
                    MediaStore.Video.Media.DATE_ADDED
            };

            // No selection, so every video in the external collection is returned, newest first.
            Cursor cursor = resolver.query(
                    collection,
                    projection,
                    null,
                    null,
                    MediaStore.Video.Media.DATE_ADDED + " DESC"
            );

            // If the query returns no cursor, the list and the UI are left as they are.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String name = cursor.getString(1);
                    String path = cursor.getString(2);

                    if (!name.startsWith(".")) { // 过滤隐藏文件
                        // withAppendedId turns the row id into the item's content uri, e.g. id 42
                        // becomes the collection uri followed by "/42".
                        loaded.add(new Album(
                                name,
                                ContentUris.withAppendedId(collection, id),
                                path
                        ));
                    }
                }
                // Closed on the worker thread before the UI update is posted; only the built list
                // crosses threads.
                cursor.close();

                ViewUtils.runOnUiThread(()-> {
                    // 更新UI
                    albumList.clear();
                    albumList.addAll(loaded);
                    if (albumList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                    // The count label is cleared because the list now holds freshly built items.
                    checkNumView.setText("");
                });
            }
        }).start();
    }

    @Override
    public void onItemChecked(boolean isChecked, int position) {
        // position indexes albumList directly, since the adapter was built on this list. The count
        // is then recomputed from scratch instead of incremented, so repeated callbacks cannot
        // make it drift. Example: with two items checked, checking a third shows "选中3个";
        // unchecking every item empties the label.
        albumList.get(position).isChecked = isChecked;
        //下方选中数量的更新
        int checkedNum = 0;
        for (Album album : albumList) {
            if (album.isChecked) {
                checkedNum++;
            }
        }

        if (checkedNum > 0) {
            checkNumView.setText("选中" + checkedNum + "个");
        } else {
            checkNumView.setText("");
        }
    }

    /**
     * Copies the content behind the uri in 1 KB chunks. A name already in the folder gets a number
     * in front ("1_", "2_", ...), so no earlier copy is overwritten. read returns -1 at the end of
     * the stream, which ends the loop.
     */
    private void copyStreamToTarget(Uri uri, File targetFile) throws IOException {
        // The original name is kept so each suffix is built from it. Example: if "clip.mp4"
        // exists, "1_clip.mp4" is tried; if that exists too, "2_clip.mp4" is tried, not
        // "2_1_clip.mp4".
        String name = targetFile.getName();
        for (int n = 1; targetFile.exists(); n++) {
            targetFile = new File(targetFile.getParentFile(), n + "_" + name);
        }
        // Both streams are closed by try-with-resources even when a read or write throws. The
        // IOException reaches the caller, which marks the import as failed.
        try (InputStream in = getContext().getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomDialogTheme);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.common_copy_submit_dialog, null);
        TextView tvContent = dialogView.findViewById(R.id.tv_password_text);
        // The message shows the count of checked videos at the moment the dialog opens.
        tvContent.setText("有" + getCheckedSize() + "个文件将导入当前文件件，是否删除手机系统内存的源文件");
        TextView btnCancel = dialogView.findViewById(R.id.btnCancel);
        TextView btnConfirm = dialogView.findViewById(R.id.btnConfirm);

        // Not cancelable, so only one of the two buttons closes it.
        builder.setView(dialogView).setCancelable(false);
        AlertDialog dialog = builder.create();

        // Import while keeping the originals: each checked video is copied, and the MediaStore
        // entries and the list are left as they are. saved starts true and turns false on any
        // failed copy; later items are still copied.
        btnCancel.setOnClickListener(
                v -> {
                    dialog.dismiss();
                    boolean saved = true;
                    for (int i = 0; i < albumList.size(); i++) {
                        Album currentAlbum = albumList.get(i);
                        if (currentAlbum.isChecked) {
                            try {
                                // 获取文件名
                                String fileName = CommonUtils.getFileNameFromUri(getContext(), currentAlbum.getCoverUri());
                                // When no name resolves, the current millisecond count is used, as
                                // "video_" plus that number, with no extension.
                                if (fileName == null) {
                                    fileName = "video_" + System.currentTimeMillis();
                                }
                                // This is app-specific external storage under
                                // Pictures/jalraraVideo, so no storage permission is needed to
                                // write here.
                                File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraVideo");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                // 复制文件内容到目标文件夹
                                File targetFile = new File(dir, fileName);
                                copyStreamToTarget(currentAlbum.getCoverUri(), targetFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                saved = false;
                            }
                        }
                    }

                    // Posted whether or not the copies succeeded.
                    EventMessage message = new EventMessage(7, "refresh secret photo");
                    EventBus.getDefault().post(message);

                    ToastUtils.showLong(saved ? "视频保存成功！" : "视频保存失败！");

                    // The list contents are unchanged on this path; this only redraws it.
                    adapter.notifyDataSetChanged();
                }
        );
        // Import, then delete the originals. The iterator is used so that iterator.remove can drop
        // items mid-loop; calling albumList.remove inside the loop would throw
        // ConcurrentModificationException.
        btnConfirm.setOnClickListener(
                v -> {
                    dialog.dismiss();
                    boolean saved = true;
                    Iterator<Album> iterator = albumList.iterator();
                    while (iterator.hasNext()) {
                        Album currentAlbum = iterator.next();
                        if (currentAlbum.isChecked) {
                            try {
                                // 获取文件名
                                String fileName = CommonUtils.getFileNameFromUri(getContext(), currentAlbum.getCoverUri());
                                if (fileName == null) {
                                    fileName = "video_" + System.currentTimeMillis();
                                }
                                File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraVideo");
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }

                                // 复制文件内容到目标文件夹
                                File targetFile = new File(dir, fileName);
                                copyStreamToTarget(currentAlbum.getCoverUri(), targetFile);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The original stays when its copy failed.
                                saved = false;
                                continue;
                            }

                            // 删除数据库记录和物理文件; an item whose delete failed stays listed
                            if (deleteFile(currentAlbum.getCoverUri())) {
                                iterator.remove();
                            }
                        }
                    }

                    // saved reflects only copy failures; a failed delete leaves the item listed
                    // but does not change this message.
                    ToastUtils.showLong(saved ? "视频保存成功！" : "视频保存失败！");

                    // Redraws after the removals so the deleted items leave the grid.
                    adapter.notifyDataSetChanged();

                    EventMessage message = new EventMessage(7, "refresh secret photo");
                    EventBus.getDefault().post(message);
                }
        );
        dialog.show();
    }

    /**
     * Deletes the MediaStore row for the uri and tells whether one went. Any exception is caught
     * and logged, including the security exception newer Android versions raise for media this
     * app does not own. The rescan runs only when at least one row was actually deleted.
     */
    private boolean deleteFile(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        try {
            int deletedRows = resolver.delete(uri, null, null);
            if (deletedRows > 0) {
                MediaScannerConnection.scanFile(
                        getContext(),
                        new String[]{uri.getPath()},
                        null,
                        (path, scannedUri) -> LogUtils.d("MediaDelete", "Scanned " + path)
                );
            }
            return deletedRows > 0;
        } catch (Exception e) {
            LogUtils.e("MediaDelete", "删除失败: " + e.getMessage());
            return false;
        }
    }

    // 获取选中的数量
    private int getCheckedSize() {
        // The same count that onItemChecked shows. A count of 0 blocks the import, and the dialog
        // text prints it.
        int checkedNum = 0;
        for (Album album : albumList) {
            if (album.isChecked) {
                checkedNum++;
            }
        }
        return checkedNum;
    }

    /**
     * MAIN delivery means loadAlbums is started from the main thread. Only type 9 reloads; other
     * types, including the 7 this fragment posts, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType() == 9) {
            loadAlbums();
        }
    }

    // 申请权限
    private void requestStoragePermission() {
        // All-files access already held is treated as enough: switch to import mode and load
        // without asking again.
        if (XXPermissions.isGranted(getContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            isAuthor = true;
            submitView.setText("导入");
            submitView.setTag(1);
            loadAlbums();
            return;
        }
        // Both media permissions are requested together. onGranted with all false means only some
        // were granted, which is handled as a failure.
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            submitView.setText("申请权限");
                            submitView.setTag(2);
                        } else {
                            isAuthor = true;
                            submitView.setText("导入");
                            submitView.setTag(1);
                            loadAlbums();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the denial is permanent, so the user is sent to
                        // settings. From Android 11 on, openAppSettings opens this app's
                        // all-files-access page; below it, the same action string goes to
                        // XXPermissions.startPermissionActivity.
                        if (never) {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            submitView.setText("申请权限");
                            submitView.setTag(2);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                openAppSettings();
                            } else {
                                XXPermissions.startPermissionActivity(getActivity(), new String[]{"android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"});
                            }
                        } else {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            submitView.setText("申请权限");
                            submitView.setTag(2);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The "package:" uri points the settings page at this app's own entry.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }
}
