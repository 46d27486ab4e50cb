/*
 * Starts the main screen under Robolectric once, feeds it promote.json from a loopback server and
 * waits for the feed before printing and rendering. GraphicsMode NATIVE makes screen.draw produce
 * real pixels. The server is never stopped, so it keeps its port until the JVM exits.
 */
package com.ixvibex.btssolo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import promote.PromoteServer;

/** The app's start (README), not a test: prints what the main screen lists and draws it to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        PromoteServer.start(RuntimeEnvironment.getApplication().getString(R.string.promote), Files.readString(Paths.get("stubs/promote/promote.json")));
        KPopMainActivity activity = Robolectric.setupActivity(KPopMainActivity.class);
        // This is the same wait as the tests use, but it does not fail if the dialog stays up; it
        // just reports whatever arrived.
        for (int i = 0; i < 100 && activity.loadingDialog.isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.songs.forEach(song -> System.out.println("Song: " + song.title + " (" + song.category + ")"));
        activity.promotes.forEach(app -> System.out.println("Promoted app: " + app.name + " (" + app.packageName + ")"));
        View screen = activity.getWindow().getDecorView();
        // The decor view has a size only after the layout done by setupActivity.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // For PNG the quality of 100 is ignored, since the format is lossless; the target folder
        // must already exist, or FileOutputStream throws FileNotFoundException.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
