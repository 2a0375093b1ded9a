/*
 * Shows a three-column grid of the video files stored in the app's folder, tracks which are
 * checked, and deletes the checked files or restores them to shared storage. loadAlbums fills
 * albumList off the main thread and posts the swap back. The adapter renders that same list, and
 * onItemChecked writes check state into it. The delete and restore handlers walk it with an
 * iterator so entries can be removed mid-loop. An EventBus message of type 7 triggers a reload,
 * and a restore posts type 9 when it finishes.
 */
package com.jalrara.app.spbfq.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jalrara.app.spbfq.R;
import com.jalrara.app.spbfq.adapter.VideoAdapter;
import com.jalrara.app.spbfq.bean.Album;
import com.jalrara.app.spbfq.bean.EventMessage;
import com.jalrara.app.spbfq.listener.OnItemCheckListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the files in the app-specific "jalraraVideo" folder and lets the user delete them or copy
 * them back into shared Movies storage. The counter view's tag holds the mode: 1 means import and
 * 2 means request permission.
 */
public class SecretVideoFragment extends Fragment implements OnItemCheckListener {
    private RecyclerView recyclerView;
    private VideoAdapter adapter;
    /**
     * Passed to the adapter at creation and never reassigned; loads clear and refill it in place,
     * then notify the adapter.
     */
    private List<Album> albumList = new ArrayList<>();
    private TextView checkNumView;
    private TextView deleteView;
    private TextView recoverView;
    private ImageView emptyView;
    /**
     * Set by setAuthor or by the permission callbacks, and read when the view is built to pick the
     * counter's first text and tag.
     */
    private boolean isAuthor;

