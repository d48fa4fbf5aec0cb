/*
 * Converts between epoch milliseconds, Calendar values and UTC strings in the
 * "yyyy-MM-dd'T'HH:mm:ss" form, and renders them for display. Most display methods parse the ISO
 * string as UTC with createIsoFormat. They then pass epoch milliseconds to formatDate, which reads
 * the saved language, swaps year-first patterns to day-first for Arabic, and formats in the device
 * zone. The Context-taking methods pick a Chinese or non-Chinese pattern from DatePattern and
 * TimePattern, and return "- -" when anything throws. Every SimpleDateFormat is built fresh by
 * createFormat on each call with Locale.US, so no formatter instance is shared between calls.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalnotix.module.base.BaseApplication;
import app.locale.Language;
import com.zalnotix.module.base.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

  /**
   * 格式化日期为一天的结束时分秒
   *
   * @param c 日期
   * @return 2019-10-03T23:59:59
   */
  public static String formatEndOfDay(Calendar c) {
    // Mutates the caller's Calendar: its fields are set to the last millisecond of its own day in
    // its own zone, and c keeps that time after return.
    c.set(Calendar.HOUR_OF_DAY, 23);
    c.set(Calendar.MINUTE, 59);
    c.set(Calendar.SECOND, 59);
    c.set(Calendar.MILLISECOND, 999);
    Date date = c.getTime();
    // Re-reading the instant in UTC shifts the wall time by the zone offset. With c in UTC+8,
    // local 2019-10-03 23:59:59.999 comes out as 2019-10-03T15:59:59, and the milliseconds are
    // dropped by the format.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.setTime(date);
    return String.format(Locale.US, "%04d-%02d-%02dT%02d:%02d:%02d",
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND));
  }

  /**
   * 格式化日期为一天的开始时分秒
   *
   * @param c 日期
   * @return 2019-10-08T17:00:00
   */
  public static String formatStartOfDay(Calendar c) {
    // Also mutates c, here to midnight of its day in its own zone.
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    Date date = c.getTime();
    // With c in UTC+7, local 2019-10-09 00:00 becomes 2019-10-08T17:00:00, the result shown above.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.setTime(date);
    return String.format(Locale.US, "%04d-%02d-%02dT%02d:%02d:%02d",
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH) + 1,
        calendar.get(Calendar.DATE),
        calendar.get(Calendar.HOUR_OF_DAY),
        calendar.get(Calendar.MINUTE),
        calendar.get(Calendar.SECOND));
  }

  /**
   * 根据date.class和format格式化{@link DateUtils}
   * <pre>
   *    DateUtils.formatDate(new Date(), "YYYY-MM-dd HH:mm:ss");
   *    DateUtils.formatDate(System.currentTimeMillis(), "YYYY-MM-dd HH:mm:ss");
   * </pre>
   *
   * @param date   Date/long
   * @param format 格式
   * @return 格式化后的日期
   */
  public static String formatDate(Object date, String format) {
    // The language is looked up on every call rather than cached in this class.
    int langCode = LanguageUtils.getSavedLanguage(BaseApplication.instance);
    // 阿拉伯语下改为日在前的格式
    if (Language.fromTypeName(langCode).getType().contains("ar")) {
      // Replacement order matters: full patterns are rewritten before their parts, so "yyyy-MM-dd"
      // becomes "dd-MM-yyyy" and the later "MM-dd" rule no longer matches it. For example, "d MMM
      // yyyy,HH:mm:ss" becomes "dd-MM-yyyy,HH:mm:ss", and then "dd-MM-yyyy HH:mm:ss" once the
      // comma is replaced.
      format = format.replace("yyyy-MM-dd", "dd-MM-yyyy");
      format = format.replace("yyyy.MM.dd", "dd.MM.yyyy");
      format = format.replace("d MMM yyyy", "dd-MM-yyyy");
      format = format.replace("d MMM", "dd-MM");
      format = format.replace("MMM yyyy", "MM yyyy");
      format = format.replace("MM-dd", "dd-MM");
      format = format.replace("yyyyMMdd", "dd-MM-yyyy");
      format = format.replace("yyyy/MM/dd", "dd/MM/yyyy");
      format = format.replace(",", " ");
    }
    SimpleDateFormat formater = createFormat(format);
    // DateFormat.format accepts a Date or a Number of epoch milliseconds, which is why date is an
    // Object; any other type throws IllegalArgumentException.
    formater.setTimeZone(TimeZone.getDefault());
    return formater.format(date);
  }

  public static SimpleDateFormat createFormat(String format) {
    // Locale.US keeps digits ASCII and month names English whatever the device locale. The zone
    // stays the device default until a caller changes it.
    SimpleDateFormat df = new SimpleDateFormat(format, Locale.US);
    return df;
  }

  /**
   * 默认使用 yyyy-MM-dd'T'HH:mm:ss 格式
   */
  @NonNull public static SimpleDateFormat createIsoFormat() {
    SimpleDateFormat df = createFormat("yyyy-MM-dd'T'HH:mm:ss");
    // Parsing with this formatter reads the string as UTC; display methods switch its zone to the
    // device default afterwards.
    df.setTimeZone(TimeZone.getTimeZone("UTC"));
    return df;
  }

  public static String formatNow() {
    // Builds "yyyy-MM-dd HH:mm:ss" in the device zone directly, so the Arabic day-first rewrite in
    // formatDate does not apply here.
    return createFormat(DatePattern.NORMAL.text + " " + TimePattern.LONG.text)
        .format(new Date());
  }

  /**
   * 例如：2019年07月20日 09:30:00
   */
  public static String formatDateTime(Context context, long dateMills) {
    try {
      String format;
      // Chinese gives e.g. 2019年07月20日 09:30:00. Other languages give "d MMM yyyy,HH:mm:ss" such
      // as 20 Jul 2019,09:30:00, which formatDate turns into 20-07-2019 09:30:00 for Arabic.
      if (LanguageUtils.isChineseLanguage(context)) {
        format = DatePattern.CHINA.text + " " + TimePattern.LONG.text;
      } else {
        format = DatePattern.ENGLISH.text + "," + TimePattern.LONG.text;
      }
      return formatDate(dateMills, format);
    } catch (Exception e) {
      return "- -";
    }
  }

  public static String formatIsoTimestamp(long time) {
    // sdf uses the device zone, so formatting and re-parsing with it yields the same instant cut
    // to whole seconds; gmtDf then writes that as UTC wall time. With time at 1,500 ms past the
    // epoch, the result is 1970-01-01T00:00:01.
    SimpleDateFormat sdf = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss");
    Date date = null;
    String resultTime = "";
    SimpleDateFormat gmtDf = DateUtils.createFormat("yyyy-MM-dd'T'HH:mm:ss");
    gmtDf.setTimeZone(TimeZone.getTimeZone("UTC"));

    try {
      String timestamp = sdf.format(time);
      date = sdf.parse(timestamp);
      resultTime = gmtDf.format(date);
    } catch (ParseException e) {
      e.printStackTrace();
      // On a parse failure the raw millisecond number is returned as text, not an ISO string.
      resultTime = time + "";
    }

    return resultTime;
  }

  public static String formatUnixSeconds(long timestamp) {
    // Seconds are scaled to milliseconds, so values above Long.MAX_VALUE / 1000 wrap around.
    return formatIsoTimestamp(timestamp * 1000);
  }

  /**
   * 减去 currentCalendar 的时区偏移和夏令时偏移的毫秒数
   */
  public static void addZoneOffset(Calendar targetCalendar, Calendar currentCalendar) {
    // Both offsets are read for the instant currentCalendar holds. In a UTC+8 zone without DST,
    // the target moves back 28,800,000 ms, i.e. eight hours.
    int zoneMillis = currentCalendar.get(Calendar.ZONE_OFFSET);
    int dstMillis = currentCalendar.get(Calendar.DST_OFFSET);
    targetCalendar.add(Calendar.MILLISECOND, -(zoneMillis + dstMillis));
  }

  /**
   * 例 2020年04月08日
   */
  public static String formatDateOnly(Context context, String isoTime) {
    try {
      // The parsed Date is the UTC instant. Formatting and re-parsing it in the device zone gives
      // that instant in epoch milliseconds, which formatDate renders in the device zone.
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());
      long time = formater.parse(formater.format(date.getTime())).getTime();

      String dateFormat;
      // Chinese shows 2020年04月08日; others show 8 Apr 2020, which becomes 08-04-2020 for Arabic.
      if (LanguageUtils.isChineseLanguage(context)) {
        dateFormat = DatePattern.CHINA.text;
      } else {
        dateFormat = DatePattern.ENGLISH.text;
      }
      return formatDate(time, dateFormat);
    } catch (Exception e) {
      return "- -";
    }
  }

  /**
   * 例 2020年04月08日 12:20:55
   */
  public static String formatDateAndTime(Context context, String isoTime) {
    try {
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());
      // Same UTC-to-device-zone round trip as in formatDateOnly.
      long time = formater.parse(formater.format(date.getTime())).getTime();

      String dateFormat;
      // Chinese gives 2020年04月08日 12:20:55; others use "d MMM yyyy,HH:mm:ss", e.g. 8 Apr
      // 2020,12:20:55.
      if (LanguageUtils.isChineseLanguage(context)) {
        dateFormat = DatePattern.CHINA.text + " " + TimePattern.LONG.text;
      } else {
        dateFormat = DatePattern.ENGLISH.text + "," + TimePattern.LONG.text;
      }
      return formatDate(time, dateFormat);
    } catch (Exception e) {
      return "- -";
    }
  }

  /**
   * 同一天：x分钟前 / x小时前
   * 同月前一天：昨天 HH:mm
   * 其他：MM月dd日 HH:mm
   */
  public static String formatRelativeTime(Context context, String isoTime) {
    try {
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());
      Date createTime = formater.parse(formater.format(date.getTime()));

      boolean isChinese = LanguageUtils.isChineseLanguage(context);
      final String yesterdayPrefix = context.getString(R.string.txt_yesterday) + " ";

      Date endTime = new Date(System.currentTimeMillis());
      long createTimeMills = createTime.getTime();
      long endTimeMills = endTime.getTime();
      // The absolute difference is used, so a future time is measured the same way as a past one.
      long cost = Math.abs(endTimeMills - createTimeMills);

      // Calendar.getInstance with only a locale uses the device zone, so the day and month
      // comparisons below happen in local time.
      Calendar startTempCal = Calendar.getInstance(Locale.US);
      startTempCal.setTime(endTime);
      Calendar createTempCal = Calendar.getInstance(Locale.US);
      createTempCal.setTime(createTime);

      String dateFormat = isChinese ? "MM月dd日 HH:mm" : "d MMM HH:mm";
      final String timeFormat = "HH:mm";
      // Elapsed seconds, rounded half-up to one decimal. 90,000 ms gives 90.0, which falls in the
      // minutes branch.
      final float time = new BigDecimal((float) cost).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP).floatValue();
      // Compares year and month fields in the device zone. A different month shows "MM月dd日 HH:mm" or "d MMM
      // HH:mm".
      if (createTempCal.get(Calendar.YEAR) != startTempCal.get(Calendar.YEAR)
          || createTempCal.get(Calendar.MONTH) != startTempCal.get(Calendar.MONTH)) {
        return formatDate(createTimeMills, dateFormat);
      }
      //是否是同一天
      if (createTempCal.get(Calendar.DATE) == startTempCal.get(Calendar.DATE)) {
        if (time < 3600) {
          // Minutes are truncated from raw milliseconds with a minimum of 1, so 30,000 ms shows 1
          // minute and 150,000 ms shows 2.
          int minute = (int) Math.max(cost / 60000, 1);
          return String.format(Locale.US, context.getString(R.string.time_xminute), minute);
        }
        // Whole hours are truncated: 7,300,000 ms is 7300.0 s and shows 2 hours.
        return String.format(Locale.US, context.getString(R.string.time_xhour), (int) (time / 3600));
      } else if (createTempCal.get(Calendar.DATE) + 1 == startTempCal.get(Calendar.DATE)) {
        return yesterdayPrefix + formatDate(createTimeMills, timeFormat);
      }
      // Two or more days back in the same month fall through to the month-day pattern.
      return formatDate(createTimeMills, dateFormat);
    } catch (Exception e) {
      return "- -";
    }
  }

  /**
   * 1. 60s内 刚刚
   * 2. 60s至1小时 xx分钟前
   * 3. 正好1小时 1小时前，当天其余 今日12:23
   * 4. 同年其他日 8月7日 12:34
   * 5. 其他年 xxxx年08月07日 12:34
   */
  public static String formatRelativeTimeVerbose(Context context, String isoTime) {
    try {
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());
      Date createTime = formater.parse(formater.format(date.getTime()));

      boolean isChinese = LanguageUtils.isChineseLanguage(context);
      final String justNow = context.getString(R.string.time_right_now);
      // Chinese joins the "today" text with a space; other languages use a comma and a space.
      final String todayPrefix = context.getString(R.string.MJRefreshHeaderDateTodayText) + (isChinese ? " " : ", ");
      final String timeFormat = "HH:mm";
      Date endTime = new Date(System.currentTimeMillis());
      long createTimeMills = createTime.getTime();
      long endTimeMills = endTime.getTime();
      long cost = Math.abs(endTimeMills - createTimeMills);

      Calendar startTempCal = Calendar.getInstance(Locale.US);
      startTempCal.setTime(endTime);
      Calendar createTempCal = Calendar.getInstance(Locale.US);
      createTempCal.setTime(createTime);

      //跨年显示完整年份
      if (startTempCal.get(Calendar.YEAR) - createTempCal.get(Calendar.YEAR) != 0) {
        final String dateFormatYear = isChinese ? "yyyy年MM月dd日 HH:mm" : "d MMM yyyy, HH:mm";
        return formatDate(createTimeMills, dateFormatYear);
      }
      // The years already match here, so equal month and date mean the same local calendar day.
      boolean isAtSameDay = createTempCal.get(Calendar.MONTH) == startTempCal.get(Calendar.MONTH)
          && createTempCal.get(Calendar.DATE) == startTempCal.get(Calendar.DATE);

      final String dateFormat = isChinese ? "MM月dd日 HH:mm" : "d MMM, HH:mm";
      if (!isAtSameDay) {
        return formatDate(createTimeMills, dateFormat);
      }
      final float time = new BigDecimal((float) cost).divide(new BigDecimal(1000), 1, RoundingMode.HALF_UP)
          .floatValue();
      boolean isTimeLessThanTipActionTime = time < 3600;
      boolean isTimeEqualsTipActionTime = time == 3600;
      // Up to 60.0 s, i.e. a cost of up to 60,049 ms after rounding, counts as just now.
      if (time <= 60) {
        return justNow;
      }
      if (isTimeLessThanTipActionTime) {
        int minute = (int) Math.max(cost / 60000, 1);
        return String.format(Locale.US, context.getString(R.string.time_xminute), minute);
      }
      // Only a rounded value of exactly 3600.0, from a cost between 3,599,950 and 3,600,049 ms,
      // shows the hour text. Anything longer on the same day falls through to the today prefix.
      if (isTimeEqualsTipActionTime) {
        return String.format(Locale.US, context.getString(R.string.time_xhour), (int) (time / 3600));
      }
      // Formats directly with createFormat in the device zone, so the Arabic rewrite in formatDate
      // is skipped for this case.
      return todayPrefix + createFormat(timeFormat).format(createTimeMills);
    } catch (Exception e) {
      return "- -";
    }
  }

  public static String formatIsoTime(String isoDate, TimePattern timePattern) {
    // The ISO string is read as UTC, and only the time of day is shown in the device zone. With
    // LONG in a UTC+8 zone, 07:48:05 UTC becomes 15:48:05.
    final DateFormat formatter = DateUtils.createIsoFormat();
    Date date;
    try {
      date = formatter.parse(isoDate);
    } catch (Exception e) {
      date = null;
    }
    if (date == null) {
      return "- -";
    }
    return formatDate(date.getTime(), timePattern.text);
  }

  /**
   * MM-dd HH:mm
   *
   * @param isoDateTime 字符串时间
   * @return 日期
   */
  public static String formatShortDateTime(String isoDateTime) {
    final DateFormat formatter = DateUtils.createIsoFormat();
    Date date;
    try {
      date = formatter.parse(isoDateTime);
    } catch (Exception e) {
      date = null;
    }
    if (date == null) {
      return "- -";
    }
    // Gives e.g. 06-18 15:48, which formatDate turns into 18-06 15:48 for Arabic.
    String pattern = DatePattern.SHORT.text + " " + TimePattern.SHORT.text;
    return formatDate(date.getTime(), pattern);
  }

  /**
   * 按日期格式和时间格式格式化 ISO 时间
   */
  public static String formatIsoWithPatterns(String isoDate, DatePattern datePattern,
      TimePattern timePattern) {

    final DateFormat formatter = createIsoFormat();
    Date date;
    try {
      date = formatter.parse(isoDate);
    } catch (Exception e) {
      date = null;
    }
    if (date == null) {
      return "- -";
    }
    // Date and time patterns are joined with a space; a DOT date gives e.g. 18.06.2019 15:48.
    String pattern = datePattern.text + " " + timePattern.text;
    return formatDate(date.getTime(), pattern);
  }

  /**
   * 格式化ISO8601 日期
   * Date format: yyyy-MM-ddTHH:mm:ss
   *
   * @param isoDate e.g. 2019-07-07T07:48:05
   */
  public static String formatIsoAs(String isoDate, DatePattern pattern) {
    final DateFormat formatter = createIsoFormat();
    Date date;
    try {
      date = formatter.parse(isoDate);
    } catch (Exception e) {
      date = null;
    }
    if (date == null) {
      return "- -";
    }
    // Only the date part is shown, in the device zone, so a late UTC time can land on the next
    // local day. With NORMAL in UTC+8, 2019-07-07T20:00:00 shows 2019-07-08.
    return formatDate(date.getTime(), pattern.text);
  }

  /**
   * 例 2019年07月20日 12:20
   */
  public static String formatDateWithShortTime(Context context, String isoTime) {
    try {
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());

      // Every failure, whether an exception or a null date, ends at the final "- -".
      if (date != null) {
        long time = formater.parse(formater.format(date.getTime())).getTime();

        String dateFormat;
        if (LanguageUtils.isChineseLanguage(context)) {
          // Chinese gives 2019年07月20日 12:20; others use "d MMM yyyy,HH:mm", e.g. 20 Jul
          // 2019,12:20.
          dateFormat = DatePattern.CHINA.text + " " + TimePattern.SHORT.text;
        } else {
          dateFormat = DatePattern.ENGLISH.text + "," + TimePattern.SHORT.text;
        }
        return formatDate(time, dateFormat);
      }
    } catch (Exception e) {
    }
    return "- -";
  }

  public static String formatMonthDay(Context context, String isoTime) {
    try {
      SimpleDateFormat formatter = createIsoFormat();
      Date date = formatter.parse(isoTime);
      formatter.setTimeZone(TimeZone.getDefault());

      if (date != null) {
        Date startTime = formatter.parse(formatter.format(date.getTime()));
        if (startTime != null) {
          long time = startTime.getTime();
          // Chinese gives 07月20日 and others 20 Jul; for Arabic, formatDate rewrites "d MMM" so
          // this becomes 20-07.
          String dateFormat = LanguageUtils.isChineseLanguage(context) ? DatePattern.CHINA_SHORT.text : DatePattern.ENGLISH_SHORT.text;
          return formatDate(time, dateFormat);
        }
      }
    } catch (Exception e) {
    }
    return "- -";
  }

  public static String formatMonthDayWithTime(Context context, String isoTime) {
    try {
      SimpleDateFormat formater = createIsoFormat();
      Date date = formater.parse(isoTime);
      formater.setTimeZone(TimeZone.getDefault());
      long time = formater.parse(formater.format(date.getTime())).getTime();

      String dateFormat;
      if (LanguageUtils.isChineseLanguage(context)) {
        // Chinese gives 07月20日 12:20. Others use "d MMM,HH:mm", which Arabic turns into "dd-MM
        // HH:mm".
        dateFormat = DatePattern.CHINA_SHORT.text + " " + TimePattern.SHORT.text;
      } else {
        dateFormat = DatePattern.ENGLISH_SHORT.text + "," + TimePattern.SHORT.text;
      }
      return formatDate(time, dateFormat);
    } catch (Exception e) {
      return "- -";
    }
  }

  public static long parseIsoToMillis(String isoDateTime) {
    // Zero is also the result after any exception, so callers cannot tell a failed parse from
    // 1970-01-01T00:00:00.
    long timestampInMillis = 0;
    try {
      // 创建 SimpleDateFormat 对象，并设置 ISO8601 字符串的格式
      String dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss";
      DateFormat dateFormat = createFormat(dateFormatPattern);
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC")); // 设置时区

      // 解析 ISO8601 字符串为 Date 对象
      Date date = dateFormat.parse(isoDateTime);

      // 获取毫秒时间戳
      if (date != null) {
        timestampInMillis = date.getTime();
      }
    } catch (Exception e) {
    }
    return timestampInMillis;
  }

  /**
   * Mutates c to midnight in its own zone. Unlike formatStartOfDay, it returns nothing and keeps
   * c's zone.
   */
  public static void clearTimeOfDay(Calendar c) {
    // Milliseconds are cleared as well.
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
  }

  /**
   * Formats the instant of c in the device zone, not c's own zone. Chinese gives 2019年06月 and
   * others Jun 2019; Arabic turns "MMM yyyy" into "MM yyyy", e.g. 06 2019.
   */
  public static String formatYearMonth(Context context, Calendar c) {
    try {
      String dateFormat;
      boolean isChinese = LanguageUtils.isChineseLanguage(context);
      if (isChinese) {
        dateFormat = DatePattern.CHINA_YM.text;
      } else {
        dateFormat = DatePattern.ENGLISH_YM.text;
      }
      return formatDate(c.getTimeInMillis(), dateFormat);
    } catch (Exception e) {
      return "- -";
    }
  }

  /**
   * 所需要的时间日期格式
   */
  public enum DatePattern {

    //2019-06-19
    NORMAL(0, "yyyy-MM-dd"),
    //18.06.2019
    DOT(1, "dd.MM.yyyy"),
    //2019.06.18
    DOT_ASCENDING(12, "yyyy.MM.dd"),
    //18/06/19
    VIRGULE(2, "dd/MM/yy"),
    //18 Jun 2019
    ENGLISH(3, "d MMM yyyy"),
    /**
     * e.g. 18 Jun; formatDate turns it into dd-MM for Arabic.
     */
    ENGLISH_SHORT(31, "d MMM"),
    /**
     * e.g. Jun 2019.
     */
    ENGLISH_YM(8, "MMM yyyy"),
    //2019年06月18日
    CHINA(4, "yyyy年MM月dd日"),
    /**
     * e.g. 06月18日.
     */
    CHINA_SHORT(41, "MM月dd日"),
    /**
     * e.g. 2019年06月.
     */
    CHINA_YM(9, "yyyy年MM月"),
    //06-18
    SHORT(5, "MM-dd"),
    //20190801
    NO_SEPARATOR(6, "yyyyMMdd"),
    /**
     * e.g. 2019 年 06 月 18 日; none of the Arabic rewrites matches it.
     */
    CHINA_WHITESPACE(7, "yyyy 年 MM 月 dd 日"),
    /**
     * e.g. 2019/06/18.
     */
    SLASH(8, "yyyy/MM/dd"),
    ;

    private int code;
    /**
     * SimpleDateFormat pattern, which callers join to a TimePattern text with a space or a comma.
     */
    public String text;

    DatePattern(int code, String text) {
      this.code = code;
      this.text = text;
    }
  }

  /**
   * Time-of-day patterns appended after a DatePattern text.
   */
  public enum TimePattern {
    /**
     * HH:mm:ss
     */
    LONG(0, "HH:mm:ss"),
    /**
     * HH:mm
     */
    SHORT(1, "HH:mm");

    private int code;
    public String text;

    TimePattern(int code, String text) {
      this.code = code;
      this.text = text;
    }
  }
}
