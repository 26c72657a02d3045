package com.ellenia.direto.model.entity

/**
 * What a screen needs of a store, whether it has the whole Store or only its BasicStore row.
 */
interface BasicStoreInterface {
    /**
     * Implementers must supply storeId, while every other member may be null.
     */
    val storeId: Long
    val encodedName: String?
    val secondaryColor: String?
    val showUnderageNotification: Boolean?
}
