/*
 * Routed contract, reached through Providers.getCloudRecordDownloadProvider, that turns a list of
 * RecordInfo into a list of DownloadTask.
 */
package app.module;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.download.DownloadTask;

import java.util.List;

public interface CloudRecordDownloadProvider extends IBaseProvider {

    List<DownloadTask> createDownloadTasks(List<RecordInfo> typeList);
}
