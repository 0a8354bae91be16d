/*
 * Implements a pop-up list of tappable entries laid over the screen. The widget inflates a list
 * and a mask layer, starts hidden, and is toggled with show and hide, which keep the shown flag in
 * step with visibility. Entries are appended through addItem into an ArrayAdapter that draws an
 * icon and a title for each row. Tapping a row hides the widget and then runs that row's callback,
 * and tapping the mask layer hides it through HideClickListener.
 */
package com.brisaren.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brisaren.base.R;
import com.brisaren.base.device.DeviceUtils;

public class BaseMoreWidget extends RelativeLayout implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView itemList;
    private ItemAdapter adapter;
    private View markLayout;
    /**
     * This tracks visibility only as set through show and hide; direct setVisibility calls do not
     * update it.
     */
    private boolean shown = false;

    public BaseMoreWidget(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseMoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With a null context nothing is inflated and the adapter stays null.
        if (context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.more_widget_layout, this, true);

        markLayout = findViewById(R.id.mark_layout);
        markLayout.setOnClickListener(new HideClickListener(this));

        itemList = findViewById(R.id.item_list);
        adapter = new ItemAdapter(context);
        itemList.setAdapter(adapter);
        itemList.setOnItemClickListener(this);
        // The widget starts hidden, so it appears only after show().
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return shown;
    }

    /**
     * 显示POP窗口
     */
    public void show() {
        shown = true;
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that DeviceUtils reports as too close together are dropped.
        if (DeviceUtils.isRapidClick()) {
            return;
        }

        Item item = adapter.getItem(position);
        // A row without a callback leaves the widget open. Otherwise hide runs first, so the
        // callback already sees isShowing() as false.
        if (item != null && item.callback != null) {
            hide();
            item.callback.callback();
        }
    }

    public interface ItemCallback {

        /**
         * 点击回调
         */
        void callback();
    }

    class ItemAdapter extends ArrayAdapter<Item> {

        private Context context;

        public ItemAdapter(Context context) {
            super(context, 0);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so nothing carries over
            // between rows.
            View ret = LayoutInflater.from(context).inflate(R.layout.more_widget_item_layout, parent, false);

            ImageView iconImg = ret.findViewById(R.id.item_iv);
            TextView titleTv = ret.findViewById(R.id.text_tv);

            if (position < getCount()) {
                Item item = getItem(position);

                // A positive iconRes wins and is set as the background; otherwise a non-empty
                // iconUrl is loaded with Glide. With neither, the icon stays as the layout left
                // it.
                if (item.iconRes > 0) {
                    iconImg.setBackgroundResource(item.iconRes);
                } else if (!TextUtils.isEmpty(item.iconUrl)) {
                    Glide.with(BaseMoreWidget.this.context).load(item.iconUrl).into(iconImg);
                }

                // An empty title leaves the layout's default text.
                if (!TextUtils.isEmpty(item.text)) {
                    titleTv.setText(item.text);
                }
            }

            return ret;
        }
    }

    /**
     * 添加条目
     */
    public void addItem(int iconRes, String text, ItemCallback callback) {
        // Rows appear in the order of the calls, and duplicates are kept.
        adapter.add(new Item(iconRes, text, callback));
        adapter.notifyDataSetChanged();
    }


    class Item {

        public int iconRes;
        public String iconUrl;
        public String text;
        public ItemCallback callback;

        public Item(int iconRes, String text, ItemCallback callback) {
            this.iconRes = iconRes;
            this.text = text;
            this.callback = callback;
        }
    }

    /**
     * 隐藏窗口
     */
    public void hide() {
        shown = false;
        setVisibility(View.GONE);
    }
}
