/*
 * Compound view that collects one career entry: a job description, a valid-until date and one
 * proof picture. initViews inflates the layout and wires package-level listener classes, which
 * read and write this view's package fields directly. The picture changes three ways:
 * showCareerPicture sets a path, bindCareerInfo loads a saved URL through PictureLoadTarget, and
 * DeleteImageClickListener clears it. Each route ends in notifyPictureChanged. The host learns of
 * taps and changes only through CareerItemCallback, and nothing is reported while that callback is
 * unset.
 */
package com.brisaren.mine.person.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.model.ImageInfo;
import com.brisaren.mine.R;
import com.brisaren.mine.person.model.CareerInfoEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：输入工作信息的子view
 */
public class PersonCareerInputView extends LinearLayout {
    /**
     * Kept so the listeners can cast it to Activity or FragmentActivity for keyboard and
     * date-picker work.
     */
    Context context;
    ImageView deleteImageView;
    private EditText jobDescView;
    ImageView provePictureView;
    TextView validDateView;
    /**
     * Empty or null means no picture. PictureClickListener starts a pick only in that state.
     */
    String picturePath;

    /**
     * One instance is reused by every getCareerInfo call, so a returned entry changes when the
     * method is called again.
     */
    private CareerInfoEntry careerInfo = new CareerInfoEntry();
    /**
     * Set through setTimerSelectorViewContainer and passed to the date picker by
     * ValidDateClickListener.
     */
    int containerId;
    private CareerItemCallback         callback;

    public PersonCareerInputView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PersonCareerInputView(Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initViews();
    }


    public PersonCareerInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context = context;
        initViews();
    }



    /**
     * Marks the view as loaded from saved data, which changes what getUploadImagePath returns. The
     * job name must be non-null, since its length places the cursor at the end of the text. Only
     * the first image is fetched, and picturePath is set later, when PictureLoadTarget receives
     * the bitmap.
     */
    public void bindCareerInfo(CareerInfoEntry careerInfoEntry) {
        this.entryLoaded = true;
        jobDescView.setText(careerInfoEntry.getJobName());
        jobDescView.setSelection(careerInfoEntry.getJobName().length());
        validDateView.setText(careerInfoEntry.getEndTime());
        if ( careerInfoEntry.getImageList() != null
                && careerInfoEntry.getImageList().size() > 0 ) {
            String pictureUrl = careerInfoEntry.getImageList().get(0).getImage();

            RequestBuilder<Bitmap> builder = Glide.with(this).asBitmap();
            builder.load(pictureUrl);
            builder.into(new PictureLoadTarget(this,pictureUrl));
        }
    }

    /**
     * Rebuilds the shared entry from the current trimmed inputs on each call. The image list
     * always holds exactly one ImageInfo with type 3, even when picturePath is empty or null.
     */
    public CareerInfoEntry getCareerInfo(){
        careerInfo.setJobName(getCareerDesc());
        careerInfo.setEndTime(getValidDate());

        List<ImageInfo> imageInfoList = new ArrayList<>();

        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setImage(picturePath);
        imageInfo.setImageType(3);
        imageInfoList.add(imageInfo);
        careerInfo.setImageList(imageInfoList);
        return careerInfo;
    }

    private String getCareerDesc(){
        return jobDescView.getText().toString().trim();
    }

    private String getValidDate(){
        return validDateView.getText().toString().trim();
    }



    /**
     * Requires a trimmed, non-empty job description and a non-empty picture path. The date is not
     * checked.
     */
    public boolean isInputValid(){
        return !StringUtils.isEmpty(getCareerDesc()) && !StringUtils.isEmpty(picturePath);
    }

    /**
     * Example: after bindCareerInfo with no new pick, entryLoaded is true and pictureUploading is
     * false, so this returns "". Once a tap on an empty picture sets pictureUploading, it returns
     * the current path. A view that was never bound always returns picturePath.
     */
    public String getUploadImagePath(){
        if( entryLoaded && !pictureUploading ){
            return "";
        }
        return picturePath;
    }

    /**
     * Set only by bindCareerInfo and never cleared.
     */
    private boolean entryLoaded;
    /**
     * Set to true by PictureClickListener when a pick starts from an empty picture, and never
     * reset here.
     */
    boolean pictureUploading;

    public void setCareerItemCallBack(CareerItemCallback callBack){
        this.callback = callBack;
    }

    public void setCareerPicturePath(String picturePath){
        this.picturePath = picturePath;
    }


    public void setTimerSelectorViewContainer(int viewId){
        this.containerId = viewId;
    }

    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.identity_certification_person_career_input_view_layout,this,true);

        jobDescView = view.findViewById(R.id.career_desc_et);
        jobDescView.addTextChangedListener(new CareerDescTextWatcher(this));

        validDateView = view.findViewById(R.id.valid_date_desc_tv);
        validDateView.setOnClickListener(new ValidDateClickListener(this));
        provePictureView = view.findViewById(R.id.career_prove_picture_iv);
        provePictureView.setOnClickListener(new PictureClickListener(this));

        deleteImageView = view.findViewById(R.id.delete_career_img_iv);
        deleteImageView.setOnClickListener(new DeleteImageClickListener(this));

        view.findViewById(R.id.delete_career_info_iv).setOnClickListener(new DeleteCareerClickListener(this));

    }

    /**
     * Shows a local picture at once, reveals the delete button and reports the change, as
     * PictureLoadTarget does for a remote picture.
     */
    public void showCareerPicture(String picturePath){
        this.picturePath = picturePath;
        Glide.with(this).load(picturePath).into(provePictureView);
        deleteImageView.setVisibility(VISIBLE);
        notifyPictureChanged();
    }

    final void notifyPictureClick(){
        if ( callback != null ) {
            callback.onPictureClick(this);
        }
    }

    final void notifyPictureChanged(){
        if ( callback != null ) {
            callback.onPictureChanged(this);
        }
    }

    final void notifyDeleteCareer(){
        if ( callback != null ) {
            callback.onDeleteCareer(this);
        }
    }

    /**
     * Implemented by the host. Each method receives the view that raised the event, so one
     * callback can serve several career rows.
     */
    public interface CareerItemCallback {

        void onPictureChanged(PersonCareerInputView careerInputView);

        void onPictureClick(PersonCareerInputView personCareerInputView);

        void onDeleteCareer(PersonCareerInputView inputView);

    }

}
