/*
 * Converts timestamp strings between UTC and the default time zone using SimpleDateFormat. Some
 * static methods build fresh formatters on each call, while others delegate to one shared
 * Utc2Local instance, whose static formatters get their zones in its constructor. Parse errors are
 * printed and not rethrown.
 */
package com.github.jalvitra.klinechart.utils;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@Deprecated
public class TimeUtils {

  /**
   * This is created during class initialisation, so the Utc2Local constructor has set the zones on
   * the shared formatters before any delegate below runs.
   */
  private static final Utc2Local utc2Local = new Utc2Local();

  // UTC转换本地时间
  public static String utc2Local(String dateStr) {
    // The input must match yyyy-MM-dd'T'HH:mm:ss and is read as UTC. The same instant comes out as
    // dd/MM/yyyy, HH:mm:ss in the default zone.
    SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date gpsUTCDate = null;
    try {
      gpsUTCDate = utcFormater.parse(dateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    SimpleDateFormat localFormater = new SimpleDateFormat("dd/MM/yyyy, HH:mm:ss");
    localFormater.setTimeZone(TimeZone.getDefault());
    String localTime = localFormater.format(gpsUTCDate.getTime());

    return localTime;
  }
  // UTC时分秒转换本地时分秒
  public static String utc2Local_HHmmss(String time) {
    // The time of day is parsed as UTC on the epoch day. It is used only to compare against the
    // current UTC time of day, which is parsed the same way at the if below.
    SimpleDateFormat local = new SimpleDateFormat("HH:mm:ss");
    local.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date date = null;
    try {
      date = local.parse(time);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    SimpleDateFormat utcDate1 = new SimpleDateFormat("HH:mm:ss");
    SimpleDateFormat ymdHmsFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    String localTime = "";
    String sTime;
    Date targetDate;
    try {
      ymdHmsFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
      ymdHmsFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
      // ymd holds today's UTC date and ymd1 holds tomorrow's, taken as now plus 86,400,000 ms.
      // Index 0 is the dd/MM/yyyy part before the space.
      String[] ymd = ymdHmsFormater.format(new Date()).split(" ");
      Date data = new Date(new Date().getTime() + 24 * 60 * 60 * 1000);
      String[] ymd1 = ymdHmsFormater.format(data).split(" ");
      sTime = ymd[0] + " " + time;
      String f1Time = ymd1[0] + " " + time;

      // 已过该时刻则取明天，否则取今天
      if (local.parse(local.format(new Date())).compareTo(date) >= 0) {
        // Example: with input 08:00:00 and a current UTC time of 09:30:00, now compares as later,
        // so the stamp is built on tomorrow's date.
        targetDate = ymdHmsFormater.parse(f1Time);
      } else {
        targetDate = ymdHmsFormater.parse(sTime);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while building the target stamp returns the empty string.
      return localTime;
    }
    try {
      SimpleDateFormat hmsFormater = new SimpleDateFormat("HH:mm:ss");
      // The offset is the default zone's raw offset, plus its DST savings when the target instant
      // falls in daylight time. For example, at +10:00 raw with one hour of DST, 08:00:00 UTC
      // prints as 19:00:00.
      hmsFormater.setTimeZone(new SimpleTimeZone((TimeZone.getDefault().inDaylightTime(targetDate)
              ? TimeZone.getDefault().getDSTSavings()
              : 0) + TimeZone.getDefault().getRawOffset(),
          "Australia/Sydney"));
      return hmsFormater.format(targetDate);
    } catch (Exception e) {
      e.printStackTrace();
      // If formatting fails, the method returns today's UTC date joined with the input time.
      return sTime;
    }
  }

  // UTC转换本地时间
  public static String utc2Local_ddMMyyyy(String dateStr) {
    // Works like utc2Local(String) but prints dd/MM/yyyy HH:mm, dropping the seconds and the
    // comma.
    SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
    Date gpsUTCDate = null;
    try {
      gpsUTCDate = utcFormater.parse(dateStr);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    SimpleDateFormat localFormater = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    localFormater.setTimeZone(TimeZone.getDefault());
    String localTime = localFormater.format(gpsUTCDate.getTime());

    return localTime;
  }

  // Z Local 相互转换
  public static String Local2UTC(String dateStr) {
    // local has no zone set, so the input is read in the default zone and written out in UTC with
    // a T separator. If parsing fails, the input is returned unchanged.
    SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat z = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    z.setTimeZone(TimeZone.getTimeZone("utc"));
    String s = "";
    try {
      s = z.format(local.parse(dateStr));
    } catch (ParseException e) {
      e.printStackTrace();
      s = dateStr;
    }
    return s;
  }

  /**
   * Returns the current instant in the same T-separated UTC form.
   */
  public static String Local2UTC() {
    SimpleDateFormat z = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    z.setTimeZone(TimeZone.getTimeZone("utc"));
    String s = z.format(new Date());
    return s;
  }

  public static String utc2LocalYMD(String utc) {
    return utc2Local.utcT2LocalYMD(utc);
  }

  /**
   * The delegate parses the argument as yyyy-MM-dd HH:mm:ss in UTC and returns the local HH:mm.
   */
  public static String utcT2LocalH_M(String localDMY) {
    return utc2Local.utcT2LocalH_M(localDMY);
  }

  public static String utc2LocalHm(String utc) {
    try {
      // Any exception from the delegate, including one caused by an unparseable input, becomes
      // "--".
      return utc2Local.utcT2LocalHM(utc);
    }catch (Exception e){
      return "--";
    }

  }

  public static String utc2LocalDmyHm(String utc) {
    return utc2Local.utcT2LocalDmyHm(utc);
  }

  /**
   * Each method parses with one of two UTC formatters and reprints with a local one. utc2Local and
   * utcT2LocalH_M take the space-separated form; the others take the T-separated form.
   */
  public static class Utc2Local {

    private static SimpleDateFormat utcTFormater = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    private static SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat localHMFormater = new SimpleDateFormat("MM-dd HH:mm");
    private static SimpleDateFormat localH_MFormater = new SimpleDateFormat("HH:mm");
    private static SimpleDateFormat localYMDFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The constructor sets no zone on this one, so it keeps the default zone from when it was
     * built.
     */
    private static SimpleDateFormat localDmyHmsFormater =
            new SimpleDateFormat("dd/MM/yy, HH:mm");

    /**
     * Every construction resets the zones on the static formatters that all instances share.
     */
    public Utc2Local() {
      utcTFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
      utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));
      localFormater.setTimeZone(TimeZone.getDefault());
      localHMFormater.setTimeZone(TimeZone.getDefault());
      localYMDFormater.setTimeZone(TimeZone.getDefault());
      localH_MFormater.setTimeZone(TimeZone.getDefault());
    }

    public String utc2Local(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localFormater.format(gpsUTCDate.getTime());
      return localTime;
    }

    public String utcT2Local(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcTFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localFormater.format(gpsUTCDate.getTime());
      return localTime;
    }

    public String utcT2LocalHM(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcTFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localHMFormater.format(gpsUTCDate.getTime());
      return localTime;
    }

    public String utcT2LocalH_M(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localH_MFormater.format(gpsUTCDate.getTime());
      return localTime;
    }

    public String utcT2LocalYMD(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcTFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localYMDFormater.format(gpsUTCDate.getTime());
      return localTime;
    }

    public String utcT2LocalDmyHm(String utcTime) {
      Date gpsUTCDate = null;
      try {
        gpsUTCDate = utcTFormater.parse(utcTime);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      String localTime = localDmyHmsFormater.format(gpsUTCDate.getTime());
      return localTime;
    }
  }
}
