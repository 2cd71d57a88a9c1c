package model

import java.io.Serializable

/** One painting of an artwork entry. */
class ArtDTO(
    val artOfNo: String,
    val artOfName: String,
    val artist: String,
    val year: String,
    val location: String
) : Serializable
