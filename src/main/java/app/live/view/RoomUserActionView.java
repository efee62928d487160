/*
 * Declares callbacks for live room user actions: updating a user at a list position, updating a
 * rank and switching tabs.
 */
package app.live.view;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import base.BaseView;

public interface RoomUserActionView extends BaseView {
    void updateUser(LivingRoomUserListResultBean.Data data, int position);

    void updateRank(int type, int position);

    void setTabIndex(int position);
}
