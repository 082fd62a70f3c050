package app.model

/** One item of an [ItemSource], known by its id. */
class Item(val id: Long)
