package com.syrora.ui.channels

// Content type selector that assigns no content type to any item.
private object SourcePickerNullKey : (Any?) -> Nothing? {
        /**
         * Always null, so every item shares one null content type.
         */
        override fun invoke(item: Any?): Nothing? = null
    }
