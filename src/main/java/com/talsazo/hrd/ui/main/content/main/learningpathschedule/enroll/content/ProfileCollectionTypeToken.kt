/*
 * A TypeToken subclass that keeps the Collection<Profile> generic type for Gson deserialization.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import com.talsazo.core.model.response.Profile
import com.google.gson.reflect.TypeToken

class ProfileCollectionTypeToken : TypeToken<Collection<Profile>>()
