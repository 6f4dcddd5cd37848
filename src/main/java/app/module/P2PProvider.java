/*
 * Routed apiModule contract that reads and replaces a ServerInfo server list, plus a second
 * server-list getter.
 */
package app.module;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.ServerInfo;

import java.util.List;

public interface P2PProvider extends IBaseProvider {

    List<ServerInfo> getServerList();

    void setServerList(List<ServerInfo> serverInfoList);

    List<ServerInfo> getServerListP6();
}
