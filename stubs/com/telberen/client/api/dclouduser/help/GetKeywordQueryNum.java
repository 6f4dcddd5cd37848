/* Stand-in for the DCloud API reply GetKeywordQueryNum (not to be had): the fields AlarmDataMapper reads. */
package com.telberen.client.api.dclouduser.help;

public class GetKeywordQueryNum {
    public static class ResponseData {
        public static class ItemNameElement {
            public int count;
            public String item;
        }
    }
}
