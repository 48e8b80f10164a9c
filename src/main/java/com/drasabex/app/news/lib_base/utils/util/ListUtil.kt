/*
 * Splits a list into consecutive chunks of a fixed size and keeps the order of the elements.
 */
package com.drasabex.app.news.lib_base.utils.util

class ListUtil {

    /**
     * 将一个list按每组count个元素拆分成多个list,主要通过偏移量来实现的
     */
    fun <T> splitList(resultList: List<T>, count: Int): List<List<T>>? {

        // A count below 1 cannot form chunks, so null is returned instead of a list.
        if (count < 1) {
            return null
        }
        val ret: MutableList<List<T>> =
            ArrayList()
        val size = resultList.size
        // The input list object itself becomes the only chunk, not a copy, so an empty input
        // yields one empty chunk.
        if (size <= count) { //数据量不足count指定的大小
            ret.add(resultList)
        } else {
            // Example: size 7 and count 3 give pre 2 and last 1, so the chunks hold indices 0-2,
            // 3-5 and 6.
            val pre = size / count
            val last = size % count
            //前面pre个集合，每个大小都是count个元素
            for (i in 0 until pre) {
                val itemList: MutableList<T> =
                    ArrayList()
                for (j in 0 until count) {
                    itemList.add(resultList[i * count + j])
                }
                ret.add(itemList)
            }
            //last的进行处理
            if (last > 0) {
                val itemList: MutableList<T> =
                    ArrayList()
                for (i in 0 until last) {
                    itemList.add(resultList[pre * count + i])
                }
                ret.add(itemList)
            }
        }
        return ret
    }

}
