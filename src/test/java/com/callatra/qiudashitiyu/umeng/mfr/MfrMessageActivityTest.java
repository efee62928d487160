/*
 * Robolectric tests of MfrMessageActivity, started with a JSON string in the "body" extra. Each
 * test checks that the activity finishes and which intent it starts: a named activity with the
 * extras, a VIEW intent for a url, NewMainActivity as a fallback, or nothing for a malformed or
 * missing body.
 */
package com.callatra.qiudashitiyu.umeng.mfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.news.activity.NewsDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import standin.StandIns;

/** A tapped push message opens MfrMessageActivity, which rebuilds it and hands it on. */
@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {

    @Before
    public void up() {
        StandIns.up();
    }

    @Test
    public void pushMessageOpensTheScreenItNames() {
        // after_open go_activity names NewsDetailsActivity, and the extra object's nid must arrive
        // on that intent as the string "7".
        MfrMessageActivity activity = open("{\"msg_id\":\"m1\",\"body\":{\"title\":\"进球了\",\"after_open\":\"go_activity\","
                + "\"activity\":\"" + NewsDetailsActivity.class.getName() + "\"},\"extra\":{\"nid\":\"7\"}}");
        assertTrue(activity.isFinishing());
        Intent next = started().getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("nid"));
    }

    @Test
    public void otherKindsOfMessageAndABrokenBody() {
        // go_url must become an ACTION_VIEW intent carrying the url as its data.
        open("{\"body\":{\"after_open\":\"go_url\",\"url\":\"https://example.invalid/news/7\"}}");
        Intent page = started().getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.invalid/news/7", page.getDataString());

        // go_app (or a go_activity without its activity) opens the app's start screen
        open("{\"body\":{\"after_open\":\"go_activity\",\"activity\":\"\"}}");
        assertEquals(NewMainActivity.class.getName(), started().getNextStartedActivity().getComponent().getClassName());

        // a malformed body or none: nothing opens, the activity still closes
        assertTrue(open("{\"body\":").isFinishing());
        assertTrue(open(null).isFinishing());
        // Each getNextStartedActivity call takes an intent off the queue, so only the two opens
        // above are checked here.
        assertNull(started().getNextStartedActivity());
    }

    /**
     * setup runs create, start and resume; a null body leaves the extra out rather than storing a
     * null.
     */
    private static MfrMessageActivity open(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MfrMessageActivity.class);
        if (body != null) intent.putExtra("body", body);
        return Robolectric.buildActivity(MfrMessageActivity.class, intent).setup().get();
    }

    private static ShadowApplication started() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
