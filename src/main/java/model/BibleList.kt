package model

/** The verses of json/b_{testament}_{no}.json. */
class BibleList(val bibleList: List<BibleDTO>)
