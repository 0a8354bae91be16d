/*
 * Shows one store's comments in a StoreQaFragment and lets the user filter them by comment type
 * and by rating level from two header popups. Each header click flips its arrow icon up, builds
 * its popup on first use and then reuses it, and opens it below the sub-title bar with the current
 * selection marked. The type choice comes back through CommentTypeSelectListener, which updates
 * the header text and the fragment.
 */
package com.brisaren.store.activity.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.store.R;
import com.brisaren.store.filter.CommentIdentityPopup;
import com.brisaren.store.filter.CommentLevelPopup;
import com.brisaren.store.home.StoreQaFragment;

/**
 * Description:商户点评列表页
 */
public class StoreCommentListActivity extends RBaseHeaderActivity {
    private String storeId;
    /**
     * Package-private so the type listener can pass the chosen filter id to it.
     */
    StoreQaFragment commentFragment;

    private View subTitleLayout;
    TextView commentTypeName;
    /**
     * Set to the up icon when the popup opens; ArrowResetDismissListener sets it back down when
     * the popup closes.
     */
    ImageView commentTypeArrow;
    private CommentIdentityPopup commentTypePopup;
    private CommentLevelPopup levelPopup;
    TextView ratingName;
    ImageView ratingArrow;

    /**
     * Current selections, passed to each popup when it is shown so it can mark them;
     * CommentTypeSelectListener writes commentTypeId.
     */
    int ratingLevelId;
    int commentTypeId;

    @Override
    public int getContentLayoutId() {
        return R.layout.store_activity_comment_list_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.store_comment);
        subTitleLayout = findViewById(R.id.sub_title_layout);
        findViewById(R.id.select_comment_type_layout).setOnClickListener(this);
        findViewById(R.id.comment_level_layout).setOnClickListener(this);
        commentTypeName = findViewById(R.id.comment_type_name_tv);
        commentTypeArrow = findViewById(R.id.comment_type_arrow_iv);
        ratingName = findViewById(R.id.rating_name_tv);
        ratingArrow = findViewById(R.id.rating_arrow_iv);
    }

    @Override
    public void widgetClick(View v) {
        //查看点评身份
        if(v.getId() == R.id.select_comment_type_layout){
            commentTypeArrow.setImageResource(R.drawable.biz_up_arrow_little_icon);
            // Created once; later clicks reuse the same popup and its listeners.
            if(commentTypePopup == null){
                commentTypePopup = new CommentIdentityPopup(this,new CommentTypeSelectListener(this));
                commentTypePopup.setOnDismissListener(new ArrowResetDismissListener(this));
            }
            commentTypePopup.showWithSelection(subTitleLayout,commentTypeId);
        }
        //查看点评等级
        else if(v.getId() == R.id.comment_level_layout){
            ratingArrow.setImageResource(R.drawable.biz_up_arrow_little_icon);
            if(levelPopup == null){
                levelPopup = new CommentLevelPopup(this,new ConditionSelectedListener(this));
                levelPopup.setOnDismissListener(new StoreCommentListDismissListener(this));
            }
            levelPopup.showWithSelection(subTitleLayout,ratingLevelId);
        }
    }

    @Override
    public void initData() {
        if(this.getIntent()!=null){
            storeId = getIntent().getStringExtra("STORE_ID");
        }
    }

    public static void start(Activity from, String storeId){
        Intent intent = new Intent(from, StoreCommentListActivity.class);
        intent.putExtra("STORE_ID",storeId);
        from.startActivity(intent);
    }

    @Override
    public void initContext(Context context) {
        // storeId must already be set by initData here; otherwise the fragment is created with a
        // null id.
        commentFragment = StoreQaFragment.newInstance(storeId);
        replaceFragment(commentFragment,commentFragment.getClass().getName(),R.id.comment_list_fragment_container);
    }
}
