// Stand-in for TuSDK's org.lasque.tusdk.impl.components.filter.TuEditFilterFragment (library not served): an
// editor screen showing the image it was given, with back and done buttons. There are no filters: done saves
// that same image as a PNG in the app's cache folder and hands it to the delegate in
// TuSdkResult.imageSqlInfo (onTuEditFilterFragmentEditedAsync first; onTuEditFilterFragmentEdited when that
// returns false). Back calls handleBackButton().
package org.lasque.tusdk.impl.components.filter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import java.io.IOException;

public class TuEditFilterFragment extends TuFragment {

    private Bitmap mImage;
    private TuEditFilterFragmentDelegate mDelegate;

    public void setImage(Bitmap image) {
        mImage = image;
    }

    public void setDelegate(TuEditFilterFragmentDelegate delegate) {
        mDelegate = delegate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);

        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(mImage);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        Button back = new Button(inflater.getContext());
        back.setText("返回");
        back.setOnClickListener(v -> handleBackButton());
        root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));

        Button done = new Button(inflater.getContext());
        done.setText("完成");
        done.setOnClickListener(v -> save());
        root.addView(done, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        addHub(root);
        return root;
    }

    /** The back button: closes the editor without a result. */
    protected void handleBackButton() {
        dismissActivityWithAnim();
    }

    private void save() {
        TuSdkResult result = new TuSdkResult();
        if (mImage == null) {
            if (mDelegate != null) {
                mDelegate.onComponentError(this, result, new Error("no image to edit"));
            }
            return;
        }
        showHub();
        try {
            saveInto(result, mImage, "edit_");
        } catch (IOException e) {
            hubDismissRightNow();
            if (mDelegate != null) {
                mDelegate.onComponentError(this, result, new Error("image not saved", e));
            }
            return;
        }
        if (mDelegate == null) {
            hubDismissRightNow();
        } else if (!mDelegate.onTuEditFilterFragmentEditedAsync(this, result)) {
            mDelegate.onTuEditFilterFragmentEdited(this, result);
        }
    }

    public interface TuEditFilterFragmentDelegate {

        void onTuEditFilterFragmentEdited(TuEditFilterFragment fragment, TuSdkResult result);

        /** @return true if the result was handled here, so onTuEditFilterFragmentEdited is not called. */
        boolean onTuEditFilterFragmentEditedAsync(TuEditFilterFragment fragment, TuSdkResult result);

        void onComponentError(TuFragment fragment, TuSdkResult result, Error error);
    }
}
