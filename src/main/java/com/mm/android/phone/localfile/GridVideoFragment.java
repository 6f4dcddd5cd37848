/*
 * Reuses the photo grid for the video folders, accepting .mp4 and .dav files and showing each
 * through the .jpg beside it. A tapped recording is opened through the router with its path in a
 * bundle. Sorting and day grouping come unchanged from GridPhotoFragment, so recordings are also
 * ordered by the time in their names.
 */
package com.mm.android.phone.localfile;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mm.android.mobilecommon.utils.SDCardUtil;

import android.os.Bundle;

import java.io.File;
import java.util.Locale;

/**
 * Grid of the recordings saved under the app's video folders, grouped by day like
 * {@link GridPhotoFragment}. A recording (.mp4, or .dav) is shown by the .jpg saved beside it
 * with the same name.
 */
public class GridVideoFragment extends GridPhotoFragment {

    @Override
    protected String[] getFileDirs() {
        String root = SDCardUtil.getAppSDCardPath();
        return new String[]{root + "/snapshot/video/", root + "/snapshot/door/video/", root + "/snapshot/telrilor/video/"};
    }

    @Override
    protected boolean acceptFile(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return file.isFile() && (name.endsWith(".mp4") || name.endsWith(".dav"));
    }

    @Override
    protected File getThumbnailFile(File file) {
        String name = file.getName();
        // Only the last extension is replaced, so clip.part.dav gives clip.part.jpg.
        int dot = name.lastIndexOf('.');
        return new File(file.getParentFile(), (dot < 0 ? name : name.substring(0, dot)) + ".jpg");
    }

    /** A recording plays in the recording player. */
    @Override
    protected void openFile(File file) {
        Bundle bundle = new Bundle();
        bundle.putString("file_path", file.getPath());
        // The bundle travels under play_param with the path under file_path; the fragment's
        // activity is the navigation context.
        ARouter.getInstance().build("/DMSSPlayModule/activity/ DMSSFilePlayActivity").withBundle("play_param", bundle).navigation(getActivity());
    }
}
