package app.model

/** The phase an item is updated on. */
enum class Phase {
    Main,
}
