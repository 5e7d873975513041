/*
 * Runs a desktop window showing JsonForm over a sample schema and a uiSchema that covers every
 * control kind. The window keeps the data in state, JsonForm reports each change through its
 * callback, and the new data flows back in on the next composition.
 */
package com.zennelin.forms.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import kotlinx.serialization.json.Json

// The tests use this schema too.
internal val exampleSchema = Json.parseToJsonElement(
    """{"properties": {"person": {"properties": {"name": {"type": "string"}}}, "bio": {}, "code": {},
    "color": {"enum": ["red", "green"]}, "size": {"oneOf": [{"const": "s", "title": "Small"}, {"const": "l", "title": "Large"}]},
    "contacts": {"type": "array", "items": {"type": "object", "properties": {"email": {"type": "string"}}}},
    "tags": {"type": "array", "items": {"type": "string"}}}}""",
)

/**
 * The label and options are pasted into the JSON text as given, so options must be JSON object
 * text and the label must not contain quotes. Nested scopes pass their inner segments, e.g.
 * "person/properties/name".
 */
internal fun control(property: String, label: String, options: String = "{}") =
    """{"type": "Control", "scope": "#/properties/$property", "label": "$label", "options": $options}"""

/**
 * Color and size each appear twice, once as dropdowns and once as radio buttons. Each pair shares
 * one data slot, so choosing in one widget updates the other.
 */
private val uiSchema = Json.parseToJsonElement(
    """{"type": "VerticalLayout", "elements": [${control("person/properties/name", "Name")}, ${control("bio", "Bio", """{"format": "richtext"}""")},
    ${control("code", "Code", """{"lang": "kotlin"}""")}, ${control("color", "Color")}, ${control("size", "Size")},
    ${control("color", "Color", """{"format": "radio"}""")}, ${control("size", "Size", """{"format": "radio"}""")},
    ${control("contacts", "Contact")}, ${control("tags", "Tags")}]}""",
)

/** Opens the sample form and prints the data as JSON after each change. */
fun main() = application {
    // Seeds bio with HTML and code with Kotlin text, so the rich text and code editors start
    // filled.
    var data by remember { mutableStateOf(Json.parseToJsonElement("""{"bio": "<b>Hi</b>", "code": "val x = \"hi\" // note"}""")) }
    Window(::exitApplication, title = "JsonForm example") {
        MaterialTheme {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Replacing data recomposes the form with the new value, which is how every
                // control comes to show its own edit.
                JsonForm(exampleSchema, uiSchema, data) { data = it; println(it) }
            }
        }
    }
}
