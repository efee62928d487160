/*
 * Drives one activity under Robolectric from system properties and reports what it shows. start
 * builds the intent and launches the activity, then lays out the window's decor view before any
 * search, because find and print skip views with no visible rect. Each tap is located with find,
 * climbed to a clickable ancestor, clicked, and followed by frames and a fresh layout. print and
 * save then read the same laid-out decor, and after that each showing dialog.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * The start command, like `am start`: mvn -q test -Dtest=AmStart [-Dactivity=a.b.Activity]
 * [-Dextras=key=value,key2=value2] [-Dtap=text1,text2]. Brings the stand-ins up, launches the
 * activity (default NewMainActivity) with the extras (ints when the value is an integer), taps the
 * views on the screen with those texts in turn (in a showing dialog first, else the last), prints the visible texts of the
 * screen and of showing dialogs, and saves screenshots under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AmStart {

    @Test
    public void start() throws Exception {
        StandIns.up();
        // asSubclass throws ClassCastException when the named class is not an Activity. An unknown
        // name throws ClassNotFoundException.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity",
                "com.callatra.qiudashitiyu.NewMainActivity")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            // Entries without '=' or with it first, such as id or =5, have no key and are skipped.
            if (eq <= 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            // At most nine digits with an optional minus cannot overflow parseInt. id=12 becomes
            // an int extra, while id=1234567890 or id=1.5 stay strings.
            if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        // setup moves the activity through create, start and resume before the first settle.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIns.settle();
        View decor = activity.getWindow().getDecorView();
        // Without a measure and layout, getGlobalVisibleRect finds no area and find would match
        // nothing.
        layout(decor);
        for (String text : System.getProperty("tap", "").split(",")) {
            if (text.trim().isEmpty()) continue;
            View found = null;
            // Only the first showing dialog that holds the text is used. The decor is searched
            // only when no dialog matched.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (found == null && dialog.isShowing()) found = find(dialog.getWindow().getDecorView(), text.trim());
            }
            if (found == null) found = find(decor, text.trim());
            if (found == null) throw new IllegalArgumentException("no shown view reads " + text);
            while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
            found.performClick();
            StandIns.settle();
            // Twenty steps of 50 ms advance the main looper by one second in all, and the decor is
            // drawn after each step.
            for (int frame = 0; frame < 20; frame++) { // frames for a page's scroll to finish
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            // Laying out again lets the next find and the final print see the views as they stand
            // after the click.
            layout(decor);
        }
        System.out.println("== " + type.getName());
        print(decor);
        save(decor, "am-start.png");
        // Counts only dialogs still showing, numbering their screenshots from 1.
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            layout(view);
            System.out.println("== dialog " + (++n) + ": " + dialog.getClass().getName());
            print(view);
            save(view, "am-start-dialog-" + n + ".png");
        }
    }

    private static void layout(View view) {
        // A view not yet laid out reports zero size, so it gets 1080 by 1920 pixels. Otherwise its
        // current size is kept.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        StandIns.settle();
    }

    /** The last TextView on the screen that reads text (the bottom tabs come after a page's own). */
    private static View find(View view, String text) {
        // A hidden view, or one with no area on screen, ends the search for its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (view instanceof ViewGroup) {
            // Children are visited from last to first and the first hit is returned, so among
            // equal texts the last one in child order wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view instanceof TextView && ((TextView) view).getText().toString().equals(text) ? view : null;
    }

    /** Prints each TextView's text on the screen, after its id name when it has one. */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        // Views are printed parent before children, in child order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            if (view.getId() != View.NO_ID) {
                // getResourceEntryName throws for ids that are not resource ids, such as generated
                // ones. The text is then printed without a prefix.
                try {
                    id = view.getResources().getResourceEntryName(view.getId()) + ": ";
                } catch (RuntimeException ignored) {
                }
            }
            // Newlines become spaces so that each view prints on one output line.
            System.out.println(id + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(View view, String name) throws Exception {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs returns false when target already exists; the result is not needed.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream(new File("target", name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name);
    }
}
