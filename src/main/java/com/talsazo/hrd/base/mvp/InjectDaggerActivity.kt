package com.talsazo.hrd.base.mvp

import androidx.appcompat.app.AppCompatActivity
import com.talsazo.hrd.util.CaptureUtils
import com.talsazo.hrd.util.DataManagerUtils
import javax.inject.Inject

/**
 * Holds the fields that the activity component injects into every screen. They are set once
 * BaseActivity.onCreate has run the injection.
 */
abstract class InjectDaggerActivity : AppCompatActivity() {

    @Inject
    lateinit var capture: CaptureUtils

    @Inject
    lateinit var dataManagerUtils: DataManagerUtils
}
