package com.brirolin.goshow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import com.brirolin.baselib.BaseFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here (README: Start). The host's part only: the backend stand-in on loopback, the real
 * Application and MainActivity from the manifest under Robolectric, past the 3 s splash; then it prints the
 * page shown with its visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Backend.launch();
        // the start-up requests and the first page's data arrive on the main looper
        MyRecyclerView<?> feed = Backend.page(activity, HomeFragment.class).getView().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> feed.getRecyclerView().getLayoutManager().findViewByPosition(0) != null);

        System.out.println("page: " + Backend.page(activity, BaseFragment.class).getClass().getSimpleName()
                + " in " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("texts:" + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
