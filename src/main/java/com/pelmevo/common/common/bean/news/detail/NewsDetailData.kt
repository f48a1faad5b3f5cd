/*
 * Holds one row of news detail content, where type decides which of the nullable payload fields is
 * used.
 */
package com.pelmevo.common.common.bean.news.detail

import com.pelmevo.common.common.bean.news.NewsDataBean

import solution.NewsSolutionItem

import java.util.Objects

class NewsDetailData {
    var type = 0
    var title: String? = null
    var relationNew //相关文章
            : NewsDataBean? = null
    var newsComment //评论
            : CommentBean? = null
    var solution: NewsSolutionItem? = null
    var newsDetailBean: NewsDetailBean? = null
    /**
     * Equality and hashCode both look only at type. Two rows with the same type are therefore
     * equal even when their payloads differ.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        return if (o == null || javaClass != o.javaClass) false else type == (o as NewsDetailData).type
    }

    override fun hashCode(): Int {
        return Objects.hash(type)
    }
}
