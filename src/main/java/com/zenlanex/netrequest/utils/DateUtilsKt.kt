/*
 * Converts date-time strings and millisecond values into display text. Most String extensions call
 * convertDateFormat. It parses the receiver as yyyy-MM-dd HH:mm:ss in the China locale, reformats
 * it into a target pattern built from the PATTERN constants or the build helpers, and returns an
 * empty string when parsing fails. Other functions parse directly and let parse errors propagate,
 * split durations into day, hour, minute and second parts, compare calendar days or map Calendar
 * weekday numbers to Chinese labels.
 */
package com.zenlanex.netrequest.utils

import android.text.TextUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val PATTERN_Y = "yyyy"
const val PATTERN_M = "MM"
const val PATTERN_D = "dd"
const val PATTERN_HOUR = "HH"
const val PATTERN_MIN = "mm"
const val PATTERN_SECOND = "ss"
const val PATTERN_DAT = "yyyy-MM-dd"

// 根据指定分隔符构建日期模式
fun buildDatePattern(
    split: String = "-"
): String {
    // The separator goes only between year, month and day, so "/" yields "yyyy/MM/dd".
    return PATTERN_Y + split + PATTERN_M + split + PATTERN_D
}

// 默认是 yyyy-MM-dd HH:mm
fun buildDateTimePattern(
    split: String = "-"
): String {
    // The time part always uses a space and a colon whatever split is, so "/" gives "yyyy/MM/dd
    // HH:mm".
    return "${buildDatePattern(split)} $PATTERN_HOUR:$PATTERN_MIN"
}

// 默认是 yyyy-MM-dd HH:mm:ss
fun buildDateTimeSecondPattern(
    split: String = "-"
): String {
    return "${buildDatePattern(split)} $PATTERN_HOUR:$PATTERN_MIN:$PATTERN_SECOND"
}

// 格式化成 yyyy-MM-dd
fun String.getLYMDFormat(): String =
    convertDateFormat(PATTERN_DAT)

// 格式化成 yy.MM.dd
fun String.getECYMDFormat(): String =
    convertDateFormat("yy.MM.dd")

fun String.getYMDSlashFormat(): String =
    convertDateFormat(buildDatePattern("/"))

fun String.getYMDHMSlashFormat(): String =
    convertDateFormat(buildDateTimePattern("/"))

// 格式化成 yyyy-MM-dd。
fun String.getHYMDFormat(): String =
    convertDateFormat(buildDatePattern())

// 格式化成 yyyy-MM-dd HH:mm。
fun String.getHYMDHMFormat(): String =
    convertDateFormat(buildDateTimePattern())

// 格式化成 yyyy年MM月dd日。
fun String.getCYMDFormat(): String =
    convertDateFormat("yyyy年MM月dd日")

// 格式化成 yyyy年MM月dd日 HH:mm。
fun String.getCYMDHMFormat(): String =
    convertDateFormat("yyyy年MM月dd日 HH:mm")

// 格式化 dd
fun String.getFormatDay(): String =
    convertDateFormat(PATTERN_D)

// 格式化月
fun String.getFormatMonth(): String =
    convertDateFormat(PATTERN_M)

// 格式化成年
fun String.getFormatYear(): String =
    convertDateFormat(PATTERN_Y)

// 格式化小时
fun String.getFormatHour(): String =
    convertDateFormat(PATTERN_HOUR)

// 格式化秒
fun String.getFormatSecond(): String =
    convertDateFormat(PATTERN_SECOND)

// 格式化分钟
fun String.getFormatMin(): String =
    convertDateFormat(PATTERN_MIN)


/**
 * The instant is rendered in the device's default time zone; the locale does not change the zone.
 */
fun formatTimestamp(timestampt: Long): String {
    val datefomat = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    return datefomat.format(Date(timestampt))
}

/**
 * 格式化成天和月的格式
 */
fun String.formatDayAndMonthPoint(): String {
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    // Unlike convertDateFormat, this parse throws on input that does not match the full pattern,
    // so a date-only string fails here.
    val date: Date = sdf.parse(this)
    return SimpleDateFormat("MM.dd").format(date)
}

/**
 * 格式化成天和月的格式 为观影时间使用
 */
fun String.formatDayWatchAndMonthPoint(): String {
    val year = getFormatYear()
    val cal = Calendar.getInstance()
    cal.time = Date()
    val currentYear = cal[Calendar.YEAR].toString()
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    val date: Date = sdf.parse(this)
    // The year text is compared with the current year from the default calendar: a match shows
    // MM.dd, anything else shows yy.MM.dd.
    return if (year == currentYear) {
        SimpleDateFormat("MM.dd").format(date)
    } else
        SimpleDateFormat("yy.MM.dd").format(date)
}

