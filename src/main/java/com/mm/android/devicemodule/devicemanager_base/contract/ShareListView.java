/*
 * View contract for sharing screens: friend lists, room lists, a page count with the current page,
 * an error, and a single share item update.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ShareListView extends IBaseView {
    void showShareFriends(List<ShareFriendInfo> shareFriendInfos);

    void showRooms(List<AreaRoomBean> rooms);

    void showPageCount(int pageCount, int currentPage);

    void showShareError();

    /**
     * Takes the item position, user id and device channel id along with the ShareDCloudItem.
     */
    void showShareItem(int position, String userId, String deviceChannelId, ShareDCloudItem shareDCloudItem);
}
