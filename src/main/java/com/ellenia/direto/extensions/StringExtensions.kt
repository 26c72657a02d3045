package com.ellenia.direto.extensions

/**
 * True for null, empty or whitespace-only text.
 */
fun String?.isBlankText(): Boolean = this == null || isBlank()

/**
 * Compares dotted version names part by part as numbers, a missing part counting as 0:
 * "1.10" is at least "1.9", and "2.0" is at least "2". Text after the digits of a part
 * (e.g. "3-beta") is ignored.
 */
fun String.isVersionAtLeast(minVersion: String): Boolean {
    val current = versionParts(this)
    val minimum = versionParts(minVersion)
    for (i in 0 until maxOf(current.size, minimum.size)) {
        val a = current.getOrElse(i) { 0 }
        val b = minimum.getOrElse(i) { 0 }
        // The first part that differs decides; equal parts move on to the next.
        if (a != b) return a > b
    }
    // All parts are equal, and equal counts as at least.
    return true
}

private fun versionParts(version: String): List<Int> =
        version.trim().split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
