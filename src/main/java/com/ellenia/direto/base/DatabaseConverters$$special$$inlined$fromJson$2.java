package com.ellenia.direto.base;

import com.ellenia.direto.model.entity.ItemsList;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for ItemsList produced by an inlined fromJson call.
 */
public final class DatabaseConverters$$special$$inlined$fromJson$2 extends TypeToken<ItemsList> {
}
