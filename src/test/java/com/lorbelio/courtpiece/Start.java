/*
 * Starts the app under Robolectric with native graphics and shows its first screen. host()
 * registers a billing binding and a running-task list. The test then builds Dashboard, runs the
 * due main-thread tasks, prints every visible text and saves a PNG of the whole window. The other
 * tests call host() as well, always before they build an activity.
 */
package com.lorbelio.courtpiece;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.StoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/**
 * Starts the app as its host does: the store's stand-in is bound, the launcher activity (Dashboard)
 * starts, its texts are printed and a screenshot goes to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * The host's part: the store's billing service, and this app as the task in front.
     */
    public static void host() {
        Application application = RuntimeEnvironment.getApplication();
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        // A bindService call with an Intent equal to this one gets this component name and a fresh
        // StoreService as its binder.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(billing, new ComponentName("com.android.vending", "StoreService"), new StoreService());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(application, Dashboard.class);
        // Replaces the task list, so getRunningTasks reports Dashboard on top; UtilsTest later
        // overrides this with another app's task.
        shadowOf((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /**
     * Walks the tree depth-first in child order. Because the visibility check comes before the
     * recursion, an INVISIBLE or GONE group hides its whole subtree; buttons are TextViews, so
     * their labels print too.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws Exception {
        host();
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // decor view is laid out.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // Runs the main-thread tasks posted during startup before the texts are read.
        ShadowLooper.idleMainLooper();
        View screen = dashboard.getWindow().getDecorView();
        printTexts(screen);
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist under the
        // working directory.
        try (FileOutputStream out = new FileOutputStream(new File("target", "dashboard.png"))) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/dashboard.png");
    }
}
