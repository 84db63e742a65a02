/*
 * Subclassing Gson's TypeToken captures Page as a runtime Type for callPage's mapping.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.page.Page
import com.google.gson.reflect.TypeToken

class PageRepositoryImplCallPageType: TypeToken<Page>()
