/*
 * Loads the room's muted users (kind 2) and changes a user's mute status with a forbidden option.
 */
package app.live.presenter;

import app.live.view.RoomUserFollowView;

/**
 * 直播间禁言名单: the list, and lifting a mute.
 */
public class NoSpeakingPresenter extends RoomUserPresenter<RoomUserFollowView> {

    public NoSpeakingPresenter(RoomUserFollowView view) {
        super(view);
    }

    public void getNoSpeakingList(int page, String roomId) {
        loadUsers(MUTED, page, roomId, (data, code) -> view.updateUser(data, code));
    }

    public void changeNoSpeakingStatus(int forbiddenOption, int status, int userId, String roomId, String nickName) {
        // The view is told of userId only after a 200 answer.
        changeForbidden(forbiddenOption, status, userId, roomId, nickName, () -> view.setFollowState(userId));
    }
}
