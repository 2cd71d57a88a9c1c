package model

import java.io.Serializable

/** One book of a testament's book list; number "00" marks an ad row. */
class IndexItem(
    val no: String,
    val testament: String,
    val label: String,
    val info: String
) : Serializable
