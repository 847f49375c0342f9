/*
 * Maps an API level string such as "28" to its release name "9.0"; unlisted levels give an empty
 * string.
 */
package com.zenlanex.netrequest.utils

fun String.toStrVersion(): String {
    return when (this) {
        "19" -> "4.4"
        "20" -> "4.4W"
        "21" -> "5.0"
        "22" -> "5.1"
        "23" -> "6.0"
        "24" -> "7.0"
        "25" -> "7.1.1"
        "26" -> "8.0"
        "27" -> "8.1"
        "28" -> "9.0"
        "29" -> "10.0"
        else -> ""
    }
}
