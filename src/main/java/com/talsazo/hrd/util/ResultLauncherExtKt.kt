/*
 * Opens the system photo picker limited to images, through a launcher registered with a contract
 * that takes PickVisualMediaRequest; the chosen result arrives in that launcher's callback, not as
 * a return value.
 */
package com.talsazo.hrd.util

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityResultLauncher<PickVisualMediaRequest>.takeImage() =
    launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
