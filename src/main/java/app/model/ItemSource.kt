package app.model

import kotlinx.coroutines.flow.Flow

/** Where items come from: a flow of them. */
class ItemSource(val items: Flow<Item>)
