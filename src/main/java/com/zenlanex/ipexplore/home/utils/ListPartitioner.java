/*
 * Splits a list into consecutive chunks of at most groupLength elements, each chunk a subList view
 * over the source rather than a copy.
 */
package com.zenlanex.ipexplore.home.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表划分工具
 *
 */
public class ListPartitioner {
    /**
     * 将一个列表按照指定的分组大小进行划分
     *
     * @param sources     待分组的列表
     * @param groupLength 每组的最大长度
     * @return 已分好组的列表 (如果传入的数据不正常会返回一个空列表)
     */
    public static <T> List<List<T>> partition(List<T> sources, int groupLength) {
        List<List<T>> grouped = new ArrayList<>();
        try {
            // 分组长度不大于0时无法推进，直接返回
            if (groupLength <= 0) {
                return grouped;
            }
            final int sourceLength = sources.size();

            for (int startIndex = 0; startIndex < sourceLength; startIndex += groupLength) {
                int nextStartIndex = startIndex + groupLength;
                // The last chunk is cut at the end of the list: with 7 elements and groupLength 3,
                // starts 0, 3 and 6 give [0,3), [3,6) and [6,7).
                List<T> groupedSource = nextStartIndex > sourceLength ?
                        sources.subList(startIndex, startIndex + (sourceLength - startIndex)) :
                        sources.subList(startIndex, nextStartIndex);
                grouped.add(groupedSource);
            }
        } catch (Exception e){
            // Any exception, such as a null sources list, is printed and the groups built so far
            // are returned.
            e.printStackTrace();
        }
        return grouped;
    }
}
