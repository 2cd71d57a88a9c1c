package model

import java.io.Serializable

/** One artwork entry of json/bibleinart.json. `ArtItem("AD")` is an ad row of the main list. */
class ArtItem(
    val no: String,
    val testament: String = "",
    val count: String = "",
    val title: String = "",
    val label: String = "",
    val labelNo: String = "",
    val sentence: String = "",
    val artList: List<ArtDTO> = emptyList()
) : Serializable
