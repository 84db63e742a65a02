/*
 * Declares an empty SearchContentViewModel class with no members or behaviour.
 */
package com.talsazo.hrd.ui.main.search.searchcontent

class SearchContentViewModel
