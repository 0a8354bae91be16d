/*
 * Reads image file paths from the media store, newest first, into a grid and lets the user build
 * an ordered list of chosen paths, capped by the count passed in. onCreate wires the views and
 * loads the photos. Each tap goes through toggle, which changes the chosen list and then refreshes
 * the grid's check marks and the done button. The adapter reads the shared photos and chosen lists
 * on every redraw.
 */
package com.brisaren.base.common.photofactory.photo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.brisaren.base.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery picker: the device's pictures, newest first, in a grid. A tap chooses or un-chooses
 * a picture, up to the count allowed; "完成" answers RESULT_OK with the chosen paths in
 * "SELECTED_PHOTOS", back answers RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_TOTAL_COUNT = "total_count";

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int maxCount;
    private TextView doneView;
    private PhotoGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_photo_picker_activity);
        // With no extra the cap falls back to 9. PhotoPicker passes max minus the already selected
        // count, never below 0, so a cap of 0 makes every tap show the limit toast.
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);
        findViewById(R.id.photo_picker_back).setOnClickListener(v -> finish());
        doneView = findViewById(R.id.photo_picker_done);
        doneView.setOnClickListener(v -> {
            Intent data = new Intent();
            // chosen keeps tap order, so the caller receives the paths in the order they were
            // picked.
            data.putStringArrayListExtra(PhotoPicker.EXTRA_SELECTED_PHOTOS, chosen);
            setResult(RESULT_OK, data);
            finish();
        });
        GridView grid = findViewById(R.id.photo_picker_grid);
        adapter = new PhotoGridAdapter();
        grid.setAdapter(adapter);
        // Grid positions map one to one onto photos, because the adapter adds no extra rows.
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(photos.get(position)));
        loadPhotos();
        updateDone();
    }

    private void loadPhotos() {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the DATA column is read, and the cursor is closed by try-with-resources.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with an empty path, or whose file is no longer on disk, are skipped, so
                    // the grid only loads existing files.
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        photos.add(path);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (chosen.size() < maxCount) {
            chosen.add(path);
        } else {
            // The toast names the total limit rather than the remaining one: with max 9 and 3
            // already selected, the cap here is 6 but the message shows 9.
            Toast.makeText(this, getString(R.string.photo_picker_max_tip,
                    getIntent().getIntExtra(EXTRA_TOTAL_COUNT, maxCount)), Toast.LENGTH_SHORT).show();
            return;
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText(getString(R.string.photo_picker_done, chosen.size(), maxCount));
        // The button is disabled while nothing is chosen, so an empty selection can't be
        // confirmed.
        doneView.setEnabled(!chosen.isEmpty());
    }

    private class PhotoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public String getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.sdk_photo_picker_item, parent, false);
            String path = photos.get(position);
            ImageView image = view.findViewById(R.id.photo_picker_image);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(image);
            // The check view's selected state is set from chosen on every bind, which keeps
            // recycled cells in step after a toggle.
            view.findViewById(R.id.photo_picker_check).setSelected(chosen.contains(path));
            return view;
        }
    }
}
