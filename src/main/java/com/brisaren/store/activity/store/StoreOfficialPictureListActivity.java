/*
 * Lists a store's official picture URLs, passed in the launching intent, in a two-column grid;
 * tapping one opens the photo viewer over the same list at that position. No request is made, so
 * the screen shows only what the caller sent.
 */
package com.brisaren.store.activity.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.photofactory.photo.PhotoViewer;
import com.brisaren.store.R;
import com.brisaren.store.adapter.GridPictureUrlAdapter;

import java.util.ArrayList;

/**
 * 门店官方图片列表界面
 */
public class StoreOfficialPictureListActivity extends RBaseHeaderActivity {


    //门店官方图片列表
    private ArrayList<String> pictures;

    @Override
    public void initData() {
        if ( getIntent() != null ) {

            // Stays null when the extra is missing; the same reference feeds both the grid and the
            // viewer.
            pictures = getIntent().getStringArrayListExtra( "STORE_OFFICIAL_PICTURES" );
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.store_activity_official_picture_list_layout;
    }

    @Override
    public void initContent() {
        setTitle( R.string.store_official_picture_title );

        RecyclerView pictureListView = findViewById( R.id.store_official_picture_list_view );
        pictureListView.setLayoutManager( new GridLayoutManager( this, 2 ) );

        BaseQuickAdapter<String, BaseViewHolder> articleAdapter = new GridPictureUrlAdapter( this );

        // The listener ignores its adapter argument and indexes pictures directly, which lines up
        // because the grid was filled from that same list.
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                PhotoViewer.show( StoreOfficialPictureListActivity.this, pictures, position, false, 4098 );
            }
        });

        articleAdapter.setNewData(pictures);

        pictureListView.setAdapter( articleAdapter );

    }




    /**
     * The list is put under the same key initData reads.
     */
    public static void start(Activity activity, ArrayList<String> officialPictures) {
        Intent intent = new Intent( activity, StoreOfficialPictureListActivity.class );
        intent.putStringArrayListExtra( "STORE_OFFICIAL_PICTURES", officialPictures );

        activity.startActivity( intent );
    }


    /**
     * Nothing is loaded here; all setup happens in initContent.
     */
    @Override
    public void initContext(Context context) {

    }

}
