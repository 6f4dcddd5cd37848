/* Stand-in for the DCloud API reply GetCameraAll (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.deviceuseroperate.nvr;

public class GetCameraAll {
    public static class ResponseData {
        public static class CameraElement {
        }
    }
}
