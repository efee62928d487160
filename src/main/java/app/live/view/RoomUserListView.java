/*
 * Declares callbacks for a live room user list: updating a user at a position and updating a rank.
 */
package app.live.view;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import base.BaseView;

public interface RoomUserListView extends BaseView {
    void updateUser(LivingRoomUserListResultBean.Data data, int position);

    void updateRank(int type, int position);
}
