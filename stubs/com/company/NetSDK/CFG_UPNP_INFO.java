package com.company.NetSDK;

/** Stand-in for the device SDK's UPnP configuration: on or off, and its port mapping table. */
public class CFG_UPNP_INFO {
    public boolean bEnable;
    /** How many entries of pstuMapTable are in use. */
    public int nReturnTable;
    public MapTable[] pstuMapTable = new MapTable[0];

    /** One port mapping: on or off, the inner port, the service's name and type. */
    public static class MapTable {
        public boolean bEnable;
        public int nInnerPort;
        public byte[] szServiceName = new byte[0];
        public int emServiceType;
    }
}
