/*
 * Reads typed members of a JSON object with empty fallbacks, so schema walks need no null checks.
 * Each one throws when the receiver is not an object.
 */
package com.zennelin.json.values

import kotlinx.serialization.json.*

// The object, array or string content at key: empty when the key is missing.
fun JsonElement.objectAt(key: String): JsonObject = jsonObject[key] as? JsonObject ?: JsonObject(emptyMap())

/**
 * A member that is not an array, or a missing one, gives an empty array that can be iterated
 * safely.
 */
fun JsonElement.arrayAt(key: String): JsonArray = jsonObject[key] as? JsonArray ?: JsonArray(emptyList())

/**
 * A member that is an object or an array also gives "", while a JSON null gives its content
 * "null".
 */
fun JsonElement.string(key: String): String = (jsonObject[key] as? JsonPrimitive)?.content ?: ""
