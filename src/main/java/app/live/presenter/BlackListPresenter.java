/*
 * Loads the room's black-listed users (kind 3) and changes a user's black-list status.
 */
package app.live.presenter;

import app.live.view.RoomUserListView;

/**
 * 直播间黑名单: the list, and taking a user off it.
 */
public class BlackListPresenter extends RoomUserPresenter<RoomUserListView> {

    public BlackListPresenter(RoomUserListView view) {
        super(view);
    }

    public void getRoomUserList(int page, String roomId) {
        loadUsers(BLACK, page, roomId, (data, code) -> view.updateUser(data, code));
    }

    public void changeBlackStatus(int status, int userId, String roomId, String nickName) {
        // On a 200 answer the view gets 200 as the first argument, whatever status was sent.
        changeBlack(status, userId, roomId, nickName, () -> view.updateRank(200, userId));
    }
}
