/*
 * Binds one rendered control to a slot in the form data. Reading walks the path through data.
 * Writing rebuilds data along the same path and hands the whole new tree to onChange. A scope
 * never changes data itself, so the caller must feed the new data back before the control shows
 * it. child extends the path for array items and their properties.
 */
package com.zennelin.forms.compose.controls

import com.zennelin.json.values.string
import kotlinx.serialization.json.*

/** A uischema Control element: its JSON, and its "label", else the property's name. */
class Control(val json: JsonElement, name: String) {
    // A label that is missing and a label that is empty both fall back to name.
    val label = json.string("label").ifEmpty { name }
}

/** One control's element, its property's schema, and its value at path (keys and indexes) in the form data. */
class ControlScope internal constructor(
    val control: Control,
    val schema: JsonElement,
    private val path: List<Any>,
    private val data: JsonElement,
    private val onChange: (JsonElement) -> Unit,
) {
    /** map of the current value, or default when the value is missing or null. */
    fun <T> getTypedValue(default: T, map: (JsonElement) -> T): T {
        // Int keys index arrays and other keys name object fields. A missing index, a missing
        // field or the wrong kind of container gives null, and everything after it stays null.
        val value = path.fold<Any, JsonElement?>(data) { e, key ->
            if (key is Int) (e as? JsonArray)?.getOrNull(key) else (e as? JsonObject)?.get(key)
        }
        return if (value == null || value is JsonNull) default else map(value)
    }

    /** Writes value into the form data at this control's path and reports the new data. */
    fun updateFormState(value: JsonElement) = onChange(data.with(path, value))

    /**
     * Text edits are always stored as JSON strings, e.g. "42" stays a string rather than becoming
     * a number.
     */
    fun updateFormState(value: String) = updateFormState(JsonPrimitive(value))

    /** The scope of the value's property or item at key. */
    internal fun child(key: Any, schema: JsonElement, label: String) =
        ControlScope(Control(JsonObject(emptyMap()), label), schema, path + key, data, onChange)
}

/**
 * Rebuilds only the containers along the path. A missing or non-object parent becomes an object
 * holding just the new field, e.g. {"age":3} with [person, name] and "Ann" gives
 * {"age":3,"person":{"name":"Ann"}}.
 */
private fun JsonElement?.with(path: List<Any>, value: JsonElement): JsonElement {
    val key = path.firstOrNull() ?: return value
    val rest = path.drop(1)
    return if (key is Int) {
        // An Int key must already be an index of the array, since setting past the end of the
        // copied list throws. arrayWidget creates scopes only for existing items.
        JsonArray((this as? JsonArray).orEmpty().toMutableList().also { it[key] = it[key].with(rest, value) })
    } else {
        val fields = (this as? JsonObject).orEmpty()
        // Replacing an existing key keeps its place in the object, while a new key is added last.
        JsonObject(fields + (key as String to fields[key].with(rest, value)))
    }
}
