package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewmodel

import com.talsazo.hrd.util.ChunkFile
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.model.response.MultipartUploadResponse
import java.io.File

internal fun LearningResultViewModelImpl.handleMultipartResponse(response: MultipartUploadResponse, file: File) {
    // Chunks use the 10 MB size, so urlList must not outnumber them or chunkList[i] throws. A null
    // uploadId uploads nothing.
    val chunkList = FileUtils.validateChunkSize(file, ChunkFile.onSize10Mb())
    // Each chunk goes to the pre-signed URL at the same index; part numbers start at 1.
    response.urlList?.forEachIndexed { i, url ->
        response.uploadId?.let { id ->
            fetchReceiveETagImages(id, url, chunkList[i], i + 1)
        }
    }
}
