/*
 * Collects a new store's details and submits them. The form takes a required cover photo, up to
 * nine more store photos, a name, city, area, address and optional phone. Each photo flow and
 * picker uses its own request code, and every result comes back through onActivityResult. Camera
 * and gallery photos are rotation-corrected from EXIF and added to firstPhotoList or
 * storePhotoList. Cover, city, area and address results call updateSubmitState, which enables
 * submit once the required fields are set. Submit uploads cover then store photos through
 * OssUploader, and UploadResultCallback passes the uploaded paths to uploadStore, which sends
 * AddStoreRequest.
 */
package com.brisaren.store.activity.add;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.core.permission.CallbackRegistry;
import com.brisaren.base.common.recycler.decoration.GridSpaceItemDecoration;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.biz.position.activity.AddressActivity;
import com.brisaren.bizbase.biz.position.model.AddressModel;
import com.brisaren.bizbase.biz.store.activity.SelectCityActivity;
import com.brisaren.bizbase.photoselect.PhotoSelectAdapter;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.store.R;
import com.brisaren.store.mapi.AddStoreRequest;
import com.brisaren.store.model.SelectConditionInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 添加网点
 */

public class AddStoreInputInfoActivity extends RBaseHeaderActivity implements ActivityHost {
    /**
     * Builds the camera intent and remembers the file path the camera writes to. Camera results
     * read that path back, so this must be created in initContext before any camera request.
     */
    private PhotoHelper photoHelper;
    /**
     * 选择图片
     */

    protected ArrayList<PhotoSelectModel> storePhotoList;

    /**
     * Column count of the store-photo grid.
     */
    public static int spanCount = 3;
    /**
     * Cap on store photos, given both to the grid adapter and to the gallery picker.
     */
    public static int maxPhotoCount = 9;
    /**
     * Requested together before the photo chooser opens; the chooser appears only when the
     * permission callback reports success.
     */
    public static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    {
        // Both lists exist before any result callback appends to them; 9 and 1 are only initial
        // capacities, not limits.
        storePhotoList = new ArrayList<>(maxPhotoCount);
        firstPhotoList = new ArrayList<>(1);
    }

    private PhotoSelectAdapter photoAdapter;

    /**
     * 选择照片
     */
    int storeCameraRequest = 1;
    /**
     * Store-grid request codes: camera 1, gallery 1 << 12 = 4096, preview with delete 4096 | 2 =
     * 4098. They must differ from the cover codes and from 100, 1000 and 10009, because
     * onActivityResult chooses its branch by code alone.
     */
    int storeGalleryRequest = 1 << 12;
    int storeDeleteRequest = 1 << 12 | 2;

    private View addFirstImageLayout;
    private View firstImageLayout;

    private ImageView firstImageView;
    private RecyclerView photoRecyclerView;

    private TextView cityNameText;
    private TextView areaNameText;

    private TextView addressDetailText;

    private EditText storeNameEditText;
    private EditText phoneEditText;
    private Button submitButton;

    /**
     * 请求码设置
     */
    private int firstCameraRequest = 11;
    /**
     * Cover request codes: gallery 4096 | 10 = 4106 and preview 4096 | 12 = 4108, alongside camera
     * 11.
     */
    private int firstGalleryRequest = (1 << 12) | 10;
    private int firstDeleteRequest = (1 << 12) | 12; //第一张图预览请求
    protected ArrayList<PhotoSelectModel> firstPhotoList;
    /**
     * Set from the city picker; its id gates the area picker and is sent as the city id.
     */
    private CityBean cityBean;
    /**
     * Set from SelectAreaActivity; its name gates submit and its id is sent as the area id.
     */
    private SelectConditionInfo selectConditionInfo;
    /**
     * Set from the address picker; its lat and lon go into the request, and it is handed back to
     * AddressActivity when that picker is reopened.
     */
    private AddressModel addressModel;

