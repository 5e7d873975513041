/*
 * Lists the languages the code editor can colour. Each constant carries the aliases that
 * CodeLangLookup matches, the words that PrettifyParser colours as keywords, and the marker that
 * starts a line comment.
 */
package com.zennelin.forms.compose.widgets.codeeditor.model

/** A language by the names in value that it answers to, with its keywords and line comment. */
enum class CodeLang(val value: List<String>, val keywords: Set<String> = emptySet(), val lineComment: String = "//") {
    /** No language: nothing is coloured. */
    Plain(listOf("plain")),
    /**
     * Keyword matching is exact and case-sensitive, so "fun" is coloured but "Fun" and "while" are
     * not.
     */
    Kotlin(listOf("kt", "kotlin"), setOf("class", "else", "for", "fun", "if", "import", "null", "return", "val", "var", "when")),
    Java(listOf("java"), setOf("class", "else", "for", "if", "import", "int", "new", "null", "public", "return", "void")),
    JavaScript(listOf("js", "javascript"), setOf("class", "const", "else", "for", "function", "if", "let", "null", "return")),
    /**
     * For Python only "#" starts a comment, so "//" there is left uncoloured.
     */
    Python(listOf("py", "python"), setOf("class", "def", "elif", "else", "for", "if", "import", "None", "return"), "#"),
}
