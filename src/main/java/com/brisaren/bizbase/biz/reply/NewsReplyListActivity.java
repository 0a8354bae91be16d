/*
 * Screen for one news evaluation: a header with author, content, time and likes, above a paged
 * list of replies to it. initData reads the evaluation and news id from the launching Intent and
 * initView looks up the views. initContext depends on both: it fills the header, builds
 * NewsReplyListHelper, wires a NewsReplyListPresenter to it and requests the first load. Likes and
 * deletes go through one shared NewsEvaluatePresenter that initTransitionAnim hands out. Unsent
 * reply text is kept in mentionText and formatManager between dialogs, and closing returns the
 * evaluation with its reply count as the activity result.
 */
package com.brisaren.bizbase.biz.reply;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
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
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.widget.edit.text.MentionTextView;
import com.brisaren.base.widget.edit.util.FormatRangeManager;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.member.widget.HonorLevelImageView;
import com.brisaren.bizbase.biz.reply.adapter.NewsReplyAdapter;
import com.brisaren.bizbase.biz.reply.adapter.NewsReplyItemViewHolder;
import com.brisaren.bizbase.biz.reply.news.NewsEvaluatePresenter;
import com.brisaren.bizbase.biz.reply.news.NewsReplyListPresenter;
import com.brisaren.bizbase.biz.reply.news.NewsReplyListView;
import com.brisaren.bizbase.social.action.CountFormatter;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.newsevaluate.NewsInputDialog;
import com.brisaren.bizbase.model.NewsEvaluateModel;
import com.brisaren.bizbase.model.NewsReplyModel;

import java.util.List;

public class NewsReplyListActivity extends RBaseActivity implements ListCallback, NewsReplyListView
{
    /**
     * 回复列表
     */
    LRecyclerView replyList;

    /**
     * 输入框
     */
    private TextView inputReply;

    /**
     * 回复数量
     */
    private TextView totalText;

    /**
     * 关闭按钮
     */
    private ImageView closeIcon;

    /**
     * 评价头像
     */
    private ImageView userIcon;

    /**
     * 评价身份标识
     */
    private ImageView identityIcon;

    /**
     * 评价昵称
     */
    private TextView userName;

    /**
     * 评价等级
     */
    private HonorLevelImageView honorLevelImage;

    /**
     * 评价内容
     */
    private MentionTextView contentView2;

    /**
     * 评价时间
     */
    private TextView timeText;

    /**
     * 星星图标
     */
    private ImageView starIcon;

    /**
     * 点赞布局
     */
    private LinearLayout starLayout;

    /**
     * 点赞数量
     */
    private TextView starNum;

    /**
     * 回复列表适配器
     */
    NewsReplyAdapter replyAdapter;

    /**
     * 列表处理器
     */
    private ListDelegate<NewsReplyModel, NewsReplyItemViewHolder> loadHelper;

    /**
     * Id of the news item the evaluation belongs to. It is passed to the reply presenter and to
     * every reply dialog.
     */
    private String newsId;

    /**
     * 评价model
     */
    private NewsEvaluateModel evaluateModel;

    /**
     * 回复列表获取presenter
     */
    private NewsReplyListPresenter replyPresenter;

    /**
     * like回复的presenter
     */
    NewsEvaluatePresenter likePresenter;

    /**
     * 回复的文字
     */
    String mentionText;

    /**
     * 回复文字的格式
     */
    FormatRangeManager formatManager;

    @Override
    public void initData() {
        if (getIntent() != null) {
            // These keys are the ones start() writes, and the close click sends the evaluation
            // back under the same key.
            evaluateModel = (NewsEvaluateModel) getIntent().getSerializableExtra("news_info_evaluate");
            newsId = getIntent().getStringExtra("news_info_id");
            // The like presenter is created here so it already exists before any click, and it
            // receives the launching Intent.
            initTransitionAnim().bindIntent(getIntent());
        }
    }

    /**
     * 获取点赞presenter，为空时创建
     */
    protected NewsEvaluatePresenter initTransitionAnim()
    {
        // Built and attached on the first call only; every later call returns the same instance,
        // so initData, initContext and all click paths share one presenter.
        if (likePresenter == null) {
            likePresenter = new NewsEvaluatePresenter(this, this);
            likePresenter.attachView(this);
        }
        return likePresenter;
    }

