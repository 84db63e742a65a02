package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.flashcard

import androidx.lifecycle.ViewModel

/**
 * The view model the app module defines for the flash-card screens. It holds no state: the
 * screens keep their cards themselves.
 */
class FlashCardViewModel : ViewModel()
