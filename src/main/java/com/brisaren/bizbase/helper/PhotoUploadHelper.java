/*
 * Helpers that pick photos and prepare them for upload. showImagePickerDialog first requests
 * storage and camera permissions, then shows a bottom dialog. Its gallery button hands off to
 * PhotoPicker, and its camera button calls openCamera, which starts a capture with request code 1.
 * compressImage and compressImageAsync apply the same EXIF-rotation step; the first returns a path
 * directly, and the second is an Observable that works on an IO thread and delivers on the main
 * thread.
 */
package com.brisaren.bizbase.helper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.CameraHelper;
import com.brisaren.base.core.permission.CallbackRegistry;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.bizbase.R;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 拍照前的准备数据和图片压缩
 * <p>
 */
public class PhotoUploadHelper {

    /**
     * All three permissions are requested together; the picker dialog appears only if the callback
     * reports true.
     */
    public static final String[] requiredPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
    };

    public static void showImagePickerDialog(FragmentActivity activity, int maxPhotoCount, int remainCount, CameraHelper cameraHelper) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // When the result is false, nothing is shown and no message is given.
        CallbackRegistry.request(activity, requiredPermissions, result -> {
            if (result) {
                ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(supportFragmentManager);
                builder.setLayoutRes(R.layout.biz_publish_upload_image_bottom_dialog);
                builder.setCancelable(true);
                // Views are bound when the dialog builds its layout; gallery and camera dismiss
                // the dialog after launching their action.
                builder.setConvertListener((dialog, view) -> {
                    final TextView gallery = (TextView) view.findViewById(R.id.tv_gallery);
                    final TextView camera = (TextView) view.findViewById(R.id.tv_camera);
                    TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                    gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // maxPhotoCount and remainCount go straight to PhotoPicker; this
                            // helper does not check them.
                            PhotoPicker.openGallery(activity, maxPhotoCount, remainCount, 4096);
                            dialog.dismiss();
                        }
                    });
                    camera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhotoUploadHelper.openCamera(activity, cameraHelper);
                            dialog.dismiss();
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                });
                builder.show();
            }
        });
    }

    /**
     * Returns "" for an empty path. Otherwise, when the EXIF rotation is nonzero, it returns a
     * re-saved rotated copy, and in every other case the original path.
     */
    public static String compressImage(String photoPath) {//压缩
        String compressPhotoPath = "";
        if (TextUtils.isEmpty(photoPath)) {
            return compressPhotoPath;
        }
        int angle = BitmapUtils.readExifRotation(photoPath);//检查角度
        if (angle != 0) {
            // Loads the full-size bitmap into memory; a null result falls back to the original
            // path.
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            if (bitmap != null) {
                Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, angle);//重新写角度
                // If saving yields an empty path, the unrotated original is used.
                compressPhotoPath = BitmapUtils.savePhoto(rotatedBitmap, photoPath,
                        RApplication.getInstance(), true, false);
                if (TextUtils.isEmpty(compressPhotoPath)) {
                    compressPhotoPath = photoPath;
                }
            } else {
                compressPhotoPath = photoPath;
            }
        } else {
            compressPhotoPath = photoPath;
        }
        return compressPhotoPath;
    }

    public static void openCamera(FragmentActivity activity, CameraHelper cameraHelper) {
        // device camera support
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            try {
                // createCaptureIntent declares IOException; on failure the camera-failed toast is
                // shown instead.
                Intent intent = cameraHelper.createCaptureIntent();
                // Request code 1 identifies the capture result in the activity's onActivityResult.
                activity.startActivityForResult(intent, 1);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
            }
        } else {
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
        }
    }

    /**
     * 压缩图片并返回压缩过的路径
     */
    public static Observable<String> compressImageAsync(final String photoPath) {
        // The subscribeOn nearest the source decides the thread, so the body runs on
        // Schedulers.io(); results arrive on the main thread via observeOn.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String compressPhotoPath = photoPath;
            // Unlike compressImage, an empty path is signalled with onError rather than returned
            // as an empty string.
            if (TextUtils.isEmpty(compressPhotoPath)) {
                emitter.onError(new Throwable("upload photo path is null!"));
            } else {
                int angle = BitmapUtils.readExifRotation(photoPath);//检查角度
                if (angle != 0) {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    // A null bitmap keeps the original path, matching the synchronous version.
                    if (bitmap != null) {
                        Bitmap rotatedBitmap = BitmapUtils.rotateBitmap(bitmap, angle);//重新写角度
                        compressPhotoPath = BitmapUtils.savePhoto(rotatedBitmap, photoPath,
                                RApplication.getInstance(), true, false);
                        if (TextUtils.isEmpty(compressPhotoPath)) {
                            compressPhotoPath = photoPath;
                        }
                    }
                }
                emitter.onNext(compressPhotoPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }
}
