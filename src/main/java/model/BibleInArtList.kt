package model

/** The artworks of json/bibleinart.json. */
class BibleInArtList(val list: MutableList<ArtItem>)
