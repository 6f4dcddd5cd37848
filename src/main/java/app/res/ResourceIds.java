/*
 * Int constants that share the high part 0x7f10 and differ only in the low entry index; some
 * indexes, such as 0x03 and 0x14, have no constant here.
 */
package app.res;

public final class ResourceIds {
  public static final int alarm_c = 0x7f100000;
  public static final int argon = 0x7f100001;
  public static final int b = 0x7f100002;
  public static final int beryllium = 0x7f100004;
  public static final int call_dingdong_3 = 0x7f100006;
  public static final int call_phone_ring_1 = 0x7f100007;
  public static final int call_smartphone_ringtone_2 = 0x7f100008;
  /**
   * A blank final assigned in the static block below, so it is not a compile-time constant: it
   * cannot be a switch case label and is read when the class initialises.
   */
  public static final int capture;
  public static final int config = 0x7f10000a;
  public static final int config_debuging = 0x7f10000b;
  public static final int config_testing = 0x7f10000c;
  public static final int deneb = 0x7f10000d;
  public static final int digital = 0x7f10000e;
  public static final int ding_dong = 0x7f10000f;
  public static final int doorcalling;
  public static final int firebase_common_keep = 0x7f100011;
  public static final int guidance = 0x7f100012;
  public static final int guidance_pad = 0x7f100013;
  public static final int iridium = 0x7f100015;
  public static final int oxygen = 0x7f100017;
  public static final int piano = 0x7f100018;
  public static final int pollux = 0x7f100019;
  public static final int procyon = 0x7f10001a;
  public static final int properties_encrypt = 0x7f10001b;
  public static final int sirius = 0x7f10001c;
  public static final int tele_config = 0x7f10001d;
  public static final int test_encrypt = 0x7f10001e;
  public static final int weak_pwd = 0x7f10001f;

  static {
    // Fills the blank finals capture and doorcalling, which take indexes 0x09 and 0x10 in the
    // sequence.
    capture = 0x7f100009;
    doorcalling = 0x7f100010;
  }
}
