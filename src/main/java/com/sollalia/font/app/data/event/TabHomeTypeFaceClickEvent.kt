package com.sollalia.font.app.data.event

/**
 * Posted when a font category is picked on the search page; position is the category's tab.
 */
class TabHomeTypeFaceClickEvent(val position: Int)
