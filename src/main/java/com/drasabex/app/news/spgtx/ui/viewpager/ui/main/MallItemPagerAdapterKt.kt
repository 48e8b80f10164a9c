/*
 * Declares two top-level arrays of 19 entries each, tab titles and numeric ids. Java callers reach
 * them as static members of MallItemPagerAdapterKt.
 */
@file:JvmName("MallItemPagerAdapterKt")

package com.drasabex.app.news.spgtx.ui.viewpager.ui.main

val TAB_TITLES = arrayOf(
    "热销",
    "百货",
    "食品",
    "电器",
    "女装",
    "男装",
    "母婴",
    "鞋包",
    "水果",
    "家装",
    "家具",
    "医药",
    "运动",
    "内衣",
    "家纺",
    "美妆",
    "文具",
    "虚拟",
    "汽车"
    )

/**
 * Keep this array the same length as TAB_TITLES when editing either one.
 */
val TAB_IDS = arrayOf(
    0L,
    20100L,
    20300L,
    20500L,
    20400L,
    20900L,
    20200L,
    20600L,
    21000L,
    21600L,
    21700L,
    21800L,
    21300L,
    20700L,
    21100L,
    20800L,
    21200L,
    21400L,
    21500L
    )