    public static SecretVideoFragment newInstance() {
        return new SecretVideoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_secret_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        loadAlbums();
        // Registration comes after the adapter exists because onReceiveMsg reloads into it.
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_local_photo);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new VideoAdapter(getContext(), albumList);
        adapter.setOnItemCheckListener(this);
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.iv_media_empty);
        deleteView = view.findViewById(R.id.tv_local_photo_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked first so that an empty selection gets a toast and leaves the list and
                // buttons untouched.
                if (getCheckedSize() == 0) {
                    ToastUtils.showLong("请选中要删除的视频");
                    return;
                }
                // An explicit iterator is used because removing from albumList inside a for-each
                // loop would throw ConcurrentModificationException.
                Iterator<Album> iterator = albumList.iterator();
                while (iterator.hasNext()) {
                    Album album = iterator.next();
                    if (album.isChecked) {
                        deleteFile(album.getPath());
                        iterator.remove();
                    }
                }
                ToastUtils.showLong("文件已删除");
                // After the loop no entry stays checked, so the counter and both buttons go back
                // to the same no-selection state that onItemChecked sets for a count of zero.
                checkNumView.setText("添加");
                deleteView.setVisibility(View.INVISIBLE);
                recoverView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(albumList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        recoverView = view.findViewById(R.id.tv_local_photo_recover);
        recoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCheckedSize() == 0) {
                    ToastUtils.showLong("请选中要恢复的视频");
                    return;
                }
                // Turns false if any checked file fails to copy, which skips the success toast.
                // For example, with three checked files where the second fails, the first and
                // third are removed and the second stays in the list, unchecked, with no success
                // toast.
                boolean restored = true;
                Iterator<Album> iterator = albumList.iterator();
                while (iterator.hasNext()) {
                    Album album = iterator.next();
                    if (album.isChecked) {
                        // The copy runs before the delete so the source file still exists when
                        // saveVideoToGallery reads it. A file it could not copy stays here,
                        // unchecked.
                        if (!saveVideoToGallery(album.getPath())) {
                            album.isChecked = false;
                            restored = false;
                            continue;
                        }
                        deleteFile(album.getPath());
                        iterator.remove();
                    }
                }
                if (restored) {
                    ToastUtils.showLong("文件已恢复");
                }
                checkNumView.setText("添加");
                deleteView.setVisibility(View.INVISIBLE);
                recoverView.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(albumList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Type 9 is for other subscribers; this fragment itself reloads on type 7, not 9.
                EventMessage refreshMsg = new EventMessage(9, "refresh secret photo");
                EventBus.getDefault().post(refreshMsg);
            }
        });
        checkNumView = view.findViewById(R.id.tv_local_photo_checked);
        // setAuthor may have stored isAuthor before the view existed, and this applies it to the
        // counter now.
        if (isAuthor) {
            checkNumView.setText("导入");
            checkNumView.setTag(1);
        } else {
            checkNumView.setText("申请权限");
            checkNumView.setTag(2);
        }

        checkNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds an Integer set through setTag, so the cast unboxes it; 1 posts
                // type 6 and any other value asks for permission.
                if ((int) checkNumView.getTag() == 1) {
                    EventMessage msg = new EventMessage(6, "change to local");
                    EventBus.getDefault().post(msg);
                } else {
                    requestStoragePermission();
                }
            }
        });
    }

    /**
     * Works before or after onViewCreated: before it, just the field is stored and
     * initRecyclerView applies it later; after it, the counter changes at once.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
        if (checkNumView != null) {
            if (isAuthor) {
                checkNumView.setText("导入");
                checkNumView.setTag(1);
            } else {
                checkNumView.setText("申请权限");
                checkNumView.setTag(2);
            }
        }
    }

    /**
     * Files are read on a new thread, and the list swap, empty-state and refresh are posted to the
     * main thread. The folder is under app-specific external storage, so reading it needs no storage
     * permission.
     */
    private void loadAlbums() {
        // The directory is resolved here on the calling thread, so getContext() is read before the
        // worker starts.
        File privateDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraVideo");
        new Thread(() -> {
            // Files are collected into a separate list so the worker never touches albumList,
            // which the adapter reads on the main thread.
            List<Album> loaded = new ArrayList<>();
            if (privateDir.exists()) {
                File[] files = privateDir.listFiles();
                for (File file : files) {
                    if (file.isFile()) {
                        // 只添加文件
                        loaded.add(new Album(file.getName(), Uri.fromFile(file), file.getPath()));
                    }
                }
            }
            // The list contents and the adapter notification change together on the UI thread, so
            // the adapter never sees a half-filled list.
            ViewUtils.runOnUiThread(() -> {
                albumList.clear();
                albumList.addAll(loaded);
                if (albumList.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    @Override
    public void onItemChecked(boolean isChecked, int position) {
        // position indexes albumList directly, so it relies on the adapter's positions following
        // this list's order.
        albumList.get(position).isChecked = isChecked;
        // The count is rebuilt from the whole list on each change rather than kept as a running
        // total; checking items 0 and 2 gives a count of 2.
        int checkedSize = 0;
        for (Album album : albumList) {
            if (album.isChecked) {
                checkedSize++;
            }
        }
        if (checkedSize > 0) {
            checkNumView.setText("选中" + checkedSize + "个");
            deleteView.setVisibility(View.VISIBLE);
            recoverView.setVisibility(View.VISIBLE);
        } else {
            checkNumView.setText("添加");
            deleteView.setVisibility(View.INVISIBLE);
            recoverView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A path with no file is skipped without error. After the delete, a media scan of the same
     * path lets the media store update its record, and the scan callback only logs. Any exception
     * is printed and not passed on to the caller.
     */
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                MediaScannerConnection.scanFile(getContext(), new String[]{path}, null, (scannedPath, scannedUri) -> LogUtils.e("文件已刷新"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Q and later, RELATIVE_PATH places the file under Movies. Before Q, the absolute path goes
     * in DATA. A null insert returns without copying. Returns whether the video was copied; a
     * failure is toasted.
     */
    public boolean saveVideoToGallery(String filePath) {
        // A missing source returns false without showing a toast.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        String fileName = file.getName();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/YourAppName");
        } else {
            values.put(MediaStore.Video.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + fileName);
        }

        try {
            ContentResolver resolver = getContext().getContentResolver();
            Uri videoUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (videoUri == null) {
                ToastUtils.showLong("保存失败：无法创建媒体记录");
                return false;
            }
            // Both streams close when the block ends, so the copy is fully written before true is
            // returned; an IOException from opening either stream or from copying goes to the
            // catch below.
            try (OutputStream outputStream = resolver.openOutputStream(videoUri);
                 FileInputStream inputStream = new FileInputStream(file)) {
                copyStream(inputStream, outputStream);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong("保存失败：" + e.getMessage());
            return false;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks until read returns -1 at end of stream. write uses bytesRead,
        // so a final chunk of, say, 300 bytes writes just those 300.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = in.read(buffer)) > 0) {
            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Delivered on the main thread; types other than 7 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType() == 7) {
            loadAlbums();
        }
    }

    /**
     * Counts the same way as onItemChecked and is used by both action handlers to reject an empty
     * selection.
     */
    private int getCheckedSize() {
        int checkedSize = 0;
        for (Album album : albumList) {
            if (album.isChecked) {
                checkedSize++;
            }
        }
        return checkedSize;
    }

    private void requestStoragePermission() {
        // Already having all-files access counts as authorised, so no request is made and the
        // counter switches straight to import mode.
        if (XXPermissions.isGranted(getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            isAuthor = true;
            checkNumView.setText("导入");
            checkNumView.setTag(1);
            return;
        }
        // Otherwise the two media-read permissions are requested together, and all is true only
        // when both were granted.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            checkNumView.setText("申请权限");
                            checkNumView.setTag(2);
                        } else {
                            isAuthor = true;
                            checkNumView.setText("导入");
                            checkNumView.setTag(1);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when further prompts are blocked, so the user is sent to a
                        // settings screen instead: the all-files-access page for this package on R
                        // and later, and the XXPermissions permission page before that.
                        if (never) {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            checkNumView.setText("申请权限");
                            checkNumView.setTag(2);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                openAppSettings();
                            } else {
                                XXPermissions.startPermissionActivity(getActivity(), new String[]{"android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"});
                            }
                        } else {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            checkNumView.setText("申请权限");
                            checkNumView.setTag(2);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreated, so a recreated view can register again without a
        // duplicate subscription, which EventBus would reject.
        EventBus.getDefault().unregister(this);
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package URI opens the settings page for this app's own entry.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }
}
