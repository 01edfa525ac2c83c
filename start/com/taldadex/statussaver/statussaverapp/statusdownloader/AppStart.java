/*
 * Runs the app end to end as a one-test JUnit class. main sets the Robolectric mode and the
 * settings file, then runs start. start prepares storage, providers and permissions, launches
 * SplashActivity and follows at most five hand-overs. Each screen settles for ten seconds of
 * looper time, show prints it and saves a PNG, and the next activity started inside the app's
 * package is built from its intent. The walk ends when a screen starts nothing in the package.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.GenericFileProvider;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: does Android's part under Robolectric and nothing more. The application is created by
 * Robolectric from the manifest, the manifest's providers are installed, SplashActivity is started
 * as the home screen would, and every activity that is then started is opened in turn. For each
 * one it prints the name and the visible texts and saves a picture of the screen under target/.
 * Settings: firebase.database.file (the remote database tree, stubs/remote-database.json by
 * default) and storage.dir (the phone's external storage, target/start-storage by default).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        // With preinstrumented jars off, Robolectric instruments the Android classes itself at run
        // time.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Set only when absent, so a value given with -D wins; the default path is made absolute
        // against the working directory.
        if (System.getProperty("firebase.database.file") == null) {
            System.setProperty("firebase.database.file", new File("stubs/remote-database.json").getAbsolutePath());
        }
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Failures have their stack traces printed first; the exit status is 0 only when the run
        // passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // mkdirs leaves an existing folder and its files in place, so files saved in one run are
        // still there in the next.
        File storage = new File(System.getProperty("storage.dir", "target/start-storage")).getAbsoluteFile();
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, pkg + ".lifecycle-process");
        install(FileProvider.class, pkg + ".provider");
        install(GenericFileProvider.class, pkg + ".my.package.name.provider");
        Application app = RuntimeEnvironment.getApplication();
        // The user answers yes to the storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // At most five screens are visited, so activities that keep starting each other still let
        // the loop end.
        for (int step = 0; activity != null && step < 5; step++) {
            // Ten seconds of looper time let splash delays and posted ad callbacks run before the
            // screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Skips intents with no component or one outside the app's package, such as a browser
            // or share intent, because Class.forName can load only the app's own activities.
            while (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(pkg))) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            // The next screen is built with its own intent so its extras reach it; when no intent
            // is left, null ends the loop.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void install(Class<? extends FileProvider> provider, String authority) {
        // FileProvider throws a SecurityException on attach unless grantUriPermissions is true.
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.grantUriPermissions = true;
        Robolectric.buildContentProvider(provider).create(info);
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getName() + texts);
        // Both sides are at least 1 because createBitmap throws on zero, as happens for a root
        // that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // There is one file per activity class, so a revisited class overwrites its picture;
        // target/ must already exist, since FileOutputStream creates no folders.
        File png = new File("target/start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, and the quality of 100 is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screen: " + png.getAbsolutePath());
    }

    static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit texts are TextViews too, so their labels are printed; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
