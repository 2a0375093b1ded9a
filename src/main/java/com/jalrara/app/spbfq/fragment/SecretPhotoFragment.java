/*
 * Lists the images kept in the app-specific Pictures/jalraraPhoto folder in a three-column grid.
 * The user can check images and then delete them or copy them back into the shared gallery.
 * loadAlbums scans the folder on a worker thread and refills albumList, which is the same list
 * object AlbumAdapter draws from. Check callbacks update each Album's isChecked and the header
 * label. The delete and recover handlers then walk that list, remove entries and refresh the
 * adapter. EventBus is registered in onViewCreated and unregistered in onDestroyView. Type 2
 * messages trigger a reload, and the fragment itself posts types 1 and 8. The header's tag (1 or
 * 2) decides whether a tap posts the import event or asks for storage permission.
 */
package com.jalrara.app.spbfq.fragment;

import android.Manifest;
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
import com.jalrara.app.spbfq.adapter.AlbumAdapter;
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

public class SecretPhotoFragment extends Fragment implements OnItemCheckListener {
    private RecyclerView recyclerView;
    private ImageView emptyView;
    private TextView deleteView, recoverView;
    private TextView checkNumView;
    /**
     * The adapter holds a reference to albumList, so every change to the list must be followed by
     * a notify call before the grid reflects it.
     */
    private AlbumAdapter adapter;
    private List<Album> albumList = new ArrayList<>();
    /**
     * Read when the views are built. It can be set earlier through setAuthor, before checkNumView
     * exists.
     */
    private boolean isAuthor = false;

