/*
 * Builds the radio buttons' value and title pairs from the schema's "enum" list, one pair per
 * entry in the list's order.
 */
package com.zennelin.forms.compose.controls

import com.zennelin.json.values.arrayAt

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal object EnumRadioChoices : (JsonElement) -> List<Pair<String, String>> {
    override fun invoke(schema: JsonElement): List<Pair<String, String>> {
        // A missing "enum" gives an empty list, so no buttons are drawn.
        val enum = schema.arrayAt("enum")
        // Each enum entry supplies both halves of its pair. jsonPrimitive throws if an entry is an
        // object or array.
        return enum.map {
            it.jsonPrimitive.content to it.jsonPrimitive.content
        }
    }
}
