/*
 * Ties one NavigationMenu code to an ordered list of HomeSection entries.
 */
package com.talsazo.hrd.data.model.response.home5

import com.talsazo.hrd.util.NavigationMenu

data class HomeMenuNavigation(val code: NavigationMenu, val section: List<HomeSection>)
