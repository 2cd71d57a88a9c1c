package model

/** The books of json/b_old_list.json or json/b_new_list.json. */
class BibleIndexList(val list: List<IndexItem>)
