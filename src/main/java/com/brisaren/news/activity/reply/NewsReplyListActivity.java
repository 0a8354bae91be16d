/*
 * Shows one evaluation at the top and the replies to it in a list below, opened for a result by
 * start. initExtras takes the evaluation model and item id from the intent and lets the lazily
 * created NewsEvaluatePresenter parse the same intent. initData then fills the header views from
 * the model, binds a NewsReplyListLoader to the list, and builds the NewsReplyListPresenter that
 * loads replies. Taps open a reply dialog, toggle the like on the evaluation, or close with the
 * updated model as the result. updateEvaluate and updateReplyLike redraw the like state shown on
 * screen from updated models.
 */
package com.brisaren.news.activity.reply;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.core.list.loader.ListLoader;
import com.brisaren.base.navigation.ActivityLauncher;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.component.format.CountFormatter;
import com.brisaren.bizbase.component.loading.view.LoadingHelper;
import com.brisaren.bizbase.component.loading.view.LoadingView;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsReplyModel;
import com.brisaren.news.R;
import com.brisaren.news.activity.dialog.CommentInputDialog;
import com.brisaren.news.activity.reply.mvp.NewsEvaluatePresenter;
import com.brisaren.news.activity.reply.mvp.NewsReplyListPresenter;
import com.brisaren.news.activity.reply.mvp.NewsReplyView;
import com.brisaren.news.adapter.NewsReplyAdapter;
import com.brisaren.news.adapter.NewsReplyItemViewHolder;

public class NewsReplyListActivity extends RBaseActivity implements LoadingView, NewsReplyView {

    LRecyclerView replyList;
    NewsReplyAdapter adapter;
    FormatRangeManager rangeManager;
    String mentionInfo;
    private TextView inputReplyText;
    private NewsReplyListPresenter listPresenter;
    private ListLoader<NewsReplyModel, NewsReplyItemViewHolder> listLoader;

    private ImageView closeButton;
    private ImageView userIcon;
    private TextView userName;
    private HonorLevelImageView honorLevelImage;
    private ImageView identityIcon;
    private MentionTextView contentText;
    private TextView timeText;
    private TextView starNum;
    private ImageView starIcon;
    private LinearLayout starLayout;
    /**
     * Set in initExtras and replaced by updateEvaluate. initData, createListPresenter and the
     * click handlers all dereference it, so the intent must carry it.
     */
    private NewsEvaluateModel evaluateModel;
    private TextView totalText;
    private String newsInfoId;
    NewsEvaluatePresenter evaluatePresenter;

    @Override
    public void initExtras() {
        if(this.getIntent()!=null){
            evaluateModel= (NewsEvaluateModel) getIntent().getSerializableExtra("news_info_evaluate");
            newsInfoId = getIntent().getStringExtra("news_info_id");
            // This first call creates and attaches the evaluate presenter, which then reads its
            // own values from the same intent.
            getEvaluatePresenter().parseIntent(getIntent());
        }

    }

    /**
     * Lazy getter: the first call creates the presenter with this activity as context and view and
     * attaches it, and later calls return that same instance, so initExtras and initData share one
     * presenter.
     */
    protected NewsEvaluatePresenter getEvaluatePresenter() {
        if(evaluatePresenter==null){
            evaluatePresenter = new NewsEvaluatePresenter(this, this);
            evaluatePresenter.attachView(this);
        }
        return evaluatePresenter;
    }

    @Override
    public void initView(View view) {
        replyList = findViewById(R.id.replay_list);
        inputReplyText = findViewById(R.id.tv_input_reply);
        totalText = findViewById(R.id.tv_total);
        closeButton = findViewById(R.id.iv_close);

        userName = findViewById(R.id.user_name);
        honorLevelImage = findViewById(R.id.honor_level_img);
        userIcon = findViewById(R.id.user_icon);
        identityIcon = findViewById(R.id.user_identity_icon);

        contentText = findViewById(R.id.tv_content);
        starIcon = findViewById(R.id.iv_star);
        starLayout = findViewById(R.id.star_layout);
        starNum = findViewById(R.id.star_num);
        timeText = findViewById(R.id.tv_time);
        inputReplyText = findViewById(R.id.tv_input_reply);

        inputReplyText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        starLayout.setOnClickListener(this);
    }

    protected NewsReplyListPresenter createListPresenter() {
        // Needs evaluateModel to be set, because it reads the evaluation id from it.
        return new NewsReplyListPresenter(this, this, this.newsInfoId, evaluateModel.getEvaluateId());
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // Orientation is requested before super.onCreate. Exactly API level 26 gets UNSPECIFIED
        // and every other level is locked to portrait, and the other onCreate overload repeats
        // this rule.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // adapter and evaluatePresenter are released only when they are non-null.
        super.onDestroy();
        if(null != adapter)
            adapter.release();
        if(null != evaluatePresenter)
            evaluatePresenter.destroy();
    }

    /**
     * 数据加载成功
     */
    @Override
    public void onSuccess() {
        // The total counts the replies currently in the adapter's list, formatted by
        // CountFormatter into the news_reply_num string.
        int replyTotal = adapter.getDataList().size();
        totalText.setText(getString(R.string.news_reply_num, CountFormatter.format(replyTotal)));
    }


    /**
     * 加载框加载
     */
    @Override
    public void showLoading() {
        LoadingHelper.show(this);
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        // Does nothing until initData has created listPresenter.
        if(listPresenter!=null){
            listPresenter.refresh();
        }
    }

