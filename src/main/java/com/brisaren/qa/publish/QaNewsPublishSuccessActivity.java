/*
 * Shows the result screen after a question is published or a file is uploaded. startPublishSuccess
 * packs the id, content, title, picture, type and file name into extras, and initData reads them
 * back. initView picks the layout section from the type, and initContext fills the texts, loads
 * the picture and sets up the invite list that loadInviteList requests. Row actions come back
 * through inviteUser, and updateInvitedState applies a returned invite state to matching rows.
 */
package com.brisaren.qa.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.common.photofactory.photo.PhotoPreviewLauncher;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.model.PhotoSelectModel;
import com.brisaren.news.R;
import com.brisaren.qa.mapi.QuestionInviteRequest;
import com.brisaren.qa.mapi.QuestionMemberInviteListRequest;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.user.QaNewsInviteUserActivity;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答创建成功的界面
 */

public class QaNewsPublishSuccessActivity extends RBaseActivity implements ActivityHost {

    private ImageView backImageView;
    private String qaInfoPic;
    private String newsContent;
    private String newsTitle;
    private int infoType;
    private String fileName;
    private String qaInfoId;
    private TextView contentTextView;
    private TextView titleTextView;
    private ImageView addPicImageView;
    private RecyclerView inviteRecyclerView;
    InviteUserAdapter inviteAdapter;
    TextView moreUserTextView;//更多的人
    /**
     * Here it sizes the initial capacity of selectedPhotos.
     */
    public static int maxPhotoCount = 1;
    private boolean enabled = true;
    /**
     * Request code passed to the photo preview; onActivityResult here only defers to the
     * superclass.
     */
    private int photoRequestCode = 4098;
    /**
     * Filled only in initContext, with the published picture when one exists; pickPhotos previews
     * from it.
     */
    private ArrayList<PhotoSelectModel> selectedPhotos = new ArrayList<>(maxPhotoCount);

