/*
 * Opens the expert league screen with the expert id and name its host puts in the intent, and
 * reads its RecyclerView rows column by column through ExpertScreens.texts after
 * ExpertScreens.settle. The title is built from the passed name, while the rows come from the
 * expert id.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.callatra.haoliaotiyu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.expert.ExpertScreens;

/** An expert's specialty leagues, opened with the extras its host passes. */
@RunWith(RobolectricTestRunner.class)
public class ExpertLeagueActivityTest {

    @Before
    public void up() {
        ExpertScreens.up();
    }

    /**
     * The name extra only feeds the title; the rows depend on the expert id alone.
     */
    private static ExpertLeagueActivity open(int expertId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertLeagueActivity.class)
                .putExtra("expert_id", expertId).putExtra("expert_name", name);
        ExpertLeagueActivity screen = Robolectric.buildActivity(ExpertLeagueActivity.class, intent).setup().get();
        ExpertScreens.settle(screen);
        return screen;
    }

    @Test
    public void listsTheExpertsLeaguesBestRateFirst() {
        ExpertLeagueActivity screen = open(2, "老张说球");
        assertEquals("老张说球的优势联赛", screen.mainTitle.getText().toString());
        assertEquals(Arrays.asList("西甲", "英超", "中超"),
                ExpertScreens.texts(screen.recyclerView_expert_league, R.id.textView_item_expert_league_name));
        // Row order follows the hit rate, not the match count: 2, 6, then 1 matches, the last one
        // shown with "-" as its rate.
        assertEquals(Arrays.asList("2", "6", "1"),
                ExpertScreens.texts(screen.recyclerView_expert_league, R.id.textView_item_expert_league_match_count));
        assertEquals(Arrays.asList("100%", "80%", "-"),
                ExpertScreens.texts(screen.recyclerView_expert_league, R.id.textView_item_expert_league_hitRate));
    }

    @Test
    public void unknownExpertShowsNoLeague() {
        // Unknown id 999 yields an adapter with no items, checked on the adapter itself rather
        // than on laid-out rows.
        ExpertLeagueActivity screen = open(999, "");
        assertEquals(0, screen.recyclerView_expert_league.getAdapter().getItemCount());
    }
}
