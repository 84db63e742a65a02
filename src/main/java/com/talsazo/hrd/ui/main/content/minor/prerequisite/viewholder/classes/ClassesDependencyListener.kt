/*
 * A callback that lets dependency rows ask their host to open a dependency's classes.
 */
package com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes

import com.talsazo.hrd.data.model.response.success.dependency.Dependency

interface ClassesDependencyListener {
    fun navigateToOpenClasses(dependency: Dependency)
}
