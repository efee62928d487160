/*
 * initData must load the stored basketball config before initListeners reads it. Each switch is
 * set to its stored value first and only then given a listener, so opening the screen saves
 * nothing. Each toggle changes one field, writes the whole config back and posts the event.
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
 * 篮球设置: which matches notify, whether a score plays a sound or vibrates and whether the
 * match list shows ranks. Every change is stored at once and posts 10015 so that the match list
 * redraws.
 */
public class BasketballSettingActivity extends BaseActivity<BasePresenter> {

    /**
     * One shared object that every switch edits and that is stored as a whole after each change.
     */
    private MatchConfigInfo config;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basketball_setting;
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.basketball_setting);
    }

    @Override
    protected void initData() {
        config = UserManager.getInstence().getBasketballConfigInfo();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen works only with UserManager and EventBus.
        return null;
    }

    @Override
    protected void initListeners() {
        // Only a stored value of 1 shows the switch as on; any other number shows off, and a
        // toggle writes back 1 or 0.
        bind(R.id.switch_setting_notice_follow, config.getNotice_type() == 1, (v, on) -> config.setNotice_type(on ? 1 : 0));
        bind(R.id.switch_setting_goal_voice, config.getGoal_notice().getGoal_is_voice() == 1, (v, on) -> config.getGoal_notice().setGoal_is_voice(on ? 1 : 0));
        bind(R.id.switch_setting_goal_shock, config.getGoal_notice().getGoal_is_shock() == 1, (v, on) -> config.getGoal_notice().setGoal_is_shock(on ? 1 : 0));
        bind(R.id.switch_setting_show_ranking, config.getShow_ranking() == 1, (v, on) -> config.setShow_ranking(on ? 1 : 0));
    }

    private void bind(int id, boolean checked, CompoundButton.OnCheckedChangeListener change) {
        CompoundButton button = findViewById(id);
        // The check state is set before the listener is attached, so this initial state triggers
        // no save and no event.
        button.setChecked(checked);
        button.setOnCheckedChangeListener((v, on) -> {
            change.onCheckedChanged(v, on);
            // Saves the whole config, not just the field that changed.
            UserManager.getInstence().updateBasketballConfigInfo(config);
            EventBus.getDefault().post(new EventMessage<>(10015));
        });
    }
}
