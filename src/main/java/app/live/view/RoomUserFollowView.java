/*
 * Declares callbacks for following room users: updating a user at a position and setting follow
 * state.
 */
package app.live.view;

import com.callatra.qiudashitiyu.live.bean.LivingRoomUserListResultBean;

import base.BaseView;

public interface RoomUserFollowView extends BaseView {
    void updateUser(LivingRoomUserListResultBean.Data data, int position);

    void setFollowState(int position);
}
