package com.talsazo.hrd.data.model.request

class UploadPhotoIdentificationRequest
