/*
 * Shows an empty-state panel inside this RelativeLayout: an image and a message inflated from a
 * layout, both optionally set from XML attributes. Clicks on the layout's no_content view go
 * through EmptyViewClickListener to the listener most recently passed to setOnClickListener. That
 * listener is stored here rather than attached to this view itself.
 */
package com.brisaren.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisaren.base.R;
import com.brisaren.base.device.StringUtils;

public class BaseEmptyView extends RelativeLayout {

    private ImageView noDataImage;
    private TextView messageView;
    private Context context;

    public BaseEmptyView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BaseEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * EmptyViewClickListener reads this at click time, so a listener set after construction still
     * takes effect; while it is null, clicks are ignored.
     */
    View.OnClickListener clickListener;

    /**
     * This only stores the listener and gives the view itself no click handler, so clicks count
     * only when they land on the inner no_content view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l){
        this.clickListener = l;
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyle) {
        this.context = context;
        View container= LayoutInflater.from(context).inflate(R.layout.base_content_no_data_layout,this,true);
        noDataImage = container.findViewById(R.id.no_data_image);
        messageView = container.findViewById(R.id.warn_message_1);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.BaseEmptyView);
            if (typedArray != null) {
                typedArray.recycle();
                typedArray = context.obtainStyledAttributes(attrs,R.styleable.BaseEmptyView);
                // A missing or empty empty_content attribute keeps the message text from the
                // layout.
                String content = typedArray.getString(R.styleable.BaseEmptyView_empty_content);
                if (!StringUtils.isEmpty(content)) {
                    messageView.setText(content);
                }

                // When attrs is given but has no empty_image, the default base_icon_empty_list
                // drawable is set.
                int emptyImage = typedArray.getResourceId(R.styleable.BaseEmptyView_empty_image,R.drawable.base_icon_empty_list);
                noDataImage.setImageResource(emptyImage);
                typedArray.recycle();
            }
        }

        // This is registered after inflation; the listener receives the inflated container, not
        // the view that was touched.
        container.findViewById(R.id.no_content).setOnClickListener(new EmptyViewClickListener(this,container));
    }
}
