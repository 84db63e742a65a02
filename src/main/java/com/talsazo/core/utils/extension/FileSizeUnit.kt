package com.talsazo.core.utils.extension

/** The unit a file size limit is given in. */
enum class FileSizeUnit {
    BYTE,
    KB,
    MB
}
