/*
 * Lists device images in a grid and lets the user check items, then copies the checked ones into
 * the app's folder with or without deleting the originals. The isAuthor flag and the submit
 * button's tag (1 or 2) decide together whether a tap imports or asks for permission, and a
 * granted permission switches both and reloads. loadAlbums queries on a worker thread and swaps
 * the results into albumList on the UI thread. The isChecked flags on those items drive the count
 * label, the dialog text and which items get copied. Over EventBus, a type-8 message triggers a
 * reload and each import posts a type-2 message.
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
import com.jalrara.app.spbfq.adapter.AlbumAdapter;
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

/**
 * Shows device images from MediaStore in a 3-column grid and copies the checked ones into the
 * app's own Pictures/jalraraPhoto folder, optionally deleting the originals.
 */
public class LocalPhotoFragment extends Fragment implements OnItemCheckListener {

    private RecyclerView recyclerView;
    /**
     * Handed to the adapter at setup; this fragment clears, refills and removes from it, then
     * calls notifyDataSetChanged so the grid follows.
     */
    private List<Album> albumList=new ArrayList<>();
    private AlbumAdapter adapter;
    private ImageView emptyView;
    private TextView checkNumView;
    private TextView submitView;
    /**
     * Kept in step with the submit button's tag: true goes with tag 1 (import), false with tag 2
     * (request permission).
     */
    private boolean isAuthor;

    public LocalPhotoFragment() {

    }

    public static LocalPhotoFragment newInstance() {
        return new LocalPhotoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must exist before loadAlbums, whose UI-thread step writes to emptyView,
        // checkNumView and the adapter.
        initRecyclerView(view);
        // Runs whatever isAuthor holds; the query result depends on what access the app currently
        // has.
        loadAlbums();
        // Paired with the unregister in onDestroyView, so messages only arrive while this view
        // exists.
        EventBus.getDefault().register(this);

    }

