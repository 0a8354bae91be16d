/*
 * Profile screen that shows the signed-in member's details and lets the user edit each one.
 * onResume requests the details, and MemberInfoCallback copies them into the views and into the
 * package-private fields (memberInfo, sex, city) that the small listener classes read and write.
 * Gender, birthday and city are chosen in dialogs here and saved at once through updateMemberInfo,
 * while nickname, signature and email are edited in UserInputContentActivity. An avatar goes from
 * gallery or camera to upright rotation, then cropping, then upload, and finally an edit request
 * that carries the uploaded URL.
 */
package com.brisaren.mine.person.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.ItemPickerDialog;
import com.brisaren.base.common.datepicker.CustomDatePicker;
import com.brisaren.base.common.photofactory.photo.PhotoPicker;
import com.brisaren.base.common.photofactory.photo.utils.PhotoHelper;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.lib.permission.CallbackRegistry;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.base.image.BitmapUtils;
import com.brisaren.base.device.NumberUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.DateUtils;
import com.brisaren.bizbase.biz.ucrop.CropActivity;
import com.brisaren.news.mapi.MemberMyselfDetailResquest;
import com.brisaren.bizbase.biz.user.detail.mapi.MineMemberInfoResponse;
import com.brisaren.bizbase.config.AppBizConfig;
import com.brisaren.bizbase.config.model.CityBean;
import com.brisaren.bizbase.config.model.ProvinceBean;
import com.brisaren.bizbase.dialogs.CityPickerDialog;
import com.brisaren.bizbase.dialogs.GenericWheelPicker;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.bizbase.util.oss.OssUploader;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.MineEditMemberInfoRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class MyUserInfoActivity extends RBaseHeaderActivity implements ActivityHost {

    /**
     * Storage and camera permissions, requested together before the avatar source dialog opens.
     */
    public static final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    TextView signatureView;
    TextView sexView;
    TextView birthdayView;
    TextView nameView;
    TextView cityView;
    MineMemberInfoResponse memberInfo;
    TextView emailView;
    TextView telView;
    ImageView iconView;

    private boolean useBottomDialog = true;
    /**
     * Photos chosen for the avatar. The list is cleared before each gallery pick, so the gallery
     * is told that none are chosen yet.
     */
    private ArrayList<PhotoSelectModel> selectedPhotos = new ArrayList<>(maxPhotoCount);
    /**
     * Request codes that onActivityResult uses to tell camera results apart from gallery results.
     */
    private int cameraRequestCode = 1;
    private int galleryRequestCode = 4096;
    private PhotoHelper photoHelper;

    /**
     * Gender labels. A gender code is an index into this array and into sexItems, which
     * initSexPicker builds from it in the same order.
     */
    String[] genders = new String[]{"\u7537", "\u5973", "\u672a\u77e5"};
    private GenericWheelPicker<TextItem> sexPicker;
    private List<TextItem> sexItems;

    public static int maxPhotoCount = 1;

    /**
     * URL returned by the avatar upload. updateMemberInfo(true) sends it, and MemberEditCallback
     * shows it once the edit succeeds.
     */
    String avatarUrl;
    /**
     * Gender code used as an index into genders. It is null until the profile loads or the user
     * picks one, and a null code is left out of edit requests.
     */
    Integer sex;
    /**
     * Birthday text set only by the date picker, so it is sent only after the user has picked a
     * date.
     */
    String birthday;

    /**
     * Currently selected city and its province. city is also set when the profile loads, so the
     * picker can preselect it.
     */
    CityBean city;
    ProvinceBean province;



    @Override
    public int getContentLayoutId() {
        return R.layout.mine_user_info_activity_layout;
    }

    @Override
    public void initContent() {
        setTitle(getString(R.string.mine_user_info_title));
        iconView = findViewById(R.id.user_icon);
        sexView = findViewById(R.id.tv_user_sex);
        telView = findViewById(R.id.tv_user_tel);
        nameView = findViewById(R.id.tv_user_name);
        signatureView = findViewById(R.id.tv_user_signature);
        birthdayView = findViewById(R.id.tv_user_birthday);
        cityView = findViewById(R.id.tv_user_city);
        emailView = findViewById(R.id.tv_user_email);
        initSexPicker();
    }

    @Override
    public void initData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Creates the photo helper and attaches a listener to each field view. It reads the view
     * fields, so initContent must already have found them.
     */
    @Override
    public void initContext(Context context) {
        photoHelper = new PhotoHelper(this);
        iconView.setOnClickListener(new AvatarClickListener(this));
        nameView.setOnClickListener(new NicknameClickListener(this, context));
        sexView.setOnClickListener(new SexClickListener(this));
        birthdayView.setOnClickListener(new BirthdayClickListener(this));
        signatureView.setOnClickListener(new SignatureClickListener(this, context));
        emailView.setOnClickListener(new EmailClickListener(this, context));
        cityView.setOnClickListener(new CityClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // The captured photo is turned upright before it goes to cropping. A failed
                // preparation leaves the avatar unchanged and shows a message.
                prepareUploadPhoto(photoHelper.getCapturedPath()).subscribe((Consumer<String>) localPath -> {
                    PhotoSelectModel model = new PhotoSelectModel();
                    model.setSelect(true);
                    model.setLocalPath(localPath);
                    selectedPhotos.add(model);
                    CropActivity.startCrop(MyUserInfoActivity.this, localPath);
                }, (Consumer<Throwable>) throwable -> {
                    ToastUtils.showTextResource(R.string.upload_image_view_photo_failed);
                });
            } else if (requestCode == galleryRequestCode) {
                // Each returned path is turned upright and sent to cropping separately.
                if (data == null) return;
                ArrayList<String> paths = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (paths != null && !paths.isEmpty()) {
                    for (String path : paths) {
                        prepareUploadPhoto(path).subscribe((Consumer<String>) localPath -> {
                            PhotoSelectModel model = new PhotoSelectModel();
                            model.setSelect(true);
                            model.setLocalPath(localPath);
                            selectedPhotos.add(model);
                            CropActivity.startCrop(MyUserInfoActivity.this, localPath);
                        }, (Consumer<Throwable>) throwable -> {

                        });
                    }
                }
            }else if (requestCode == 7878){
                // The result for request code 7878 carries the path in the "crop_pic" extra. That
                // path is uploaded as a one-item list behind a loading state, which
                // AvatarUploadCallback clears on success or failure.
                if (data == null) return;
                String path =  data.getStringExtra("crop_pic");
                Uri uri = data.getParcelableExtra("crop_pic_uri");
                showLoading(true);
                List<String> paths = new ArrayList<>();
                paths.add(path);
                OssUploader.startUpload(1, paths, new AvatarUploadCallback(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(sexPicker != null)
            sexPicker.dismiss();
    }

    @Override
    protected void onResume() {
        // Reloads the profile each time the screen comes back to the front, which picks up values
        // saved by UserInputContentActivity.
        super.onResume();
        loadMemberInfo();
    }

    /**
     * Builds a date picker that spans from 40000 days before today (about 109.5 years) to 400 days
     * after, with year, month and day columns. It starts at the date in the given view, parsed as
     * yyyy-MM-dd, or at today when the view is empty, and BirthdayPickListener receives the choice
     * and saves it.
     */
    public void showBirthdayPicker(TextView view){

        CustomDatePicker customDatePicker = CustomDatePicker.with(getSupportFragmentManager());
        customDatePicker.setTitle("");

        Calendar beginDate = Calendar.getInstance();
        beginDate.add(Calendar.DATE, -40000);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 400);

        customDatePicker.setStartDate(beginDate);
        customDatePicker.setEndDate(endDate);

        Calendar currentDate = Calendar.getInstance();
        if(!TextUtils.isEmpty(view.getText().toString()))
            currentDate.setTime(DateUtils.parseDate(view.getText().toString(), "yyyy-MM-dd").getTime());
        customDatePicker.setCurrentDate(currentDate);
        customDatePicker.addTimeField(CustomDatePicker.TimeType.YEAR, new SimpleDateFormat("yyyy\u5e74", Locale.getDefault()), 1);
        customDatePicker.addTimeField(CustomDatePicker.TimeType.MONTH, new SimpleDateFormat("MM\u6708", Locale.getDefault()), 1);
        customDatePicker.addTimeField(CustomDatePicker.TimeType.DAY, new SimpleDateFormat("dd\u65e5", Locale.getDefault()), 1);

        customDatePicker.showIn(R.id.content_layout, new BirthdayPickListener(this, view));
    }

    /**
     * Emits the path of an upright copy of the photo. It emits the original path instead when no
     * rotation is needed, when the bitmap cannot be decoded, or when saving returns an empty path,
     * and it emits an error for an empty input path. Because the subscribeOn nearest the source
     * sets the thread, decoding runs on the io scheduler, and results arrive on the main thread.
     */
    private Observable<String> prepareUploadPhoto(String photoPath) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {

            if (TextUtils.isEmpty(photoPath)) {
                emitter.onError(new Throwable("upload photo path is null!"));
                return;
            }

            String targetPath = photoPath;

            // rotate the image upright according to its EXIF orientation
            int rotateDegree = BitmapUtils.readExifRotation(targetPath);
            // For example, an EXIF rotation of 90 decodes the file, rotates the bitmap by 90
            // degrees and saves it through BitmapUtils.savePhoto; the returned path then replaces
            // the original.
            if (rotateDegree != 0) {
                Bitmap oritangle = BitmapFactory.decodeFile(targetPath);
                if (oritangle != null) {
                    Bitmap rotateBitmap = BitmapUtils.rotateBitmap(oritangle, rotateDegree);
                    String newPath = BitmapUtils.savePhoto(rotateBitmap, photoPath,
                            RApplication.getInstance(), true, false);
                    if (!TextUtils.isEmpty(newPath)) {
                        targetPath = newPath;
                    }
                }
            }

            emitter.onNext(targetPath);

            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves the picked fields (gender, birthday, province, city) without the avatar.
     */
    final void saveMemberInfo(){
        updateMemberInfo(false);
    }

    /**
     * Sends only the avatar when needLoadHeadImage is true and an avatar URL is set; otherwise it
     * sends every non-null picked field. For example, picking a new birthday after a gender was
     * picked resends both, plus province and city ids parsed from their string ids. The flag is
     * passed on so MemberEditCallback handles the avatar only for avatar requests.
     */
    final void updateMemberInfo(boolean needLoadHeadImage){
        MineEditMemberInfoRequest request = new MineEditMemberInfoRequest(this);
        if(!TextUtils.isEmpty(avatarUrl) && needLoadHeadImage){
            request.setAvatar(avatarUrl);
        }else{
            if(sex != null)
                request.setSex(sex);
            if(birthday != null)
                request.setBirthday(birthday);
            if(province != null)
                request.setProvinceId(NumberUtils.parseInt(province.getId()));
            if(city != null)
                request.setCityId(NumberUtils.parseInt(city.getId()));
        }
        RequestExecutor.execute(request, new MemberEditCallback(this, needLoadHeadImage));
    }

    private void loadMemberInfo(){
        RequestExecutor.execute(new MemberMyselfDetailResquest(this), new MemberInfoCallback(this));
    }

    /**
     * Builds the gender wheel once from genders. A pick saves only when it differs from the
     * current code: with sex null, picking the third label sets sex to 2, shows that label and
     * saves, and picking the same label again does nothing.
     */
    private void initSexPicker(){
        sexPicker = new GenericWheelPicker<>(this,getSupportFragmentManager());
        sexItems = new ArrayList<>();
        for (int i = 0; i < genders.length; i++) {
            sexItems.add(new TextItem(genders[i]));
        }
        sexPicker.setItems(sexItems);
        sexPicker.setListener(item -> {
            if(sex == null || sexItems.indexOf(item) != sex){
                sex = sexItems.indexOf(item);
                sexView.setText(item.getText());
                saveMemberInfo();
            }
        });
    }

    /**
     * Does nothing when the app config has no provinces. Otherwise it maps each province name to
     * its cities in list order, preselects the current city when one is known, and hands the pick
     * to CityPickListener. A later province with the same name replaces the earlier entry in the
     * map.
     */
    final void showCityPicker(){
        List<ProvinceBean> provinceList = AppBizConfig.getInstance().getProvinceList();
        if(provinceList == null || provinceList.size() <= 0)
            return;

        LinkedHashMap<String, List<CityBean>> cityMap = new LinkedHashMap<>();
        for (ProvinceBean province : provinceList) {
            cityMap.put(province.getName(), province.getCityList());
        }

        CityPickerDialog cityPicker = new CityPickerDialog(this,getSupportFragmentManager());
        cityPicker.setCitiesByProvince(cityMap);
        if(city != null) {
            cityPicker.setSelectedCity(city);
        }
        cityPicker.setListener(new CityPickListener(this));
        cityPicker.show();
    }

    /**
     * Returns the first province, in config order, whose city list contains the given id. It
     * returns null when the list is null or empty or no city matches.
     */
    final ProvinceBean findProvinceByCityId(String id){
        List<ProvinceBean> provinceList = AppBizConfig.getInstance().getProvinceList();
        if (provinceList != null && provinceList.size() > 0) {
            for (ProvinceBean p : provinceList) {
                for (CityBean c : p.getCityList()) {
                    if (c.getId().equals(id)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Opens the avatar source choice only after the requested permissions are granted; a refusal
     * does nothing. The bottom dialog offers gallery, camera and cancel, and each button closes
     * it.
     */
    final void showAvatarPicker() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CallbackRegistry.requestPermissions(this, permissions, grant -> {

            if (grant) {
                if (useBottomDialog) {
                    ItemPickerDialog.Builder builder = new ItemPickerDialog.Builder(fragmentManager);

                    builder.setLayout(R.layout.biz_publish_upload_image_bottom_dialog);
                    builder.setCancelable(true);
                    builder.setOnBind((dialog, v) -> {
                        TextView gallery = v.findViewById(R.id.tv_gallery);

                        TextView camera = v.findViewById(R.id.tv_camera);
                        TextView cancel = v.findViewById(R.id.tv_cancel);

                        gallery.setOnClickListener(clicked -> {
                            // Clearing first means the gallery opens with zero photos already
                            // chosen and a limit of maxPhotoCount.
                            selectedPhotos.clear();
                            PhotoPicker.openGallery(MyUserInfoActivity.this, maxPhotoCount,
                                    selectedPhotos.size(), galleryRequestCode);
                            dialog.dismiss();
                        });
                        camera.setOnClickListener(clicked -> {
                            openCamera();
                            dialog.dismiss();
                        });
                        cancel.setOnClickListener(clicked -> dialog.dismiss());
                    });
                    builder.show();
                } else {
                    openCamera();
                }
            }
        });
    }

    /**
     * Shows a message and stops when the device lacks the camera feature. onActivityResult later
     * reads the photo's location from the same PhotoHelper through getCapturedPath. An IOException
     * while building the intent shows a failure message instead.
     */
    private void openCamera() {
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            ToastUtils.showTextResource(R.string.upload_image_view_no_camera_feature);
            return;
        }

        try {
            startActivityForResult(photoHelper.createCameraIntent(), cameraRequestCode);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showTextResource(R.string.upload_image_view_camera_open_failed);
        }
    }

    /**
     * Preselects the current gender label when a code is known, then shows the wheel.
     */
    public void showSexPicker() {
        if(sexPicker!=null) {
            if(sex != null){
                sexPicker.selectItem(sexItems.get(sex), "");
            }
            sexPicker.show();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,MyUserInfoActivity.class);
        context.startActivity(intent);
    }
}
