/*
 * Read-only device provider. Five list getters share the same two boolean filters and return
 * UniDeviceInfo lists, and two checks return booleans. One lookup by serial code returns the type
 * parameter T.
 */
package app.device;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

public interface DeviceQuery<T> extends IBaseProvider {
    boolean isChildExist(String snCode);

    List<UniDeviceInfo> getAllDevices(boolean onlyOwn, boolean includeShared);

    /**
     * Only this lookup declares BusinessException, so callers must catch or rethrow it.
     */
    T getDeviceInfoBySnCode(String snCode) throws BusinessException;

    List<UniDeviceInfo> getCCTVDevices(boolean onlyOwn, boolean includeShared);

    List<UniDeviceInfo> getDoorAccessDevices(boolean onlyOwn, boolean includeShared);

    List<UniDeviceInfo> getDBDevices(boolean onlyOwn, boolean includeShared);

    List<UniDeviceInfo> getBoxDevices(boolean onlyOwn, boolean includeShared);

    boolean isCanLinkAp(UniDeviceInfo uniDeviceInfo);
}
