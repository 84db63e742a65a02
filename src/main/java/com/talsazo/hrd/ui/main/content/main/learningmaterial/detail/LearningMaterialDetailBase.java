/*
 * An empty abstract class with no fields or methods, so it holds no state and cannot be
 * instantiated directly.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail;

public abstract class LearningMaterialDetailBase {
}
