package model

import java.io.Serializable

/** One verse of a book; paragraph is "chapter:verse", and number "00" marks an ad row. */
class BibleDTO(
    val no: String,
    val chapter: String,
    val paragraph: String,
    val sentence_kr: String,
    val sentence_en: String,
    val label: String
) : Serializable
