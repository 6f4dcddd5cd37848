/* Stand-in for the DCloud API reply AddCard (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

public class AddCard {
    public static class ResponseData {
        public boolean res;
        public String cardId;
    }
}
