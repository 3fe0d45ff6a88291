/*
 * Starts the app as AppHarness does, lays the main screen out at a fixed 720 by 1280, prints its
 * visible view tree and saves a PNG of it. Native graphics mode makes the draw produce real
 * pixels, so the image shows what was laid out.
 */
package funny.meme.quote;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import funny.meme.quote.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app starts from SplashActivity as a user starts it, then the
 * main screen is printed and drawn to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void run() throws Exception {
        AppHarness.reset();
        MainActivity main = AppHarness.start();
        AppHarness.settle();
        View root = main.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            // The second pass lays out the rows again once the covers that the first one asked for have come.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            // The layout uses the same fixed size as the bitmap below, so the drawing fills it
            // exactly.
            root.layout(0, 0, 720, 1280);
            // Queues an empty task on Glide's executor and waits for it, then settles so decoded
            // images that were posted back are applied.
            com.bumptech.glide.Glide.executor.submit(() -> { }).get();
            AppHarness.settle();
        }
        System.out.println("Main screen:");
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only ids whose top byte is 0x7f, the app's own resource package, get an entry name;
        // framework and generated ids print without one.
        String id = view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            // Each level of children is printed two spaces deeper than its parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
