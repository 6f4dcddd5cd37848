/*
 * Calls modifyDeviceName on the SaaS provider with the serial and new name from the constructor,
 * using BindDeviceTask's default timeout. The boolean result is handed back on the main thread.
 */
package com.cloud.buss.task;

import android.os.AsyncTask;

import com.mm.android.mobilecommon.exception.BusinessException;

import app.manager.Providers;

/**
 * Renames a device on the cloud in the background; the listener (may be null) gets true when the
 * cloud took the new name.
 */
public class SetDevNameTask extends AsyncTask<String, Integer, Boolean> {
    private final String mDeviceSN;
    private final String mDeviceName;
    private final OnSetDevNameListener mListener;

    public SetDevNameTask(String deviceSN, String deviceName, OnSetDevNameListener listener) {
        mDeviceSN = deviceSN;
        mDeviceName = deviceName;
        mListener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            return Providers.getSaasProvider().modifyDeviceName(mDeviceSN, mDeviceName, "", "", BindDeviceTask.DEFAULT_TIMEOUT);
        } catch (BusinessException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (mListener != null) {
            // Called on the main thread, so the listener may touch views directly.
            mListener.onSetDevNameResult(done);
        }
    }

    public interface OnSetDevNameListener {
        void onSetDevNameResult(boolean done);
    }
}
