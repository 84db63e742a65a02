package com.talsazo.storage.utils

/** A multipart upload in which a part came back without an ETag, so it cannot be completed. */
class ChunkUploadException : Exception()
