package com.talsazo.hrd.base.mvp

import androidx.fragment.app.Fragment
import com.talsazo.hrd.util.DataManagerUtils
import javax.inject.Inject

/**
 * Holds the field that the fragment component injects into every fragment screen. It is set once
 * the fragment has run fragmentComponent().inject(this).
 */
abstract class InjectDaggerFragment : Fragment() {

    @Inject
    lateinit var dataManagerUtils: DataManagerUtils
}
