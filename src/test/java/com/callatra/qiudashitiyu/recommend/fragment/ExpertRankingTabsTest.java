/*
 * Opens the main screen on its league-expert and hit-rate tabs through ExpertScreens and checks
 * the lists they show. It also checks how choosing a league or a hit-rate window changes those
 * lists, and what a refresh or a follow tap does. mainOnTab picks the tab by index, find locates
 * the tab's fragment, and texts reads one text view from every row. settle is called after each
 * action that reloads data and before the rows are read.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.expert.ExpertScreens;

/** The main screen's 联赛专家 and 命中榜 tabs. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRankingTabsTest {

    @Before
    public void up() {
        ExpertScreens.up();
    }

    @Test
    public void leagueTabListsLeaguesThenTheSelectedLeaguesExperts() {
        // Tab index 5 holds the league tab, while the hit-rate test opens index 4.
        NewMainActivity main = ExpertScreens.mainOnTab(5);
        LeagueExpertFragment tab = ExpertScreens.find(main, LeagueExpertFragment.class);
        // only leagues with tips are offered; the first one's experts show, best rate first
        assertEquals(Arrays.asList("英超", "西甲", "中超", "CBA"),
                ExpertScreens.texts(tab.recyclerView_league, R.id.textView_item_league_name));
        assertEquals(Arrays.asList("老张说球", "西甲观察员", "冷门猎手"),
                ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_name));
        // Match counts line up with the names: the first expert has 6 tips, and his 80% leads the
        // list.
        assertEquals(Arrays.asList("6场", "4场", "4场"),
                ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_match_count));
        assertEquals("80%", ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_hitRate).get(0));

        // Position 3 is CBA, the fourth league, whose only expert is 篮球数据哥.
        tab.recyclerView_league.findViewHolderForAdapterPosition(3).itemView.performClick();
        ExpertScreens.settle(main);
        assertEquals(Arrays.asList("篮球数据哥"),
                ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_name));
        // a league with no settled tip has no rate yet
        assertEquals(Arrays.asList("-"),
                ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_hitRate));

        // pulling down reloads the selected league
        tab.onRefresh();
        ExpertScreens.settle(main);
        assertEquals(Arrays.asList("篮球数据哥"),
                ExpertScreens.texts(tab.recyclerView_league_expert, R.id.textView_item_league_expert_name));
    }

    @Test
    public void hitRateTabRanksExpertsByTheChosenWindow() {
        NewMainActivity main = ExpertScreens.mainOnTab(4);
        HitRateFragment tab = ExpertScreens.find(main, HitRateFragment.class);
        // Three windows of the last 5, 10 and 30 tips, in that order.
        assertEquals(Arrays.asList("近5场", "近10场", "近30场"), Arrays.asList(
                tab.tabLayout_expertList.getTabAt(0).getText().toString(),
                tab.tabLayout_expertList.getTabAt(1).getText().toString(),
                tab.tabLayout_expertList.getTabAt(2).getText().toString()));
        assertEquals(Arrays.asList("老张说球", "篮球数据哥", "西甲观察员", "冷门猎手"),
                ExpertScreens.texts(tab.recyclerView_expertList, R.id.textView_expert_name));
        // Rates are whole percents, so 1 hit in 3 shows as 33%.
        assertEquals(Arrays.asList("100%", "100%", "50%", "33%"),
                ExpertScreens.texts(tab.recyclerView_expertList, R.id.textView_item_hit));

        // the last 30 tips of 老张说球 hold his one black
        tab.tabLayout_expertList.getTabAt(2).select();
        ExpertScreens.settle(main);
        // After the switch the second row reads 83%, below any rate shown in the first window, so
        // the rows were reloaded for the 30-tip window.
        assertEquals("83%", ExpertScreens.texts(tab.recyclerView_expertList, R.id.textView_item_hit).get(1));

        // a refresh replaces the rows rather than adding to them
        tab.onRefresh();
        ExpertScreens.settle(main);
        // Four rows after the refresh, the same as before, so nothing was appended.
        assertEquals(4, ExpertScreens.texts(tab.recyclerView_expertList, R.id.textView_expert_name).size());

        // following needs a signed-in user
        tab.recyclerView_expertList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imageView_expert_follow).performClick();
        // No sign-in happens in this test, and the follow tap opens the login screen instead of
        // following.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
