/*
 * Downloads a list of remote image files from one device into a per-device cache folder named by
 * the MD5 hash of its IP. doInBackground resolves the device and its login handle and checks for
 * external storage. downloadFiles then maps each remote path to a local file, skips any that falls
 * outside that folder, creates a placeholder and downloads into it. onPostExecute posts
 * leave_word_img_update, which LeaveWordActivity listens for, whatever the result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_leaveword;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.SDK_IN_DOWNLOAD_REMOTE_FILE;
import com.company.NetSDK.SDK_OUT_DOWNLOAD_REMOTE_FILE;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.MD5Utility;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import app.manager.Providers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LeaveWordImageDownloadTask extends AsyncTask<String, Integer, Integer> {
    private final String TAG = LeaveWordImageDownloadTask.class.getSimpleName();
    /**
     * Starts as the app directory and gets the device folder appended in doInBackground, which
     * downloadFiles relies on.
     */
    private String cachePath = Providers.getAppProvider().getAppDirectory(Providers.getAppProvider().getAppContext());
    private int deviceId;
    private ArrayList<String> paths;

    public LeaveWordImageDownloadTask(int deviceId, ArrayList<String> paths) {
        this.deviceId = deviceId;
        this.paths = paths;
        LogUtil.d(TAG, "mDeviceId:" + this.deviceId + "--path:" + this.paths);
    }

    private void createFile(String path) {
        try {
            // Creates any missing parent folders and then an empty file. Failures are only
            // printed, and the download is still attempted.
            File ioPath = new File(path.substring(0, path.lastIndexOf("/")));
            if (!ioPath.exists()) {
                ioPath.mkdirs();
            }
            File ioFile = new File(path);
            ioFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isInsideCache(File file) {
        try {
            // The trailing separator stops a sibling such as cacheX from matching cache, and it
            // also means the cache folder itself does not count as inside. Canonical paths resolve
            // .. segments, so a path that climbs out is rejected, and an IOException counts as
            // outside.
            String base = new File(cachePath).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private int downloadFiles(ArrayList<String> paths, long loginHandle) {
        if (paths != null) {
            for (int i = 0; i < paths.size(); ++i) {
                // Keeps only the text between the first and second LeaveMsg: /x/LeaveMsg/1/a.jpg
                // gives /1/a.jpg, which is saved as cachePath/1/a.jpg. A path without a segment
                // after LeaveMsg gives an empty suffix, which resolves to the cache folder itself
                // and is skipped below.
                String path = paths.get(i).contains("LeaveMsg") ? (paths.get(i).split("LeaveMsg") != null && paths.get(i).split("LeaveMsg").length > 1 ? paths.get(i).split("LeaveMsg")[1] : "") : "";
                String downloadCapturePath = cachePath + path;
                LogUtil.d(TAG, "downloadCapturePath:" + downloadCapturePath + "--path:" + paths.get(i) + "--" + downloadCapturePath.substring(0, downloadCapturePath.lastIndexOf("/")));
                if (!isInsideCache(new File(downloadCapturePath))) {
                    continue;
                }
                this.createFile(downloadCapturePath);
                SDK_IN_DOWNLOAD_REMOTE_FILE input = new SDK_IN_DOWNLOAD_REMOTE_FILE();
                input.pszFileDst = new String(downloadCapturePath);
                input.pszFileName = new String(paths.get(i));
                SDK_OUT_DOWNLOAD_REMOTE_FILE output = new SDK_OUT_DOWNLOAD_REMOTE_FILE();
                boolean result = INetSDK.DownloadRemoteFile(loginHandle, input, output, 20000);
                LogUtil.d(TAG, "goDownLoad result = " + result + "--i:" + i + "--path:" + paths.get(i) + "--:" + INetSDK.GetLastError());
                if (!result) {
                    // A failed download deletes the placeholder, so no empty file is left behind.
                    File tempFile = new File(downloadCapturePath);
                    tempFile.delete();
                }
            }
        }

        // Returns 0 whatever happened to each file, so only failures found in doInBackground
        // before downloading show up in the result.
        return 0;
    }

    @Override
    protected Integer doInBackground(String... params) {
        Device postDevice = DeviceManager.instance().getDeviceByID(deviceId);
        // The result is 0 for an unknown device or a completed run, the login error code when no
        // handle is obtained, and -1 when there is no external storage.
        if (postDevice == null) {
            return 0;
        } else {
            LoginHandle handle = LoginModule.instance().getLoginHandle(postDevice);
            long loginHandle = handle.handle;
            if (loginHandle == 0L) {
                return handle.errorCode;
            } else if (!SDCardUtil.hasSDCardExist()) {
                return -1;
            } else {
                // Must happen before downloadFiles, because its containment check compares against
                // this per-device folder.
                cachePath = cachePath + MD5Utility.encode(postDevice.getIp());
                File baseFile = new File(cachePath);
                if (!baseFile.exists() || !baseFile.isDirectory()) {
                    baseFile.mkdirs();
                }

                Integer goDownLoad = downloadFiles(paths, loginHandle);
                LogUtil.d(TAG, "goDownLoad:" + goDownLoad);
                return goDownLoad;
            }
        }
    }

    @Override
    protected void onPostExecute(Integer value) {
        super.onPostExecute(value);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("leave_word_img_update"));
    }


}