    @Override
    public void initView(View view) {
        replyList = findViewById(R.id.replay_list);
        inputReply = findViewById(R.id.tv_input_reply);
        totalText = findViewById(R.id.tv_total);
        closeIcon = findViewById(R.id.iv_close);
        userName = findViewById(R.id.user_name);
        honorLevelImage = findViewById(R.id.honor_level_img);
        userIcon = findViewById(R.id.user_icon);
        identityIcon = findViewById(R.id.user_identity_icon);
        contentView2 = findViewById(R.id.tv_content);
        starIcon = findViewById(R.id.iv_star);
        starLayout = findViewById(R.id.star_layout);
        starNum = findViewById(R.id.star_num);
        timeText = findViewById(R.id.tv_time);
        inputReply = findViewById(R.id.tv_input_reply);

        // The activity is the listener for these three views, and widgetClick tells them apart by
        // id.
        inputReply.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        starLayout.setOnClickListener(this);
    }

    /**
     * 工厂方法
     */
    protected NewsReplyListPresenter createReplyPresenter()
    {
        // Reads evaluateModel, so it can only run after initData has filled it. initContext is
        // where it is called.
        return new NewsReplyListPresenter(this,NewsReplyListActivity.this,newsId,evaluateModel.getEvaluateId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Only on API 26 exactly is the orientation left unspecified; every other version is
        // locked to portrait. Both are set before super.onCreate.
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // replyAdapter is set only when the list helper creates its adapter, and likePresenter
        // only once initTransitionAnim runs, so either may still be null here.
        if (replyAdapter != null) {
            replyAdapter.disposeAll();
        }

        if (likePresenter != null) {
            likePresenter.detachView();
        }
    }

    @Override
    public void onSuccess() {
        // The header shows the number of replies currently loaded in the adapter, not a server
        // total; for example, 20 loaded replies give formatCount(20).
        int total = replyAdapter.getData().size();
        totalText.setText(getString(R.string.news_reply_num, CountFormatter.formatCount(total)));
    }

    @Override
    public void refresh() {
        // replyPresenter stays null until initContext creates it, so a refresh requested before
        // then does nothing.
        if (replyPresenter != null) {
            replyPresenter.refresh();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_input_reply) {
            // Null means the reply is aimed at the evaluation itself rather than at one reply.
            showReplyDialog(null);
        } else if (v.getId() == R.id.iv_close) {
            Intent intent = new Intent();
            // The reply count sent back to the caller is the adapter's item count at the moment of
            // closing.
            evaluateModel.setReplyCount(replyAdapter.getItemCount());
            intent.putExtra("news_info_evaluate", evaluateModel);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v.getId() == R.id.star_layout) {
            // Asks for the opposite of the current like state. The header is not redrawn here but
            // in updateEvaluate.
            boolean isLike = !evaluateModel.getLikes();
            initTransitionAnim().likeEvaluate(evaluateModel, isLike);
        }
    }

    void showReplyDialog(NewsReplyModel replyModel) {
        NewsInputDialog dialog = new NewsInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("news_info_id", newsId);
        bundle.putInt("news_info_type", 2);
        // The target reply is added only when answering a specific reply.
        if (replyModel != null) {
            bundle.putSerializable("news_info_reply", replyModel);
        }
        bundle.putSerializable("news_info_evaluate", evaluateModel);
        // The unsent text of the last dialog comes back as its draft.
        bundle.putString("news_evaluate_content", mentionText);
        bundle.putSerializable("news_evaluate_manager", formatManager);
        dialog.setArguments(bundle);
        // ReplyDialogListener either stores the dialog's unsent text and ranges back into these
        // fields, or clears them and reloads the list after a submit.
        dialog.setCallback(new ReplyDialogListener(this));
        dialog.showDialog(getSupportFragmentManager());
    }

    public static void start(ActivityHost host, String newsId, NewsEvaluateModel evaluateModel) {
        Intent intent = new Intent(host.getContext(), NewsReplyListActivity.class);
        intent.putExtra("news_info_evaluate", evaluateModel);
        intent.putExtra("news_info_id", newsId);
        // 10035 is the request code, so the caller matches it in onActivityResult to read the
        // evaluation returned on close.
        host.startActivityForResult(intent, 10035);
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_reply_list_activity_layout;
    }

    @Override
    public void initContext(Context context) {

        // Relies on evaluateModel from initData and on the views from initView.
        userName.setText(evaluateModel.getNickName());
        // A vip value of 1 selects the highlighted name color; any other value uses the normal
        // one.
        if (evaluateModel.getVip() == 1) {
            userName.setTextColor(getResources().getColor(R.color.color_fa6400));
        } else {
            userName.setTextColor(getResources().getColor(R.color.color_2a2a2a));
        }
        honorLevelImage.setLevel(evaluateModel.getLevel());


        // No request is made for an empty avatar URL, so userIcon keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(evaluateModel.getAvatar())) {
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
            // The avatar is circle-cropped and sized to the dd_dimen_60px dimension.
            RequestOptions option = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px));
            request.apply(option);
            request.load(evaluateModel.getAvatar());
            request.into(userIcon);
        }

        // Identity type 0 hides the badge, and 1, 2 and 3 each pick a drawable. Any other value
        // shows the view without setting a new image.
        if (evaluateModel.getIdentityType() == 0) {
            identityIcon.setVisibility(View.GONE);
        } else {
            identityIcon.setVisibility(View.VISIBLE);
            if (evaluateModel.getIdentityType() == 1) {
                identityIcon.setImageResource(R.drawable.biz_spuer_vip);
            } else if (evaluateModel.getIdentityType() == 2) {
                identityIcon.setImageResource(R.drawable.biz_person_certification_icon);
            } else if (evaluateModel.getIdentityType() == 3) {
                identityIcon.setImageResource(R.drawable.biz_enterprise_certification_icon);
            }
        }

        // With a content config the text is rendered with its mentions; without one it is shown as
        // plain text.
        if (!TextUtils.isEmpty(evaluateModel.getContentConfig())) {
            contentView2.setMentionText(evaluateModel.getContent(),evaluateModel.getContentConfig());
        } else {
            contentView2.setText(evaluateModel.getContent());
        }

        timeText.setText(evaluateModel.getEvaluateTime());

        starNum.setText(CountFormatter.formatCount(evaluateModel.getLikesCount()));

        if (evaluateModel.getLikes()) {
            starIcon.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            starIcon.setImageResource(R.drawable.biz_news_list_not_star);
        }
        // The reply presenter is created only here, once evaluateModel is known. The refresh() at
        // the end depends on replyPresenter being set by then.
        loadHelper = new NewsReplyListHelper(this);
        loadHelper.bindRecyclerView(replyList);
        replyPresenter=createReplyPresenter();
        replyPresenter.bindStateView(new NewsReplyRefreshView(NewsReplyListActivity.this, context));
        replyPresenter.bindView(loadHelper);
        likePresenter = initTransitionAnim();

        // Pull-to-refresh is off, so the list reloads only through refresh(), which is called here
        // and after a submitted reply.
        replyList.setPullRefreshEnabled(false);

        refresh();
    }

    public void updateReplyLike(NewsReplyModel newsReplyModel) {
        List<NewsReplyModel> list = replyAdapter.getData();
        for (NewsReplyModel model : list) {
            // Replies match by replyId, and pairs where either id is null are skipped. Every
            // matching row, not only the first, takes the new like state and count.
            if (model.getReplyId() != null && newsReplyModel.getReplyId() != null) {
                if (model.getReplyId().equals(newsReplyModel.getReplyId())) {
                    model.setLikes(newsReplyModel.getLikes());
                    model.setLikesCount(newsReplyModel.getLikesCount());
                }
            }
        }
        // The whole list is redrawn, even when no row matched.
        replyAdapter.notifyDataSetChanged();
    }

    public void updateEvaluate(NewsEvaluateModel evaluate) {
        // Replacing the stored evaluation means a later close returns this object. Only the like
        // count and the star icon are redrawn.
        this.evaluateModel = evaluate;
        starNum.setText(CountFormatter.formatCount(evaluate.getLikesCount()));
        if (evaluate.getLikes()) {
            starIcon.setImageResource(R.drawable.biz_news_list_has_star);
        } else {
            starIcon.setImageResource(R.drawable.biz_news_list_not_star);
        }
    }

    @Override
    public void onFailure() {
        // A failed load is forwarded through ListCallbacks.notifySuccess instead of having
        // separate handling.
        ListCallbacks.notifySuccess(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