    @Override
    public int getLayoutId() {
        return R.layout.qa_news_publish_success_activity_layout;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            qaInfoPic = getIntent().getStringExtra("qa_info_pic");
            newsContent = getIntent().getStringExtra("news_content");
            newsTitle = getIntent().getStringExtra("news_title");
            qaInfoId = getIntent().getStringExtra("qa_info_id");
            // A missing type falls back to 3, which takes the non-file branch in initView.
            infoType = getIntent().getIntExtra("INFO_TYPE",3);
            fileName = getIntent().getStringExtra("FILE_NAME");
        }
    }

    @Override
    public void initView(View view) {
        TextView textView = findViewById(R.id.tv_title);
        // Type 7 shows the file-upload title and section, adding the file name only when a
        // non-empty one was passed. Every other type shows the published-question section.
        if(infoType == 7){
            textView.setText(getString(R.string.upload_file_success_title));
            //显示文件名
            if(!StringUtils.isEmpty(fileName)){
                TextView textFile = findViewById(R.id.file_name_tv);
                textFile.setText(fileName);
                textFile.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.upload_file_success_layout).setVisibility(View.VISIBLE);
        }else{
            textView.setText(getString(R.string.publish_qa_success_title));
            findViewById(R.id.publish_qa_success_layout).setVisibility(View.VISIBLE);
        }
        contentTextView = findViewById(R.id.tv_qa_content);
        titleTextView = findViewById(R.id.tv_qa_title);
        backImageView = findViewById(R.id.iv_back);
        moreUserTextView = findViewById(R.id.tv_more_user);
        addPicImageView = findViewById(R.id.iv_add_pic);
        addPicImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        moreUserTextView.setOnClickListener(this);
        inviteRecyclerView = findViewById(R.id.rl_can_invite);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setLightMode(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void initContext(Context context) {

        // Empty or null content hides the content view rather than leaving a blank area.
        if (!TextUtils.isEmpty(newsContent)) {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(newsContent);
        } else {
            contentTextView.setVisibility(View.GONE);
        }

        contentTextView.setText(newsContent);
        titleTextView.setText(newsTitle);
        if(!TextUtils.isEmpty(qaInfoPic)){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .dontAnimate();
            RequestBuilder<Bitmap> requestBuilder = Glide.with(addPicImageView).asBitmap();
            requestBuilder.apply(options);
            requestBuilder.load(qaInfoPic);
            requestBuilder.thumbnail(0.5f);
            requestBuilder.into(addPicImageView);
            // The remote picture is recorded as a selection so that tapping it can open the
            // preview. With no picture, the list stays empty and taps do nothing.
            PhotoSelectModel picture = new PhotoSelectModel();
            picture.setUrl(qaInfoPic);
            selectedPhotos.add(picture);
        }else{
            addPicImageView.setImageResource(R.drawable.biz_news_qa_default_icon);
        }

        inviteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        inviteAdapter = new InviteUserAdapter(this);
        // The listener is set before setAdapter because the adapter copies it into each holder
        // when the holder is created.
        inviteAdapter.setListener(new InvitedUserDeleteListener(this));
        inviteRecyclerView.setAdapter(inviteAdapter);
        loadInviteList();
    }

    /**
     * 加载邀请的用户列表
     */
    private void loadInviteList() {
        //此处只加载5个
        QuestionMemberInviteListRequest questionMemberInviteListRequest = new QuestionMemberInviteListRequest(this);
        // Requests members for this question starting at offset 0 with a limit of 5; the response
        // is handled by InviteListRequestCallback.
        questionMemberInviteListRequest.setQuestionId(qaInfoId);
        questionMemberInviteListRequest.setOptType(2);
        questionMemberInviteListRequest.setOffset(0);
        questionMemberInviteListRequest.setLimit(5);
        RequestExecutor.execute(questionMemberInviteListRequest,new InviteListRequestCallback(this));
    }

    @Override
    public void widgetClick(View v) {
        //返回键单击事件
        if (v.getId() == R.id.iv_back) {
            // RESULT_OK goes back to the screen that started this one with request code 12346.
            setResult(RESULT_OK);
            finish();
        }else if(v.getId() == R.id.iv_add_pic){
            //选择图片
            pickPhotos(0);
        }else if(v.getId() == R.id.tv_more_user){
            //查看更多
            QaNewsInviteUserActivity.start(this,qaInfoId);
        }
    }

    /**
     * The extra keys here must match the ones read in initData. The caller's host receives this
     * screen's result under request code 12346.
     */
    public static void startPublishSuccess(ActivityHost host, String qaInfoId, String newsContent, String newsTitle,String qaInfoPic,int infoType,String fileName) {
        Intent intent = new Intent(host.getContext(), QaNewsPublishSuccessActivity.class);
        intent.putExtra("news_content", newsContent);
        intent.putExtra("qa_info_id", qaInfoId);
        intent.putExtra("qa_info_pic", qaInfoPic);
        intent.putExtra("news_title", newsTitle);
        intent.putExtra("INFO_TYPE",infoType);
        intent.putExtra("FILE_NAME",fileName);
        host.startActivityForResult(intent, 12346);
    }

    @Override
    public Context getContext() {
        return this;
    }

    //图片选择
    private void pickPhotos(int pos) {
        // Maps each selected photo to its load path, collects the paths into an ArrayList and
        // opens the preview at pos under photoRequestCode. With nothing selected, nothing opens.
        if(selectedPhotos.size()>0){
            Observable.fromIterable(selectedPhotos)
                    .map(input -> input.getLoadPath())
                    .toList()
                    .map((Function<List<String>, ArrayList<String>>) ArrayList::new).subscribe(imagePath -> {
                PhotoPreviewLauncher.start(this, imagePath, pos, false, photoRequestCode);
            });
        }

    }

    /**
     * 根据返回的邀请状态设置邀请用户的状态
     * @param data
     */
    void updateInvitedState(InvitedNewsUserModel data) {
        // Every row whose member id equals the returned one takes the new invited flag. The whole
        // list then redraws, so each button shows its invite or invited state.
        List<InvitedNewsUserModel> items = inviteAdapter.getData();
        for(InvitedNewsUserModel model :items){
            if(model.getMemberId().equals(data.getMemberId())){
                model.setInvited(data.getInvited());
            }
        }
        inviteAdapter.notifyDataSetChanged();
    }

    /**
     * 邀请用户
     * @param data
     */
    void inviteUser(InvitedNewsUserModel data) {
        // Sends an invite for this question and member; the row's model is handed to the callback
        // along with the request.
        QuestionInviteRequest questionInviteRequest = new QuestionInviteRequest(this);
        questionInviteRequest.setQuestionId(qaInfoId);
        questionInviteRequest.setMemberId(data.getMemberId());
        RequestExecutor.execute(questionInviteRequest, new InviteStatusRequestCallback(this, data));
    }
}
