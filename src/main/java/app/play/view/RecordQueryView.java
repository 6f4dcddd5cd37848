/*
 * Shows record query results: the loading state, a list of RecordFileInfo, one record's text and
 * status, whether searching is enabled, and a total count.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RecordQueryView extends IBaseView {
    void setLoadingState(boolean isLoading);
    void showRecordFiles(List<RecordFileInfo> fileList);
    void showRecordInfo(String format, String eventTypeText, int status);
    void setSearchEnabled(boolean enabled);
    void showRecordCount(int total);
}
