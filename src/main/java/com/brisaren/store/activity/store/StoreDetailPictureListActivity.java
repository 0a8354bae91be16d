/*
 * Shows a store's pictures in two parts: an official section built from URLs passed in the
 * launching intent, and a two-column grid of user comment pictures loaded by
 * StorePictureListLoader. The lifecycle methods depend on running in the order initData,
 * initContent, initContext, since each uses what the earlier one set. The loader reports back
 * through the ShareCallback methods, which reveal the comment section or, when both sources are
 * empty, the no-data layout. Taps on the preview open either the full official list or the photo
 * viewer.
 */
package com.brisaren.store.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.common.photofactory.photo.PhotoViewer;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.bizbase.module.newslist.callback.ShareCallback;
import com.brisaren.store.R;
import com.brisaren.store.adapter.GridPictureAdapter;
import com.brisaren.store.detail.StorePictureListLoader;

import java.util.ArrayList;

/**
 * 门店图片列表界面
 */
public class StoreDetailPictureListActivity extends RBaseHeaderActivity implements ShareCallback {


    /**
     * Read from the intent in initData and handed to the loader when getPresenter first builds it.
     */
    private String storeId;

    //门店官方图片列表
    private ArrayList<String> officialPictures;

    //门店图片区域布局
    private View pictureLayout;

    //门店图片数量
    private TextView pictureCountText;

    //门店第一张图片
    private ImageView firstPictureImage;

    //门店第二张图片
    private ImageView secondPictureImage;

    //门店用户评价图片标题
    private View commentTitleView;

    //门店用户评价图片列表
    LRecyclerView commentListView;
    /**
     * Its data decides visibility in onSuccess and showEmptyIfNoData, and is the source list for
     * type 1 in showPhotos.
     */
    GridPictureAdapter commentAdapter;

    //无数据布局
    private View noDataLayout;


    private ListDelegate<NewsListModel.ImageVo, BaseViewHolder> adapter;
    protected StorePictureListLoader presenter;

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public void initData() {
        // Either extra can come back null when the launcher omitted it; a null picture list skips
        // the official preview setup.
        if ( getIntent() != null ) {
            storeId = getIntent().getStringExtra( "STORE_ID" );
            officialPictures = getIntent().getStringArrayListExtra( "STORE_OFFICIAL_PICTURES" );

        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.store_activity_picture_list_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_picture_title );

        pictureLayout = findViewById(R.id.official_picture_layout);
        pictureCountText = findViewById(R.id.picture_count_tv);
        // The activity itself is the click listener; widgetClick below tells the three views apart
        // by id.
        pictureCountText.setOnClickListener(this);
        firstPictureImage = findViewById(R.id.first_official_picture_iv);
        firstPictureImage.setOnClickListener( this);
        secondPictureImage = findViewById(R.id.second_official_picture_iv);
        secondPictureImage.setOnClickListener( this);

        // An empty or missing list skips this block, leaving the section's visibility and images
        // as the layout defines them.
        if ( officialPictures != null && officialPictures.size() > 0 ) {
            pictureLayout.setVisibility( View.VISIBLE );
            //图片数量
            pictureCountText.setText( String.format( getString( R.string.store_official_picture_count ), officialPictures.size() ) );

            // The second thumbnail loads only with two or more URLs; with exactly one,
            // secondPictureImage keeps its layout image.
            if ( officialPictures.size() >= 2 ) {
                int defaultImage = R.drawable.biz_image_view_default_icon;
                // Both thumbnails load as bitmaps with the same default icon as placeholder and
                // error image.
                com.bumptech.glide.RequestBuilder<Bitmap> thumbnailRequest =
                        com.bumptech.glide.Glide.with( this ).asBitmap();
                thumbnailRequest.apply( new
                        com.bumptech.glide.request.RequestOptions().error( defaultImage ).placeholder( defaultImage ) );
                thumbnailRequest.load( officialPictures.get( 1 ) );
                thumbnailRequest.into( secondPictureImage );

            }

            int defaultImage = R.drawable.biz_image_view_default_icon;
            com.bumptech.glide.RequestBuilder<Bitmap> thumbnailRequest =
                    com.bumptech.glide.Glide.with( this ).asBitmap();
            thumbnailRequest.apply( new
                    com.bumptech.glide.request.RequestOptions().error( defaultImage ).placeholder( defaultImage ) );
            thumbnailRequest.load( officialPictures.get( 0 ) );
            thumbnailRequest.into( firstPictureImage );

        }


        commentTitleView = findViewById( R.id.comment_picture_title_tv );
        commentListView = findViewById( R.id.comment_picture_list_view );
        commentListView.setLayoutManager( new GridLayoutManager( this, 2 ) );

        noDataLayout = findViewById( R.id.no_data_layout );

    }







