/* Stand-in for the DCloud API reply GetSceneModeList (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgateway;

import java.util.List;

public class GetSceneModeList {
    public static class Response {
        public ResponseData data;
    }
    public static class ResponseData {
        public List<SceneListElement> sceneList;
        public static class SceneListElement {
            public String name;
            public int id;
            public int type;
            public boolean enable;
        }
    }
}
