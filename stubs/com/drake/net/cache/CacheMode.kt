// Stand-in for com.drake.net.cache.CacheMode (Net, not served): the app passes it only as an
// optional parameter that it never reads, and names no mode, so it has no constants.
package com.drake.net.cache

enum class CacheMode
