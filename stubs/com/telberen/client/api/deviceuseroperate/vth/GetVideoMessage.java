/* Stand-in for the DCloud API reply GetVideoMessage (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.vth;

import java.util.List;

public class GetVideoMessage {
    public static class ResponseData {
        public Params params;
        public static class Params {
            public String found;
            public List<InfosElement> infos;
            public static class InfosElement {
                public String Type;
                public String FilePath;
                public String EndTime;
                public String Disk;
                public String StartTime;
                public String Cluster;
                public String ReadFlag;
                public int Length;
                public String Thumbnail;
                public String Device;
            }
        }
    }
}
