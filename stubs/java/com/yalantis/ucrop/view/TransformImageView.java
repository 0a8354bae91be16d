// Stand-in for uCrop's com.yalantis.ucrop.view.TransformImageView (uCrop is not served): an image
// view that loads a picture (file or content Uri) and reports the load to its listener.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends ImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected Bitmap bitmap;
    protected Uri outputUri;
    protected TransformImageListener listener;
    protected int maxBitmapSize;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.listener = listener;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        this.maxBitmapSize = maxBitmapSize;
    }

    /** Loads the picture at inputUri (a file); the crop is written to outputUri. */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A limit of zero or less decodes the picture at full size here, while uCrop then works
        // out a limit itself.
        if (maxBitmapSize > 0) {
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxBitmapSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        Bitmap b;
        // Decoding runs on the caller's thread here, and the listener is told before this method
        // returns. uCrop decodes in the background and also turns the picture by its EXIF
        // orientation, which this stub never does.
        try (InputStream in = getContext().getContentResolver().openInputStream(inputUri)) {
            b = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            b = null;
        }
        if (b == null) {
            if (listener != null) {
                listener.onLoadFailure(new IOException("cannot decode " + inputUri));
            }
            return;
        }
        bitmap = b;
        setImageBitmap(b);
        onImageLaidOut();
        if (listener != null) {
            listener.onLoadComplete();
        }
    }

    protected void onImageLaidOut() {
    }
}