    public static SecretPhotoFragment newInstance() {
        return new SecretPhotoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_secret_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView(view);
        loadAlbums();
        // Registration comes after the views are built, because onReceiveMsg calls loadAlbums,
        // which touches emptyView and adapter.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rv_local_photo);
        // A span count of 3 gives three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new AlbumAdapter(getContext(), albumList);
        adapter.setOnItemCheckListener(this);
        recyclerView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.iv_media_empty);
        deleteView = view.findViewById(R.id.tv_local_photo_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing checked, only a prompt is toasted and no file or list entry is
                // touched.
                if(getCheckedSize() == 0) {
                    ToastUtils.showLong("请选中要删除的图片");
                } else {
                    // An explicit iterator is used so entries can be removed mid-loop without a
                    // ConcurrentModificationException.
                    Iterator<Album> iterator = albumList.iterator();
                    while (iterator.hasNext()) {
                        Album album = iterator.next();
                        if (album.isChecked) {
                            deleteFile(album.getPath());
                            iterator.remove();
                        }
                    }
                    ToastUtils.showLong("文件已删除");
                    // Every checked entry has just been removed, so no item is still checked and
                    // the header goes back to its unselected state. The tag is left unchanged, so
                    // a later tap behaves as before.
                    checkNumView.setText("添加");
                    deleteView.setVisibility(View.INVISIBLE);
                    recoverView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(albumList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        recoverView = view.findViewById(R.id.tv_local_photo_recover);
        recoverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getCheckedSize() == 0) {
                    ToastUtils.showLong("请选中要恢复的图片");
                } else {
                    // Set to false if any copy fails, which suppresses the success toast. Example:
                    // with three images checked and the second copy failing, the first and third
                    // are removed, the second stays unchecked in the list, and only the failure
                    // toast from saveImageToGallery appears.
                    boolean restored = true;
                    Iterator<Album> iterator = albumList.iterator();
                    while (iterator.hasNext()) {
                        Album album = iterator.next();
                        if (album.isChecked) {
                            // Order matters: the gallery copy is written before the private file
                            // is deleted, and a failed copy keeps it (unchecked), so the image is
                            // not lost.
                            if (!saveImageToGallery(album.getPath())) {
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
                    // Failed items were unchecked in the loop, so after it nothing stays checked
                    // and resetting the header matches the list.
                    checkNumView.setText("添加");
                    deleteView.setVisibility(View.INVISIBLE);
                    recoverView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(albumList.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    // Type 8 is posted only after a recover, not after a delete.
                    EventMessage refreshMsg = new EventMessage(8, "refresh secret photo");
                    EventBus.getDefault().post(refreshMsg);
                }
            }
        });
        checkNumView = view.findViewById(R.id.tv_local_photo_checked);
        if(isAuthor) {
            checkNumView.setText("导入");
            checkNumView.setTag(1);
        } else {
            checkNumView.setText("申请权限");
            checkNumView.setTag(2);
        }
        checkNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is always set to an Integer 1 or 2 before this listener can fire, so the
                // unboxing cast does not see null.
                int type = (int) checkNumView.getTag();
                if(type == 1) {
                    EventMessage msg = new EventMessage(1, "change to local");
                    EventBus.getDefault().post(msg);
                } else {
                    requestStoragePermission();
                }
            }
        });
    }

    /**
     * When the view does not exist yet, only the flag is stored and initRecyclerView applies it
     * later. Otherwise the label and tag are updated at once, so a tap follows the new state.
     */
    public void setAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
        if(checkNumView != null) {
            if (isAuthor) {
                checkNumView.setText("导入");
                checkNumView.setTag(1);
            } else {
                checkNumView.setText("申请权限");
                checkNumView.setTag(2);
            }
        }
    }

    private void loadAlbums() {
        // Only regular files directly in "jalraraPhoto" under the app-specific Pictures
        // directory are listed; subfolders are skipped.
        File privateDir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraPhoto");
        // Each call starts a new thread, and every type 2 event causes one. Each result replaces
        // the list wholesale, so the scan that finishes last decides what is shown.
        new Thread(() -> {
            List<Album> loaded = new ArrayList<>();
            if (privateDir.exists()) {
                File[] files = privateDir.listFiles();
                for (File file : files) {
                    if (file.isFile()) { // 确保是文件，不包含文件夹
                        // The stored path is the one delete and recover later open. The file URI
                        // is handed to the adapter.
                        Album newAlbum = new Album(file.getName(), Uri.fromFile(file), file.getPath());
                        loaded.add(newAlbum);
                    }
                }
            }
            // The list, the empty view and the adapter are touched only on the main thread, after
            // the file scan has run off it.
            ViewUtils.runOnUiThread(() -> {
                // Clearing before addAll replaces the contents instead of appending, so repeated
                // loads never duplicate entries. Because the Album objects are new, any earlier
                // check marks are dropped.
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

    //勾选回调方法，用来控制顶部状态栏的信息
    @Override
    public void onItemChecked(boolean isChecked, int position) {
        // position indexes albumList directly, so it must match the adapter's order. The count is
        // recomputed over the whole list rather than adjusted, so it stays correct after any
        // toggle. Example: two checked, then one unchecked, gives "选中1个".
        albumList.get(position).isChecked = isChecked;
        int num = 0;
        for (Album pic : albumList) {
            if (pic.isChecked) {
                num++;
            }
        }
        if(num > 0) {
            checkNumView.setText("选中" + num + "个");
            deleteView.setVisibility(View.VISIBLE);
            recoverView.setVisibility(View.VISIBLE);
        } else {
            checkNumView.setText("添加");
            deleteView.setVisibility(View.INVISIBLE);
            recoverView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The boolean result of delete() is ignored, and the caller removes the list entry either way.
     * scanFile asks the media scanner to refresh its index for the path. A path that does not
     * exist does nothing. Exceptions are printed and swallowed.
     */
    private void deleteFile(String path) {
        try {
            // 创建File对象
            File file = new File(path);

            // 检查文件是否存在
            if (file.exists()) {
                // 尝试删除文件
                file.delete();
                MediaScannerConnection.scanFile(getContext(), new String[]{path}, null, (scannedPath, scannedUri) -> {
                    LogUtils.e("文件已刷新");
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns whether the image was written to the gallery; a failure is toasted. */
    public boolean saveImageToGallery(String imagePath) {
        // The source is opened first. If the file cannot be read, FileNotFoundException (an
        // IOException) is caught below and the method returns false before any MediaStore record
        // is created.
        try (FileInputStream fileInput = new FileInputStream(imagePath)) {
            File imageFile = new File(imagePath);
            ContentValues imageValues = new ContentValues();
            String fileName = imageFile.getName();
            imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            imageValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            // On Android 10 and later the copy goes into a "douddouguo" subfolder of the shared
            // Pictures folder. Older versions give an absolute DATA path directly in Pictures.
            // Example: a.jpg becomes Pictures/douddouguo/a.jpg on Q and later, and Pictures/a.jpg
            // before.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/douddouguo");
            } else {
                String galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + fileName;
                imageValues.put(MediaStore.MediaColumns.DATA, galleryPath);
            }
            ContentResolver contentResolver = getContext().getContentResolver();
            // 先插入一条空记录，获取Uri
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues);
            if (uri != null) {
                // 使用try-with-resources语句确保流正确关闭
                try (OutputStream fileOutput = contentResolver.openOutputStream(uri)) {
                    // A null stream skips the copy and falls through to return false, with no
                    // toast.
                    if (fileOutput != null) {
                        copyStream(fileInput,fileOutput);

                        ToastUtils.showLong("图片已保存至相册");
                        return true;
                    }
                }
            } else {
                ToastUtils.showLong("保存失败：无法创建媒体记录");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showLong("保存失败：" + e.getMessage());
        }
        return false;
    }
    /**
     * Copies in 1024-byte chunks until read signals end of stream. Example: a 2500-byte file is
     * written as 1024, 1024, then 452 bytes. Neither stream is closed here; the callers'
     * try-with-resources do that.
     */
    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024]; // 缓冲区大小
        int bytesRead;
        while ((bytesRead = in.read(buffer)) > 0) {
            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loadAlbums starts from there as it
     * does in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        // Every other type is ignored, including the type 8 this fragment posts itself.
        if (msg.getType() == 2) {
            loadAlbums();
        }
    }

    private int getCheckedSize() {
        int num = 0;
        for (Album pic : albumList) {
            if (pic.isChecked) {
                num++;
            }
        }
        return num;
    }

    //获取存储权限
    private void requestStoragePermission() {
        //判断用户是否已经授权
        if (XXPermissions.isGranted(getContext(), android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            isAuthor = true;
            checkNumView.setText("导入");
            checkNumView.setTag(1);
            return;
        }
        // The request asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. A partial grant (all false)
        // is treated the same as a denial.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .permission(Manifest.permission.READ_MEDIA_VIDEO)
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
                        // never is true when the permission was permanently denied. Then the user
                        // is also sent to the all-files-access settings screen: through
                        // openAppSettings on Android 11 and later, otherwise through
                        // XXPermissions.startPermissionActivity.
                        if (never) {
                            ToastUtils.showLong("获取访问相册的权限失败");
                            isAuthor = false;
                            checkNumView.setText("申请权限");
                            checkNumView.setTag(2);
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // Android 11 及以上的跳转
                                openAppSettings();
                            } else {
                                XXPermissions.startPermissionActivity(getActivity(),
                                        new String[]{Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION});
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
        // This pairs with the register call in onViewCreated. Each recreated view registers again,
        // and the subscriber stops getting events while its view fields point at a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    // 打开应用设置界面的方法
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The "package:" URI points the settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }
}