    /**
     * 按旋转角度矫正图片方向
     */
    private Observable<String> compressPhotoAsync(String photoPath) {
        // Same rotation logic as compressPhoto, but the work runs on the io scheduler and the
        // result is delivered on the main thread. In RxJava the first subscribeOn in the chain is
        // the one that applies. An empty path is reported through onError, and the camera branches
        // turn that into a toast.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                if (TextUtils.isEmpty(photoPath)) {
                    emitter.onError(new Throwable("upload photo path is null!"));
                    return;
                }
                // Keeps the original path when there is no rotation, when the file can't be
                // decoded, or when saving yields an empty path. For example, EXIF rotation 90
                // decodes the file, rotates it by 90 and emits the saved path; rotation 0 emits
                // the input path unchanged.
                String resultPath = photoPath;
                int rotationDegree = BitmapUtils.readExifRotation(photoPath);
                if (rotationDegree != 0) {
                    Bitmap originBm = BitmapFactory.decodeFile(photoPath);
                    if (null != originBm) {
                        Bitmap newBm = BitmapUtils.rotateBitmap(originBm, rotationDegree);
                        String path = BitmapUtils.savePhoto(newBm, photoPath, RApplication.getInstance(), true, false);
                        if (!TextUtils.isEmpty(path)) {
                            resultPath = path;
                        }
                    }
                }
                emitter.onNext(resultPath);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous variant used for gallery results; inside onActivityResult it runs on the main
     * thread. An empty path returns an empty string instead of an error.
     */
    private String compressPhoto(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return "";
        }
        String resultPath = photoPath;
        int rotationDegree = BitmapUtils.readExifRotation(photoPath);
        if (rotationDegree != 0) {
            Bitmap originBm = BitmapFactory.decodeFile(photoPath);
            if (null != originBm) {
                Bitmap newBm = BitmapUtils.rotateBitmap(originBm, rotationDegree);
                String path = BitmapUtils.savePhoto(newBm, photoPath, RApplication.getInstance(), true, false);
                if (!TextUtils.isEmpty(path)) {
                    resultPath = path;
                }
            }
        }
        return resultPath;
    }

    @Override
    public int initTransitionAnim() {
        // Layout resource id for this screen's content.
        return R.layout.store_activity_add_store_input_info_layout;
    }

    @Override
    public void initContext(Context context) {
        photoHelper = new PhotoHelper(this);
    }

    @Override
    public void initContent() {
        setTitle(R.string.add_store_title);
        setActionText(getString(R.string.add_rules_title));
        // The header action text opens the rules screen.
        setActionListener(new OpenRulesClickListener(this));
        storeNameEditText = (EditText) findViewById(R.id.store_name_et);
        storeNameEditText.addTextChangedListener(new StoreNameTextWatcher(this));
        addFirstImageLayout = findViewById(R.id.add_first_image_layout);
        addFirstImageLayout.setOnClickListener(this);
        firstImageLayout = findViewById(R.id.first_image_layout);
        findViewById(R.id.delete_first_img_icon).setOnClickListener(this);
        firstImageView = findViewById(R.id.first_image_iv);
        firstImageView.setOnClickListener(this);
        //门店照片
        photoRecyclerView = (RecyclerView) findViewById(R.id.rl_upload_img);
        findViewById(R.id.city_layout).setOnClickListener(this);
        cityNameText = findViewById(R.id.city_name_tv);
        findViewById(R.id.area_layout).setOnClickListener(this);
        areaNameText = findViewById(R.id.area_name_tv);
        findViewById(R.id.address_detail_layout).setOnClickListener(this);
        addressDetailText = findViewById(R.id.address_detail_tv);
        phoneEditText = findViewById(R.id.phone_et);
        submitButton = findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        // Three-column grid with spacing between cells but none at the outer edges.
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        photoRecyclerView.setLayoutManager(layoutManager);
        GridSpaceItemDecoration.Builder builder = new GridSpaceItemDecoration.Builder(this);
        builder.setSpacing((int) getResources().getDimension(R.dimen.dd_dimen_8px));
        builder.setIncludeEdge(false);
        GridSpaceItemDecoration itemDecoration = builder.build();
        photoRecyclerView.addItemDecoration(itemDecoration);
        photoAdapter = new PhotoSelectAdapter(this);
        photoAdapter.setMaxCount(maxPhotoCount);
        // Add, tap and delete on grid cells come back through PhotoPickerCallback to
        // showPhotoPicker, openGallery and confirmDeletePhoto.
        photoAdapter.setListener(new PhotoPickerCallback(this));
        photoRecyclerView.setAdapter(photoAdapter);
    }

    private String getStoreName() {
        // Trimmed, so a name of only spaces counts as empty for the submit gate and is sent
        // without outer spaces.
        return storeNameEditText.getText().toString().trim();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped for every request code below; results with no intent are
        // dropped for all but the camera request codes.
        if (RESULT_OK != resultCode) {
            return;
        }
        // The camera branches read the image from photoHelper's path and never touch data, which
        // is why they can go on without an intent.
        if (data == null && requestCode != storeCameraRequest && requestCode != firstCameraRequest) {
            return;
        }
        // Preview with delete returns the removed path, and every entry whose load path equals it
        // is dropped, so duplicates of one path go together. The chain has no scheduler, so it
        // completes before onActivityResult returns; the rebuilt list then replaces storePhotoList
        // and the adapter data.
        if (requestCode == storeDeleteRequest) {
            String deletePath = data.getStringExtra("deleted_photo");
            Observable.fromIterable(storePhotoList).filter(new Predicate<PhotoSelectModel>() {
                @Override
                public boolean test(PhotoSelectModel photoSelectModel) throws Exception {
                    return !photoSelectModel.getLoadPath().equals(deletePath);
                }
            }).toList().map(new Function<List<PhotoSelectModel>, ArrayList<PhotoSelectModel>>() {
                @Override
                public ArrayList<PhotoSelectModel> apply(List<PhotoSelectModel> photoSelectModels) throws Exception {
                    return new ArrayList<>(photoSelectModels);
                }
            }).subscribe(new Consumer<ArrayList<PhotoSelectModel>>() {
                @Override
                public void accept(ArrayList<PhotoSelectModel> list) throws Exception {
                    storePhotoList = list;
                    photoAdapter.setData(storePhotoList);
                }
            });
        } else if (requestCode == storeCameraRequest) {
            // The camera writes to photoHelper's photo path, and that path is read here. A failure
            // leaves the list unchanged and shows a message.
            compressPhotoAsync(photoHelper.getPhotoPath()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String svgPath) {
                    // The new item is appended to both storePhotoList and the adapter's list,
                    // which keeps grid positions aligned with list positions for removePhoto.
                    PhotoSelectModel item = new PhotoSelectModel();
                    item.setSelect(true);
                    item.setLocalPath(svgPath);
                    storePhotoList.add(item);
                    photoAdapter.getData().add(item);
                    photoAdapter.notifyDataSetChanged();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable th) {
                    ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                }
            });
        } else if (requestCode == storeGalleryRequest) {
            // Each selected path is rotation-corrected in order and appended to both lists; a null
            // or empty selection changes nothing.
            ArrayList<String> photos = data
                    .getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                for (String item : photos) {
                    //矫正图片方向
                    String compressPath = compressPhoto(item);
                    PhotoSelectModel photoItem = new PhotoSelectModel();
                    photoItem.setSelect(true);
                    photoItem.setLocalPath(compressPath);
                    storePhotoList.add(photoItem);
                    photoAdapter.getData().add(photoItem);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }

        // Separate chain from the one above; because every request code differs, at most one
        // branch across both chains runs for a result.
        if (requestCode == firstDeleteRequest) {
            // Same path filter applied to the cover list. Afterwards the cover view and submit
            // state are refreshed, so removing the only cover brings back the add layout and
            // disables submit.
            String deletePath = data.getStringExtra("deleted_photo");
            Observable.fromIterable(firstPhotoList).filter(new Predicate<PhotoSelectModel>() {
                @Override
                public boolean test(PhotoSelectModel photoSelectModel) throws Exception {
                    return !photoSelectModel.getLoadPath().equals(deletePath);
                }
            }).toList().map(new Function<List<PhotoSelectModel>, ArrayList<PhotoSelectModel>>() {
                @Override
                public ArrayList<PhotoSelectModel> apply(List<PhotoSelectModel> photoSelectModels) throws Exception {
                    return new ArrayList<>(photoSelectModels);
                }
            }).subscribe(new Consumer<ArrayList<PhotoSelectModel>>() {
                @Override
                public void accept(ArrayList<PhotoSelectModel> list) throws Exception {
                    firstPhotoList = list;
                    refreshFirstImage();
                    updateSubmitState();
                }
            });
        } else if (requestCode == firstCameraRequest) {
            // Cover photo from the camera; instead of updating an adapter, this branch refreshes
            // the cover view and the submit state.
            compressPhotoAsync(photoHelper.getPhotoPath()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String svgPath) {
                    PhotoSelectModel item = new PhotoSelectModel();
                    item.setSelect(true);
                    item.setLocalPath(svgPath);
                    firstPhotoList.add(item);
                    refreshFirstImage();
                    updateSubmitState();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                }
            });
        } else if (requestCode == firstGalleryRequest) {
            // The cover picker is opened with a maximum of 1, and refreshFirstImage shows entry 0
            // of the cover list.
            ArrayList<String> photos = data
                    .getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                for (String item : photos) {
                    //矫正图片方向
                    String compressPath = compressPhoto(item);
                    PhotoSelectModel photoItem = new PhotoSelectModel();
                    photoItem.setSelect(true);
                    photoItem.setLocalPath(compressPath);
                    firstPhotoList.add(photoItem);
                    refreshFirstImage();
                    updateSubmitState();
                }
            }
        } else if (requestCode == 100) {
            // Request 100 carries the address picker result. The long address is shown when
            // non-empty, otherwise the short one. That shown text is what the submit gate checks
            // and what the request sends as the address.
            addressModel = (AddressModel) data.getSerializableExtra("ADDRESS_MODEL_KEY");
            if (addressModel != null) {
                if (!TextUtils.isEmpty(addressModel.longAddress)) {
                    addressDetailText.setText(addressModel.longAddress);
                } else {
                    addressDetailText.setText(addressModel.shortAddress);
                }
            }
            updateSubmitState();
        } else if (requestCode == 1000) {
            // City result, requested with 1000 in widgetClick. Picking another city leaves the
            // chosen area unchanged.
            cityBean = (CityBean) data.getSerializableExtra("cityInfo");
            if (cityBean != null) {
                cityNameText.setText(cityBean.getName());
            }
            updateSubmitState();
        } else if (requestCode == 10009) {
            // Area result, requested with 10009 by SelectAreaActivity.startSelectArea and set by
            // AreaSelectClickListener.
            selectConditionInfo = (SelectConditionInfo) data.getSerializableExtra("AREA_INFO");
            if (selectConditionInfo != null) {
                areaNameText.setText(selectConditionInfo.getName());
            }
            updateSubmitState();
        }
    }

    @Override
    public void widgetClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.add_first_image_layout) {
            // Cover chooser with a maximum of 1 and the cover request codes.
            showPhotoPicker(1, firstGalleryRequest, firstCameraRequest, firstPhotoList);
            return;
        }

        if (viewId == R.id.delete_first_img_icon) {
            // The cover is always entry 0 of its list.
            confirmDeletePhoto(0, true);

            return;
        }
        if (viewId == R.id.first_image_iv) {
            // Opens the cover preview at entry 0; a delete made there returns under
            // firstDeleteRequest.
            openGallery(0, firstDeleteRequest, firstPhotoList);
            return;
        }
        if (viewId == R.id.city_layout) {
            startActivityForResult(new Intent(this, SelectCityActivity.class), 1000);
            return;
        }
        if (viewId == R.id.area_layout) {
            // Areas are loaded per city id, so the area picker stays closed until a city with a
            // non-empty id is set.
            if (cityBean == null || StringUtils.isEmpty(cityBean.getId())) {
                showMessage(getString(R.string.add_store_not_select_city_tip));
                return;
            }
            SelectAreaActivity.startSelectArea(this, cityBean.getId());
            return;
        }
        if (viewId == R.id.address_detail_layout) {
            // Passes the current address, which is null before the first pick.
            AddressActivity.start(this, addressModel);
            return;
        }
        if (viewId == R.id.submit_btn) {
            // The button stays disabled until updateSubmitState passes, so this normally runs with
            // all required fields set.
            submit();
        }
    }

    /**
     * Asks before removing a photo. When first is true, the cover list is used; otherwise position
     * indexes the store-photo list.
     */
    final void confirmDeletePhoto(final int position, final boolean first) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        Resources resources = getResources();
        builder.setTitle(resources.getString(R.string.unify_tips));
        builder.setMessage(resources.getString(R.string.upload_image_view_delete_confirm));
        builder.setNegativeButton(resources.getString(R.string.action_cancel),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton(resources.getString(R.string.action_sure),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        removePhoto(position, first);
                        dialog.dismiss();
                    }
                });
        builder.setCustomView(null);
        CustomDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through its cancel or confirm button.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 删除图片
     */
    private void removePhoto(int position, boolean first) {
        if (first) {
            // A stale position past the end of the list is ignored.
            if (firstPhotoList == null || position >= firstPhotoList.size()) {
                return;
            }
            firstPhotoList.remove(position);
            firstImageLayout.setVisibility(View.GONE);
            addFirstImageLayout.setVisibility(View.VISIBLE);
            // Once the cover list is empty, this disables submit.
            updateSubmitState();
        } else {
            if (storePhotoList == null || position >= storePhotoList.size()) {
                return;
            }
            // Removes the same position from the activity list and from the adapter; the two stay
            // aligned because additions go to both in the same order.
            storePhotoList.remove(position);
            photoAdapter.removeItem(position);
        }
    }

    /**
     * 打开Camera
     */
    private void openCamera(int requestCode) {
        // A device without a camera gets a message instead of an intent.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
            return;
        }
        try {
            // 打开相机
            Intent cameraIntent = photoHelper.createCameraIntent();
            startActivityForResult(cameraIntent, requestCode);
        } catch (final IOException e) {
            e.printStackTrace();
            ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
        }
    }

    /**
     * 显示选择照片的对话框
     */
    void showPhotoPicker(final int maxCount, final int galleryRequestCode, final int cameraRequestCode, final List<PhotoSelectModel> photoList) {
        final FragmentManager fm = getSupportFragmentManager();
        // The chooser appears only when the permission callback reports success; otherwise nothing
        // further happens.
        CallbackRegistry.requestPermissions(this, storagePermissions, success -> {
            if (success) {
                ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fm);
                builder.setLayout(R.layout.biz_publish_upload_image_bottom_dialog);
                builder.setCancelable(true);
                builder.setViewBinder(new ItemPickerDialog.ViewBinder() {
                    @Override
                    public void bindView(final BaseDialog dialog, View view) {
                        TextView gallery = (TextView) view.findViewById(R.id.tv_gallery);
                        TextView camera = (TextView) view.findViewById(R.id.tv_camera);
                        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The picker receives the cap and the number of photos already
                                // chosen, and its result returns under galleryRequestCode.
                                PhotoPicker.openPicker(AddStoreInputInfoActivity.this,
                                        maxCount,
                                        photoList.size(),
                                        galleryRequestCode);
                                dialog.dismiss();
                            }
                        });
                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openCamera(cameraRequestCode);
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * 查看图片
     */
    void openGallery(final int position, final int deteteRequest, List<PhotoSelectModel> list) {
        // Maps the models to load paths in list order, so position matches the preview index. The
        // chain runs synchronously, and an empty list opens nothing.
        if (list.size() > 0) {
            Observable.fromIterable(list).map(new Function<PhotoSelectModel, String>() {
                @Override
                public String apply(PhotoSelectModel photoSelectModel) throws Exception {
                    return photoSelectModel.getLoadPath();
                }
            }).toList().map(new Function<List<String>, ArrayList<String>>() {
                @Override
                public ArrayList<String> apply(List<String> strings) throws Exception {
                    return new ArrayList<>(strings);
                }
            }).subscribe(new Consumer<ArrayList<String>>() {
                @Override
                public void accept(ArrayList<String> strings) {
                    // Preview with delete enabled; a deletion returns deleted_photo under
                    // deteteRequest.
                    PhotoPicker.openPreview(AddStoreInputInfoActivity.this, strings, position, true, deteteRequest);
                }
            });
        }
    }

    /**
     * With no cover, the add layout is shown; otherwise entry 0 is shown and loaded with Glide. A
     * null entry 0 leaves both layouts as they were.
     */
    private void refreshFirstImage() {
        if (firstPhotoList == null || firstPhotoList.isEmpty()) {
            firstImageLayout.setVisibility(View.GONE);
            addFirstImageLayout.setVisibility(View.VISIBLE);
        } else {
            PhotoSelectModel item = firstPhotoList.get(0);
            if (item != null) {
                firstImageLayout.setVisibility(View.VISIBLE);
                addFirstImageLayout.setVisibility(View.GONE);
                Glide.with(this).load(
                        item.getLoadPath()).into(firstImageView);
            }
        }
    }

    /**
     * Enables submit only when the trimmed name, a cover photo, a city name, an area name and the
     * shown address text are all non-empty. Phone and store photos are optional. The first missing
     * field disables the button and returns.
     */
    final void updateSubmitState() {
        if (StringUtils.isEmpty(getStoreName())) {
            submitButton.setEnabled(false);
            return;
        }
        if (firstPhotoList == null || firstPhotoList.isEmpty()) {
            submitButton.setEnabled(false);
            return;
        }
        if (cityBean == null || StringUtils.isEmpty(cityBean.getName())) {
            submitButton.setEnabled(false);
            return;
        }
        if (selectConditionInfo == null || StringUtils.isEmpty(selectConditionInfo.getName())) {
            submitButton.setEnabled(false);
            return;
        }
        if (StringUtils.isEmpty(addressDetailText.getText().toString())) {
            submitButton.setEnabled(false);
            return;
        }
        submitButton.setEnabled(true);
    }

    private void submit() {
        // Loading stays visible until UploadResultCallback hides it.
        showLoading(true);
        List<PhotoSelectModel> uploadList = new ArrayList<>();
        // The cover path comes first in the upload list, followed by store photos in grid order.
        uploadList.addAll(firstPhotoList);
        if (storePhotoList != null && !storePhotoList.isEmpty()) {
            uploadList.addAll(storePhotoList);
        }
        // With an empty list, no upload starts.
        if (uploadList.size() > 0) {
            List<String> uploadPathList = new ArrayList<>(9);
            for (PhotoSelectModel photoItem : uploadList) {
                uploadPathList.add(photoItem.getLoadPath());
            }
            // The upload result goes to UploadResultCallback, which calls uploadStore with the
            // returned list.
            OssUploader.startUpload(6, uploadPathList, new UploadResultCallback(this));
        }
    }

    /**
     * Builds the add-store request from the uploaded paths and the form state. It dereferences
     * cityBean, selectConditionInfo and addressModel, so each must have been set by its picker.
     * Each path becomes one ImageVo, in list order.
     */
    void uploadStore(List<String> pathList) {
        AddStoreRequest request = new AddStoreRequest(this);
        request.setName(getStoreName());
        List<NewsListModel.ImageVo> imageList = new ArrayList<>();
        for (String url : pathList) {
            NewsListModel.ImageVo imageVo = new NewsListModel.ImageVo();
            imageVo.setImageUrl(url);
            imageList.add(imageVo);
        }
        request.setImageList(imageList);
        request.setCityId(cityBean.getId());
        request.setAreaId(selectConditionInfo.getId());
        request.setAddress(addressDetailText.getText().toString());
        request.setLat(addressModel.lat);
        request.setLon(addressModel.lon);
        // Phone is trimmed and may be empty, since the submit gate doesn't check it.
        request.setTelephone(phoneEditText.getText().toString().trim());
        RequestExecutor.execute(request, new AddStoreResponseCallback(this));
    }

    final void showSuccessDialog() {
        // Confirming sets RESULT_OK and finishes, and AddedStoreListActivity reloads its list when
        // it gets that result under request 10010.
        showAlertWithCallback(getString(R.string.add_success_title), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public Context getContext() {
        // Serves ActivityHost with this activity itself.
        return this;
    }

}