    private void initRecyclerView(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_local_photo);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new AlbumAdapter(getContext(), albumList);
        adapter.setOnItemCheckListener(this);
        recyclerView.setAdapter(adapter);
        emptyView = rootView.findViewById(R.id.iv_media_empty);
        checkNumView = rootView.findViewById(R.id.tv_local_photo_checked);
        submitView = rootView.findViewById(R.id.tv_local_photo_submit);
        // tag 1：导入，tag 2：申请权限
        if (this.isAuthor) {
            submitView.setText("导入");
            submitView.setTag(1);
        } else {
            submitView.setText("申请权限");
            submitView.setTag(2);
        }

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag is always set to a boxed int above or in the permission paths, so the
                // unboxing cast holds.
                int tag = (int) submitView.getTag();
                if (tag == 1) {
                    if (getCheckedSize() == 0) {
                        ToastUtils.showLong("请先选中图片！");
                    } else {
                        showDialog();
                    }
                }else {
                    requestStoragePermission();
                }
            }
        });

    }

    public void setAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
        // Before onCreateView the button is null and only the flag is stored; initRecyclerView
        // applies it later.
        if (submitView != null) {
            if (this.isAuthor) {
                submitView.setText("导入");
                submitView.setTag(1);
                loadAlbums();
            } else {
                submitView.setText("申请权限");
                submitView.setTag(2);
            }
        }

    }

    private void loadAlbums() {
        // The resolver is taken on the calling thread, before the worker thread starts.
        ContentResolver contentResolver = getContext().getContentResolver();
        new Thread(() -> {
            List<Album> loaded = new ArrayList<>();
            Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.RELATIVE_PATH,
                    MediaStore.Images.Media.DATE_ADDED

            };
            // Column indexes 0, 1 and 2 below follow the order of the projection array; results
            // come newest first by DATE_ADDED. A null cursor leaves the current list and views
            // untouched.
            Cursor cursor = contentResolver.query(imageUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    String displayName = cursor.getString(1);
                    String relativePath = cursor.getString(2);

                    if (!displayName.startsWith(".")) {//因为.thumbnails->缩略图 也会返回,这里直接排除
                        // The item URI is the collection URI with the row id appended, e.g. id 42
                        // gives EXTERNAL_CONTENT_URI followed by /42.
                        Album album = new Album(displayName, ContentUris.withAppendedId(imageUri, id), relativePath);
                        loaded.add(album);

                    }

                }
                cursor.close();
                // Views, the adapter and its list are touched only on the UI thread.
                ViewUtils.runOnUiThread(() -> {
                    // The list is rebuilt from new Album objects, so earlier check marks are
                    // dropped along with the count label text below.
                    albumList.clear();
                    albumList.addAll(loaded);
                    if (albumList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    checkNumView.setText("");
                });
            }
        }).start();

    }

    @Override
    public void onItemChecked(boolean isChecked, int pos) {
        // pos indexes albumList directly. The total is then recounted over the whole list instead
        // of being adjusted by one, so e.g. checking a third item shows a count of 3.
        albumList.get(pos).isChecked = isChecked;
        int num = 0;
        for (Album a : albumList) {
            if (a.isChecked) num++;
        }
        if (num > 0) {
            checkNumView.setText("选中" + num + "个");
        } else {
            checkNumView.setText("");
        }
    }

    /**
     * A name already in the folder gets a number in front ("1_", "2_", ...), so no earlier copy is
     * overwritten. read returns -1 at end of stream, which ends the loop.
     */
    private void copyStreamToTarget(Uri sourceUri, File targetFile) throws IOException {
        String name = targetFile.getName();
        // The base name is captured before the loop, so prefixes do not stack: if a.jpg and
        // 1_a.jpg both exist, the loop tries 1_a.jpg and then settles on 2_a.jpg.
        for (int n = 1; targetFile.exists(); n++) {
            targetFile = new File(targetFile.getParentFile(), n + "_" + name);
        }
        // Try-with-resources closes both streams even when read or write throws, and the
        // IOException reaches the caller, which records the failure.
        try (InputStream inputStream = getContext().getContentResolver().openInputStream(sourceUri);
             FileOutputStream outputStream = new FileOutputStream(targetFile)) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        }
    }

    /**
     * 显示导入确认弹窗
     * */
    private void showDialog(){
        // Not cancelable, so the dialog closes only through one of its two buttons.
        AlertDialog.Builder dialogBuilder=new AlertDialog.Builder(getContext(),R.style.CustomDialogTheme);
        View view= LayoutInflater.from(getContext()).inflate(R.layout.common_copy_submit_dialog,null);
        //设置显示信息
        TextView tvPasswordText=view.findViewById(R.id.tv_password_text);
        tvPasswordText.setText("有"+getCheckedSize()+"个文件将导入当前文件件，是否删除手机系统内存的源文件");
        TextView btnCancel=view.findViewById(R.id.btnCancel);
        TextView btnConfirm=view.findViewById(R.id.btnConfirm);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog=dialogBuilder.create();
        // The cancel button still imports: it copies every checked item but deletes nothing. A
        // failed item sets saved to false while the loop carries on with the rest, so the toast
        // reports failure if any copy failed.
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            boolean saved = true;
            for (Album a : albumList) {
                if (a.isChecked) {
                    try {
                        String filename = CommonUtils.getFileNameFromUri(getContext(), a.getCoverUri());
                        if (filename == null) {
                            // The fallback name uses the current millisecond, so two fallbacks in
                            // the same millisecond share a name, which the copy then numbers.
                            filename = "image_" + System.currentTimeMillis();
                        }
                        // The folder lives under the app-specific external Pictures directory;
                        // mkdirs creates any missing parents on first use.
                        File destinationFolder = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraPhoto");
                        if (!destinationFolder.exists()) {
                            destinationFolder.mkdirs();
                        }
                        File destinationFile = new File(destinationFolder, filename);
                        copyStreamToTarget(a.getCoverUri(), destinationFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        saved = false;
                    }

                }
            }

            // Posted after the copies, whether or not any of them failed.
            EventMessage em = new EventMessage(2, "refresh secret photo");
            EventBus.getDefault().post(em);
            ToastUtils.showLong(saved ? "图片保存成功！" : "图片保存失败！");
            adapter.notifyDataSetChanged();
        });


        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            boolean saved = true;

            // An explicit iterator is needed because entries are removed during the walk; removing
            // through a for-each loop would throw ConcurrentModificationException.
            Iterator<Album> iterator = albumList.iterator();
            while (iterator.hasNext()) {
                Album a = iterator.next();
                if (a.isChecked) {
                    try {
                        String filename = CommonUtils.getFileNameFromUri(getContext(), a.getCoverUri());
                        if (filename == null) {
                            filename = "image_" + System.currentTimeMillis();
                        }
                        File destinationFolder = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "jalraraPhoto");
                        if (!destinationFolder.exists()) {
                            destinationFolder.mkdirs();
                        }
                        File destinationFile = new File(destinationFolder, filename);
                        copyStreamToTarget(a.getCoverUri(), destinationFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                        // The original stays on the device and in the list when its copy failed.
                        saved = false;
                        // Skips the delete for this item only; the loop goes on with the remaining
                        // checked items.
                        continue;
                    }
                    // The item is deleted from MediaStore and removed from the list, so the grid
                    // stops showing it after notifyDataSetChanged. An item whose delete failed stays.
                    if (deleteFile(a.getCoverUri())) {
                        iterator.remove();
                    }

                }
            }

            // saved tracks copy failures only; an item whose delete failed still counts as saved.
            ToastUtils.showLong(saved ? "图片保存成功！" : "图片保存失败！");
            // Called after all removals, so the grid redraws once with the shortened list.
            adapter.notifyDataSetChanged();
            EventMessage em = new EventMessage(2, "refresh secret photo");
            EventBus.getDefault().post(em);
        });

        dialog.show();

    }

    /**
     * 删除媒体文件，返回是否删除成功
     * */

    private boolean deleteFile(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        try {
            // The delete runs on the MediaStore content URI; any exception it throws is caught
            // below and reported as a failed delete.
            int deleted = resolver.delete(uri, null, null);
            if (deleted > 0) {
                // The scan is started only after at least one row was removed, and it is given the
                // URI's path component.
                MediaScannerConnection.scanFile(getContext(), new String[]{uri.getPath()}, null,
                        (path, scannedUri) -> LogUtils.d("MediaDelete", "Scanned " + path));
            }
            return deleted > 0;
        } catch (Exception e) {
            LogUtils.e("MediaDelete", "删除失败: " + e.getMessage());
            return false;
        }
    }

    /**
     * The same count that onItemChecked computes; it gates the import button and fills the dialog
     * text.
     */
    private int getCheckedSize() {
        int num = 0;
        for (Album a : albumList) {
            if (a.isChecked) num++;
        }
        return num;
    }
    /**
     * 收到类型为8的消息时重新加载相册
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage msg) {
        if (msg.getType() == 8) {
            // Runs on the main thread through ThreadMode.MAIN; loadAlbums still does its query on
            // its own worker thread.
            loadAlbums();
            LogUtils.e("UUUUUUUUUUUU");
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void requestStoragePermission() {
        // When all-files access is already granted, no dialog is shown: the fragment switches to
        // import mode and reloads at once.
        if (XXPermissions.isGranted(getContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            isAuthor = true;
            submitView.setText("导入");
            submitView.setTag(1);
            loadAlbums();
        } else {
            // Otherwise it asks for both media-read permissions at once; the callbacks below set
            // isAuthor and the tag together, keeping them in step.
            XXPermissions.with(this)
                    .permission(new String[]{Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO})
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {

                            // A partial grant is treated like a refusal: the button stays in
                            // request mode and nothing is reloaded.
                            if (!allGranted) {
                                ToastUtils.showLong("获取访问相册的权限失败");
                                isAuthor = false;
                                submitView.setText("申请权限");
                                submitView.setTag(2);
                                return;
                            }
                            isAuthor = true;
                            submitView.setText("导入");
                            submitView.setTag(1);
                            loadAlbums();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {

                            // After a permanent refusal the user is sent to a system settings
                            // screen, since the runtime dialog will not show again.
                            if (doNotAskAgain) {
                                ToastUtils.showLong("获取访问相册的权限失败");
                                isAuthor = false;
                                submitView.setText("申请权限");
                                submitView.setTag(2);
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    openAppSettings();
                                } else {
                                    XXPermissions.startPermissionActivity(LocalPhotoFragment.this.getActivity(), new String[]{"android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION"});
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

    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // The package: URI points the all-files-access settings screen at this app's own entry.
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        startActivity(intent);
    }
}