    /**
     * The extra keys must match the ones initData reads; the list may be null, which the official
     * section tolerates.
     */
    public static void start(Activity activity, String storeId, ArrayList<String> officialPictures) {
        Intent intent = new Intent( activity, StoreDetailPictureListActivity.class );
        intent.putExtra( "STORE_ID", storeId );
        intent.putStringArrayListExtra( "STORE_OFFICIAL_PICTURES", officialPictures );

        activity.startActivity( intent );
    }


    @Override
    public void initContext(Context context) {

        // Needs commentListView from initContent; the delegate is bound to it before the loader
        // receives it, and the state view is set before refresh is called.
        adapter = new StoreDetailPictureListAdapter(this);
        adapter.bindRecyclerView( commentListView );

        getPresenter().bindStateView( new StoreDetailPictureEmptyViewProvider(this, context) );
        getPresenter().bindView( adapter );
        getPresenter().refresh();
        commentListView.setPullRefreshEnabled(false);


    }

    /**
     * Builds the loader once with storeId and this activity as its share callback, so the first
     * call must follow initData or the loader gets a null id.
     */
    private StorePictureListLoader getPresenter ( ) {
        if ( presenter == null ) {
            presenter = new StorePictureListLoader(this, storeId, this);
        }

        return presenter;
    }

    @Override
    public void onSuccess() {
        // A non-empty result shows the comment title and grid; an empty one falls back to the
        // shared empty check.
        if ( commentAdapter.getData() != null && commentAdapter.getData().size() > 0 ) {
            commentTitleView.setVisibility( View.VISIBLE );
            commentListView.setVisibility( View.VISIBLE );
        } else {
            showEmptyIfNoData();
        }
    }

    @Override
    public void onFailure() {
        showEmptyIfNoData();
    }

    //判断当前页面是否显示空状态
    private void showEmptyIfNoData() {
        // The no-data layout appears only when both sources are empty; with no comments but three
        // official pictures it stays as it was.
        if ( commentAdapter.getData() == null || commentAdapter.getData().size() == 0 ) {
            if ( officialPictures == null || officialPictures.size() == 0 ) {
                noDataLayout.setVisibility( View.VISIBLE );
            }
        }
    }


    @Override
    public void widgetClick(View v) {
        int id = v.getId();

        if ( id == R.id.picture_count_tv ) {  //门店官方图片

            StoreOfficialPictureListActivity.start( this, officialPictures );

        } else if ( id == R.id.first_official_picture_iv ) { //显示第一张官方图片

            // Each thumbnail opens the viewer on the official pictures at its own index, 0 or 1.
            showPhotos( 0, 0 );

        } else if ( id == R.id.second_official_picture_iv ) { //显示第二张官方图片

            showPhotos( 1, 0 );

        }
    }


    //类型 -> 0：门店官方图片， 1：门店用户评价图片
    private void showPhotos ( int position, int type ) {
        // Builds the URL list the viewer pages through, so position must index that list.
        ArrayList<String> photos = new ArrayList<>( );

        if ( type == 0 ) {
            photos.addAll( officialPictures );
        } else {

            // For comment pictures the original URL is preferred, falling back to imageUrl when it
            // is empty, keeping one entry per item so positions line up with the grid.
            for ( NewsListModel.ImageVo vo : commentAdapter.getData() ){
                if ( ! StringUtils.isEmpty( vo.getOrgImageUrl() ) ) {
                    photos.add( vo.getOrgImageUrl() );
                } else {
                    photos.add( vo.getImageUrl() );
                }
            }

        }

        PhotoViewer.show( this, photos, position, false, 4098 );
    }

    //供同包中的回调类打开图片浏览
    static void openPhotos ( StoreDetailPictureListActivity activity, int position, int type ) {
        activity.showPhotos( position, type );
    }



}
