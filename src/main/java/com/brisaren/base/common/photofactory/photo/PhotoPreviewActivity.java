/*
 * Pages through a list of picture sources in a ViewPager, and a page-change listener keeps the
 * index label in step. The adapter, the label and the delete button all read the same paths list.
 * Deleting leaves the list unchanged: it only hands the current page's path back to the caller and
 * closes.
 */
package com.brisaren.base.common.photofactory.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.app.Activity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brisaren.base.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pages of pictures (URLs or file paths) with "n/total"; when deletable, "删除" answers
 * RESULT_OK with the shown picture's path in "deleted_photo" and closes. A tap on a picture closes.
 */
public class PhotoPreviewActivity extends Activity {
    static final String EXTRA_PATHS = "paths";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_DELETABLE = "deletable";

    private ArrayList<String> paths;
    private ViewPager pager;
    private TextView indexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_photo_preview_activity);
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // A missing extra becomes an empty list, so the pager has no pages, the label stays blank
        // and the delete button is hidden.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        indexView = findViewById(R.id.photo_preview_index);
        pager = findViewById(R.id.photo_preview_pager);
        pager.setAdapter(new PreviewAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // An out-of-range position is ignored and the pager stays on page 0. The jump is made
        // without animation.
        if (position >= 0 && position < paths.size()) {
            pager.setCurrentItem(position, false);
        }
        // The listener only reports later page changes, so the first label is set here from the
        // pager's current page.
        showIndex(pager.getCurrentItem());
        View delete = findViewById(R.id.photo_preview_delete);
        delete.setVisibility(getIntent().getBooleanExtra(EXTRA_DELETABLE, false) && !paths.isEmpty() ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(PhotoPreviewer.EXTRA_DELETED_PHOTO, paths.get(pager.getCurrentItem()));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void showIndex(int position) {
        // Pages count from 1 for display, so index 2 of 5 shows "3/5".
        indexView.setText(paths.isEmpty() ? "" : (position + 1) + "/" + paths.size());
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String path = paths.get(position);
            // Strings starting with "http" or "content:" are passed to Glide as they are. Anything
            // else is loaded as a local file.
            Object source = path.startsWith("http") || path.startsWith("content:") ? path : new File(path);
            Glide.with(PhotoPreviewActivity.this).load(source).into(image);
            // A tap on a picture closes the screen without setting a result.
            image.setOnClickListener(v -> finish());
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view itself is the key object (see isViewFromObject), so removing it from
            // the container is the whole cleanup.
            container.removeView((View) object);
        }
    }
}
