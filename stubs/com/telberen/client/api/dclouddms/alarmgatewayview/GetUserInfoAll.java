/* Stand-in for the DCloud API reply GetUserInfoAll (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetUserInfoAll {
    public static class ResponseData {
        public static class ResultElement {
            public String Id;
            public String DuressPassword;
            public String Reserved;
            public String Password;
            public String Group;
            public String Name;
            public List<String> Card;
            public String Status;
            public String UserType;
            public List<String> AuthorityList;
            public List<Integer> SubSystems;
            public int UserNumber;
        }
    }
}
