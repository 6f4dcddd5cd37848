/* Stand-in for the DCloud API reply GetFaceLibrary (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.device;

import java.util.List;

public class GetFaceLibrary {
    public static class ResponseData {
        public String supportPushByGroup;
        public List<GroupListElement> groupList;
        public static class GroupListElement {
            public String groupId;
            public String groupName;
        }
    }
}
