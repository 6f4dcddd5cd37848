/* Stand-in for the LeChange open SDK's API reply ListDoorbellMusic (not to be had): the fields AlarmDataMapper reads. */
package com.lechange.opensdk.api.bean;

import java.util.List;

public class ListDoorbellMusic {
    public static class ResponseData {
        public List<ListElement> list;
        public int ringIndex;
        public static class ListElement {
            public int index;
            public String name;
        }
    }
}
