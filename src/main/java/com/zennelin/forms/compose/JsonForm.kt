/*
 * Renders a form as a column with one control per entry of the uiSchema's "elements" array. Each
 * element's scope becomes a property path, and that path picks the property's schema.
 * RenderControl then chooses the widget, and every edit comes back as a whole new data tree
 * through onChange.
 */
package com.zennelin.forms.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.zennelin.forms.compose.controls.Control
import com.zennelin.forms.compose.controls.ControlScope
import com.zennelin.forms.compose.controls.RenderControl
import com.zennelin.json.values.arrayAt
import com.zennelin.json.values.objectAt
import com.zennelin.json.values.string
import kotlinx.serialization.json.JsonElement

/** A control for each element of the uiSchema over data, whose scope "#/properties/a/properties/b" is data.a.b. */
@Composable
fun JsonForm(schema: JsonElement, uiSchema: JsonElement, data: JsonElement, onChange: (JsonElement) -> Unit) = Column {
    // Each element's scope keeps only every second segment, e.g.
    // "#/properties/person/properties/name" gives [person, name]. A scope that names no property
    // leaves the path empty, and path.last() below then throws.
    uiSchema.arrayAt("elements").forEach { element ->
        val path = element.string("scope").removePrefix("#/").split("/").filterIndexed { i, _ -> i % 2 == 1 }
        // A property missing from the schema gives an empty object here, so RenderControl finds no
        // matching case for it.
        val propertySchema = path.fold(schema) { parent, name -> parent.objectAt("properties").objectAt(name) }
        // The property name is the label fallback, and the same path is used for both reading and
        // writing the data.
        RenderControl(ControlScope(Control(element, path.last()), propertySchema, path, data, onChange))
    }
}
