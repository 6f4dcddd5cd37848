/*
 * Reads and cancels shares on plain background threads and brings each result to the main thread
 * through post, which drops it once the view is gone or inactive. load remembers the serial
 * numbers it was given and keeps the shares it found, each tied to its device. cancelShare uses
 * these to find the device of the share it is handed, and to reload the same devices afterwards.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.mm.android.devicemodule.devicemanager_base.entity.ShareItem;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The shares of devices to other accounts and their deposits to maintenance companies (a share
 * to the company's account), as the cloud keeps them. load reads those of the devices given;
 * cancelShare cancels one through the cloud (the one passed, or the one a row's menu picked with
 * setSelectedFriend) and reads them again, which shows what the cloud keeps after it. Subclasses hand the result to their view.
 */
public abstract class SharePresenter<V extends IBaseView> extends BasePresenter<V> {
    private static final int TIMEOUT = 15 * 1000;
    /**
     * Bound to the main looper, so every post runs on the main thread whatever thread calls it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> deviceSNs = new ArrayList<>();
    /**
     * The result of the last load. cancelShare finds a share's device here, so it knows only the
     * shares from that load.
     */
    private final List<ShareItem> shares = new ArrayList<>();
    private ShareFriendInfo selectedFriend;

    public SharePresenter(V view) {
        super(view);
    }

    /** The shares of the devices loaded last, each with its device. */
    protected abstract void showShares(V view, List<ShareItem> shares);

    protected abstract void showShareError(V view, String message);

    /** Reads the shares of these devices (by serial number), and again after each cancel. */
    public void load(List<String> serialNumbers) {
        deviceSNs.clear();
        deviceSNs.addAll(serialNumbers);
        // A copy for the background thread, so a later load that refills deviceSNs does not change
        // the devices this one is reading.
        final List<String> sns = new ArrayList<>(deviceSNs);
        runInBackground(new Task() {
            @Override
            public void run() throws BusinessException {
                final List<ShareItem> loaded = new ArrayList<>();
                for (String sn : sns) {
                    // One failing device throws out of the loop, so no shares are shown for any
                    // device and the error goes to showShareError.
                    for (ShareFriendInfo share : Providers.getSaasProvider().getDeviceShare(sn, "1", TIMEOUT).getShareFriendInfolist()) {
                        loaded.add(new ShareItem(sn, share));
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        shares.clear();
                        shares.addAll(loaded);
                        showShares(mView.get(), loaded);
                    }
                });
            }
        });
    }

    public void setSelectedFriend(ShareFriendInfo friend) {
        selectedFriend = friend;
    }

    /** Cancels the share a row's menu picked. */
    public void cancelShare() {
        cancelShare(selectedFriend);
    }

    public void cancelShare(ShareFriendInfo share) {
        String deviceSN = null;
        for (ShareItem item : shares) {
            // Shares are matched by identity, not by content, so the share must be the very object
            // the last load gave; if several items match, the last one wins.
            if (item.getShare() == share) {
                deviceSN = item.getDeviceSN();
            }
        }
        if (deviceSN == null) {
            // A share not found in the last load is ignored, with no call and no error.
            return;
        }
        final String sn = deviceSN;
        final String account = share.getAccount();
        runInBackground(new Task() {
            @Override
            public void run() throws BusinessException {
                Providers.getSaasProvider().removeDeviceBinding("", sn, account, TIMEOUT);
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A copy is passed because load clears deviceSNs before adding the list it
                        // gets; passing deviceSNs itself would empty it and load nothing.
                        load(new ArrayList<>(deviceSNs));
                    }
                });
            }
        });
    }

    protected interface Task {
        void run() throws BusinessException;
    }

    /** Runs task off the main thread; a BusinessException it throws shows as the error. */
    protected void runInBackground(final Task task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only a BusinessException reaches showShareError, and post drops it too if
                    // the view has gone by then.
                    task.run();
                } catch (final BusinessException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            showShareError(mView.get(), e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /** Runs on the main thread while the view is still there. */
    protected void post(final Runnable action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                V view = mView.get();
                if (view != null && view.isViewActive()) {
                    action.run();
                }
            }
        });
    }
}
