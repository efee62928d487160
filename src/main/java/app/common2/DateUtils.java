/*
 * Converts between date strings, epoch milliseconds and epoch seconds, and builds display text
 * such as chat timestamps and minute:second durations. Every SimpleDateFormat is created per call,
 * in the default locale and time zone. Some methods format their argument as milliseconds while
 * others multiply it by 1000 first, so callers must pass the unit each one expects.
 */
package app.common2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers Sunday 1 through Saturday
     * 7.
     */
    static String[] WEEKDAY_NAMES = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};


    /**
     * 补齐两位.
     *
     * @param n 数字
     * @return 字符串
     */
    public static String padTwoDigits(long n) {
        // Values 0 to 9 get a leading zero, e.g. 7 becomes "07"; 10 and above are returned as they
        // are.
        if (n < 10) {
            return "0" + n;
        } else {
            return n + "";
        }
    }

    /**
     * 解析 2018-04-13 10:52:15 格式的字符串为 毫秒数.
     *
     * @param time 时间字符串.
     * @return 毫秒数
     */
    public static long parseDateTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts as the current time, so on a ParseException the method returns the time of the
        // call; the exception is only printed.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 根据 dateTime 返回 "12:12" 字符串
     *
     * @param dateTime 时间戳.
     * @return 時:分.
     */
    public static String formatHourMinute(long dateTime) {
        return new SimpleDateFormat("HH:mm").format(new Date(dateTime));
    }

    /**
     * 按与当前时间的远近返回时间文字.
     *
     * @param timeInMillis 时间戳.
     * @return 格式化后的时间字符串.
     */
    public static String formatChatTime(long timeInMillis) {
        String ret = "";
        Calendar now = Calendar.getInstance();
        Calendar someday = Calendar.getInstance();
        someday.setTimeInMillis(timeInMillis);
        String PM = "";
        int hour = someday.get(Calendar.HOUR_OF_DAY);
        // Chooses a period word by hour of day in five ranges: 0–5, 6–11, exactly 12, 13–17 and
        // 18–23; e.g. 14:30 falls in 13–17.
        if (hour >= 0 && hour < 6) {
            PM = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            PM = "早上";
        } else if (hour == 12) {
            PM = "中午";
        } else if (hour > 12 && hour < 18) {
            PM = "下午";
        } else if (hour >= 18) {
            PM = "晚上";
        }
        String mdHM = "M月d日 " + PM + "HH:mm";
        String yMdHM = "yyyy年M月d日 " + PM + "HH:mm";
        if (now.get(Calendar.YEAR) == someday.get(Calendar.YEAR)) {
            if (now.get(Calendar.MONTH) == someday.get(Calendar.MONTH)) {
                // Day-of-month difference within the same year and month: 0 shows only HH:mm, 1
                // adds the yesterday prefix, 2 to 6 may show a weekday, and any other value,
                // negative ones included, shows month and day.
                switch (now.get(Calendar.DAY_OF_MONTH) - someday.get(Calendar.DAY_OF_MONTH)) {
                    case 0:
                        ret = formatHourMinute(timeInMillis);
                        break;
                    case 1:
                        ret = "昨天 " + formatHourMinute(timeInMillis);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // The weekday form needs both dates in the same WEEK_OF_MONTH and the
                        // earlier one not a Sunday (DAY_OF_WEEK 1); e.g. Thursday the 12th and
                        // Tuesday the 10th give the Tuesday name then HH:mm, with no space between
                        // them.
                        if (someday.get(Calendar.WEEK_OF_MONTH) == now.get(Calendar.WEEK_OF_MONTH)) {
                            if (someday.get(Calendar.DAY_OF_WEEK) != 1) {
                                ret = WEEKDAY_NAMES[someday.get(Calendar.DAY_OF_WEEK) - 1] + formatHourMinute(timeInMillis);
                            } else {
                                ret = formatMillis(timeInMillis, mdHM);
                            }
                        } else {
                            ret = formatMillis(timeInMillis, mdHM);
                        }

                        break;
                    default:
                        ret = formatMillis(timeInMillis, mdHM);
                        break;
                }
            } else {
                ret = formatMillis(timeInMillis, mdHM);
            }
        } else {
            ret = formatMillisWithPattern(timeInMillis, yMdHM);
        }

        return ret;
    }


    /**
     * 解析 2018-04 格式的字符串为 秒数.
     *
     * @param time 时间字符串.
     * @return 秒数.
     */
    public static long parseYearMonth(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        // As in parseDateTime, a failed parse leaves the current time here.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Divides by 1000, so this returns epoch seconds, unlike parseDateTime; "2018-04" parses
        // to midnight on the first of that month in the default time zone.
        return date.getTime() / 1000;
    }


    /**
     * 根据 timeMillis 返回指定的格式的文字.
     *
     * @param timeMillis 时间毫秒.
     * @param formatStr  格式字符串.
     * @return 字符串.
     */
    public static String formatMillis(long timeMillis, String formatStr) {
        return new SimpleDateFormat(formatStr).format(new Date(timeMillis));
    }

    /**
     * 根据 dateTime 返回 指定格式的时间.
     *
     * @param dateTime 时间毫秒.
     * @param pattern  格式化字符串.
     * @return 字符串
     */
    public static String formatMillisWithPattern(long dateTime, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(dateTime));
    }

    /**
     * 按 pattern 格式化毫秒时间.
     *
     * @param pattern 格式化字符串
     * @param dateStr 毫秒时间.
     * @return 格式化的字符串.
     */
    public static String formatDate(String pattern, Long dateStr) {
        return new SimpleDateFormat(pattern).format(new Date(dateStr));
    }

    /**
     * 根据 seconds 返回类似 "3:4" 的结果.
     *
     * @param seconds 当前时长
     * @return 类似 3:4" 的字符串
     */
    public static String formatDuration(long seconds) {
        if (seconds == 0) return "0:0";
        // Minutes are taken within the hour, so whole hours drop out: 3725 gives 3725 % 3600 =
        // 125, 125 / 60 = 2 and 3725 % 60 = 5, hence "2:5"; seconds are not padded.
        long min = seconds % 3600 / 60;
        long sec = seconds % 60;
        if (min > 0) {
            return min + ":" + sec;
        } else {
            // Under a minute the minutes part is the literal "00", e.g. 45 gives "00:45", while
            // exactly 60 gives "1:0".
            return "00:" + sec;
        }

    }

    /**
     * 格式化毫秒时间,返回 yyyy-MM-dd HH:mm:ss
     */
    public static String formatFullDateTime(Long second) {
        // Passes the value through unscaled, so the argument is formatted as milliseconds.
        return formatDate("yyyy-MM-dd HH:mm:ss", second);
    }

    /**
     * 格式化秒数时间,返回 MM-dd  HH:mm:ss
     */
    public static String formatShortDateTime(Long second) {
        // Multiplies by 1000, so the argument is epoch seconds; e.g. 86400 formats as one day
        // after the epoch.
        return formatDate("MM-dd  HH:mm:ss", second * 1000);
    }

    public static String formatMonthDay(Long second) {
        return formatDate("MM月dd日", second);
    }

    //返回 05-06  08:00
    public static String formatDateHourMinute(Long second) {
        return formatDate("MM-dd  HH:mm", second * 1000);
    }

    //返回 2018-08-13 08:00
    public static String formatDateMinute(Long second) {
        return formatDate("yyyy-MM-dd HH:mm", second * 1000);
    }

    /**
     * 日期格式化:yyyy-MM-dd HH:mm
     */
    public static String formatDateMinuteSeconds(Long time) {
        return formatDate("yyyy-MM-dd HH:mm", time);
    }
}
