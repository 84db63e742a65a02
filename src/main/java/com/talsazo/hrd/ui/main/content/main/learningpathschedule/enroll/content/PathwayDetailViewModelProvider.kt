/*
 * Obtains a PathwayDetailViewModel through Koin's getSharedViewModel on the given fragment. The
 * caller supplies the qualifier, the owner function and the optional parameters.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PathwayDetailViewModelProvider(
    val fragment: Fragment, val qualifier: Qualifier?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> ParametersHolder)?
) : Function0<PathwayDetailViewModel> {
    override fun invoke(): PathwayDetailViewModel {
            // The owner function picks the ViewModelStore. With ActivityViewModelOwnerProvider,
            // every fragment of the same activity receives the same PathwayDetailViewModel
            // instance.
            return fragment.getSharedViewModel(
                qualifier,
                PathwayDetailViewModel::class,
                owner,
                parameters
            )
        }
}
