/*
 * Builds a non-cancelable, titleless loading dialog from the loader layout and sizes its image
 * from the screen size in DisplayConfig. The constructor fills the public dialog, image, text and
 * animation fields that callers then show and start, with the loading text hidden at first. Any
 * failure during setup is printed and leaves the later fields unset. dismissLoader closes the
 * dialog only while it is showing and its owning Activity is still usable.
 */
package com.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbelio.courtpiece.R;

public final class LoaderDialog {

    public Dialog dialog;
    public ImageView loaderImage;
    public TextView loadingText;
    public AnimationDrawable animation;

    DisplayConfig settings = DisplayConfig.getInstance();
    Typeface typeface;
    Activity activity;

    public LoaderDialog(Activity activity) {
        try {
            this.activity = activity;
            typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/PoetsenOne-Regular.otf");
            dialog = new Dialog(activity, R.style.Theme_Transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.loader);
            loadingText = (TextView) dialog.findViewById(R.id.reloading_text);
            loadingText.setVisibility(View.GONE);
            loadingText.setTypeface(typeface);
            loaderImage = (ImageView) dialog.findViewById(R.id.loader_image);

            dialog.setCancelable(false);

            // Sizes scale from a 1280 by 720 reference using integer arithmetic. On a 1920 by 1080
            // screen, width is 1920*286/1280 = 429 and height is 429*113/286 = 169, keeping the
            // image's 286:113 ratio. The margin is -(1080*38/720) = -57.
            int margin = -(settings.screenHeight * 38 / 720);
            int width = settings.screenWidth * 286 / 1280;
            int height = width * 113 / 286;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
            // The same negative value is used as the image's top margin and the text's bottom
            // margin. This shifts the image up and the text down, so the two centred views do not
            // sit on top of each other.
            params.topMargin = margin;
            loaderImage.setLayoutParams(params);
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.bottomMargin = margin;
            loadingText.setLayoutParams(params);

            // The image background from the layout must be an AnimationDrawable; otherwise the
            // cast throws, the exception is printed and animation stays null.
            animation = (AnimationDrawable) loaderImage.getBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissLoader() {
        // The dialog's context wraps the context it was built with, so the base context is
        // unwrapped to reach the owning Activity.
        Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (context instanceof Activity) {
            // isDestroyed exists only from API 17, so older devices check isFinishing alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (!((Activity) context).isFinishing() && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Without an Activity there is no lifecycle to check, so only the showing state
            // decides whether to dismiss.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
