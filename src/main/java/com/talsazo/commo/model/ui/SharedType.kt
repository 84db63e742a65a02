package com.talsazo.commo.model.ui

/**
 * 共享内容的类型
 */
enum class SharedType(val value: String) {
    Media("media"),
    File("file"),
    Link("link");

    companion object {
        /**
         * 根据 [value] 获取响应的 [SharedType]\
         * 如果不存在就使用[Media]为默认值
         * @param [value] 需要匹配的值
         * @return [SharedType]
         */
        fun getByValue(value: String?): SharedType {
            // A null value also falls back to Media, and matching is case-sensitive.
            return values().find { it.value == value } ?: Media
        }
    }
}