    /**
     * 获取上下文
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_input_reply) {//弹起键盘，输入评价
            showReplyDialog(null);
        }else if(v.getId() == R.id.iv_close) {
            Intent intent = new Intent();

            // Before finishing, this writes the adapter's item count into the model as its reply
            // count. It then returns the model with RESULT_OK under the same "news_info_evaluate"
            // key that start used.
            evaluateModel.setReplyCount(adapter.getItemCount());
            intent.putExtra("news_info_evaluate", evaluateModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if(v.getId() == R.id.star_layout) {
            // Asks for the opposite of the current like state. This handler does not touch the
            // star itself; updateEvaluate redraws it from the model it is given.
            boolean isLike = !evaluateModel.getLikes();
            getEvaluatePresenter().like(evaluateModel, isLike);
        }

    }


    /**
     * Builds the dialog arguments from the item id, type 2 and the evaluation, adding the reply
     * being answered only when replyModel is non-null. A tap on the input row passes null, so that
     * reply key is left out.
     */
    private void showReplyDialog(NewsReplyModel replyModel) {
        CommentInputDialog dialog = new CommentInputDialog();
        Bundle b = new Bundle();
        b.putString("news_info_id", newsInfoId);
        b.putInt("news_info_type", 2);
        if (replyModel != null) {
            b.putSerializable("news_info_reply", replyModel);
        }
        b.putSerializable("news_info_evaluate", evaluateModel);
        dialog.setArguments(b);
        dialog.setCallback(new ReplyInputCallback(this));
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Sends the evaluation under "news_info_evaluate" and the item id under "news_info_id", the
     * keys initExtras reads, then starts for a result with request code 10035.
     */
    public static void start(ActivityLauncher activity, String id, NewsEvaluateModel model) {
        Intent intent = new Intent(activity.getContext(), NewsReplyListActivity.class);
        intent.putExtra("news_info_evaluate", model);
        intent.putExtra("news_info_id", id);
        activity.startActivityForResult(intent, 10035);
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_reply_list_activity_layout;
    }



    @Override
    public void initData(Context context) {
        // Fills the header from evaluateModel. A vip value of 1 colors the name with color_fa6400,
        // and any other value uses color_2a2a2a.
        userName.setText(evaluateModel.getNickName());
        if(evaluateModel.getVip() == 1){
            userName.setTextColor(getResources().getColor(R.color.color_fa6400));
        }else {
            userName.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
        honorLevelImage.setLevel(evaluateModel.getLevel());
        // The avatar is loaded only when its URL is non-empty; otherwise userIcon keeps whatever
        // it already shows.
        if(!TextUtils.isEmpty(evaluateModel.getAvatar())){

            RequestBuilder<Bitmap> requestBuilder =  Glide.with(context).
                    asBitmap();
            requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.i())
                    .b(RApplication.e().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px)));
            requestBuilder.load(evaluateModel.getAvatar());
            requestBuilder.into(userIcon);
        }
        // The identity icon is shown only for identityType 1 and hidden for every other value.
        if(evaluateModel.getIdentityType() == 1) {
            identityIcon.setVisibility(View.VISIBLE);
        }else {
            identityIcon.setVisibility(View.GONE);
        }
        // Mention formatting is used only when a content config is present; otherwise the plain
        // content text is set.
        if(!TextUtils.isEmpty(evaluateModel.getContentConfig())){
            contentText.setMentionText(evaluateModel.getContent(), evaluateModel.getContentConfig());
        }else{
            contentText.setText(evaluateModel.getContent());
        }
        timeText.setText(evaluateModel.getEvaluateTime());
        starNum.setText(CountFormatter.format(evaluateModel.getLikesCount()));
        if(evaluateModel.getLikes()){
            starIcon.setImageResource(R.drawable.biz_news_list_has_star);
        }else{
            starIcon.setImageResource(R.drawable.biz_news_list_not_star);
        }

        // The loader is bound to the list before the presenter gets it, and refresh runs last,
        // once the loader and callback are both set.
        listLoader = new NewsReplyListLoader(this);
        listLoader.bindRecyclerView(replyList);

        listPresenter = createListPresenter();
        listPresenter.setRequestCallback(new NewsReplyRequestCallback(this, context));
        listPresenter.setListLoader(listLoader);


        // Returns the instance already made in initExtras when there is one, instead of creating a
        // second presenter.
        evaluatePresenter = getEvaluatePresenter();

        // Pull-to-refresh is turned off, so the refresh call here is the list's only automatic
        // load.
        replyList.setPullRefreshEnabled(false);
        refresh();
    }

    public void updateReplyLike(NewsReplyModel cRModel) {
        // Copies the like flag and count from cRModel into every listed reply with the same
        // non-null replyId; replies with a null id never match. For example, cRModel with id "r7",
        // liked, count 5 marks every entry with replyId "r7" as liked with count 5, and then the
        // whole list is redrawn.
        for(NewsReplyModel model: adapter.getDataList()){
            if(model.getReplyId()!=null&&cRModel.getReplyId()!=null&&model.getReplyId().equals(cRModel.getReplyId())){
                model.setLikes(cRModel.getLikes());
                model.setLikesCount(cRModel.getLikesCount());
            }
        }
        adapter.notifyDataSetChanged();
    }


    public void updateEvaluate(NewsEvaluateModel model) {
        // Replaces the model, so a later close returns this one. Only the like count and star are
        // redrawn from it, not the name or content.
        this.evaluateModel = model;
        starNum.setText(CountFormatter.format(model.getLikesCount()));
        if(model.getLikes()){
            starIcon.setImageResource(R.drawable.biz_news_list_has_star);
        }else{
            starIcon.setImageResource(R.drawable.biz_news_list_not_star);
        }
    }
}