/**
 * Integer division truncates. For example, 90,061,000 ms gives 1 day here, 1 hour in hourOfDay (25
 * − 24), 1 minute in minuteOfHour (1501 − 1440 − 60) and 1 second in getSecondOfMinute.
 */
fun toDays(
    ssss: Long
) = ssss / (60 * 60 * 1000 * 24)

fun hourOfDay(
    ssss: Long
) = (ssss / (60 * 60 * 1000) - toDays(ssss) * 24)

fun minuteOfHour(
    ssss: Long
) = (ssss / (60 * 1000) - toDays(ssss) * 24 * 60 - hourOfDay(ssss) * 60)

/*
*获取服务器传过来的时间的时分
* */
fun String.getServerTimeMinute(): String {
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    val date = sdf.parse(this)

    // The hours and minutes are read from the parsed Date in the default time zone.
    return StringUtils.formatTwoDigits(date.hours) + ":" +
            StringUtils.formatTwoDigits(date.minutes)
}

/**
 * 观影时间段格式化，同为今年时是 MM.dd-MM.dd，否则是 yy.MM.dd-yy.MM.dd
 *
 * @param endtime
 */
fun String.formatWatchTime(endtime: String): String {
    // Years are dropped only when both ends share a year and that year is the current one. Every
    // other combination shows yy.MM.dd on both sides.
    return if (getFormatYear() == endtime.getFormatYear()) {
        val cal = Calendar.getInstance()
        cal.time = Date()
        val currentYear = cal[Calendar.YEAR].toString()

        if (getFormatYear() == currentYear) {
            // 同年
            formatDayAndMonthPoint() + "-" + endtime.formatDayAndMonthPoint()
        } else {
            getECYMDFormat() + "-" + endtime.getECYMDFormat()
        }
    } else {
        // 异年
        getECYMDFormat() + "-" + endtime.getECYMDFormat()

    }
}

/*计算毫秒值中不足一分钟的秒数*/
fun getSecondOfMinute(ssss: Long) = (
        ssss / (1000) - toDays(ssss) * 24 * 60 * 60 - hourOfDay(ssss) * 60 * 60 - minuteOfHour(
            ssss
        ) * 60)

/**
 * 按指定格式格式化日期
 *
 * @param toDateFormat 日期格式
 * @return 按指定格式格式化的日期
 */
fun String.convertDateFormat(toDateFormat: String): String =
    try {
        // An empty receiver returns "" without any parsing.
        if (TextUtils.isEmpty(this)) {
            ""
        } else {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.CHINA
            )

            // On a mismatch, parse with a ParsePosition returns null instead of throwing.
            // Formatting that null throws, so the catch turns unparseable input into "". Parsing
            // stops after the seconds, so any trailing text is ignored.
            SimpleDateFormat(
                toDateFormat,
                Locale.CHINA
            ).format(sdf.parse(this, ParsePosition(0)))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }


/**
 * 格式化成天和月的格式
 */
fun String.getDayAndMonth(): String {
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    val date: Date = sdf.parse(this)
    return SimpleDateFormat("MM/dd").format(date)
}

/**
 * Two strings that both fail to parse each become "", so they compare as the same day.
 */
fun String.isSameDay(toDate: String): Boolean =
    getYMDSlashFormat() == toDate.getYMDSlashFormat()

fun String.isToday(): Boolean {
    val sdf = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss",
        Locale.CHINA
    )
    val date: Date = sdf.parse(this)

    val now = Date()
    val dateFormat2 = SimpleDateFormat(
        "yyyy-MM-dd",
        Locale.CHINA
    )
    // Both dates are reduced to yyyy-MM-dd in the default time zone, so any time within today's
    // calendar day matches.
    return dateFormat2.format(now) == dateFormat2.format(date)
}

//获得Zone的id
fun getTimeZoneId(): String =
    TimeZone.getDefault().id

/**
 * 获取昨天日期的字符串yyyy-MM-dd
 */
fun getYesterdayDate(): String {
    val cal = Calendar.getInstance()
    // Calendar.add rolls over month and year boundaries, so the first of a month yields the last
    // day of the previous month.
    cal.add(Calendar.DATE, -1)
    val date = cal.time
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    return sdf.format(date)
}

/**
 * Calendar.SUNDAY is 1 and SATURDAY is 7; any other number returns the 未知 label.
 */
fun getChineseWeekDay(week: Int) =
    when (week) {
        Calendar.SUNDAY -> "周日"
        Calendar.MONDAY -> "周一"
        Calendar.TUESDAY -> "周二"
        Calendar.WEDNESDAY -> "周三"
        Calendar.THURSDAY -> "周四"
        Calendar.FRIDAY -> "周五"
        Calendar.SATURDAY -> "周六"
        else -> "未知"
    }

/**
 * DAY_OF_WEEK is read in this calendar's own time zone.
 */
fun Calendar.getChineseWeek(): String =
    getChineseWeekDay(get(Calendar.DAY_OF_WEEK))
