/* Stand-in for the DCloud API reply GetCardInfoAll (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import java.util.List;

public class GetCardInfoAll {
    public static class ResponseData {
        public List<ResultElement> result;
        public static class ResultElement {
            public String cardId;
            public UserInfo userInfo;
            public static class UserInfo {
                public String DuressPassword;
                public String Id;
                public String Reserved;
                public String Password;
                public String Group;
                public String Name;
                public String Card;
                public String Status;
                public String UserType;
                public List<String> AuthorityList;
                public List<Integer> SubSystems;
            }
        }
    }
}
