/*
 * Mirrors the basketball settings screen for the football config, with nine switches instead of
 * four. initData must fill config before initListeners dereferences it. Each switch gets its
 * stored value before its listener, so only a real toggle saves the config and posts 10015.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.widget.CompoundButton;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.MatchConfigInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import org.greenrobot.eventbus.EventBus;

import app.base.BasePresenter;
import base.EventMessage;

/**
 * 足球设置: which matches notify, what a goal or a red card does (popup, sound, vibration) and
 * whether the match list shows ranks and cards. Every change is stored at once and posts 10015 so
 * that the match list redraws.
 */
public class FootballSettingActivity extends BaseActivity<BasePresenter> {

    /**
     * The single football config edited in place by every switch and saved whole after each
     * toggle.
     */
    private MatchConfigInfo config;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_football_setting;
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.football_setting);
    }

    @Override
    protected void initData() {
        config = UserManager.getInstence().getFootballConfigInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen reads and writes through UserManager alone.
        return null;
    }

    @Override
    protected void initListeners() {
        // A stored value of 1 means on and anything else off; a toggle writes back 1 or 0.
        bind(R.id.switch_setting_notice_follow, config.getNotice_type() == 1, (v, on) -> config.setNotice_type(on ? 1 : 0));
        // getGoal_notice() is dereferenced without a check, so the stored config must carry a
        // goal-notice object or opening the screen fails.
        bind(R.id.switch_setting_goal_tips, config.getGoal_notice().getGoal_is_tips() == 1, (v, on) -> config.getGoal_notice().setGoal_is_tips(on ? 1 : 0));
        bind(R.id.switch_setting_goal_voice, config.getGoal_notice().getGoal_is_voice() == 1, (v, on) -> config.getGoal_notice().setGoal_is_voice(on ? 1 : 0));
        bind(R.id.switch_setting_goal_shock, config.getGoal_notice().getGoal_is_shock() == 1, (v, on) -> config.getGoal_notice().setGoal_is_shock(on ? 1 : 0));
        // The red-card switches likewise need a non-null red-notice object in the stored config.
        bind(R.id.switch_setting_red_tips, config.getRed_notice().getRed_is_tips() == 1, (v, on) -> config.getRed_notice().setRed_is_tips(on ? 1 : 0));
        bind(R.id.switch_setting_red_voice, config.getRed_notice().getRed_is_voice() == 1, (v, on) -> config.getRed_notice().setRed_is_voice(on ? 1 : 0));
        bind(R.id.switch_setting_red_shock, config.getRed_notice().getRed_is_shock() == 1, (v, on) -> config.getRed_notice().setRed_is_shock(on ? 1 : 0));
        bind(R.id.switch_setting_show_ranking, config.getShow_ranking() == 1, (v, on) -> config.setShow_ranking(on ? 1 : 0));
        bind(R.id.switch_setting_show_card, config.getShow_card() == 1, (v, on) -> config.setShow_card(on ? 1 : 0));
    }

    private void bind(int id, boolean checked, CompoundButton.OnCheckedChangeListener change) {
        CompoundButton button = findViewById(id);
        // The stored state is applied before the listener exists, so it causes no save or event.
        button.setChecked(checked);
        button.setOnCheckedChangeListener((v, on) -> {
            change.onCheckedChanged(v, on);
            // Writes the whole football config back on every single toggle.
            UserManager.getInstence().updateFootballConfigInfo(config);
            // Posts the same code, 10015, as the basketball screen, so any subscriber receives it
            // for either sport.
            EventBus.getDefault().post(new EventMessage<>(10015));
        });
    }
}
