/*
 * Loads the room's online users (kind 1) and changes a user's black-list or mute status from that
 * list.
 */
package app.live.presenter;

import app.live.view.RoomUserActionView;

/**
 * 直播间在线观众: the list, muting a user and putting one on the black list.
 */
public class OnlineUserPresenter extends RoomUserPresenter<RoomUserActionView> {

    public OnlineUserPresenter(RoomUserActionView view) {
        super(view);
    }

    public void getRoomUserList(int page, String roomId) {
        loadUsers(ONLINE, page, roomId, (data, code) -> view.updateUser(data, code));
    }

    public void changeBlackStatus(int status, int userId, String roomId, String nickName) {
        // Unlike the black-list screen, here the view gets the status that was sent.
        changeBlack(status, userId, roomId, nickName, () -> view.updateRank(status, userId));
    }

    public void setNoSpeaking(int forbiddenOption, int status, int userId, String roomId, String nickName) {
        // setTabIndex runs with the user's id, and only after a 200 answer.
        changeForbidden(forbiddenOption, status, userId, roomId, nickName, () -> view.setTabIndex(userId));
    }
}
