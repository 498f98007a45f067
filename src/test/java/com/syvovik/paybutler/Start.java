/*
 * Starts the backend server, opens MainActivity under Robolectric and waits until its marker text
 * view shows text. It then prints every visible text of the window and writes the drawn window to
 * target/start.png. The server is started first so that the screen's network calls, whose answers
 * arrive on the main looper, have something to answer them.
 */
package com.syvovik.paybutler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.syvovik.paybutler.views.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start here: opens the launcher screen against the stand-in server, prints what it
 * shows and saves a screenshot as target/start.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Screens.startServer());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView marker = activity.findViewById(R.id.tv_marker);
        // Waiting on the marker's text rather than a fixed time lets the network answers land
        // before anything is read. waitFor gives up with an AssertionError after 500 rounds of
        // about 40 ms each.
        Screens.waitFor(() -> marker.getText().length() > 0);
        View root = activity.getWindow().getDecorView();
        System.out.println("MainActivity shows: " + Screens.texts(root));
        // The bitmap takes the decor view's laid-out size, and drawing it relies on the native
        // graphics mode declared on the class. FileOutputStream fails if the target directory does
        // not exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
    }
}
