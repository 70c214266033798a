package com.lanbenix.sportgaminglogomaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import com.lanbenix.sportgaminglogomaker.mydesigns.GalleryProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): runs the app in Robolectric from the launcher intent, prints what the window
 * shows and saves a screenshot to target/start-screenshot.png. Left out of the test run by the pom.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Before the app is created: its start fetches the asset packs. */
    @BeforeClass
    public static void standIns() throws Exception {
        // The stand-ins read this machine's test data: Firebase Storage files and Play asset packs. The packs' readers
        // take their files from disk only under data/data, where a device keeps them: so the packs are read from a copy there.
        setDefault("firebase.storage.root", new File("src/test/resources/storage").getAbsolutePath());
        if (System.getProperty("assetpacks.root") == null) {
            File packs = new File("target/start/data/data/asset_packs");
            FileUtils.copyDirectory(new File("src/test/resources/asset_packs"), packs);
            System.setProperty("assetpacks.root", packs.getAbsolutePath());
        }
    }

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The providers a device starts with the app: androidx-startup's (the app-wide lifecycle) and MediaStore's images.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // The host machine as a device online (Wi-Fi), so downloads run through the stand-ins.
        TestNetwork.INSTANCE.connect(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try (ActivityScenario<Activity> scenario = ActivityScenario.launch(launch)) {
            // Lets the background loads (templates, styles, saved designs) reach the main thread, and the main
            // thread's clock run as the real one does (the app-open ad and the billing connection start after a delay).
            for (int i = 0; i < 30; i++) {
                TestNetwork.INSTANCE.tellCallbacks(context);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            scenario.onActivity(activity -> {
                View root = activity.getWindow().getDecorView();
                System.out.println("Started " + activity.getClass().getName());
                print(root, "");
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File out = new File("target/start-screenshot.png");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                System.out.println("Screenshot: " + out.getAbsolutePath());
            });
        }
    }

    private static void setDefault(String key, String value) {
        if (System.getProperty(key) == null) System.setProperty(key, value);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
