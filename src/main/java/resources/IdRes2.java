package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int device_arrow = R.id.device_arrow;
    public static final int device_icon = R.id.device_icon;
    public static final int device_image_icon = R.id.device_image_icon;
    public static final int device_item_desc = R.id.device_item_desc;
    public static final int device_item_desc_ex = R.id.device_item_desc_ex;
    public static final int device_left_arrow = R.id.device_left_arrow;
    public static final int item_left_icon = R.id.item_left_icon;
    public static final int item_right_icon = R.id.item_right_icon;
    public static final int item_title = R.id.item_title;
    public static final int line = R.id.line;
    public static final int link_channel_line = R.id.link_channel_line;
    public static final int link_channel_name_tv = R.id.link_channel_name_tv;
    public static final int online_status = R.id.online_status;
    public static final int root = R.id.root;
    public static final int share_area_item = R.id.share_area_item;
    public static final int share_device_name = R.id.share_device_name;
    public static final int share_select = R.id.share_select;

    private IdRes2() {
    }
}
